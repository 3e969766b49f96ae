/*
 * Implements NotificationDataSource over Retrofit. Each method builds an ApiService from the
 * injected Retrofit and passes a request lambda, an error message and the Retrofit instance to the
 * inherited getResponse. It returns that call's ResultEZForm as is.
 */
package pe.zaldeza.app.data.remote.notification

import javax.inject.Inject

import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.notification.NotificationResponse
import pe.zaldeza.app.data.remote.BaseDataSource
import pe.zaldeza.app.rest.ApiService

import retrofit2.Retrofit

class NotificationRemoteDataSourceImpl @Inject constructor(
    private val retrofit: Retrofit
) : BaseDataSource(), NotificationDataSource{

    override suspend fun updateTokenNotification(key: String):
            ResultEZForm<GeneralResponse> {
        // Retrofit.create builds a new proxy on each call; nothing is cached between requests.
        val apiService = retrofit.create(ApiService::class.java)
        // The request stays a lambda, so getResponse decides when to run it.
        return getResponse(
            request = { apiService.updateTokenNotification(key) },
            errorMessage = "Error al subir el token de notificaci\u00f3n"
        , retrofit)
    }

    override suspend fun fetchNotification(): ResultEZForm<List<NotificationResponse>> {
        val apiService = retrofit.create(ApiService::class.java)
        return getResponse(
            request = { apiService.fetchNotification() },
            errorMessage = "Error al obtener las notificaciones", retrofit)
    }
}
