package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

/**
 * Room treats idLocal = 0 as unset and assigns a new key on insert.
 */
@Entity
data class AreaEntity(
            @PrimaryKey(autoGenerate = true) var idLocal: Int = 0,
            var id: Int = 0,
            var nombre: String? = null,
            var icono: String? = null,
            var estado: String? = null,
            var idUser: String? = null,
            var id_formulario: String? = null
) : Parcelable {

        /**
         * The write order must match the read order in createFromParcel exactly. A new field has
         * to be added in the same position in both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(idLocal)
                parcel.writeInt(id)
                parcel.writeString(nombre)
                parcel.writeString(icono)
                parcel.writeString(estado)
                parcel.writeString(idUser)
                parcel.writeString(id_formulario)
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to unparcel it.
         */
        companion object CREATOR : Parcelable.Creator<AreaEntity> {
                override fun createFromParcel(parcel: Parcel): AreaEntity {
                        return AreaEntity(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<AreaEntity?> {
                        return arrayOfNulls(size)
                }
        }
}
