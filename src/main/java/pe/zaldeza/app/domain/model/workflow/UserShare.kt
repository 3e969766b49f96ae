/*
 * Pairs a user id and name with a mutable selection flag and carries all three through a Parcel in
 * the order id, name, flag.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcel
import android.os.Parcelable

data class UserShare(
    val id: String,
    val nombre: String,
    var isSelected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nombre)
        // The flag travels as an int, 1 for true and 0 for false; the constructor treats any
        // non-zero value as selected.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserShare> {
        override fun createFromParcel(parcel: Parcel): UserShare {
            return UserShare(parcel)
        }

        override fun newArray(size: Int): Array<UserShare?> {
            return arrayOfNulls(size)
        }
    }
}
