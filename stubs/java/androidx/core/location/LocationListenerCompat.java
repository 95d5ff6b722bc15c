package androidx.core.location;

import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.core.location.LocationListenerCompat (androidx.core 1.7.0+; the build has
 * core 1.6.0): a LocationListener whose status and provider callbacks do nothing by default.
 */
public interface LocationListenerCompat extends LocationListener {

    @Override
    default void onStatusChanged(@NonNull String provider, int status, Bundle extras) {
    }

    @Override
    default void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    default void onProviderDisabled(@NonNull String provider) {
    }
}
