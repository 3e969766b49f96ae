/*
 * Holds an id, pdf, media and name, all defaulting to empty text, and moves them through a Parcel
 * in that order.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcel
import android.os.Parcelable

data class MyFormWorkFlowSync(
    var id: String = "",
    var pdf: String = "",
    var media: String = "",
    var name: String = ""
): Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. Reordering either side swaps values
     * silently, since all four are strings, and a null string throws a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pdf)
        parcel.writeString(media)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MyFormWorkFlowSync> {
        override fun createFromParcel(parcel: Parcel): MyFormWorkFlowSync {
            return MyFormWorkFlowSync(parcel)
        }

        override fun newArray(size: Int): Array<MyFormWorkFlowSync?> {
            return arrayOfNulls(size)
        }
    }
}
