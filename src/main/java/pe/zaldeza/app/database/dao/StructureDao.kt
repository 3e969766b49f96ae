/*
 * Room data access for the form templates cached per user: tenants, offline HTML, areas, forms,
 * form structures, their pages, page operations, page items and item options. Most reads filter by
 * idUser and then narrow pages, items and options by id_formulario, id_pagina or
 * id_item_formulario. Page items form a tree inside one table: item_id '-1' marks a top-level item
 * and a child's item_id holds its parent's id_item_formulario, so sons are read with a second
 * query or through a wrapper type. Inserts replace on key, and deleteTables empties the structure
 * tables together.
 */
package pe.zaldeza.app.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import pe.zaldeza.app.data.entities.html.HtmlOffline
import pe.zaldeza.app.domain.model.AreaEntity
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.FormStructureEntity
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.domain.model.wrapper.FormPageEntityWrapper
import pe.zaldeza.app.domain.model.wrapper.FormStructurePageItemEntityWrapper

@Dao
interface StructureDao {
    /**
     * Returns every tenant row of the user, or an empty list when there are none.
     */
    @Query("Select * from tenantentity where idUser = :idUser")
    fun getTenant(idUser: String): List<TenantEntity>

    /**
     * Suspend twin of getTenant.
     */
    @Query("Select * from tenantentity where idUser = :idUser")
    suspend fun getTenantSuspend(idUser: String): List<TenantEntity>

    /**
     * Replace-on-key insert, so refetched tenants overwrite the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTenant(vararg tenant: TenantEntity)

    /**
     * List overload of the same insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTenant(tenants: List<TenantEntity>)



    /**
     * Uses limit 1 with no order by: if several rows match, which one comes back is not fixed.
     * Returns null when nothing matches.
     */
    @Query("Select * from htmloffline where idUser = :idUser and id_formulario = :id_formulario limit 1")
    suspend fun getHtmlOffline(idUser: String, id_formulario: String): HtmlOffline?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHtmlOffline(item: List<HtmlOffline>)

    /**
     * Matched by primary key; if the row is missing, nothing is written.
     */
    @Update
    fun updateHtmlOffline(htmlOffline: HtmlOffline)




    /**
     * Replace-on-key insert for areas.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArea(vararg area: AreaEntity)

    /**
     * List overload of insertArea.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArea(area: List<AreaEntity>)

    /**
     * Returns all areas of the user in no defined order, since the query has no order by.
     */
    @Query("Select * from areaentity where idUser = :idUser ")
    fun getAreas(idUser: String): List<AreaEntity>

    /**
     * id_formulario is the form id that fetchAllForms stamps on the area. Returns null when there is no match.
     */
    @Query("Select * from areaentity where idUser = :idUser and id_formulario = :id_formulario limit 1")
    fun getArea(idUser: String, id_formulario: String): AreaEntity?

    @Query("Select * from areaentity where idUser = :idUser and id_formulario = :id_formulario limit 1")
    suspend fun getAreaSuspend(idUser: String, id_formulario: String): AreaEntity?

    @Query("Delete from areaentity")
    fun deleteArea()




    /**
     * Replace-on-key insert for forms.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertForm(vararg tenant: FormEntity)

    /**
     * List overload of insertForm.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertForm(tenant: List<FormEntity>)

    /**
     * Forms of the user, highest id first.
     */
    @Query("Select * from formentity where idUser = :idUser order by id desc ")
    fun getForms(idUser: String): List<FormEntity>

    /**
     * The argument is compared with id_tenant, not id_formulario, and limit 1 returns one form of
     * that tenant for any user; returns null when the tenant has none.
     */
    @Query("Select * from formentity where id_tenant = :id_formulario limit 1")
    fun getForm(id_formulario: String): FormEntity?

    @Query("Delete from formentity")
    fun deleteForm()

    /**
     * Forms of the user in the tenant.
     */
    @Query("Select * from formentity where idUser = :idUser and id_tenant = :id_tenant order by id desc ")
    suspend fun getFormsSuspend(idUser: String, id_tenant: String): List<FormEntity>

    /**
     * Narrows to a single template by user, tenant and form id; returns null when that form is not
     * cached.
     */
    @Query("Select * from formentity where idUser = :idUser and id_tenant = :id_tenant and id_formulario = :id_formulario limit 1")
    suspend fun getTemplateFormsSuspendByID(idUser: String, id_tenant: String, id_formulario: String): FormEntity?

    /**
     * Forms of the user in the tenant.
     */
    @Query("Select * from formentity where idUser = :idUser and id_tenant = :id_tenant order by id desc ")
    fun getForms(idUser: String, id_tenant: String): List<FormEntity>

    /**
     * Room re-runs the query and emits again whenever formentity changes; the emitted value is
     * null while no row matches.
     */
    @Query("Select * from formentity where id_formulario = :id_formulario limit 1")
    fun getFormLiveData(id_formulario: String): LiveData<FormEntity>

