/*
 * Stores a tenant both as a Room table row and as a Parcelable, so the same object can be saved
 * locally and passed between Android components. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

/**
 * The id defaults to 0, which Room treats as unset and replaces with a generated key on insert.
 */
@Entity
data class TenantEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0,
                        var id_tenant: String? = null,
                        var nombre: String? = null,
                        var id_pais: String? = null,
                        var imagen: String? = null,
                        var idUser: String? = null) : Parcelable {
    /**
     * Reads id first as an int, then five nullable strings, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(id_tenant)
        parcel.writeString(nombre)
        parcel.writeString(id_pais)
        parcel.writeString(imagen)
        parcel.writeString(idUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TenantEntity> {
        override fun createFromParcel(parcel: Parcel): TenantEntity {
            return TenantEntity(parcel)
        }

        override fun newArray(size: Int): Array<TenantEntity?> {
            return arrayOfNulls(size)
        }
    }
}
