/*
 * Wraps a single email, which postForgotPassword sends as its JSON body. It is also Parcelable,
 * writing and reading that one nullable string in the same slot, so a null email round-trips as
 * null.
 */
package pe.zaldeza.app.domain.ro.request

import android.os.Parcel
import android.os.Parcelable

data class UserRequest(
    var email: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserRequest> {
        override fun createFromParcel(parcel: Parcel): UserRequest {
            return UserRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<UserRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(email)
    }
}
