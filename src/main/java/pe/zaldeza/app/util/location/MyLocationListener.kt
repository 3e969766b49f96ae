/*
 * Starts and stops location updates for a LocationListener that the caller supplies.
 * getCurrentLocation fetches the system LocationManager. If both GPS and network providers are
 * off, it opens the location settings screen. Otherwise it registers the listener on one provider
 * every 5000 ms, with no minimum distance. stopLocation removes that same listener from the
 * manager that getCurrentLocation stored.
 */
package pe.zaldeza.app.util.location

import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.provider.Settings

class MyLocationListener(
    val context: Context,
    val listener: LocationListener
) {

    /**
     * This is assigned only in getCurrentLocation, so calling stopLocation first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationManager: LocationManager

    fun stopLocation() {
        locationManager.removeUpdates(listener)
    }

    fun getCurrentLocation() {

        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)


        // Nothing is registered in this branch; the caller must call getCurrentLocation again
        // after the user enables a provider.
        if (!gpsEnabled && !networkEnabled) {
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            // Only one provider is used, and GPS wins when both are on. The app must hold location
            // permission, or requestLocationUpdates throws SecurityException.
            if (gpsEnabled) {
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    5000,
                    0f,
                    listener
                )
            } else if (networkEnabled) {
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    5000,
                    0f,
                    listener
                )
            }
        }
    }
}
