/*
 * Stores a form as a Room entity and lets it pass between Android components as a Parcelable. The
 * Parcel constructor reads values in exactly the order writeToParcel writes them: an int id, ten
 * strings, then empresa, paginas and area, each preceded by an int flag (0 absent, 1 present). For
 * paginas the size follows the flag, so two pages write 1, 2, then both page records.
 */
package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

@Entity
data class FormStructureEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var id_formulario: String? = null,
    var titulo: String? = null,
    var comentarios: String? = null,
    var categoria: String? = null,
    var estado: String? = null,
    var id_tenant: String? = null,
    var tags: String? = null,
    var icono: String? = null,
    var imagen: String? = null,
    var idUser: String? = null,
    @Ignore var empresa: TenantEntity? = null,
    @Ignore var paginas: ArrayList<FormStructurePageEntity>? = null,
    @Ignore var area: AreaEntity? = null
) : Parcelable {
    /**
     * Each read consumes the next value in the parcel, so the argument order here must match the
     * write order in writeToParcel; a mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else TenantEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null
        else {
            // The size is present only when the preceding flag was nonzero, mirroring the
            // flag-then-size pair written for paginas.
            val size = parcel.readInt()
            ArrayList<FormStructurePageEntity>(size).apply {
                repeat(size) { add(FormStructurePageEntity.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else AreaEntity.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(id_formulario)
        parcel.writeString(titulo)
        parcel.writeString(comentarios)
        parcel.writeString(categoria)
        parcel.writeString(estado)
        parcel.writeString(id_tenant)
        parcel.writeString(tags)
        parcel.writeString(icono)
        parcel.writeString(imagen)
        parcel.writeString(idUser)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null; paginas
        // and area use the same pattern.
        val empresa = this.empresa
        if(empresa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            empresa.writeToParcel(parcel, flags)
        }
        val paginas = this.paginas
        if(paginas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paginas.size)
            for (pagina in paginas) {
                pagina.writeToParcel(parcel, flags)
            }
        }
        val area = this.area
        if(area == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            area.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormStructureEntity> {
        override fun createFromParcel(parcel: Parcel): FormStructureEntity {
            return FormStructureEntity(parcel)
        }

        override fun newArray(size: Int): Array<FormStructureEntity?> {
            return arrayOfNulls(size)
        }
    }
}
