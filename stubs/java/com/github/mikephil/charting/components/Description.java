// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

/** The app only switches it off, and this chart draws no description text. */
public class Description extends ComponentBase {
}
