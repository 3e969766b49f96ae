package pe.zaldeza.app.util.permission

import android.Manifest

/**
 * The groups of runtime permissions the forms ask for, each with its Android permissions.
 */
sealed class Permission(vararg val permissions: String) {
    object TakePhoto : Permission(Manifest.permission.CAMERA)
    object Location : Permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    object Audio : Permission(Manifest.permission.RECORD_AUDIO)
}