    /**
     * Structures are found through id_formulario. Returns null when there is none.
     */
    @Query("Select * from formstructureentity where idUser = :idUser and id_formulario = :id_formulario limit 1")
    fun getFormStructure(idUser: String, id_formulario: String): FormStructureEntity?

    @Query("Select * from formstructureentity where idUser = :idUser and id_formulario = :id_formulario limit 1")
    suspend fun getFormStructureSuspend(idUser: String, id_formulario: String): FormStructureEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormStructure(vararg tenant: FormStructureEntity)

    /**
     * List overload of the replace insert for structures.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormStructure(tenant: List<FormStructureEntity>)

    /**
     * Clears the structures of every user; deleteTables calls it.
     */
    @Query("Delete from formstructureentity")
    fun deleteFormStructure()









    /**
     * Returns pages in ascending orden; rows with equal orden come back in no fixed order.
     */
    @Query("Select * from formstructurepageentity where idUser = :idUser and id_formulario = :id_formulario order by orden asc")
    fun getFormStructurePage(idUser: String, id_formulario: String): List<FormStructurePageEntity>

    @Transaction
    @Query("Select * from formstructurepageentity where idUser = :idUser and id_formulario = :id_formulario order by orden asc")
    suspend fun getFormStructurePageWrapper(idUser: String, id_formulario: String):List<FormPageEntityWrapper>

    /**
     * Suspend twin of getFormStructurePage.
     */
    @Query("Select * from formstructurepageentity where idUser = :idUser and id_formulario = :id_formulario order by orden asc")
    suspend fun getFormStructurePageSuspend(idUser: String, id_formulario: String): List<FormStructurePageEntity>

    /**
     * Counts the pages without loading them; returns zero when the form has none cached.
     */
    @Query("Select count(*) from formstructurepageentity where idUser = :idUser and id_formulario = :id_formulario")
    suspend fun getFormStructurePageCount(idUser: String, id_formulario: String):Int

    /**
     * Replace-on-key insert for pages.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormStructurePage(vararg tenant: FormStructurePageEntity)

    /**
     * List overload of insertFormStructurePage.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormStructurePage(tenant: List<FormStructurePageEntity>)

    /**
     * Clears the pages of every user.
     */
    @Query("Delete from formstructurepageentity")
    fun deleteFormStructurePage()

    /**
     * Returns the operations of one page, ordered by id.
     */
    @Query("Select * from formstructurepageoperationentity where idUser = :idUser and id_pagina = :id_pagina order by id")
    fun getFormStructurePageOperation(idUser: String, id_pagina: String): List<FormStructurePageOperationEntity>

    /**
     * Same SQL as getFormStructurePageOperation, exposed as a suspend call.
     */
    @Query("Select * from formstructurepageoperationentity where idUser = :idUser and id_pagina = :id_pagina order by id")
    suspend fun getFormStructurePageOperationRestrictive(idUser: String, id_pagina: String):  List<FormStructurePageOperationEntity>

    /**
     * Replace-on-key insert for page operations.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormStructurePageOperation(item: List<FormStructurePageOperationEntity>)

    /**
     * Clears the page operations of every user.
     */
    @Query("Delete from formstructurepageoperationentity")
    fun deleteFormStructurePageOperationEntity()


    /**
     * Only top-level items, marked by item_id '-1', in ascending orden.
     */
    @Query("Select * from formstructurepageitementity where idUser = :idUser and id_pagina = :id_pagina and item_id = '-1' order by orden asc")
    suspend fun getFormStructurePageItem(idUser: String, id_pagina: String): List<FormStructurePageItemEntity>

    /**
     * Returns the top-level items (item_id '-1') with their sons, ordered by orden.
     */
    @Transaction
    @Query("Select * from formstructurepageitementity where idUser = :idUser and id_pagina = :id_pagina and item_id = '-1' order by orden asc")
    fun getFormStructurePageItemWithSonsWrapper(idUser: String, id_pagina: String): List<FormStructurePageItemEntityWrapper>

    /**
     * Unlike getFormStructurePageItem this has no item_id filter, so fathers and sons come back in
     * one flat list sorted only by orden.
     */
    @Query("Select * from formstructurepageitementity where idUser = :idUser and id_pagina = :id_pagina order by orden asc")
    suspend fun getFormStructurePageItemSuspend(idUser: String, id_pagina: String): List<FormStructurePageItemEntity>

    /**
     * Has no idUser filter: it matches by form and item field alone, and limit 1 returns a single
     * row when several users hold a copy; returns null when there is none.
     */
    @Query("Select * from formstructurepageitementity where id_formulario = :idForm and id_item_formulario = :id_item_formulario limit 1")
    suspend fun getFormStructurePageItemFather(idForm: String, id_item_formulario: String): FormStructurePageItemEntity?

