/*
 * Application entry point: on process start it publishes its Resources through a companion
 * property, then initializes AppPreferences with this Application.
 */
package pe.zaldeza.app.application

import android.app.Application
import android.content.res.Resources
import dagger.hilt.android.HiltAndroidApp
import pe.zaldeza.app.util.AppPreferences

@HiltAndroidApp(Application::class)
class ZaldeZaApplication : Hilt_ZaldeZaApplication() {

    override fun onCreate() {
        super.onCreate()
        // Must come first, because reading resourses before this assignment throws
        // UninitializedPropertyAccessException.
        resourses = resources
        AppPreferences.init(this)
    }

    companion object {
        //MARK: PROPERTIES
        lateinit var resourses: Resources
            private set
    }
}
