/*
 * Serves PDF downloads by handing the URL to one API client and wrapping the call in
 * BaseRepository's safeApiCall, giving a Result.
 */
package pe.zaldeza.app.rest.repository

import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.rest.ApiFactory
import pe.zaldeza.app.rest.ApiService
import pe.zaldeza.app.rest.BaseRepository
import pe.zaldeza.app.rest.datasource.MyFormDataSource

class MyFormRepository(
        private val database: ZaldeZaDatabase
) : BaseRepository(), MyFormDataSource {

    /**
     * The !! throws at construction if ApiFactory.build() returns null.
     */
    private var client : ApiService = ApiFactory.build()!!

    override suspend fun downloadPDF(url: String) = safeApiCall {
        client.downloadPDF(url)
    }

}
