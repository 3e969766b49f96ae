/*
 * Wraps the form DAO for saved forms, their items and item media, mostly forwarding each call
 * unchanged. The list queries read the current user and tenant from AppPreferences, so those must
 * be set before they are called. Single entities are wrapped into a one-element vararg array,
 * while the list overloads pass the list as it is.
 */
package pe.zaldeza.app.database.viewmodel

import androidx.lifecycle.LiveData
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.domain.model.MyFormItemMediaEntity
import pe.zaldeza.app.util.AppPreferences

class MyFormDbRepository (private val myForm: MyFormDao) {

    /**
     * Loads the form first and deletes only when a row exists, so an unknown id does nothing; the
     * DAO transaction receives the loaded entity rather than the id.
     */
    suspend fun deleteMyForm(id: String) {
        val result = myForm.getMyFormSuspend(id)
        if (result != null) {
            myForm.deleteMyFormTransaction(result)
        }
    }
    suspend fun updateMyFormItemSuspend(item: MyFormItemEntity) {
        // Spreading a one-element array lets the single item reach the DAO's vararg update.
        return myForm.updatetMyFormItemSuspend(*arrayOf(item))
    }
    suspend fun updateMyFormItemSuspend(items: List<MyFormItemEntity>) {
        return myForm.updatetMyFormItemSuspend(items)
    }

    suspend fun insertMyFormSuspend(myFormEntity: MyFormEntity) {
        return myForm.insertMyFormSuspend(*arrayOf(myFormEntity))
    }

    fun getMyForm(id: String): LiveData<MyFormEntity> {
        return myForm.getMyFormLiveData(id)
    }

    /**
     * Filters by the current user, the tenant, the given states, and the year and month held in
     * the form filter; the !! on USER_ID and id_tenant throws NullPointerException when either is
     * unset.
     */
    suspend fun getMyForms(states: List<String>): List<MyFormEntity> {
        return myForm.getMyForms(
            AppPreferences.USER_ID!!,
            AppPreferences.getCompany.id_tenant!!,
            states,
            AppPreferences.formFilter.getYear(),
            AppPreferences.formFilter.getMonth())
    }

    /**
     * Has the same user and tenant preconditions as getMyForms, but no year and month filter.
     */
    suspend fun getMyFormsLast30Days(states: List<String>): List<MyFormEntity> {
        return myForm.getMyFormsLast30Days( AppPreferences.USER_ID!!, AppPreferences.getCompany.id_tenant!!, states)
    }

    suspend fun getAllMyFormsSuspend(): List<MyFormEntity> {
        return myForm.getAllMyFormsSuspend( AppPreferences.USER_ID!!, AppPreferences.getCompany.id_tenant!!)
    }

    suspend fun getMyFormSuspend(id: String): MyFormEntity? {
        return myForm.getMyFormSuspend(id)
    }

    suspend fun getMyFormItemsSuspend(id_my_form: String): List<MyFormItemEntity> {
        return myForm.getMyFormItemsSuspend(id_my_form)
    }

    suspend fun getMyFormItemsOnlyFather(id_my_form: String): List<MyFormItemEntity> {
        return myForm.getMyFormItemsOnlyFatherSuspend(id_my_form)
    }

    suspend fun deleteMyFormItemMediaEntitySuspend(id_my_form: String) {
        return myForm.deleteMyFormItemMediaEntitySuspend(id_my_form)
    }

    suspend fun insertMyFormItemMediaEntitySuspend(item: MyFormItemMediaEntity) {
        return myForm.insertMyFormItemMediaEntitySuspend(*arrayOf(item))
    }

    suspend fun insertMyFormItemSuspend(item: MyFormItemEntity) {
        return myForm.insertMyFormItemSuspend(*arrayOf(item))
    }

    suspend fun insertMyFormItemSuspend(items: List<MyFormItemEntity>) {
        return myForm.insertMyFormItemSuspend(items)
    }

    fun getMyFormItemMediaForSyncLiveData(id_my_form: String): LiveData<List<MyFormItemMediaEntity>> {
        return myForm.getMyFormItemMediaForSyncLiveData(id_my_form)
    }

    suspend fun updateMyFormItemMediaEntitySuspend(item: MyFormItemMediaEntity) {
        return myForm.updatetMyFormItemMediaEntitySuspend(*arrayOf(item))
    }

    suspend fun getArrayMyFormItemOnlySonSuspend(idFather: String): List<MyFormItemEntity> {
        return myForm.getArrayMyFormItemOnlySonSuspend(idFather)
    }
}
