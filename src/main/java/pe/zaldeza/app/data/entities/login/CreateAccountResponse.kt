/*
 * Holds one nullable string, an integer and two required strings, and lets them be passed as a
 * Parcel. The write and read sides both use the order descripcion, id_tenant, imagen, nombre.
 */
package pe.zaldeza.app.data.entities.login

import android.os.Parcel
import android.os.Parcelable

data class CreateAccountResponse (
    val descripcion: String?,
    val id_tenant: Int,
    val imagen: String,
    val nombre: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * imagen and nombre are non-null here, so the reader below can assert them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(descripcion)
        out.writeInt(id_tenant)
        out.writeString(imagen)
        out.writeString(nombre)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAccountResponse> = object : Parcelable.Creator<CreateAccountResponse> {
            override fun createFromParcel(parcel: Parcel): CreateAccountResponse {
                // A parcel with null in the imagen or nombre slot throws NullPointerException from
                // !!, while descripcion may come back null.
                return CreateAccountResponse(
                    descripcion = parcel.readString(),
                    id_tenant = parcel.readInt(),
                    imagen = parcel.readString()!!,
                    nombre = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CreateAccountResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
