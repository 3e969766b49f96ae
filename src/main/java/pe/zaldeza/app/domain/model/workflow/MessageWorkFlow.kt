/*
 * Carries a user and a message text through a Parcel, writing and reading usuario before mensaje.
 * It is a plain class, so equals compares identity, not field values. Each readString is forced
 * non-null on read.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcel
import android.os.Parcelable

class MessageWorkFlow(
    val usuario: String,
    val mensaje: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usuario)
        parcel.writeString(mensaje)
    }

    companion object CREATOR : Parcelable.Creator<MessageWorkFlow> {
        override fun createFromParcel(parcel: Parcel): MessageWorkFlow {
            return MessageWorkFlow(parcel)
        }

        override fun newArray(size: Int): Array<MessageWorkFlow?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )
}
