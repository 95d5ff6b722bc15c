// Stand-in for the vivo Push SDK (not served by Maven Central): only the members this app calls.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
