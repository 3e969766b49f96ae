/*
 * Compresses a chosen gallery image, copies it into a new file and adds that file's path to the
 * selected form item, then refreshes the item in the adapter.
 */
package pe.zaldeza.app.ui.activity.form

import id.zelory.compressor.Compressor
import java.io.File
import pe.zaldeza.app.util.Util

internal suspend fun pickPictureFromGallery(activity: EZFormDynamicActivity, selectedFile: File) {
    val compressedImageFile: File = Compressor.compress(activity, selectedFile)

    val util = Util(); val newFile = util.createFile(activity)

    // With overwrite = false, copyTo throws FileAlreadyExistsException if the new file already
    // exists.
    compressedImageFile.copyTo(target = newFile, overwrite = false)

    val adapter = activity.adapterDynamicSelected
    // itemSelected must be set before this call, or the !! throws.
    activity.itemSelected!!.addImage(newFile.absolutePath)
    adapter.updateItemAdapter(activity.itemSelected!!)
}
