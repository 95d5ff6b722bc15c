package com.dorranor.shadows;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for AMap's location client under Robolectric: the SDK locates through its own servers and the device's
 * radios, which the JVM has not. Here a location comes from the device as Robolectric keeps it: without a location
 * permission the answer is AMap's permission error (12); else the last known GPS or network fix of the
 * LocationManager, with the city of the device's Geocoder's first address (geocoder()) when the option asks for an
 * address; without a fix, AMap's location failure (6). The answer reaches the listener on the main thread.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private static Geocoder geocoder;
    private Context context;
    private AMapLocationListener listener;
    private boolean needAddress;

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context.getApplicationContext();
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        needAddress = option.isNeedAddress();
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        if (listener != null) this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        AMapLocationListener to = listener;
        AMapLocation answer = locate();
        if (to != null) new Handler(Looper.getMainLooper()).post(() -> to.onLocationChanged(answer));
    }

    @Implementation
    protected void stopLocation() {}

    @Implementation
    protected void onDestroy() {
        listener = null;
    }

    /** The device's geocoder that names the city of a fix (Robolectric's answers what its shadow is given). */
    public static Geocoder geocoder() {
        if (geocoder == null) geocoder = new Geocoder(RuntimeEnvironment.getApplication(), Locale.CHINA);
        return geocoder;
    }

    @Resetter
    public static void reset() {
        geocoder = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (fix == null) return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix");
        AMapLocation location = new AMapLocation(fix);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        if (needAddress) {
            try {
                List<Address> addresses = geocoder().getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) location.setCity(addresses.get(0).getLocality());
            } catch (IOException e) {
                // no address: the fix goes on without a city
            }
        }
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
