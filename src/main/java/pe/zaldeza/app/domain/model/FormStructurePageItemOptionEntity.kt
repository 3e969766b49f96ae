/*
 * Stores one selectable option of a form item as a Room table row and makes it Parcelable so it
 * can travel between Android components. The foreign key ties each row to its parent item row, so
 * deleting or re-keying the parent cascades to its options, and the index covers the item id
 * together with the user. writeToParcel and CREATOR form a pair that must read and write the same
 * fields in the same order.
 */
package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

@Entity(
    foreignKeys = [ForeignKey(entity = FormStructurePageItemEntity::class, parentColumns = ["id_item_formulario"],
        childColumns = ["id_item_formulario"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)],
    indices = [Index("id_item_formulario", "idUser")]
)
data class FormStructurePageItemOptionEntity(
    @PrimaryKey var id_item_seleccion_formularios:String = "",
    var id_item_formulario:String? = null,
    var id_formulario:String? = null,
    var valor:String? = null,
    var orden:String? = null,
    var activo:String? = null,
    var key:String? = null,
    var filter_seleccion_id:String? = null,
    var idUser:String? = null,
    @Ignore var checked: Boolean = false
) : Parcelable {

    // region - AUXILIARES
    companion object {
        const val TABLE_NAME:String = "FormStructurePageItemOptionEntity"
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormStructurePageItemOptionEntity> {
            override fun createFromParcel(source: Parcel): FormStructurePageItemOptionEntity {
                // The first read uses !! because the primary key is non-null, and writeToParcel
                // always writes a non-null string in that slot.
                return FormStructurePageItemOptionEntity(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FormStructurePageItemOptionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes the nine strings first and checked last as 1 or 0, matching createFromParcel slot for
     * slot, so any new field must be added at the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id_item_seleccion_formularios)
        dest.writeString(id_item_formulario)
        dest.writeString(id_formulario)
        dest.writeString(valor)
        dest.writeString(orden)
        dest.writeString(activo)
        dest.writeString(key)
        dest.writeString(filter_seleccion_id)
        dest.writeString(idUser)
        dest.writeInt(if (checked) 1 else 0)
    }
    // endregion

}
