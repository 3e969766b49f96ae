/*
 * Room data access for filled-in forms, their answer items and the media attached to items, held
 * in myformentity, myformitementity and myformitemmediaentity. Items point to their form through
 * id_my_form and to a parent item through idFather, and a null idFather marks a top-level item, so
 * top-level items and their sons are read with separate queries. Media rows carry an uploaded flag
 * that the sync reads filter on (uploaded = 0). Many operations come as a blocking and a suspend
 * twin with the same SQL, and deleteMyFormTransaction is the only method that combines other
 * calls.
 */
package pe.zaldeza.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.domain.model.MyFormItemMediaEntity
import pe.zaldeza.app.domain.model.wrapper.MyFormItemEntityWrapper

@Dao
interface MyFormDao {

    /**
     * Despite the name it reads item rows, not media, and returns every item of the form across
     * all pages; a count is the size of the list, which is zero for an unknown form.
     */
    @Query("Select * from myformitementity where id_my_form = :idMyForm")
    suspend fun getCountMediaFromMyFormEntity(idMyForm: String): List<MyFormItemEntity>

    /**
     * REPLACE makes this insert act as an upsert: a row with an existing primary key is deleted
     * and the passed entity is written in its place, so no field of the old row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyForm(vararg item: MyFormEntity)

    /**
     * Suspend twin of insertMyForm with the same replace rule; Room runs it on its own query
     * executor, so it can be awaited from a coroutine.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyFormSuspend(vararg item: MyFormEntity)

    /**
     * Rows are matched by primary key only; an entity whose key has no stored row changes nothing
     * and is not inserted.
     */
    @Update()
    fun updatetMyForm(vararg item: MyFormEntity)

    /**
     * Deletes by primary key; the other field values of the passed entity play no part in the
     * match.
     */
    @Delete()
    fun deleteMyForm(vararg item: MyFormEntity)

    /**
     * deleteMyFormTransaction calls this first, inside its transaction.
     */
    @Delete()
    suspend fun deleteMyFormSuspend(vararg item: MyFormEntity)

    /**
     * Same replace-on-key rule as insertMyForm, applied to item rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyFormItem(vararg item: MyFormItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyFormItemSuspend(vararg item: MyFormItemEntity)

    /**
     * Key-matched update of items; unknown keys are skipped rather than inserted.
     */
    @Update()
    fun updatetMyFormItem(vararg item: MyFormItemEntity)

    /**
     * Suspend twin of updatetMyFormItem.
     */
    @Update
    suspend fun updatetMyFormItemSuspend(vararg item: MyFormItemEntity)

    @Delete()
    fun deleteMyFormItem(vararg item: MyFormItemEntity)

    /**
     * Overload that deletes by form, page and item field instead of by key; every row sharing all
     * three values is removed, and nothing is removed if no row matches.
     */
    @Query("Delete from myformitementity where id_my_form = :id_my_form and id_pagina = :id_pagina and id_item_formulario = :id_item_formulario")
    fun deleteMyFormItem(
        id_my_form: String,
        id_pagina: String,
        id_item_formulario: String
    )

    /**
     * Blocking read by the id column; returns null when no form has that id.
     */
    @Query("Select * from myformentity where id = :id")
    fun getMyForm(id: String): MyFormEntity?

    @Query("Select * from myformentity where id = :id")
    fun getMyFormLiveData(id: String): LiveData<MyFormEntity>

    /**
     * Suspend twin of getMyForm, with the same null on a miss.
     */
    @Query("Select * from myformentity where id = :id")
    suspend fun getMyFormSuspend(id: String): MyFormEntity?

    @Query("Select * from myformentity where id_tenant = :idUser order by id desc")
    fun getMyForms(idUser: String): List<MyFormEntity>

    /**
     * Forms of the user in the tenant, with the highest id first.
     */
    @Query("Select * from myformentity where id_user = :idUser and id_tenant = :idTenant order by id desc")
    suspend fun getAllMyFormsSuspend(idUser: String, idTenant: String): List<MyFormEntity>

    /**
     * start_date is dd/MM/yyyy HH:mm, so the seven characters from position 4 are MM/yyyy, which
     * are compared with month and year joined by a slash; month must therefore be two digits, as
     * 03 matches and 3 never does. An empty status list matches no row.
     */
    @Query("Select * from myformentity where status in (:status) and id_user = :idUser and id_tenant = :idTenant and substr(start_date, 4, 7) = :month || '/' || :year order by id desc")
    suspend fun getMyForms(
        idUser: String,
        idTenant: String,
        status: List<String>,
        year: String,
        month: String
    ): List<MyFormEntity>



