/*
 * Moves a locally stored form to the server in stages and keeps its status in the local database
 * in step. postMyForm flattens the form's items into a SyncFormPost through getSyncFormPost, which
 * also rebuilds the form's media rows from the comma-separated values of media fields. It then
 * posts that payload and stores the server's ids and links. postMyFormMedia uploads the first
 * media row the DAO returns on each call and reports how many remain, so it is called again until
 * the count is 0. The other methods read or set the form's status, and every public method emits
 * from a cold flow moved to Dispatchers.IO.
 */
package pe.zaldeza.app.data.repository

import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.upload.SyncFormMultimediaResponse
import pe.zaldeza.app.data.entities.upload.SyncFormPost
import pe.zaldeza.app.data.entities.upload.SyncFormResponse
import pe.zaldeza.app.data.remote.UploadEzFormRemoteDataSource
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.domain.model.MyFormItemMediaEntity
import pe.zaldeza.app.domain.ro.request.SyncFormItemRequest
import pe.zaldeza.app.domain.ro.request.SyncFormMediaRequest
import pe.zaldeza.app.util.Convert
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.enum_.EnumFieldTypes

/**
 * Uses the remote data source for network calls and MyFormDao for all local reads and writes, and
 * keeps no state of its own between calls.
 */
class UploadEzFormRepository @Inject constructor(
    private val remoteDataSource: UploadEzFormRemoteDataSource,
    private val myFormDao: MyFormDao
) {

    /**
     * Emits one value, the size of the list the DAO returns for the form; the query runs only when
     * the flow is collected.
     */
    suspend fun getCountItemMediaEntity(idMyForm: String) : Flow<Int> =
        flow<Int> {

            val arrayMyFormItemMedia = myFormDao.getCountMediaFromMyFormEntity(idMyForm)

            emit(arrayMyFormItemMedia.size)
        }.flowOn(Dispatchers.IO)


    /**
     * Builds the upload payload from the stored form and, as a side effect, replaces the form's
     * media rows. It makes plain DAO calls, so it relies on running inside postMyForm's IO flow.
     * It throws if the form is missing or has no start or end date, because those are read with
     * !!.
     */
    private fun getSyncFormPost(idMyForm: String):SyncFormPost{

        //Borro data de medios antigua
        myFormDao.deleteMyFormItemMediaEntity(idMyForm)

        val myForm = myFormDao.getMyForm(idMyForm)!!
        val arrayFather = myFormDao.getMyFormItemsOnlyFather(myForm.id)

        //Preparando data para sincronizar
        val syncFormPost = SyncFormPost()
        syncFormPost.id_formulario = myForm.id_formulario
        syncFormPost.id_usuario_creador = myForm.id_user
        syncFormPost.uuid = myForm.id
        // Dates are stored in format_date_hour, the format updateToFinishMyFormEntity writes, and
        // are sent to the server in format_date_server.
        syncFormPost.fecha_inicio = Convert().stringDateChangeFormat(myForm.start_date!!, ZaldeZaApplication.resourses.getString(R.string.format_date_hour), ZaldeZaApplication.resourses.getString(R.string.format_date_server))
        syncFormPost.fecha_final = Convert().stringDateChangeFormat(myForm.end_date!!, ZaldeZaApplication.resourses.getString(R.string.format_date_hour), ZaldeZaApplication.resourses.getString(R.string.format_date_server))
        syncFormPost.items = ArrayList<SyncFormItemRequest>()

        // Only top-level items are read here; the children of card items are fetched inside the
        // loop.
        for (itemEntity in arrayFather){

            val itemRequest = SyncFormItemRequest()
            itemRequest.id_formulario= myForm.id_formulario
            itemRequest.id_item_formulario= itemEntity.id_item_formulario
            itemRequest.uuid= itemEntity.id
            // tipo_campo is held as a string; toInt throws on a null or non-numeric type.
            val valorTipo = itemEntity.tipo_campo!!.toInt()


            // Media fields do not send their file paths in valor; the files are sent later, one
            // per call, by postMyFormMedia.
            if(valorTipo == EnumFieldTypes.ITEM_AUDIO.value
                || valorTipo == EnumFieldTypes.ITEM_DIBUJO.value
                || valorTipo == EnumFieldTypes.ITEM_IMAGEN.value
                || valorTipo == EnumFieldTypes.ITEM_IMAGEN_GALERIA.value
                || valorTipo == EnumFieldTypes.ITEM_QR_OFFLINE.value
                || valorTipo == EnumFieldTypes.ITEM_VIDEO.value){

                if(valorTipo == EnumFieldTypes.ITEM_QR_OFFLINE.value){
                    // Only the text after the last ",,," is sent, e.g. "a,,,b,,,c" sends "c"; a
                    // value with no separator is sent whole.
                    val arraySplit = itemEntity.value!!.split(",,,")
                    itemRequest.valor = arraySplit.last()
                }else{

                    if( !itemEntity.value.isNullOrEmpty()  ) {

                        // A value such as "/p/a.jpg, /p/b.jpg" yields two media rows, "/p/a.jpg"
                        // and "/p/b.jpg", each keyed to the item's id and marked not uploaded.
                        val arrayMedias =
                            itemEntity.value!!.split(",").map { mediaItem -> mediaItem.trim() }

                        for (mediaItem in arrayMedias) {
                            myFormDao.insertMyFormItemMediaEntity(
                                MyFormItemMediaEntity(
                                    id = UUID.randomUUID().toString(),
                                    uuid = itemEntity.id,
                                    id_my_form = itemEntity.id_my_form,
                                    type = itemEntity.tipo_campo,
                                    value = mediaItem,
                                    uploaded = false
                                )
                            )
                        }
                    }

                }


            }else {
                itemRequest.valor = itemEntity.value
            }

            // The reformatting runs after valor was copied, so an empty or null value is sent
            // unchanged.
            if (valorTipo == EnumFieldTypes.ITEM_FECHA_HORA.value)  {

                if( !itemEntity.value.isNullOrEmpty()  )
                    itemRequest.valor = Convert().stringDateChangeFormat(itemEntity.value!!, ZaldeZaApplication.resourses.getString(R.string.format_date_hour), ZaldeZaApplication.resourses.getString(R.string.format_date_server))

            }

            // Date-only fields go from format_date to format_date_only_server.
            if (valorTipo == EnumFieldTypes.ITEM_FECHA.value)  {

                if( !itemEntity.value.isNullOrEmpty()  ) {
                    itemRequest.valor = Convert().stringDateChangeFormat(itemEntity.value!!,
                        ZaldeZaApplication.resourses.getString(R.string.format_date),
                        ZaldeZaApplication.resourses.getString(R.string.format_date_only_server))
                }

            }


            // A card is replaced by its children. The card's own request is never added, and each
            // child carries the card's position as indice.
            if(valorTipo == EnumFieldTypes.ITEM_CARD.value) {

                itemEntity.hijos = myFormDao.getArrayMyFormItemOnlySon(itemEntity.id) as ArrayList<MyFormItemEntity>

                for (itemEntitySon in itemEntity.hijos!!) {

                    val itemRequestSon = SyncFormItemRequest()

                    itemRequestSon.id_formulario = myForm.id_formulario
                    itemRequestSon.id_item_formulario = itemEntitySon.id_item_formulario
                    itemRequestSon.uuid = itemEntitySon.id
                    itemRequestSon.indice = itemEntity.position


                    // Children get the same handling as top-level items, including media rows and
                    // date reformatting; their own children are not read.
                    val valorTipoSon = itemEntitySon.tipo_campo!!.toInt()

                    if(valorTipoSon == EnumFieldTypes.ITEM_AUDIO.value
                        || valorTipoSon == EnumFieldTypes.ITEM_DIBUJO.value
                        || valorTipoSon == EnumFieldTypes.ITEM_IMAGEN.value
                        || valorTipoSon == EnumFieldTypes.ITEM_IMAGEN_GALERIA.value
                        || valorTipoSon == EnumFieldTypes.ITEM_QR_OFFLINE.value
                        || valorTipoSon == EnumFieldTypes.ITEM_VIDEO.value){

                        if(valorTipoSon == EnumFieldTypes.ITEM_QR_OFFLINE.value){
                            val arraySplit = itemEntitySon.value!!.split(",,,")
                            itemRequestSon.valor = arraySplit.last()
                        }else{

                            if( !itemEntitySon.value.isNullOrEmpty()  ) {

                                val arrayMedias =
                                    itemEntitySon.value!!.split(",")
                                        .map { mediaItem -> mediaItem.trim() }

                                for (mediaItem in arrayMedias) {
                                    myFormDao.insertMyFormItemMediaEntity(
                                        MyFormItemMediaEntity(
                                            id = UUID.randomUUID().toString(),
                                            uuid = itemEntitySon.id,
                                            id_my_form = itemEntitySon.id_my_form,
                                            type = itemEntitySon.tipo_campo,
                                            value = mediaItem,
                                            uploaded = false
                                        )
                                    )
                                }
                            }

                        }


                    }else {
                        itemRequestSon.valor = itemEntitySon.value
                    }


                    if (valorTipoSon == EnumFieldTypes.ITEM_FECHA_HORA.value)  {

                        if( !itemEntitySon.value.isNullOrEmpty()  )
                            itemRequestSon.valor = Convert().stringDateChangeFormat(itemEntitySon.value!!, ZaldeZaApplication.resourses.getString(R.string.format_date_hour), ZaldeZaApplication.resourses.getString(R.string.format_date_server))

                    }

                    if (valorTipoSon == EnumFieldTypes.ITEM_FECHA.value)  {

                        if( !itemEntitySon.value.isNullOrEmpty()  ) {
                            itemRequestSon.valor = Convert().stringDateChangeFormat(itemEntitySon.value!!,
                                ZaldeZaApplication.resourses.getString(R.string.format_date),
                                ZaldeZaApplication.resourses.getString(R.string.format_date_only_server))
                        }

                    }

                    // Children are appended in the order the DAO returns them, after whatever
                    // items came before the card.
                    syncFormPost.items!!.add(itemRequestSon)

                }

            } else
                syncFormPost.items!!.add(itemRequest)


        }

        return syncFormPost
    }

    /**
     * Marks the form finished and stamps end_date with the current time in format_date_hour, the
     * format getSyncFormPost later parses.
     */
    suspend fun updateToFinishMyFormEntity(idMyForm : String): Flow<String> =
        flow<String> {
            val myForm = myFormDao.getMyForm(idMyForm)!!
            myForm.status = EnumEZFormState.FORM_FINISH.value
            myForm.end_date = Convert().dateToString(Date(), ZaldeZaApplication.resourses.getString(R.string.format_date_hour))
            myFormDao.updatetMyForm(myForm)

            emit(idMyForm)
        }.flowOn(Dispatchers.IO)


    /**
     * Emits the stored status, or FORM_TEMPLATE when it is null; throws if the form is not found.
     */
    suspend fun doGetCurrentStateMyForm(idMyForm : String): Flow<String> =
        flow<String> {
            val myForm = myFormDao.getMyForm(idMyForm)!!
            emit(myForm.status ?: EnumEZFormState.FORM_TEMPLATE.value)
        }.flowOn(Dispatchers.IO)

    /**
     * Sets FORM_SYNC locally without any server call.
     */
    suspend fun updateToSyncMyFormEntity(idMyForm : String): Flow<String> =
        flow<String> {
            val myForm = myFormDao.getMyForm(idMyForm)!!
            myForm.status = EnumEZFormState.FORM_SYNC.value
            myFormDao.updatetMyForm(myForm)
            emit(idMyForm)
        }.flowOn(Dispatchers.IO)


    /**
     * Asks the server about a form by its id. On success the local form is marked
     * FORM_PARTIAL_SYNC and takes the server's id, links and name.
     */
    suspend fun getVerifyUploadForm(idMyForm : String): Flow<ResultEZForm<SyncFormResponse>> =
        flow<ResultEZForm<SyncFormResponse>> {

            val form = remoteDataSource.getVerifyUploadForm(idMyForm)

            if(form.status == ResultEZForm.Status.SUCCESS && form.data != null){
                val myForm = myFormDao.getMyForm(idMyForm)!!
                myForm.status = EnumEZFormState.FORM_PARTIAL_SYNC.value
                // The server's links are kept as postMyForm keeps them, so the media go to its URL.
                form.data!!.data!!.let { myForm.id_sync = it.id; myForm.pdf = it.pdf; myForm.pdf_secure = it.pdf_secure
                    myForm.pdf_secure_web = it.pdf_secure_web; myForm.media = it.media; myForm.name = it.name }
                myFormDao.updatetMyForm(myForm)

                // hasMultimediaItem is set only on the emitted response and is not stored. It is
                // true here even when no media rows are pending; postMyFormMedia then reports a
                // count of 0.
                form.data!!.data!!.hasMultimediaItem = true

            }


            // Failed results are emitted as they came and leave the local form untouched.
            emit( form )

        }.flowOn(Dispatchers.IO)


    suspend fun postMyForm(idMyForm : String): Flow<ResultEZForm<SyncFormResponse>> =
        flow<ResultEZForm<SyncFormResponse>> {

            // This must run before getMyFormItemMediaForSync below, because it rebuilds the media
            // rows that query reads. The rows are rebuilt even when the post then fails.
            val syncFormPost = getSyncFormPost(idMyForm)

            //Envio data al server
            val form = remoteDataSource.postSyncForm(syncFormPost)

            // The form is read only after the post; on failure it is not written back, so its
            // status stays as it was.
            val myForm = myFormDao.getMyForm(idMyForm)!!

            if(form.status == ResultEZForm.Status.SUCCESS && form.data != null){

                myForm.id_sync = form.data!!.data!!.id
                myForm.pdf = form.data!!.data!!.pdf
                myForm.pdf_secure = form.data!!.data!!.pdf_secure
                myForm.pdf_secure_web = form.data!!.data!!.pdf_secure_web
                myForm.media = form.data!!.data!!.media
                myForm.name = form.data!!.data!!.name

                val arrayMedia = myFormDao.getMyFormItemMediaForSync(myForm.id)
                // Only a null result counts as no media. Any non-null result, even an empty one,
                // leads to FORM_PARTIAL_SYNC and the media step.
                if( arrayMedia == null) {
                    myForm.status = EnumEZFormState.FORM_SYNC.value
                }else{
                    form.data!!.data!!.hasMultimediaItem = true
                    myForm.status = EnumEZFormState.FORM_PARTIAL_SYNC.value
                }

                myFormDao.updatetMyForm(myForm)
            }

            emit( form )

        }.flowOn(Dispatchers.IO)



    /**
     * Uploads at most one media file per call, the first row the DAO returns, and reports the
     * remaining rows in countMultimediaAvailable.
     */
    suspend fun postMyFormMedia(idMyForm: String): Flow<ResultEZForm<SyncFormMultimediaResponse>> =
        flow<ResultEZForm<SyncFormMultimediaResponse>> {

            val arrayVideoMediaItem = myFormDao.getArrayMyFormItemMediaSuspend(idMyForm)

            val myForm = myFormDao.getMyForm(idMyForm)!!

            // Nothing left to upload: a count of 0 lets the caller mark the form synced.
            if(arrayVideoMediaItem.isEmpty()){
                emit(ResultEZForm.success(SyncFormMultimediaResponse(countMultimediaAvailable = 0)))
                return@flow
            }

            val itemMediaEntity = arrayVideoMediaItem.first()

            //Preparando data para sincronizar
            val syncFormMediaRequest = SyncFormMediaRequest()
            syncFormMediaRequest.uuid = itemMediaEntity.uuid
            // The stored value is a local file path; the file itself is read when the request body
            // is written.
            syncFormMediaRequest.media = File(itemMediaEntity.value!!)
            syncFormMediaRequest.type = itemMediaEntity.type!!

            val body : RequestBody?
            val formatBody : RequestBody?

            when(EnumFieldTypes.fromValue(syncFormMediaRequest.type!!.toInt())){
                EnumFieldTypes.ITEM_IMAGEN, EnumFieldTypes.ITEM_IMAGEN_GALERIA, EnumFieldTypes.ITEM_FIRMA, EnumFieldTypes.ITEM_DIBUJO -> {
                    body = syncFormMediaRequest.media!!.asRequestBody("image/*".toMediaTypeOrNull())
                    formatBody = ".png".toRequestBody("text/plain".toMediaTypeOrNull())
                }
                EnumFieldTypes.ITEM_AUDIO -> {
                    body = syncFormMediaRequest.media!!.asRequestBody("audio/*".toMediaTypeOrNull())
                    formatBody = ".m4a".toRequestBody("text/plain".toMediaTypeOrNull())
                }
                EnumFieldTypes.ITEM_VIDEO -> {
                    body = syncFormMediaRequest.media!!.asRequestBody("video/*".toMediaTypeOrNull())
                    formatBody = ".mp4".toRequestBody("text/plain".toMediaTypeOrNull())
                }
                else -> {
                    body = null
                    formatBody = null
                }
            }

            // The row's uuid, the item's id from getSyncFormPost, ties the file to its field on
            // the server.
            val uuidBody = syncFormMediaRequest.uuid!!.toRequestBody("text/plain".toMediaTypeOrNull())
            // The file goes in a multipart field named "media" under its own file name.
            val mediaPart = MultipartBody.Part.createFormData(
                "media",
                syncFormMediaRequest.media!!.name,
                body!!
            )

            //Envio data al server
            val form = remoteDataSource.postSyncFormMedia(myForm.media ?: "", uuidBody, mediaPart, formatBody!!)

            if(form.status == ResultEZForm.Status.SUCCESS && form.data != null){


                // Only a successful upload marks the row uploaded. After a failure the same row is
                // tried again on the next call.
                itemMediaEntity.uploaded = true

                myFormDao.updatetMyFormItemMediaEntity(itemMediaEntity)

                // The remaining count is queried again after the update, so three rows before a
                // successful call give 2.
                form.data!!.countMultimediaAvailable = myFormDao.getArrayMyFormItemMediaSuspend(idMyForm).size
            }

            emit( form )

        }.flowOn(Dispatchers.IO)

}
