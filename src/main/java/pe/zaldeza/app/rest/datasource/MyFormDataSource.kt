/*
 * Declares a suspend PDF download returning the raw body in a Result.
 */
package pe.zaldeza.app.rest.datasource

import okhttp3.ResponseBody

import pe.zaldeza.app.rest.Result

interface MyFormDataSource {
    suspend fun downloadPDF(url: String):Result<ResponseBody>
}
