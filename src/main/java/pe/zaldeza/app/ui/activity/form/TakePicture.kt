/*
 * Compresses the photo in the activity's file and saves it to a file created with the selected
 * item's id, then shows it in the selected image view and stores its path in that view's tag.
 */
package pe.zaldeza.app.ui.activity.form

import android.graphics.BitmapFactory
import id.zelory.compressor.Compressor
import java.io.File
import pe.zaldeza.app.util.Util

internal suspend fun takePicture(activity: EZFormDynamicActivity) {
    val compressedImageFile: File = Compressor.compress(activity, activity.file!!)

    val util = Util(); val newFile = util.createFile(activity, activity.itemSelected!!.id)

    // overwrite = true replaces any file already at the target.
    compressedImageFile.copyTo(target = newFile, overwrite = true)

    activity.imageSelected!!.setImageBitmap(BitmapFactory.decodeFile(newFile.absolutePath))

    activity.imageSelected!!.tag = newFile.absolutePath

    // Clearing imageSelected ends this capture, so a later call throws at the !! until a new view
    // is set.
    activity.imageSelected = null
}
