/*
 * Implements the workflow operations by forwarding each argument unchanged to a single ApiService
 * client and running every call inside BaseRepository's safeApiCall, so each returns a Result.
 */
package pe.zaldeza.app.rest.repository

import okhttp3.MultipartBody
import okhttp3.RequestBody

import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.domain.model.workflow.RejectPost
import pe.zaldeza.app.domain.model.workflow.WorkFlowPost
import pe.zaldeza.app.rest.ApiFactory
import pe.zaldeza.app.rest.ApiService
import pe.zaldeza.app.rest.BaseRepository
import pe.zaldeza.app.rest.datasource.WorkFlowDataSource

class WorkFlowRepository(private val database: ZaldeZaDatabase) : BaseRepository(),
    WorkFlowDataSource {



    /**
     * The client is created once with the repository. If ApiFactory.build() returns null, the !!
     * throws and construction fails.
     */
    private var client: ApiService = ApiFactory.build()!!

    /**
     * Return types are inferred through safeApiCall and must match the Result types declared in
     * WorkFlowDataSource.
     */
    override suspend fun fetchUser(term: String, formId: String) =
        safeApiCall { client.fetchUser(term, formId) }

    override suspend fun postWorkFlow(post: WorkFlowPost) = safeApiCall {
        client.postWorkFlow(post)
    }

    override suspend fun fetchItemsFormWorkFlow(uuid: String)= safeApiCall {
        client.fetchItemsFormWorkFlow(uuid)
    }

    /**
     * The !! on uuid, media and type throws NullPointerException inside the safeApiCall block if
     * any of them is null, so callers must pass all three.
     */
    override suspend fun postSyncFormMedia(
        url: String,
        uuid: RequestBody?,
        media: MultipartBody.Part?, type: RequestBody?
    ) = safeApiCall { client.postSyncFormMedia(url, uuid!!, media!!, type!!) }

    override suspend fun rejectFormWorkFlow(uuid: String, post:RejectPost) =
        safeApiCall { client.rejectFormWorkFlow(uuid, post) }

}
