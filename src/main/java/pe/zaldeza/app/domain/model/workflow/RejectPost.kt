/*
 * Carries a list of error strings through an Android Parcel. writeToParcel stores the list with
 * writeStringList, and the parcel constructor reads it back with createStringArrayList.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcel
import android.os.Parcelable

data class RejectPost(val errors: List<String>) : Parcelable {
    /**
     * The non-null assertion throws if the parcel holds a null list at this position.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RejectPost> {
        override fun createFromParcel(parcel: Parcel): RejectPost {
            return RejectPost(parcel)
        }

        override fun newArray(size: Int): Array<RejectPost?> {
            return arrayOfNulls(size)
        }
    }
}
