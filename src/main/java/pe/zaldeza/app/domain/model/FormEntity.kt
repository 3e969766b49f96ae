/*
 * Describes a form record that Room stores as a table row and that Android can pass between
 * components as a Parcelable. Room persists the scalar fields, while the ignored structure travels
 * only through the parcel. writeToParcel and CREATOR must handle fields in the same order, with an
 * int flag before the optional structure, so a new field needs changes in both.
 */
package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

@Entity
data class FormEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var id_formulario: String? = null,
    var titulo: String? = null,
    var descripcion: String? = null,
    var estado: String? = null,
    var id_tenant: String? = null,
    var short_description: String? = null,
    var compartir: String? = null,
    var id_item_mostrar: String? = null,
    var ids_item_mostrar: String? = null,
    var mensaje_compartir: String? = null,
    var idUser: String? = null,
    @Ignore var structure: FormStructureEntity? = null
) : Parcelable {

    /**
     * A null title yields an empty string rather than the text null.
     */
    override fun toString(): String = titulo.orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(id_formulario)
        parcel.writeString(titulo)
        parcel.writeString(descripcion)
        parcel.writeString(estado)
        parcel.writeString(id_tenant)
        parcel.writeString(short_description)
        parcel.writeString(compartir)
        parcel.writeString(id_item_mostrar)
        parcel.writeString(ids_item_mostrar)
        parcel.writeString(mensaje_compartir)
        parcel.writeString(idUser)
        // A leading flag marks whether a structure follows
        val structure = this.structure
        if (structure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The structure writes its own fields right after the flag, where createFromParcel
            // hands the parcel to FormStructureEntity.CREATOR.
            structure.writeToParcel(parcel, flags)
        }
    }

    companion object {
        /**
         * Matches the table name Room derives from the class name, since the entity annotation
         * sets none.
         */
        const val TABLE_NAME = "FormEntity"

        @JvmField
        val CREATOR = object : Parcelable.Creator<FormEntity> {
            // Named arguments are evaluated in the order written, so the reads match the write
            // order; moving one would shift every later value.
            override fun createFromParcel(parcel: Parcel) = FormEntity(
                id = parcel.readInt(),
                id_formulario = parcel.readString(),
                titulo = parcel.readString(),
                descripcion = parcel.readString(),
                estado = parcel.readString(),
                id_tenant = parcel.readString(),
                short_description = parcel.readString(),
                compartir = parcel.readString(),
                id_item_mostrar = parcel.readString(),
                ids_item_mostrar = parcel.readString(),
                mensaje_compartir = parcel.readString(),
                idUser = parcel.readString(),
                structure = if (parcel.readInt() == 0) null else FormStructureEntity.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<FormEntity>(size)
        }
    }
}
