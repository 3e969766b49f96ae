/*
 * Turns locally stored forms into upload payloads and rebuilds a local form from a shared workflow
 * response, using Room-backed repositories and LiveData. Callers start a coroutine through one of
 * the public methods and then watch the matching LiveData, which receives the result with
 * postValue once every repository call in that coroutine has finished. getSyncFormRequest and
 * getWorkFlowFormPost walk a form's items in the same way, with one difference: the first reads
 * card children from the card's JSON value, the second reads them from the database. For media
 * fields, both methods write one media row per comma-separated path. generateMyFormSharedSuspend
 * goes the other way: it merges a template's structure with the shared values and inserts the
 * form, its items, its card rows and their children.
 */
package pe.zaldeza.app.database.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Date
import java.util.UUID

import kotlinx.coroutines.launch

import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.upload.SyncFormPost
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.domain.model.MyFormItemMediaEntity
import pe.zaldeza.app.domain.model.workflow.ItemWorkFlowPost
import pe.zaldeza.app.domain.model.workflow.WorkFlowPost
import pe.zaldeza.app.domain.model.workflow.formshared.ItemWorkFlowShared
import pe.zaldeza.app.domain.model.workflow.formshared.ItemsFormWorkFlowResponse
import pe.zaldeza.app.domain.model.wrapper.FormStructurePageItemEntityWrapper
import pe.zaldeza.app.domain.ro.request.SyncFormItemRequest
import pe.zaldeza.app.util.AppPreferences
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Convert
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.enum_.EnumFieldTypes

/**
 * Every repository call runs inside viewModelScope, so pending work is cancelled when the
 * ViewModel is cleared and none of its LiveData is posted.
 */
class MyFormDBViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Receives the inserted item only after insertMyFormItemSuspend's repository call has
     * returned. If the insert throws, nothing is posted.
     */
    private val _successInsertMyFormItem = MutableLiveData<MyFormItemEntity>()
    val successInsertMyFormItem: LiveData<MyFormItemEntity> get() = _successInsertMyFormItem
    /**
     * getWorkFlowFormPost posts true. generateMyFormSharedSuspend posts false on both its error
     * exit and its success exit.
     */
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> get() = _isViewLoading

    /**
     * Holds a string resource text, posted by generateMyFormSharedSuspend when no template form is
     * found.
     */
    protected val _onMessageError = MutableLiveData<Any>()
    val onMessageError: LiveData<Any> get() = _onMessageError

    /**
     * doGetMyForms and doGetMyFormsLast30Days both write here, so whichever query finishes last
     * sets the value observers see.
     */
    private val _myFormsEntity = MutableLiveData<List<MyFormEntity>>()
    val myFormsEntity: LiveData<List<MyFormEntity>> get() = _myFormsEntity

    //allMyFormsSuspend
    private val _allMyForms = MediatorLiveData<List<MyFormEntity>>()
    val allMyForms: LiveData<List<MyFormEntity>> get() = _allMyForms

    /**
     * Receives the fully built payload at the end of getSyncFormRequest, after all media rows have
     * been inserted.
     */
    private val _syncFormRequest = MediatorLiveData<SyncFormPost>()
    val syncFormRequest: LiveData<SyncFormPost> get() = _syncFormRequest

    /**
     * Receives the same WorkFlowPost object the caller passed to getWorkFlowFormPost, after it has
     * been filled in.
     */
    private val _syncPostWorkFlow = MediatorLiveData<WorkFlowPost>()
    val syncPostWorkFlow: LiveData<WorkFlowPost> get() = _syncPostWorkFlow

    /**
     * Receives the new form header once generateMyFormSharedSuspend has inserted it and all of its
     * items.
     */
    private val _myFormWorkFlow = MediatorLiveData<MyFormEntity>()
    val myFormWorkFlow: LiveData<MyFormEntity> get() = _myFormWorkFlow

    val repository: MyFormDbRepository

    private val repositoryStructure: StructureDbRepository

    init {
        // Both DAOs come from the database instance returned for this application, so the two
        // repositories work on the same database.
        val myFormDao = ZaldeZaDatabase.getDatabase(application).myFormDao()
        repository = MyFormDbRepository(myFormDao)

        val structureDao = ZaldeZaDatabase.getDatabase(application).structureDao()
        repositoryStructure = StructureDbRepository(structureDao)

    }


    fun deleteMyForm(id: String) = viewModelScope.launch {
        repository.deleteMyForm(id)
    }

    /**
     * The insert is awaited before the post, so an observer reacting to successInsertMyFormItem
     * can read the row back.
     */
    fun insertMyFormItemSuspend(item: MyFormItemEntity) = viewModelScope.launch {
            repository.insertMyFormItemSuspend(item)
            _successInsertMyFormItem.postValue(item)
        }

    fun updateMyFormItemMediaEntitySuspend(item: MyFormItemMediaEntity) =  viewModelScope.launch {
        repository.updateMyFormItemMediaEntitySuspend(item)
    }

    fun updateMyFormItemSuspend( itemsEntity : ArrayList<MyFormItemEntity>) = viewModelScope.launch {
        repository.updateMyFormItemSuspend(itemsEntity)
    }

    fun insertMyFormSuspend(myFormEntity: MyFormEntity) =
        viewModelScope.launch {
            repository.insertMyFormSuspend(myFormEntity)
        }

    /**
     * Assigns with .value rather than postValue. This works because viewModelScope launches on the
     * main dispatcher and the result is set after the suspend call returns.
     */
    fun doGetMyForms(state :List<String>) = viewModelScope.launch {
        _myFormsEntity.value = repository.getMyForms(state)
    }

    fun doGetMyFormsLast30Days(state :List<String>) = viewModelScope.launch {
        _myFormsEntity.value = repository.getMyFormsLast30Days(state)
    }


    /**
     * Not a suspend function despite its name. It returns the repository's LiveData directly, and
     * that LiveData updates whenever the media rows change.
     */
    fun getMyFormItemMediaFormSyncSuspend(id_my_form : String): LiveData<List<MyFormItemMediaEntity>> {
        return repository.getMyFormItemMediaForSyncLiveData(id_my_form)
    }

    fun getAllMyFormsSuspend() = viewModelScope.launch {
         _allMyForms.postValue(repository.getAllMyFormsSuspend())
    }

    /**
     * Clears this form's media rows first. Each run re-inserts them with fresh UUIDs, so running
     * the method twice would otherwise duplicate every media path.
     */
    fun getSyncFormRequest(idMyForm: String) = viewModelScope.launch {
        repository.deleteMyFormItemMediaEntitySuspend(idMyForm);

        // Throws if the form id has no row. start_date and end_date must also be non-null below,
        // or the coroutine fails before anything is posted.
        val myForm = repository.getMyFormSuspend(idMyForm)!!
        val items = repository.getMyFormItemsSuspend(myForm.id)
        val post = SyncFormPost()
        post.id_formulario = myForm.id_formulario
        post.id_usuario_creador = myForm.id_user
        post.uuid = myForm.id
        // Reformats from format_date_hour to format_date_server. The same pair of formats is used
        // for every date-time value in this method.
        post.fecha_inicio = Convert().stringDateChangeFormat( myForm.start_date!!,
            ZaldeZaApplication.resourses.getString(R.string.format_date_hour),
            ZaldeZaApplication.resourses.getString(R.string.format_date_server))

        post.fecha_final = Convert().stringDateChangeFormat( myForm.end_date!!,
            ZaldeZaApplication.resourses.getString(R.string.format_date_hour),
            ZaldeZaApplication.resourses.getString(R.string.format_date_server))

        // Each top-level item adds one request. A card with a non-empty value instead adds one
        // request per child and none for the card itself.
        post.items = ArrayList<SyncFormItemRequest>()

        for(item in items){
            val itemPost = SyncFormItemRequest()
            itemPost.id_formulario = myForm.id_formulario
            itemPost.id_item_formulario = item.id_item_formulario
            itemPost.uuid = item.id
            // tipo_campo is stored as a string and parsed every time it is compared, so a null or
            // non-numeric type throws before the item is handled.
            val isMultimedia =  (item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_AUDIO.value
                    || item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_DIBUJO.value
                    || item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_IMAGEN.value
                    || item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_IMAGEN_GALERIA.value
                    || item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_VIDEO.value)

            // A non-media value is copied unchanged. A media value is never sent: each trimmed
            // comma-separated path becomes its own media row, flagged false. For example, "a.jpg,
            // b.jpg" gives two rows, "a.jpg" and "b.jpg".
            if(!isMultimedia){
                itemPost.valor = item.value
            }else{
                if(!item.value.isNullOrEmpty() ){
                    val images = item.value!!.split(",").map{it.trim()}.toMutableList()
                    for( img in images){
                        repository.insertMyFormItemMediaEntitySuspend( MyFormItemMediaEntity(
                            UUID.randomUUID().toString(), item.id, item.id_my_form, item.tipo_campo, img, false
                        ))
                    }
                }
            }

            // Runs after the raw copy and replaces it. A null or empty date-time value keeps
            // whatever was copied above.
            if(item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_FECHA_HORA.value){
                if(!item.value.isNullOrEmpty()){
                    itemPost.valor = Convert().stringDateChangeFormat( item.value!!,
                        ZaldeZaApplication.resourses.getString(R.string.format_date_hour),
                        ZaldeZaApplication.resourses.getString(R.string.format_date_server))
                }
            }

            // Date-only fields use format_date to format_date_only_server, unlike the date-time
            // pair above.
            if(item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_FECHA.value){
                if(!item.value.isNullOrEmpty()){
                    itemPost.valor = Convert().stringDateChangeFormat( item.value!!,
                        ZaldeZaApplication.resourses.getString(R.string.format_date),
                        ZaldeZaApplication.resourses.getString(R.string.format_date_only_server))
                }
            }

            // The card's value is a JSON array of items, so its children are read from it rather
            // than from the database. A card whose value is null or empty falls through to the
            // else branch and is sent as an ordinary item.
            if(item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_CARD.value
                && !item.value.isNullOrEmpty()){
                // A TypeToken is needed so Gson builds a list of MyFormItemEntity and not a list
                // of generic maps.
                val  arrayListType = object : TypeToken<ArrayList<MyFormItemEntity>>() {}.type
                val arrayList = Gson().fromJson<ArrayList<MyFormItemEntity>>(item.value!!, arrayListType)

                for( itemSon in arrayList){
                    val itemPostSon = SyncFormItemRequest()
                    itemPostSon.id_formulario = myForm.id_formulario
                    itemPostSon.id_item_formulario = itemSon.id_item_formulario
                    itemPostSon.uuid = itemSon.id
                    // Every child of the same card shares the card's position as its indice. This
                    // is how the receiver groups the flattened children back into cards.
                    itemPostSon.indice = item.position

                    val isMultimedia =  (itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_AUDIO.value
                            || itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_DIBUJO.value
                            || itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_IMAGEN.value
                            || itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_IMAGEN_GALERIA.value
                            || itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_VIDEO.value)

                    if(!isMultimedia){
                        itemPostSon.valor = itemSon.value
                    }else{
                        if(!itemSon.value.isNullOrEmpty() ){
                            val images = itemSon.value!!.split(",").map{it.trim()}.toMutableList()
                            for( img in images){
                                repository.insertMyFormItemMediaEntitySuspend( MyFormItemMediaEntity(
                                    UUID.randomUUID().toString(), itemSon.id, itemSon.id_my_form, itemSon.tipo_campo, img, false
                                ))
                            }
                        }
                    }

                    if(itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_FECHA_HORA.value){
                        if(!itemSon.value.isNullOrEmpty()){
                            itemPostSon.valor = Convert().stringDateChangeFormat( itemSon.value!!,
                                ZaldeZaApplication.resourses.getString(R.string.format_date_hour),
                                ZaldeZaApplication.resourses.getString(R.string.format_date_server))
                        }
                    }

                    if(itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_FECHA.value){
                        if(!itemSon.value.isNullOrEmpty()){
                            itemPostSon.valor = Convert().stringDateChangeFormat( itemSon.value!!,
                                ZaldeZaApplication.resourses.getString(R.string.format_date),
                                ZaldeZaApplication.resourses.getString(R.string.format_date_only_server))
                        }
                    }


                    post.items!!.add(itemPostSon)
                }
            }else{
                post.items!!.add(itemPost)
            }


        }
        // Posted only after the loop has finished, so every media row written above already exists
        // when observers react.
        _syncFormRequest.postValue(post)
    }

    //getWorkFlowFormPost
    fun getWorkFlowFormPost(idMyForm: String,  post: WorkFlowPost) = viewModelScope.launch {
        // Nothing in this method posts false again, so resetting the loading state is up to the
        // observer of syncPostWorkFlow.
        _isViewLoading.postValue(true)
        repository.deleteMyFormItemMediaEntitySuspend(idMyForm);

        val myForm = repository.getMyFormSuspend(idMyForm)!!
        // Only top-level items are read here. The children of each card are queried separately
        // below.
        val items = repository.getMyFormItemsOnlyFather(myForm.id)
        // The builder wraps the same post object that is later posted, and its return value is not
        // used.
        WorkFlowPost.FluentBuilder(post)
            .setIdFormulario(myForm.id_formulario!!)
            .setIDUsuarioCreador(myForm.id_user!!)
            .setUUID(myForm.id)
            .setFechaInicio(Convert().stringDateChangeFormat( myForm.start_date!!,
                ZaldeZaApplication.resourses.getString(R.string.format_date_hour),
                ZaldeZaApplication.resourses.getString(R.string.format_date_server)))


        // Unlike getSyncFormRequest, a missing end_date is allowed here: fecha_final is simply
        // left unset.
        myForm.end_date?.let {
            post.fecha_final = Convert().stringDateChangeFormat( it,
                ZaldeZaApplication.resourses.getString(R.string.format_date_hour),
                ZaldeZaApplication.resourses.getString(R.string.format_date_server))
        }



        // Besides the form id and id_item_formulario, a non-media item must have a non-null value
        // here, or the coroutine throws. The sync path accepts null.
        for(item in items){
            val itemPost = ItemWorkFlowPost()
            itemPost.id_formulario = myForm.id_formulario!!
            itemPost.id_item_formulario = item.id_item_formulario!!
            itemPost.uuid = item.id
            val isMultimedia =  (item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_AUDIO.value
                    || item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_DIBUJO.value
                    || item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_IMAGEN.value
                    || item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_IMAGEN_GALERIA.value
                    || item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_VIDEO.value)

            if(!isMultimedia){
                itemPost.valor = item.value!!
            }else{
                if(!item.value.isNullOrEmpty() ){
                    val images = item.value!!.split(",").map{it.trim()}.toMutableList()
                    for( img in images){
                        repository.insertMyFormItemMediaEntitySuspend( MyFormItemMediaEntity(
                            UUID.randomUUID().toString(), item.id, item.id_my_form, item.tipo_campo, img, false
                        ))
                    }
                }
            }

            if(item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_FECHA_HORA.value){
                if(!item.value.isNullOrEmpty()){
                    itemPost.valor = Convert().stringDateChangeFormat( item.value!!,
                        ZaldeZaApplication.resourses.getString(R.string.format_date_hour),
                        ZaldeZaApplication.resourses.getString(R.string.format_date_server))
                }
            }

            if(item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_FECHA.value){
                if(!item.value.isNullOrEmpty()){
                    itemPost.valor = Convert().stringDateChangeFormat( item.value!!,
                        ZaldeZaApplication.resourses.getString(R.string.format_date),
                        ZaldeZaApplication.resourses.getString(R.string.format_date_only_server))
                }
            }

            // Any card item, even one with an empty value, is expanded from its rows in the
            // database. The children are also stored on item.hijos, and the card itself is not
            // added.
            if(item.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_CARD.value){
                item.hijos = repository.getArrayMyFormItemOnlySonSuspend(item.id) as ArrayList<MyFormItemEntity>
                for( itemSon in item.hijos!!){
                    val itemPostSon = ItemWorkFlowPost()
                    itemPostSon.id_formulario = myForm.id_formulario!!
                    itemPostSon.id_item_formulario = itemSon.id_item_formulario!!
                    itemPostSon.uuid = itemSon.id
                    // Children inherit the card's position as indice, the same grouping used in
                    // the sync payload.
                    itemPostSon.indice = item.position

                    val isMultimedia =  (itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_AUDIO.value
                            || itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_DIBUJO.value
                            || itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_IMAGEN.value
                            || itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_IMAGEN_GALERIA.value
                            || itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_VIDEO.value)

                    if(!isMultimedia){
                        itemPostSon.valor = itemSon.value!!
                    }else{
                        if(!itemSon.value.isNullOrEmpty() ){
                            val images = itemSon.value!!.split(",").map{it.trim()}.toMutableList()
                            for( img in images){
                                repository.insertMyFormItemMediaEntitySuspend( MyFormItemMediaEntity(
                                    UUID.randomUUID().toString(), itemSon.id, itemSon.id_my_form, itemSon.tipo_campo, img, false
                                ))
                            }
                        }
                    }

                    if(itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_FECHA_HORA.value){
                        if(!itemSon.value.isNullOrEmpty()){
                            itemPostSon.valor = Convert().stringDateChangeFormat( itemSon.value!!,
                                ZaldeZaApplication.resourses.getString(R.string.format_date_hour),
                                ZaldeZaApplication.resourses.getString(R.string.format_date_server))
                        }
                    }

                    if(itemSon.tipo_campo!!.toInt() == EnumFieldTypes.ITEM_FECHA.value){
                        if(!itemSon.value.isNullOrEmpty()){
                            itemPostSon.valor = Convert().stringDateChangeFormat( itemSon.value!!,
                                ZaldeZaApplication.resourses.getString(R.string.format_date),
                                ZaldeZaApplication.resourses.getString(R.string.format_date_only_server))
                        }
                    }

                    post.items.add(itemPostSon)
                }
            }else{
                post.items.add(itemPost)
            }
        }
        _syncPostWorkFlow.postValue(post)
    }

    fun generateMyFormSharedSuspend(idUser: String, id_tenant : String,  itemsFormShared: ItemsFormWorkFlowResponse) = viewModelScope.launch {

        // Looks up the template for this user, tenant and shared form id. If none is found,
        // loading ends and a localized error is posted.
        var templateForm = repositoryStructure.getTemplateFormsSuspendByID( idUser,  id_tenant, itemsFormShared.id_formulario)

        if( templateForm == null){
            _isViewLoading.postValue(false)
            _onMessageError.postValue(ZaldeZaApplication.resourses.getString(R.string.wf_error_generate))
            return@launch
        }

        // Loads the structure and its area onto the template. Both are then required non-null,
        // because the area's icono is copied into the new form.
        templateForm.structure = repositoryStructure.getFormStructureSuspend(idUser, templateForm.id_formulario!!)
        templateForm.structure!!.area = repositoryStructure.getAreaSuspend(idUser, templateForm.id_formulario!!)

        // Deletes any earlier local copy with the same uuid before inserting, so regenerating a
        // shared form replaces its header row instead of colliding with it.
        repository.deleteMyForm( itemsFormShared.uuid)

        // Builds the header with state FORM_SHARED and the current time as start date in
        // format_date_hour. estado_compartido must map to a known workflow state, or fromValue's
        // null is forced and the coroutine throws.
        val myFormEntity =  MyFormEntity(
            itemsFormShared.uuid,
            itemsFormShared.id_formulario,
            templateForm.id_tenant,
            EnumEZFormState.FORM_SHARED.value,
            Convert().dateToString( Date(), ZaldeZaApplication.resourses.getString(R.string.format_date_hour)),
            null,
            idUser,
            null,
            null,
            null,
            null,
            null,
            null,
            templateForm.titulo,
            templateForm.short_description,
            templateForm.structure!!.area!!.icono,
            AppPreferences.getCompany.nombre,
            templateForm.compartir,
            null,
            null,
            null,
            null,
            null,
            Constants.EnumWorkFlowStateForm.fromValue(itemsFormShared.estado_compartido)!!,
            0
        )

        repository.insertMyFormSuspend( myFormEntity)
        // Each wrapper pairs one top-level structure item with its child structure items (sons).
        val structurePageItemWithSons: List<FormStructurePageItemEntityWrapper> =
            repositoryStructure.getStructurePageItemWithSonsFromFormWrapper(idUser, itemsFormShared.id_formulario)

        for(page in structurePageItemWithSons){
            // The top-level item is inserted before its cards, and each card's row is inserted
            // before its children's rows.
            val formItemEntity = processMyFormItemEntity( page.formStructurePageItem, itemsFormShared, myFormEntity.id)
            repository.insertMyFormItemSuspend( formItemEntity)

            if( page.sons.isNotEmpty()){
                // Options for all child fields are fetched in a single query and split per field
                // inside processMyFormSonItemEntity.
                val ids = page.sons.map { it.id_item_formulario }
                val structurePageItemOption: List<FormStructurePageItemOptionEntity> =
                    repositoryStructure.getMultipleFormStructurePageItemOptionSuspend(ids)

                val sonItems: List<MyFormItemEntity> = processMyFormSonItemEntity(page.formStructurePageItem,
                    page.sons, itemsFormShared,
                    myFormEntity.id, structurePageItemOption
                )

                repository.insertMyFormItemSuspend(sonItems)

                // Each card carries its children in hijos. They are inserted only after every card
                // row of this page has been written.
                for( sonItem in sonItems){
                    repository.insertMyFormItemSuspend(sonItem.hijos!!)
                }
            }
        }

        // Loading is cleared before the form is posted, so an observer that navigates on
        // myFormWorkFlow sees a finished state.
        _isViewLoading.postValue(false)
        _myFormWorkFlow.postValue(myFormEntity)

    }

    /**
     * Matches the shared values to one structure item by id_item_formulario. A value is used only
     * when exactly one shared item matches. With zero or several matches, the item gets a new
     * random UUID, an empty value run through processValuesItem, and the enabled workflow state.
     * For example, a field shared twice with indices 0 and 1 counts as unmatched here.
     */
    private fun processMyFormItemEntity( itemFormPage : FormStructurePageItemEntity,
                                         itemsFormShared: ItemsFormWorkFlowResponse,
                                           idMyFormEntity: String) : MyFormItemEntity{

        val list = itemsFormShared.items.filter {
            it.id_item_formulario == itemFormPage.id_item_formulario }

        var itemFormShared : ItemWorkFlowShared? = null
        if( list.size == 1){
            itemFormShared = list[0]
        }

        return MyFormItemEntity(
            itemFormShared?.uuid ?: UUID.randomUUID().toString() ,
            null,
            idMyFormEntity,
            itemFormPage.id_pagina,
            itemFormPage.id_item_formulario,
            itemFormPage.tipo_campo,
            0,
            processValuesItem( itemFormPage.tipo_campo!!, itemFormShared?.valor ?: ""),
            itemFormShared?.estado ?: Constants.EnumWorkFlowState.WORKFLOW_STATUS_ENABLE.value
        )
    }

    /**
     * Rebuilds the cards one index at a time, starting at 0 and stopping at the first index where
     * no child field matches. For example, with child fields A and B and shared entries A@0, B@0
     * and A@1, this produces card 0 with A and B, then card 1 with A alone; index 2 finds nothing
     * and ends the loop. If index 0 has no matches, the result is empty, even when later indices
     * exist.
     */
    private fun processMyFormSonItemEntity( itemFatherFormPage :FormStructurePageItemEntity, arrayItemSonFormPage : List<FormStructurePageItemEntity>,
                                            itemsFormShared: ItemsFormWorkFlowResponse,
                                              idMyFormEntity : String, arrayFormStructurePageItemOption : List<FormStructurePageItemOptionEntity>) : List<
                MyFormItemEntity>{

        val itemSon      = mutableListOf<MyFormItemEntity>()
        var arrayListSon = ArrayList<MyFormItemEntity>()
        var  id          = 0
        // One card per index, until no shared item matches the index
        do{
            arrayListSon = ArrayList()
            // A fresh id per index is used both as the card row's id and as the parent id of each
            // child built in this pass.
            val idFather = UUID.randomUUID().toString()
            for( itemSonFormPage in arrayItemSonFormPage){
                // A child matches on both field id and indice, and as above, only a single exact
                // match is used.
                val list = itemsFormShared.items.filter {
                    it.id_item_formulario == itemSonFormPage.id_item_formulario && it.indice == id }

                var itemFormShared : ItemWorkFlowShared? = null
                if( list.size == 1){
                    itemFormShared = list[0]
                }

                if( itemFormShared != null){
                    // Unlike top-level items, a child keeps the shared entry's own uuid, field id
                    // and estado. The structure item is attached to the child as well.
                    var item =  MyFormItemEntity(
                        itemFormShared.uuid,
                        idFather,
                        idMyFormEntity,
                        itemSonFormPage.id_pagina,
                        itemFormShared.id_item_formulario,
                        itemSonFormPage.tipo_campo,
                        0,
                        processValuesItem( itemSonFormPage.tipo_campo!!,  itemFormShared.valor ?: ""),
                        itemFormShared.estado,
                        null,
                        false,
                        false,
                        itemSonFormPage,
                        arrayListOf(),
                        ArrayList()
                    )

                    // Picks from the batch the options that belong to this child's field. They are
                    // set on the structure item object, so every card that reuses this field gets
                    // the same list again.
                    val items = arrayFormStructurePageItemOption.filter {
                        it.id_item_formulario == itemSonFormPage.id_item_formulario  }

                    item.item!!.opciones = items as ArrayList<FormStructurePageItemOptionEntity>
                    arrayListSon.add( item)
                }
            }

            // A card row is written only when at least one child matched. It takes the ITEM_CARD
            // type, the current index as its position, an empty value, and arrayListSon as its
            // children.
            if( arrayListSon.isNotEmpty()){
               itemSon.add( MyFormItemEntity(
                   idFather,
                   null,
                   idMyFormEntity,
                   itemFatherFormPage.id_pagina,
                   itemFatherFormPage.id_item_formulario,
                   EnumFieldTypes.ITEM_CARD.value.toString(),
                   id,
                   "",
                   Constants.EnumWorkFlowState.WORKFLOW_STATUS_ENABLE.value,
                   null,
                   false,
                   false,
                   null,
                   arrayListOf(),
                   arrayListSon
               ))
            }

            // The loop condition tests the list from this pass, so the first empty index ends the
            // loop.
            id+=1
        }while ( arrayListSon.isNotEmpty())


        return itemSon
    }

    /**
     * Converts a shared value into the local display format. Date-time values are parsed with
     * format_server_fullformat_workflow, and date values with format_server_workflow. Both are
     * written out with format_full_24_hours, and an empty value becomes the current time in that
     * same format. Any other type, ITEM_HORA included, is returned unchanged. A non-numeric
     * tipoCampo throws.
     */
    private fun processValuesItem( tipoCampo : String, value : String) : String {

        var convertValue = value;
        if( tipoCampo.toInt() == EnumFieldTypes.ITEM_FECHA_HORA.value){
            convertValue = if( value.isEmpty()){
                Convert().dateToString( Date(), ZaldeZaApplication.resourses.getString(R.string.format_full_24_hours))
            }
            else{
                Convert().formatDate(
                    value,
                    ZaldeZaApplication.resourses.getString(R.string.format_server_fullformat_workflow),
                    ZaldeZaApplication.resourses.getString(R.string.format_full_24_hours)).toString()
            }
        }
        else if( tipoCampo.toInt() == EnumFieldTypes.ITEM_FECHA.value){
            convertValue = if( value.isEmpty()){
                Convert().dateToString( Date(), ZaldeZaApplication.resourses.getString(R.string.format_full_24_hours))
            }
            else{
                Convert().formatDate(
                    value,
                    ZaldeZaApplication.resourses.getString(R.string.format_server_workflow),
                    ZaldeZaApplication.resourses.getString(R.string.format_full_24_hours)).toString()
            }
        }
        else if( tipoCampo.toInt() == EnumFieldTypes.ITEM_HORA.value){

        }

        return convertValue;
    }
}
