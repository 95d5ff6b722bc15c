// Stand-in for MXVideo (not served by Maven Central): only the members this app calls.
package com.mx.video.beans;

import android.net.Uri;

public class MXPlaySource {
    private final Uri playUri;

    public MXPlaySource(Uri playUri) {
        this.playUri = playUri;
    }

    public Uri getPlayUri() {
        return playUri;
    }
}
