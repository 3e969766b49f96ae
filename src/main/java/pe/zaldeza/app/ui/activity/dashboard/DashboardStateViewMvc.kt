/*
 * Shows a form's PDF report, either opening a copy already on disk or asking the listener to
 * download it and then saving and opening the result. bindMyFormEntity must run first, and
 * preparePDF must run before showPDF, because showPDF reads fileName and file, which only
 * preparePDF sets. preparePDF builds the local path from the form's id_sync. If the file is
 * missing, it passes one of two URLs to the listener. showPDF writes the downloaded body to disk
 * and opens it in a PDF viewer, or opens the web URL in a browser when no viewer app is installed.
 */
package pe.zaldeza.app.ui.activity.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import okhttp3.ResponseBody
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.ui.commons.viewsmvc.BaseViewMvc
import pe.zaldeza.app.util.Util
import java.io.File

class DashboardStateViewMvc(
    private val layoutInflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val listener: Listener,
) : BaseViewMvc(layoutInflater, parent, R.layout.fragment_dashboard_form) {

    /**
     * Set only by bindMyFormEntity; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myFormEntitySelected: MyFormEntity
    /**
     * Set by preparePDF; showPDF also reads this and file, so calling showPDF before preparePDF
     * throws.
     */
    private lateinit var fileName: String
    private lateinit var file: File

    /**
     * Receives the URL to fetch when the PDF is not yet on disk.
     */
    interface Listener {
        fun onDownloadOldPDF(url: String)

        fun onDownloadPDF(url: String)
    }

    fun bindMyFormEntity(myFormEntity: MyFormEntity) {
        myFormEntitySelected = myFormEntity
    }

    fun preparePDF() {

        // id_sync must be non-null or this throws; an id_sync of 42 gives Formulario_42.pdf.
        fileName = "Formulario_${myFormEntitySelected.id_sync!!}.pdf"

        // The path is the app's external Documents directory, then PdfReports, then fileName.
        file = File(
            "${File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "PdfReports"
            ).path}${File.separator}$fileName"
        )

        // The authority must match a FileProvider declared by the app; getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.providers.fileprovider",
            file
        )

        // An existing file counts as already downloaded and is opened as is; otherwise pdf_secure
        // is used when isPDFWorkSecure is true and pdf when it is false, and the chosen field must
        // be non-null.
        if (!file.exists()) {
            if (myFormEntitySelected.isPDFWorkSecure) listener.onDownloadPDF(myFormEntitySelected.pdf_secure!!) else listener.onDownloadOldPDF(
                myFormEntitySelected.pdf!!
            )
        } else {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                // The read grant lets the external viewer open the content URI, and NO_HISTORY
                // keeps the viewer out of the back stack.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // resolveActivity returns null when no installed app handles application/pdf, so the
            // web URL is opened instead.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(myFormEntitySelected.pdf_secure_web ?: "https://pdf-viewer.example/")))
                Toast.makeText(context, context.getString(R.string.alerta_abrir_archivo), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showPDF(body: ResponseBody) {

        // A false result skips opening the file and only shows the error toast.
        val success = Util().writeResponseBodyToDisk(context, fileName, body)

        if (success) {

            Toast.makeText(context, context.getString(R.string.reporte_descargado), Toast.LENGTH_SHORT).show()

            // This uses the same authority and file as preparePDF, so the saved report resolves to
            // the URI that preparePDF computed.
            val uri = FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.providers.fileprovider", file)

            val intent = Intent(Intent.ACTION_VIEW)
                .apply {
                    setDataAndType(uri, "application/pdf")
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                val url = myFormEntitySelected.pdf_secure_web ?: "https://pdf-viewer.example/"
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(webIntent)
                Toast.makeText(context, context.getString(R.string.alerta_abrir_archivo), Toast.LENGTH_SHORT).show()
            }
        } else if (!success) {
            Toast.makeText(context, context.getString(R.string.error_guardar_reporte), Toast.LENGTH_SHORT).show()
        }
    }
}
