/*
 * Holds a form filter (periodo, filterWorkflow, id_formulario, usuario, termino) as a Parcelable
 * so it can pass through a Parcel. writeToParcel and the Parcel constructor must use the same
 * field order, with the nested filterWorkflow second.
 */
package pe.zaldeza.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import pe.zaldeza.app.domain.model.workflow.FilterWorkFlowState
import pe.zaldeza.app.util.Constants

data class FormSharedFilterPost(
	var periodo: String,
	var filterWorkflow: FilterWorkFlowState,
	var id_formulario: String,
	var usuario: String,
	var termino: String
): Parcelable {
	/**
	 * Reads fields in the same order writeToParcel writes them; a null string in the Parcel throws
	 * at the !! checks.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		FilterWorkFlowState.CREATOR.createFromParcel(parcel),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!
	)

	/**
	 * Empty defaults, with WORKFLOW_FORM_ALL as the workflow state.
	 */
	constructor() : this("", FilterWorkFlowState(Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_ALL, ""),"", "", "")
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(periodo)
		filterWorkflow.writeToParcel(parcel, flags)
		parcel.writeString(id_formulario)
		parcel.writeString(usuario)
		parcel.writeString(termino)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FormSharedFilterPost> {
		override fun createFromParcel(parcel: Parcel): FormSharedFilterPost {
			return FormSharedFilterPost(parcel)
		}

		override fun newArray(size: Int): Array<FormSharedFilterPost?> {
			return arrayOfNulls(size)
		}
	}
}
