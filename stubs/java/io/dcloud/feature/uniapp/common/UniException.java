// Stand-in for the DCloud uni-app mini program SDK (not served by Maven Central): only the members this app calls.
package io.dcloud.feature.uniapp.common;

/** A refused registration. */
public class UniException extends Exception {
    public UniException(String message) {
        super(message);
    }
}
