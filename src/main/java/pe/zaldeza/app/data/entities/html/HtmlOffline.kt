package pe.zaldeza.app.data.entities.html

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

/**
 * Leaving id at 0 lets Room assign a new key on insert.
 */
@Entity
data class HtmlOffline (
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var id_formulario: String? = null,
    val html_offline: String? = null,
    var html_offlineProcessed: String? = null,
    var idUser: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here is id, id_formulario, html_offline, html_offlineProcessed, idUser, matching
     * createFromParcel below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(id_formulario)
        out.writeString(html_offline)
        out.writeString(html_offlineProcessed)
        out.writeString(idUser)
    }

    companion object {
        const val TABLE_NAME = "HtmlOffline"
        @JvmField
        val CREATOR: Parcelable.Creator<HtmlOffline> = object : Parcelable.Creator<HtmlOffline> {
            override fun createFromParcel(parcel: Parcel): HtmlOffline {
                return HtmlOffline(
                    id = parcel.readInt(),
                    id_formulario = parcel.readString(),
                    html_offline = parcel.readString(),
                    html_offlineProcessed = parcel.readString(),
                    idUser = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HtmlOffline?> {
                return arrayOfNulls(size)
            }
        }
    }
}
