package com.dorranor.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the camera and the marker taps of AMap 3dmap's map under Robolectric: its native renderer can't run
 * on the JVM, so no camera stop is reported and no touch reaches a marker. Here a camera move (the app calls
 * animateCamera with a new camera position) reports onCameraChange/onCameraChangeFinish with that position to the
 * map's listener on the main thread, as the renderer would once it has drawn; the markers the map adds are kept so
 * that a tap on one can be handed to the marker click listener.
 */
@Implements(AMap.class)
public class ShadowAMap {
    @RealObject private AMap map;
    private AMap.OnCameraChangeListener cameraListener;
    private AMap.OnMarkerClickListener markerClickListener;
    private final List<Marker> markers = new ArrayList<>();

    @Implementation
    protected void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        CameraPosition position = update.getCameraUpdateFactoryDelegate().cameraPosition;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(position);
                cameraListener.onCameraChangeFinish(position);
            }
        });
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = reflector(MapReflector.class, map).addMarker(options);
        if (marker != null) markers.add(marker);
        return marker;
    }

    /** The markers the map shows now: added, not removed and visible. */
    public List<Marker> getMarkers() {
        List<Marker> out = new ArrayList<>();
        for (Marker m : markers) if (!m.isRemoved() && m.isVisible()) out.add(m);
        return out;
    }

    /** A tap on this marker, as the renderer hands it to the marker click listener. */
    public boolean click(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    @ForType(AMap.class)
    interface MapReflector {
        @Direct
        Marker addMarker(MarkerOptions options);
    }
}
