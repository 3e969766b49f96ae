/*
 * Carries a plan record of eight fields and lets Android copy it through a Parcel. writeToParcel
 * writes the fields in declaration order, Creator reads them back in that same order, and the
 * static CREATOR field exposes the reader to the framework.
 */
package pe.zaldeza.app.data.entities.login

import android.os.Parcel
import android.os.Parcelable

data class PlanEZForm(
    val id: Long,
    val nombre: String,
    val cant_usuarios: Int,
    val cant_empresas: Int,
    val costo: String,
    val transacciones: String,
    val almacenamiento: String,
    val adicionales: String
):Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(nombre)
            parcel.writeInt(cant_usuarios)
            parcel.writeInt(cant_empresas)
            parcel.writeString(costo)
            parcel.writeString(transacciones)
            parcel.writeString(almacenamiento)
            parcel.writeString(adicionales)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads must mirror writeToParcel exactly. Each string read uses !!, which holds for
         * parcels produced by writeToParcel because every string field is non-null.
         */
        class Creator : Parcelable.Creator<PlanEZForm> {
            override fun createFromParcel(parcel: Parcel): PlanEZForm {
                return PlanEZForm(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PlanEZForm?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlanEZForm> = Creator()
        }

}
