/*
 * Compresses the image in the activity's file, copies it to a new file, adds that path to the
 * selected item's images, and then updates the item's adapter row.
 */
package pe.zaldeza.app.ui.activity.form

import id.zelory.compressor.Compressor
import java.io.File
import pe.zaldeza.app.util.Util

internal suspend fun takePictureFromGallery(activity: EZFormDynamicActivity) {
    val compressedImageFile: File = Compressor.compress(activity, activity.file!!)

    val util = Util(); val newFile = util.createFile(activity)

    // With overwrite = false, copyTo throws FileAlreadyExistsException if the target file already
    // exists.
    compressedImageFile.copyTo(target = newFile, overwrite = false)

    val adapter = activity.adapterDynamicSelected
    activity.itemSelected!!.addImage(newFile.absolutePath)
    adapter.updateItemAdapter(activity.itemSelected!!)
}
