/*
 * Exposes remote shared-form data and locally stored forms as cold flows that run on the IO
 * dispatcher through flowOn. The two remote methods each emit a loading result and then the data
 * source's result, so a collector sees two values in that order. The local query emits its list
 * once. Nothing runs until the returned flow is collected.
 */
package pe.zaldeza.app.data.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.remote.WorkFlowRemoteDataSource
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.domain.model.workflow.formshared.ItemsFormWorkFlowResponse

class WorkFlowEzFormRepository @Inject constructor(
    private val remoteDataSource: WorkFlowRemoteDataSource,
    private val structureDao: StructureDao
) {

    /**
     * Although it is marked suspend, this only builds the flow; the remote call runs on
     * collection, and again for each new collector.
     */
    suspend fun fetchFormShared(
        period: String,
        state:String,
        id_formulario: String,
        user: String,
        outstanding: String
    ): kotlinx.coroutines.flow.Flow<ResultEZForm<List<SharedForm>>> {
        return flow {
            // Sent first so observers can show progress before the second emission replaces it.
            emit(ResultEZForm.loading())
            val result = remoteDataSource.fetchFormShared(period, state,id_formulario, user, outstanding)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun fetchItemsFormWorkFlow(uuid: String
    ): kotlinx.coroutines.flow.Flow<ResultEZForm<ItemsFormWorkFlowResponse>> {
        return flow {
            emit(ResultEZForm.loading())
            val result = remoteDataSource.fetchItemsFormWorkFlow(uuid)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun fetchStructureForms(idUser: String, id_tenant: String
    ): kotlinx.coroutines.flow.Flow<List<FormEntity>> {
        return flow {
            val result = structureDao.getFormsSuspend(idUser, id_tenant)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }
}
