/*
 * Wraps the remote notification request in a cold flow that first reports loading and then the
 * remote result, with the request running on the IO dispatcher.
 */
package pe.zaldeza.app.data.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.notification.NotificationResponse
import pe.zaldeza.app.data.remote.notification.NotificationRemoteDataSourceImpl

/**
 * The user's notifications: emits loading, then the server's answer, on the IO dispatcher.
 */
class NotificationEzFormRepository @Inject constructor(
    private val notificationRemoteDataSource: NotificationRemoteDataSourceImpl
) {
    /**
     * Nothing is requested until the flow is collected, and each collection sends the request
     * again.
     */
    suspend fun fetchNotification(): Flow<ResultEZForm<List<NotificationResponse>>> {
        return flow {
            emit(ResultEZForm.loading())
            // Whatever the data source returns, success or error, is emitted as the second and
            // last value.
            emit(notificationRemoteDataSource.fetchNotification())
        }.flowOn(Dispatchers.IO)
    }
}
