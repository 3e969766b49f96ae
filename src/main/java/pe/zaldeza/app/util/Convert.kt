/*
 * Converts between dates and strings, and between images, files, URIs, byte arrays and Base64
 * text. The Base64 and URI methods chain through each other: bitmapToBase64 and uriToBase64 both
 * end in byteArrayToBase64, uriToByteArray reads through inputStreamToByteArray, and base64ToUri
 * decodes with base64ToByteArray before writing a file. Each date method builds a new
 * SimpleDateFormat on every call.
 */
package pe.zaldeza.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.widget.ImageView
import androidx.core.content.FileProvider
import org.apache.commons.io.FileUtils
import pe.zaldeza.app.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class Convert {

    fun dateToString(date: Date, format: String): String {
        val formatter =
            SimpleDateFormat(format, Locale("es", "ES"))
        return formatter.format(date)
    }

    /**
     * Parses with the device's default locale and throws ParseException on text that does not fit
     * the pattern; parsing is lenient, so "31/02/2018" with dd/MM/yyyy rolls into March.
     */
    fun stringToDate(string: String, format: String): Date =
        SimpleDateFormat(format).parse(string)

    /**
     * Cambia el formato de una fecha, por ejemplo ( dd/MM/yyyy HH:mm --> 31/03/2018 14:30 ) --> a --> HH:mm --> (14:30) o MM-yyyy --> 03-2018
     */
    fun formatDate(date: String, formaFrom: String, formatTo: String): String {
        val fromFormate = SimpleDateFormat(formaFrom, Locale("es", "ES"))
        val toFormate = SimpleDateFormat(formatTo, Locale("es", "ES"))
        return toFormate.format(fromFormate.parse(date) as Date)
    }

    /**
     * Parses in the default locale but formats in Spanish, unlike formatDate, which uses Spanish
     * for both steps.
     */
    fun stringDateChangeFormat(stringDate: String, formatStart: String, formatEnd: String): String = dateToString(stringToDate(stringDate, formatStart), formatEnd)

    /**
     * Returns null both when the view has no drawable and when the drawable is not a
     * BitmapDrawable, since the failed cast is caught too.
     */
    fun imageViewToBitmap(imageView: ImageView): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val drawable: Drawable = imageView.drawable ?: throw NullPointerException("null cannot be cast to non-null type android.graphics.drawable.BitmapDrawable")
            bitmap = (drawable as BitmapDrawable).bitmap
        } catch (e: Exception) {
            bitmap = null
        }
        return bitmap
    }

    fun fileToUri(file: File): Uri {
        return Uri.fromFile(file)
    }

    fun base64ToBitmap(base64: String): Bitmap {
        // Base64.decode throws IllegalArgumentException on malformed input.
        val decodedString = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    fun bitmapToBase64(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return byteArrayToBase64(byteArray)
    }

    @Throws(IOException::class)
    fun uriToByteArray(context: Context, uri: Uri): ByteArray {
        // openInputStream can return null, and !! turns that into a NullPointerException, which
        // uriToBase64 does not catch.
        val inputStream = context.contentResolver.openInputStream(uri)!!
        return inputStream.use { inputStreamToByteArray(it) }
    }

    fun uriToBase64(context: Context, uri: Uri): String {
        var response: String = ""
        try {
            response = byteArrayToBase64(uriToByteArray(context, uri))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return response
    }

    fun base64ToByteArray(base64: String): ByteArray {
        return Base64.decode(base64, Base64.DEFAULT)
    }

    /**
     * Flag 0 is Base64.DEFAULT, which wraps the output into lines of 76 characters.
     */
    fun byteArrayToBase64(byteArray: ByteArray): String =  Base64.encodeToString(byteArray, 0)

    fun base64ToUri(context: Context, base64: String): Uri {
        var response: Uri? = null
        try {
            val util = Util()
            // A random UUID is passed to util.createFile as the name.
            val file = util.createFile(context, UUID.randomUUID().toString())
            FileUtils.writeByteArrayToFile(file, base64ToByteArray(base64))
            // The authority read from provider_file must match a FileProvider declared for the
            // app, and the file must lie in its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            response = FileProvider.getUriForFile(context, context.getString(R.string.provider_file), file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return response!!
    }

    @Throws(IOException::class)
    fun inputStreamToByteArray(inputStream: InputStream): ByteArray {
        var size : Int
        val buffer = ByteArrayOutputStream()
        val data = ByteArray(1024)
        // Copies in chunks of at most 1024 bytes until read returns -1, so the whole stream ends
        // up in memory.
        while (inputStream.read(data).also { size = it } != -1) {
            buffer.write(data, 0, size)
        }
        return buffer.toByteArray()
    }
}
