/*
 * Describes a pop-up dialog as a title, a description, two button values and an image value. It is
 * parcelled as two strings followed by three ints, in that order.
 */
package pe.zaldeza.app.data.entities.general

import android.os.Parcel
import android.os.Parcelable

data class EZFormPopUp(
    var title: String,
    var description: String,
    var butAction: Int,
    var butCancel: Int,
    var image: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(title)
            writeString(description)
            writeInt(butAction)
            writeInt(butCancel)
            writeInt(image)
        }
    }
    companion object CREATOR : Parcelable.Creator <EZFormPopUp> {
        override fun createFromParcel(parcel: Parcel): EZFormPopUp = with (parcel) {
            // The !! throws if a string read back is null; writeToParcel always writes the
            // non-null title and description.
            EZFormPopUp(readString()!!, readString()!!, readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int): Array<EZFormPopUp?> = arrayOfNulls(size)

        // The named forms the screens build it with: a dialog with image, and a one-button message
        operator fun invoke(title: String, description: String, positiveButton: Int, negativeButton: Int, image: Int) =
            EZFormPopUp(title, description, positiveButton, negativeButton, image)

        /**
         * The message form puts labelPositiveBT, which defaults to rightAction, in the action slot
         * and fixes the cancel and image slots to 1024. For example, invoke("T", "M", 7) yields
         * butAction 7, butCancel 1024 and image 1024.
         */
        operator fun invoke(title: String, message: String, rightAction: Int = 1024, labelPositiveBT: Int = rightAction) =
            EZFormPopUp(title, message, labelPositiveBT, 1024, 1024)
    }

}
