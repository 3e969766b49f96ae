/*
 * Downloads PDFs as raw response bodies through two ApiService endpoints built from the injected
 * Retrofit, each mapped to a ResultEZForm by getResponse.
 */
package pe.zaldeza.app.data.remote

import javax.inject.Inject
import okhttp3.ResponseBody
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.rest.ApiService
import retrofit2.Retrofit

class MyEzFormRemoteDataSource @Inject constructor(private val retrofit: Retrofit) : BaseDataSource() {

    suspend fun downloadPDf(url: String): ResultEZForm<ResponseBody> {
        val apiService = retrofit.create(ApiService::class.java)
        // Passed as a lambda so getResponse runs it in its try block; a 422 yields success with a
        // null body.
        return getResponse({ apiService.downloadPDF(url) },
                "Error al descargar el PDF.", retrofit)
    }

    suspend fun downloadOldPDF(url: String): ResultEZForm<ResponseBody> {
        val apiService = retrofit.create(ApiService::class.java)
        return getResponse({ apiService.downloadOldPDF(url) },
                "Error al descargar el PDF.", retrofit)
    }
}