    @Transaction
    @Query("Select * from formstructurepageitementity where idUser = :idUser and id_formulario = :id_formulario and item_id = '-1' order by orden asc")
    suspend fun getStructurePageItemWithSonsFromFormWrapper(
        idUser: String,
        id_formulario: String
    ): List<FormStructurePageItemEntityWrapper>

    /**
     * Sons of item_id on the page, with their related rows loaded in the same transaction.
     */
    @Transaction
    @Query("Select * from formstructurepageitementity where idUser = :idUser and id_pagina = :id_pagina and item_id = :item_id order by orden asc")
    fun getFormStructurePageItemForSonsWrapper(
        idUser: String,
        id_pagina: String,
        item_id: String
    ): List<FormStructurePageItemEntityWrapper>

    /**
     * Child rows are those whose item_id equals the parent's id_item_formulario.
     */
    @Transaction
    @Query("Select * from formstructurepageitementity where idUser = :idUser and item_id = :item_id order by orden asc")
    fun getFormStructurePageItemSonsWrapper(
        idUser: String,
        item_id: String
    ): List<FormStructurePageItemEntityWrapper>

    /**
     * Returns the plain sons of a father, ordered by orden, without their related rows.
     */
    @Query("Select * from formstructurepageitementity where idUser = :idUser and item_id = :item_id order by orden asc")
    suspend fun getFormStructurePageItemSons(idUser: String, item_id: String): List<FormStructurePageItemEntity>

    /**
     * Same SQL as getFormStructurePageItemSons.
     */
    @Query("Select * from formstructurepageitementity where idUser = :idUser and item_id = :item_id order by orden asc")
    suspend fun getFormStructurePageItemSonsSuspend(idUser: String, item_id: String): List<FormStructurePageItemEntity>

    /**
     * Replace-on-key insert for page items.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormStructurePageItem(vararg item: FormStructurePageItemEntity)

    /**
     * List overload of insertFormStructurePageItem.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormStructurePageItem(item: List<FormStructurePageItemEntity>)

    /**
     * Clears the page items of every user.
     */
    @Query("Delete from formstructurepageitementity")
    fun deleteFormStructurePageItem()

    /**
     * Replace-on-key insert for item options.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormStructurePageItemOption(vararg option: FormStructurePageItemOptionEntity)

    /**
     * List overload of insertFormStructurePageItemOption.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFormStructurePageItemOption(option: List<FormStructurePageItemOptionEntity>)

    /**
     * Returns all options of one item for the user, in no set order.
     */
    @Query("Select * from formstructurepageitemoptionentity where idUser = :idUser and   id_item_formulario = :id_item_formulario")
    fun getFormStructurePageItemOption(idUser: String, id_item_formulario:String):List<FormStructurePageItemOptionEntity>

    /**
     * Picks the option with the given key; returns null when the item has no such option.
     */
    @Query("Select * from formstructurepageitemoptionentity where idUser = :idUser and key = :key and id_item_formulario = :id_item_formulario limit 1")
    suspend fun getOneFormStructurePageItemOption(idUser: String, key: String, id_item_formulario:String):FormStructurePageItemOptionEntity?

    @Query("Select * from formstructurepageitemoptionentity where idUser = :idUser and   id_item_formulario = :id_item_formulario")
    fun getFormStructurePageItemOptionLiveData(idUser: String, id_item_formulario:String):LiveData<List<FormStructurePageItemOptionEntity>>

    /**
     * Room expands the list into the IN clause, so the options of many items load in one query; an
     * empty list matches nothing.
     */
    @Query("Select * from formstructurepageitemoptionentity where idUser = :idUser and   id_item_formulario in (:list_id_items_form)")
    suspend fun getMultipleFormStructurePageItemOptionSuspend(idUser: String, list_id_items_form: List<String>):List<FormStructurePageItemOptionEntity>

    /**
     * Clears the item options of every user.
     */
    @Query("Delete from formstructurepageitemoptionentity")
    fun deleteFormStructurePageItemOption()



    /**
     * Empties tenantentity for every user; deleteTables calls it first.
     */
    @Query("DELETE FROM tenantentity")
    fun deleteTenant()

    /**
     * Not called from deleteTables, so offline HTML outlives a deleteTables run unless this is
     * called separately.
     */
    @Query("DELETE FROM htmloffline")
    fun deleteHTMLOffline()

    /**
     * Counts item rows whose idUser is the empty string, not the rows of any given user.
     */
    @Query("Select count(*) from formstructurepageitementity where idUser = ''")
    suspend fun getCountStructure():Int

    @Transaction
    suspend fun deleteTables(){
        deleteTenant()
        deleteForm()
        deleteArea()
        deleteFormStructure()
        deleteFormStructurePage()
        deleteFormStructurePageItem()
        deleteFormStructurePageItemOption()
        deleteFormStructurePageOperationEntity()
    }
}
