/*
 * Carries a form id and its form state through a Parcel; the state travels as its enum name and is
 * mapped back with valueOf.
 */
package pe.zaldeza.app.data.entities.upload

import android.os.Parcel
import android.os.Parcelable

import pe.zaldeza.app.util.enum_.EnumEZFormState

data class FormUploadBehavior(
    var idMyForm: String,
    var state: EnumEZFormState
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; a null string or an unknown state name throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        EnumEZFormState.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idMyForm)
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormUploadBehavior> {
        override fun createFromParcel(parcel: Parcel): FormUploadBehavior {
            return FormUploadBehavior(parcel)
        }

        override fun newArray(size: Int): Array<FormUploadBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
