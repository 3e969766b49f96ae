/*
 * Holds one form's sync record (an id, three optional pdf strings, media, name and multimedia
 * details) and flattens it into an Android Parcel so it can travel between components. The Parcel
 * constructor must read the fields in the same order writeToParcel writes them, and CREATOR
 * rebuilds each instance through that constructor.
 */
package pe.zaldeza.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MyFormSyncEntity(var id: String = "",
                            var pdf: String?,
                            var pdf_secure: String?,
                            var pdf_secure_web: String?,
                            var media: String = "",
                            var name: String = "",
                            var hasMultimediaItem: Boolean? = false,
                            var countMultimediaAvailable: Int? = 0) : Parcelable {
    /**
     * The !! on id, media and name holds because those properties are non-null and are always
     * written as strings. For example, a null count was written as a lone 0, so the flag reads 0,
     * null is passed and no second int is consumed.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pdf)
        parcel.writeString(pdf_secure)
        parcel.writeString(pdf_secure_web)
        parcel.writeString(media)
        parcel.writeString(name)
        // Nullable values are written as a presence flag followed by the value
        hasMultimediaItem.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        countMultimediaAvailable.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyFormSyncEntity> {
        override fun createFromParcel(parcel: Parcel): MyFormSyncEntity {
            return MyFormSyncEntity(parcel)
        }

        override fun newArray(size: Int): Array<MyFormSyncEntity?> {
            return arrayOfNulls(size)
        }
    }
}
