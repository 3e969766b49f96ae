package pe.zaldeza.app.util

import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.io.IOException
import java.util.UUID
import okhttp3.ResponseBody
import pe.zaldeza.app.R

/**
 * Alerts and files the screens share: a message with one answer, a question with two, the app's
 * own files for photos, audio and drawings, and the downloaded PDF reports.
 */
class Util {

    fun showAlert(context: Context, title: String, message: String, onAccept: (DialogInterface, Int) -> Unit) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.general_accept, DialogInterface.OnClickListener(onAccept)).show()
    }

    fun showQuestionAlert(context: Context, title: String, message: String,
                          onYes: (DialogInterface, Int) -> Unit, onNo: (DialogInterface, Int) -> Unit) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.si, DialogInterface.OnClickListener(onYes))
            .setNegativeButton(R.string.general_cancel, DialogInterface.OnClickListener(onNo)).show()
    }

    /**
     * A file in the app's external files folder (shared through the FileProvider); the same name
     * gives the same file, so an item's photo or drawing is replaced when taken again. Not created.
     */
    fun createFile(context: Context, name: String = UUID.randomUUID().toString()): File =
        File(context.getExternalFilesDir(null), name)

    /**
     * Writes a downloaded report to Documents/PdfReports/<name>, where the screens open it from.
     */
    fun writeResponseBodyToDisk(context: Context, name: String, body: ResponseBody): Boolean = try {
        val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "PdfReports").apply { mkdirs() }
        File(folder, name).outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
        true
    } catch (e: IOException) {
        false
    }
}