    /**
     * datetime('now', '-30 days') is in UTC and is compared as text, so start_date (dd/MM/yyyy HH:mm)
     * is rearranged to "YYYY-MM-DD HH:MM" for the cut to hold. A form that ended 29 days ago is
     * returned, one that ended 31 days ago is not.
     */
    @Query("Select * from myformentity where status in (:status) and substr(start_date, 7, 4) || '-' || substr(start_date, 4, 2) || '-' || substr(start_date, 1, 2) || substr(start_date, 11) >= datetime('now', '-30 days') and id_user = :idUser and id_tenant = :idTenant order by id desc")
    suspend fun getMyFormsLast30Days(
        idUser: String,
        idTenant: String,
        status: List<String>
    ): List<MyFormEntity>





    /**
     * Media rows of the form not yet uploaded. If several rows match, Room returns the first; if none
     * match, it returns null.
     */
    @Query("Select * from myformitemmediaentity where id_my_form = :id_my_form and uploaded = 0")
    fun getMyFormItemMediaForSync(id_my_form:String): MyFormItemMediaEntity?

    @Query("Select * from myformitemmediaentity where id_my_form = :id_my_form and uploaded = 0")
    fun getMyFormItemMediaForSyncLiveData(id_my_form:String): LiveData<List<MyFormItemMediaEntity>>

    /**
     * Returns every media row of the form not yet uploaded, or an empty list.
     */
    @Query("Select * from myformitemmediaentity where id_my_form = :idMyForm and uploaded = 0")
    suspend fun getArrayMyFormItemMediaSuspend(idMyForm: String): List<MyFormItemMediaEntity>

    /**
     * Replace-on-key insert for media rows; the whole stored row, uploaded flag included, is
     * overwritten by the passed entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyFormItemMediaEntity(vararg item: MyFormItemMediaEntity)

    /**
     * Suspend twin with the same replace rule.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyFormItemMediaEntitySuspend(vararg item: MyFormItemMediaEntity)

    /**
     * Already a suspend call despite lacking the suffix, so it behaves like
     * updatetMyFormItemMediaEntitySuspend below.
     */
    @Update()
    suspend fun updatetMyFormItemMediaEntity(vararg item: MyFormItemMediaEntity)

    /**
     * Key-matched update; setting uploaded to a non-zero value drops the row from the uploaded = 0
     * queries.
     */
    @Update
    suspend fun updatetMyFormItemMediaEntitySuspend(vararg item: MyFormItemMediaEntity)

    /**
     * Removes every media row of the form.
     */
    @Query("Delete FROM myformitemmediaentity where id_my_form = :id_my_form")
    fun deleteMyFormItemMediaEntity(id_my_form: String)

    /**
     * Suspend twin of the per-form media delete; it removes uploaded and pending rows alike.
     */
    @Query("Delete FROM myformitemmediaentity where id_my_form = :id_my_form")
    suspend fun deleteMyFormItemMediaEntitySuspend(id_my_form: String)

    /**
     * Shares its name with the per-form delete, but Kotlin picks this overload for entity
     * arguments, and it deletes only those rows, by key.
     */
    @Delete
    fun deleteMyFormItemMediaEntity(vararg item: MyFormItemMediaEntity)



    /**
     * The argument is compared with the id column, not id_item_formulario, so this finds a row by
     * its key; returns null when absent.
     */
    @Query("Select * from myformitementity where id = :id_item_formulario")
    fun getMyFormItem(id_item_formulario: String): MyFormItemEntity?

    @Query("Select * from myformitementity where id_item_formulario = :id_item_formulario and id_my_form = :id_my_form")
    suspend fun getMyFormItemSuspend(id_item_formulario: String, id_my_form: String): MyFormItemEntity?

    @Query("Select * from myformitementity where idFather = :idFather and id_item_formulario = :id_item_formulario")
    fun getMyFormItemOnlySon(idFather: String, id_item_formulario: String): MyFormItemEntity?

    @Query("Select * from myformitementity where tipo_campo = '-1' and value like '[%'")
    fun getMyFormItemOnlyOldCards(): List<MyFormItemEntity>

    @Transaction
    @Query("Select * from myformitementity where idFather = :idFather and id_item_formulario = :id_item_formulario")
    fun getMyFormItemOnlySonWrapper(
        idFather: String,
        id_item_formulario: String
    ): MyFormItemEntityWrapper?

