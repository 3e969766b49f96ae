/*
 * Writes its single uuid string to a Parcel and reads it back through CREATOR.
 */
package pe.zaldeza.app.data.entities.upload

import android.os.Parcel
import android.os.Parcelable

data class VerifyUploadFormPost(
    var uuid: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
    }

    companion object CREATOR : Parcelable.Creator<VerifyUploadFormPost> {
        override fun createFromParcel(parcel: Parcel): VerifyUploadFormPost {
            // Because uuid is non-nullable, the !! makes reading throw a NullPointerException if
            // the parcel holds a null string here.
            return VerifyUploadFormPost(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VerifyUploadFormPost?> {
            return arrayOfNulls(size)
        }
    }
}
