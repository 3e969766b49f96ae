/*
 * Holds a tenant record of an integer id and three strings and copies it through a Parcel. Fields
 * are written in declaration order and read back by Creator in the same order.
 */
package pe.zaldeza.app.data.entities.login

import android.os.Parcel
import android.os.Parcelable

data class RegisterTenant(
    val id_tenant: Int,
    val nombre: String,
    val descripcion: String?,
    val imagen: String?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id_tenant)
        parcel.writeString(nombre)
        parcel.writeString(descripcion)
        parcel.writeString(imagen)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegisterTenant> {
        override fun createFromParcel(parcel: Parcel): RegisterTenant {
            // Only nombre is asserted non-null; descripcion and imagen may come back null, which
            // matches their nullable types.
            return RegisterTenant(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegisterTenant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterTenant> = Creator()
    }

}
