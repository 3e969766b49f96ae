/*
 * Chained request and rationale calls fill the builder, then checkPermission settles it in one of
 * three ways: true at once when every permission is held, the rationale dialog followed by the
 * system prompt, or the prompt alone. Each path ends in sendResultAndCleanUp, which resets the
 * builder for its next use.
 */
package pe.zaldeza.app.util.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * Asks for the requested permissions and reports whether all were granted. It must be made
 * while the activity is being created (a field initializer), since it registers a result
 * launcher. With a rationale, a refused permission first shows it before asking again.
 */
class PermissionManager private constructor(private val activity: ComponentActivity) {

    /**
     * Accumulates over request calls; overlapping or repeated groups are merged by
     * getPermissionList.
     */
    private val requiredPermissions = mutableListOf<Permission>()
    private var rationale: String? = null
    private var callback: (Boolean) -> Unit = {}

    /**
     * An empty result map, as from an interrupted request, counts as refused; one denied
     * permission does too.
     */
    private val permissionCheck =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            sendResultAndCleanUp(grantResults.isNotEmpty() && grantResults.values.all { it })
        }

    companion object {
        fun from(activity: ComponentActivity) = PermissionManager(activity)
    }

    fun request(vararg permission: Permission): PermissionManager {
        requiredPermissions.addAll(permission)
        return this
    }

    fun rationale(description: String): PermissionManager {
        rationale = description
        return this
    }

    fun checkPermission(callback: (Boolean) -> Unit) {
        this.callback = callback
        when {
            // With nothing requested, the empty list counts as all granted, so the callback gets
            // true.
            areAllPermissionsGranted() -> sendResultAndCleanUp(true)
            // The system asks for a rationale only after an earlier refusal, so a first request
            // skips the dialog.
            rationale != null && shouldShowPermissionRationale() -> displayRationale()
            else -> requestPermissions()
        }
    }

    private fun displayRationale() {
        AlertDialog.Builder(activity)
            .setMessage(rationale)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> requestPermissions() }
            .show()
    }

    /**
     * Reports first, then resets, so the next check starts with no permissions and no rationale.
     */
    private fun sendResultAndCleanUp(granted: Boolean) {
        callback(granted)
        requiredPermissions.clear()
        rationale = null
        callback = {}
    }

    private fun requestPermissions() = permissionCheck.launch(getPermissionList())

    private fun areAllPermissionsGranted() = getPermissionList().all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun shouldShowPermissionRationale() = getPermissionList().any {
        activity.shouldShowRequestPermissionRationale(it)
    }

    private fun getPermissionList() = requiredPermissions.flatMap { it.permissions.toList() }.distinct().toTypedArray()
}
