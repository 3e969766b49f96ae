/*
 * Forwards form template structure queries to the structure DAO: tenants, forms, areas, pages,
 * page items with their child items, and item options. Some methods take the user id from the
 * caller, while others read AppPreferences.USER_ID, whose !! throws NullPointerException if no
 * user is stored. The two LiveData methods return observable results, and most of the others are
 * suspend one-shot reads.
 */
package pe.zaldeza.app.database.viewmodel

import androidx.lifecycle.LiveData
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.domain.model.AreaEntity
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.FormStructureEntity
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.domain.model.wrapper.FormPageEntityWrapper
import pe.zaldeza.app.domain.model.wrapper.FormStructurePageItemEntityWrapper
import pe.zaldeza.app.util.AppPreferences

class StructureDbRepository (private val myForm: StructureDao) {

    /**
     * Tenants are looked up only for the stored user, so a user must be set first.
     */
    suspend fun getTenantSuspend(): List<TenantEntity> {
        return myForm.getTenantSuspend(AppPreferences.USER_ID!!)
    }

    /**
     * Counts the pages of the given form for the stored user, with the same USER_ID precondition.
     */
    suspend fun getFormStructurePageCount(id_formulario: String): Int {
        return myForm.getFormStructurePageCount(AppPreferences.USER_ID!!,id_formulario)
    }

    suspend fun getFormsSuspend(idUser: String, id_tenant: String): List<FormEntity> {
        return myForm.getFormsSuspend(idUser, id_tenant)
    }

    suspend fun getFormStructureSuspend(idUser: String, id_formulario: String): FormStructureEntity? {
        return myForm.getFormStructureSuspend(idUser, id_formulario)
    }

    suspend fun getAreaSuspend(idUser: String, id_formulario: String): AreaEntity? {
        return myForm.getAreaSuspend(idUser, id_formulario)
    }

    suspend fun getTemplateFormsSuspendByID(
        idUser: String,
        id_tenant: String,
        id_formulario: String
    ): FormEntity? {
        return myForm.getTemplateFormsSuspendByID(idUser, id_tenant, id_formulario)
    }

    suspend fun getFormStructurePageSuspend(idUser: String, id_formulario: String): List<FormStructurePageEntity> {
        return myForm.getFormStructurePageSuspend(idUser, id_formulario)
    }

    /**
     * Unlike its neighbours, this is a plain function, so the DAO call runs synchronously on
     * whichever thread calls it.
     */
    fun getFormStructurePageItemWithSonsWrapper(idUser: String, id_pagina: String): List<FormStructurePageItemEntityWrapper> {
        return myForm.getFormStructurePageItemWithSonsWrapper(idUser, id_pagina)
    }

    suspend fun getStructurePageItemWithSonsFromFormWrapper(idUser: String, id_formulario: String): List<FormStructurePageItemEntityWrapper> {
        return myForm.getStructurePageItemWithSonsFromFormWrapper(idUser,id_formulario)
    }

    suspend fun getFormStructurePageWrapper(idUser: String, id_formulario: String): List<FormPageEntityWrapper>
    {
        return myForm.getFormStructurePageWrapper(idUser, id_formulario)
    }

    suspend fun getFormStructurePageItemSuspend(idUser: String, id_pagina: String): List<FormStructurePageItemEntity>
    {
        return myForm.getFormStructurePageItemSuspend(idUser,id_pagina)
    }

    suspend fun getFormStructurePageItemSonsSuspend(idUser: String, item_id: String): List<FormStructurePageItemEntity>
    {
        return myForm.getFormStructurePageItemSonsSuspend(idUser, item_id)
    }

    /**
     * Fetches the options for several form items in one call, scoped to the stored user; the id
     * list is passed through unchanged.
     */
    suspend fun getMultipleFormStructurePageItemOptionSuspend(
        list_id_items_form: List<String>
    ): List<FormStructurePageItemOptionEntity>
    {
        return myForm.getMultipleFormStructurePageItemOptionSuspend(AppPreferences.USER_ID!!, list_id_items_form)
    }

    /**
     * Unlike most queries here, this one is keyed only by form id, with no user filter.
     */
    fun getFormLiveData(id_formulario: String): LiveData<FormEntity>
    {
        return myForm.getFormLiveData(id_formulario)
    }

    /**
     * Observes the options of one form item for the stored user; USER_ID is read once, when the
     * LiveData is requested.
     */
    fun getFormStructurePageItemOptionLiveData(id_item_formulario: String): LiveData<List<FormStructurePageItemOptionEntity>>
    {
        return myForm.getFormStructurePageItemOptionLiveData(AppPreferences.USER_ID!!, id_item_formulario)
    }
}
