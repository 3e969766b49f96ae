/*
 * Declares the suspend operations for sharing a form through a workflow: finding users for a form,
 * posting and reading the workflow, uploading its media and rejecting it, each answered as a
 * Result.
 */
package pe.zaldeza.app.rest.datasource

import okhttp3.MultipartBody
import okhttp3.RequestBody

import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.data.entities.upload.SyncFormMultimediaResponse
import pe.zaldeza.app.domain.model.workflow.RejectPost
import pe.zaldeza.app.domain.model.workflow.UserShare
import pe.zaldeza.app.domain.model.workflow.WorkFlowPost
import pe.zaldeza.app.domain.model.workflow.WorkFlowResponse
import pe.zaldeza.app.domain.model.workflow.formshared.ItemsFormWorkFlowResponse
import pe.zaldeza.app.rest.Result

interface WorkFlowDataSource {

    suspend fun fetchUser(term: String, formId: String): Result<List<UserShare>>

    suspend fun postWorkFlow(post: WorkFlowPost): Result<WorkFlowResponse>

    suspend fun fetchItemsFormWorkFlow(uuid: String): Result<ItemsFormWorkFlowResponse>


    /**
     * The caller builds the multipart pieces. All three are nullable here, yet WorkFlowRepository
     * requires each one to be non-null.
     */
    suspend fun postSyncFormMedia(
        url: String,
        uuid: RequestBody?,
        media: MultipartBody.Part?, type: RequestBody?
    ): Result<SyncFormMultimediaResponse>

    suspend fun rejectFormWorkFlow(
        uuid: String,
        post: RejectPost
    ): Result<GeneralResponse>

}
