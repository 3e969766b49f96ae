package pe.zaldeza.app.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID

/**
 * Copies what a content Uri (a gallery pick) points at into a file of the app's cache.
 */
object FileUtil {
    fun from(context: Context, uri: Uri): File {
        val file = File(context.cacheDir, UUID.randomUUID().toString())
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
