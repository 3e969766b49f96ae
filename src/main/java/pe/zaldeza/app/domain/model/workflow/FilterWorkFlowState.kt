/*
 * Pairs an EnumWorkFlowStateForm with a title and passes them through a Parcel.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcel
import android.os.Parcelable

import pe.zaldeza.app.util.Constants.EnumWorkFlowStateForm

data class FilterWorkFlowState(
    val state: EnumWorkFlowStateForm, val title: String): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels by name and is restored with valueOf, so renaming a constant breaks
        // reading parcels written under the old name, and an unknown name throws
        // IllegalArgumentException.
        parcel.writeString(state.name)
        parcel.writeString(title)
    }
    companion object CREATOR : Parcelable.Creator<FilterWorkFlowState> {
        override fun createFromParcel(parcel: Parcel): FilterWorkFlowState {
            return FilterWorkFlowState(parcel)
        }

        override fun newArray(size: Int): Array<FilterWorkFlowState?>
                = arrayOfNulls(size)
    }
    private constructor(parcel: Parcel) : this(
        EnumWorkFlowStateForm.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )
}
