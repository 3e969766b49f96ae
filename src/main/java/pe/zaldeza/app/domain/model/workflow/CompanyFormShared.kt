/*
 * Carries a company id, name and tenant id across Android Parcel boundaries. writeToParcel and the
 * private Parcel constructor must keep the same field order. Each readString is forced non-null,
 * so a null slot in the parcel throws on read.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcel
import android.os.Parcelable

data class CompanyFormShared(
    val id_empresa: String,
    val nombre: String,
    var id_tenant: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_empresa)
        parcel.writeString(nombre)
        parcel.writeString(id_tenant)
    }
    companion object CREATOR : Parcelable.Creator<CompanyFormShared> {
        override fun createFromParcel(parcel: Parcel): CompanyFormShared {
            return CompanyFormShared(parcel)
        }

        override fun newArray(size: Int): Array<CompanyFormShared?> {
            return arrayOfNulls(size)
        }
    }
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
