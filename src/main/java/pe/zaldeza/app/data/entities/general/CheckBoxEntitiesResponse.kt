/*
 * Bundles a structure page item, an optional parent form item and the current form item into one
 * Parcelable. writeToParcel puts an int flag (1 present, 0 absent) before each nullable part, then
 * that entity's own data. createFromParcel must read the flags and entities in exactly that
 * sequence.
 */
package pe.zaldeza.app.data.entities.general

import android.os.Parcel
import android.os.Parcelable

import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

data class CheckBoxEntitiesResponse(
    var structurePageItem: FormStructurePageItemEntity? = null,
    var myFormEntityFather: MyFormItemEntity? = null,
    var currentMyFormEntity: MyFormItemEntity = MyFormItemEntity()
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CheckBoxEntitiesResponse> {
        override fun createFromParcel(parcel: Parcel): CheckBoxEntitiesResponse = with(parcel) {

            // A zero flag means the item was null; any other value lets the entity's creator read
            // its fields from the current parcel position.
            val resultStructurePageItem = when (readInt()) {
                0 -> null
                else -> FormStructurePageItemEntity.CREATOR.createFromParcel(parcel)
            }
            val resultMyFormEntityFather = when (parcel.readInt()){
                0 -> null
                else -> MyFormItemEntity.CREATOR.createFromParcel(parcel)
            }

            // The current item never gets a flag because it is never null, so it is read last with
            // no check.
            CheckBoxEntitiesResponse(resultStructurePageItem, resultMyFormEntityFather,
                parcel.let { MyFormItemEntity.CREATOR.createFromParcel(it)}
            )

        }

        override fun newArray(size: Int): Array<CheckBoxEntitiesResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (structurePageItem != null) {
            dest.writeInt(1)
            structurePageItem!!.writeToParcel(dest,flags)
        } else {
            dest.writeInt(0)
        }
        if (myFormEntityFather != null) {
            dest.writeInt(1)
            myFormEntityFather!!.writeToParcel(dest,flags)
        } else {
            dest.writeInt(0)

        }
        currentMyFormEntity.writeToParcel(dest, flags)

    }
}
