package com.dorranor.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.autonavi.amap.mapcore.interfaces.IProjection;
import android.util.DisplayMetrics;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the camera and the marker taps of AMap 3dmap's map under Robolectric: its native renderer can't run
 * on the JVM, so no camera stop is reported and no touch reaches a marker. Here a camera move (the app calls
 * animateCamera with a new camera position) reports onCameraChange/onCameraChangeFinish with that position to the
 * map's listener on the main thread, as the renderer would once it has drawn; the markers the map adds are kept so
 * that a tap on one can be handed to the marker click listener. The projection's visible region is the screen's
 * size around the camera's target in Web Mercator (256-pixel tiles at the camera's zoom).
 */
@Implements(AMap.class)
public class ShadowAMap {
    @RealObject private AMap map;
    private AMap.OnCameraChangeListener cameraListener;
    private AMap.OnMarkerClickListener markerClickListener;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;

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
        camera = position;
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

    @Implementation
    protected Projection getProjection() {
        IProjection projection = (IProjection) Proxy.newProxyInstance(IProjection.class.getClassLoader(),
                new Class<?>[] {IProjection.class},
                (proxy, method, args) -> method.getName().equals("getVisibleRegion") ? visibleRegion() : null);
        return new Projection(projection);
    }

    private VisibleRegion visibleRegion() {
        if (camera == null || camera.target == null) return null;
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        double world = 256 * Math.pow(2, camera.zoom);
        double x = (camera.target.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        LatLng farLeft = toLatLng(x - screen.widthPixels / 2.0, y - screen.heightPixels / 2.0, world);
        LatLng farRight = toLatLng(x + screen.widthPixels / 2.0, y - screen.heightPixels / 2.0, world);
        LatLng nearLeft = toLatLng(x - screen.widthPixels / 2.0, y + screen.heightPixels / 2.0, world);
        LatLng nearRight = toLatLng(x + screen.widthPixels / 2.0, y + screen.heightPixels / 2.0, world);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    private static LatLng toLatLng(double x, double y, double world) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, x / world * 360 - 180);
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
