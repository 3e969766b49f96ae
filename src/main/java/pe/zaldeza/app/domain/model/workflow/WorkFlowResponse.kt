/*
 * Parcelable pairing of a message string with a MyFormWorkFlowSync payload.
 */
package pe.zaldeza.app.domain.model.workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkFlowResponse(
    var message: String,
    var data: MyFormWorkFlowSync
) : Parcelable
