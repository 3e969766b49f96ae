package pe.zaldeza.app.domain.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import pe.zaldeza.app.util.Constants

@Entity
data class MyFormEntity(
    @PrimaryKey var id: String = "",
    var id_formulario: String? = null,
    var id_tenant: String? = null,
    var status: String? = null,
    var start_date: String? = null,
    var end_date: String? = null,
    var id_user: String? = null,
    var id_sync: String? = null,
    var pdf: String? = null,
    var pdf_secure: String? = null,
    var pdf_secure_web: String? = null,
    var media: String? = null,
    var name: String? = null,
    var titulo: String? = null,
    var short_description: String? = null,
    var icono: String? = null,
    var name_tenant: String? = null,
    var compartir: String? = null,
    var valueToShow: String? = null,
    var valueOptionToShow: String? = null,
    @Ignore var name_user: String? = null,
    @Ignore var form: FormEntity? = null,
    @Ignore var tenant: TenantEntity? = null,
    @Ignore var stateWorkFlow: Constants.EnumWorkFlowStateForm? = null,
    @Ignore var countMediaEntity: Int = 0
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field
     * means changing both places in step. The !! on id holds because id is never null when
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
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
        if (parcel.readInt() == 0) null else FormEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TenantEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Constants.EnumWorkFlowStateForm.valueOf(parcel.readString()!!),
        parcel.readInt()
    )

    /**
     * Any nonzero count, even a negative one, counts as having media.
     */
    fun isFormHasMedia(): Boolean {
        return !(this.countMediaEntity == 0)
    }

    /**
     * Both a null and an empty pdf_secure return false.
     */
    fun isPDFWorkSecure(): Boolean {
        return !(pdf_secure.isNullOrEmpty())
    }

    /**
     * Order must mirror the Parcel constructor; countMediaEntity is always written last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(id_formulario)
        parcel.writeString(id_tenant)
        parcel.writeString(status)
        parcel.writeString(start_date)
        parcel.writeString(end_date)
        parcel.writeString(id_user)
        parcel.writeString(id_sync)
        parcel.writeString(pdf)
        parcel.writeString(pdf_secure)
        parcel.writeString(pdf_secure_web)
        parcel.writeString(media)
        parcel.writeString(name)
        parcel.writeString(titulo)
        parcel.writeString(short_description)
        parcel.writeString(icono)
        parcel.writeString(name_tenant)
        parcel.writeString(compartir)
        parcel.writeString(valueToShow)
        parcel.writeString(valueOptionToShow)
        parcel.writeString(name_user)
        // A 0/1 presence flag comes before each nullable object, so the reader knows whether a
        // nested parcel follows.
        if (form == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            form?.writeToParcel(parcel, flags)
        }
        if (tenant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tenant?.writeToParcel(parcel, flags)
        }
        // The enum is stored by its constant name and rebuilt with valueOf, so renaming a constant
        // makes older parcels fail to read.
        if (stateWorkFlow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(stateWorkFlow?.name)
        }
        parcel.writeInt(countMediaEntity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME: String = "MyFormEntity"

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyFormEntity> {
            override fun createFromParcel(parcel: Parcel): MyFormEntity {
                return MyFormEntity(parcel)
            }

            override fun newArray(size: Int): Array<MyFormEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
