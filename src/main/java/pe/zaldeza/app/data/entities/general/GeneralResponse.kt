/*
 * Wraps one message string for parcelling, written and read back as the only field.
 */
package pe.zaldeza.app.data.entities.general

import android.os.Parcel
import android.os.Parcelable

data class GeneralResponse(
    var message: String
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator <GeneralResponse> {
        override fun createFromParcel(parcel: Parcel): GeneralResponse {
            // The !! throws if the string read back is null; writeToParcel always writes the
            // non-null message.
            return GeneralResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GeneralResponse?> {
            return arrayOfNulls(size)
        }
    }
}
