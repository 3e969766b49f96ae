/*
 * Wraps one nullable error string so it can travel in a parcel, where it is written and read back
 * as is, null included.
 */
package pe.zaldeza.app.data.entities.general

import android.os.Parcel
import android.os.Parcelable

data class ErrorObjectResponse(
    var error: String?
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(error)
    }

    companion object CREATOR : Parcelable.Creator <ErrorObjectResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorObjectResponse {
            return ErrorObjectResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<ErrorObjectResponse?> {
            return arrayOfNulls(size)
        }
    }
}