    @Query("Select * from myformitementity where idFather = :idFather")
    fun getArrayMyFormItemOnlySon(idFather: String): List<MyFormItemEntity>

    /**
     * Children are the rows whose idFather holds the parent id.
     */
    @Query("Select * from myformitementity where idFather = :idFather")
    suspend fun getArrayMyFormItemOnlySonSuspend(idFather: String): List<MyFormItemEntity>

    /**
     * Top-level items have no idFather. Only the given page of the given form is read.
     */
    @Transaction
    @Query("Select * from myformitementity where idFather is null and id_my_form = :id_my_form and id_pagina = :id_pagina")
    fun getMyFormItemsOnlyFatherWrapper(id_my_form: String, id_pagina: String): List<MyFormItemEntityWrapper>

    @Transaction
    @Query("Select * from myformitementity where idFather is null and id_my_form = :id_my_form and id_pagina = :id_pagina")
    suspend fun getMyFormItemsOnlyFather(id_my_form: String, id_pagina: String): List<MyFormItemEntity>


    /**
     * Returns only the top-level items (no idFather) across all pages of the form.
     */
    @Query("Select * from myformitementity where idFather is null and id_my_form = :id_my_form")
    fun getMyFormItemsOnlyFather(id_my_form: String): List<MyFormItemEntity>

    /**
     * Returns only the top-level items (no idFather) across all pages of the form.
     */
    @Query("Select * from myformitementity where idFather is null and id_my_form = :id_my_form")
    suspend fun getMyFormItemsOnlyFatherSuspend(id_my_form: String): List<MyFormItemEntity>

    /**
     * Returns a list because nothing in the query stops several rows from sharing the same form,
     * page and item field.
     */
    @Query("Select * from myformitementity where id_my_form = :id_my_form and id_pagina = :id_pagina and id_item_formulario = :id_item_formulario")
    fun getMyFormItems(
        id_my_form: String,
        id_pagina: String,
        id_item_formulario: String
    ): List<MyFormItemEntity>

    /**
     * Returns every item of the form on all pages, fathers and sons together.
     */
    @Query("Select * from myformitementity where id_my_form = :id_my_form")
    fun getMyFormItems(
        id_my_form: String
    ): List<MyFormItemEntity>

    /**
     * Suspend twin of getMyFormItems(id_my_form).
     */
    @Query("Select * from myformitementity where id_my_form = :id_my_form")
    suspend fun getMyFormItemsSuspend(id_my_form: String): List<MyFormItemEntity>

    /**
     * Room expands the vararg into the IN list, so the sons of several fathers are removed in one
     * statement; only rows whose idFather is one of the given values are deleted.
     */
    @Query("Delete from myformitementity where idFather in (:idFather)")
    fun deleteMyFormItemSon(vararg idFather: String)

    /**
     * Clears one page of one form, fathers and sons alike.
     */
    @Query("Delete from myformitementity where id_my_form = :id_my_form and id_pagina = :id_pagina")
    fun deleteMyFormItems(
        id_my_form: String,
        id_pagina: String,
    )

    /**
     * Removes every item of the form; deleteMyFormTransaction calls it with the form id.
     */
    @Query("Delete from myformitementity where id_my_form = :id_my_form ")
    suspend fun deleteMyFormItemsSuspend(
        id_my_form: String
    )

    /**
     * Has no where clause, so it clears the items of every form and user.
     */
    @Query("Delete from myformitementity ")
    fun deleteMyFormItems(
    )

    /**
     * List form of the key-matched update; rows with unknown keys are skipped.
     */
    @Update
    suspend fun updatetArrayMyFormItemSuspend(items: List<MyFormItemEntity>)

    /**
     * List overload of the replace insert; Kotlin selects it over the vararg form when given a
     * List.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyFormItemSuspend(items: List<MyFormItemEntity>)

    /**
     * Same update as updatetArrayMyFormItemSuspend, under another name.
     */
    @Update
    suspend fun updatetMyFormItemSuspend(items: List<MyFormItemEntity>)

    // Removes the form and then all of its items
    @Transaction
    suspend fun deleteMyFormTransaction(item: MyFormEntity) {
        // Both deletes run in one transaction, so if the item delete fails the form row is
        // restored too; media rows of the form are left in place.
        deleteMyFormSuspend(item)
        // Items are found by an id_my_form equal to the form's id.
        deleteMyFormItemsSuspend(item.id)
    }

}
