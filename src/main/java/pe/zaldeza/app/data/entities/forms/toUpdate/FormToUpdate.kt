/*
 * Carries a form's id, title and update time through Android parcels, writing and reading the
 * three strings in one fixed order.
 */
package pe.zaldeza.app.data.entities.forms.toUpdate

import android.os.Parcel
import android.os.Parcelable

data class FormToUpdate(
    var id: String?,
    var titulo: String?,
    var updated_at: String?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(id)
            writeString(titulo)
            writeString(updated_at)
        }
    }

    companion object CREATOR : Parcelable.Creator <FormToUpdate> {
        /**
         * Reads back in the order writeToParcel wrote id, titulo, updated_at; nulls pass straight
         * through, since every property is nullable.
         */
        override fun createFromParcel(parcel: Parcel): FormToUpdate = with (parcel) {
            FormToUpdate(readString(), readString(), readString())
        }
        override fun newArray(size: Int): Array<FormToUpdate?> = arrayOfNulls(size)
    }
}
