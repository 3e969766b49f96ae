/*
 * Fluent setter chain over an existing MyFormParametry: each call assigns one property on the
 * wrapped instance and returns the builder, and build hands back that same instance.
 */
package pe.zaldeza.app.data.entities.forms

import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageOperationEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

/**
 * post is the caller's own object, and setters change it in place, so the constructor argument is
 * modified even if build is never called.
 */
class MyFormParametryBuilder(private var post: MyFormParametry) {

    fun setIdItemFormularioAdd(idItemFormularioAdd: String): MyFormParametryBuilder {
        post.idItemFormularioAdd = idItemFormularioAdd
        return this
    }

    fun isAddNewItem(isAddNewItem: Boolean): MyFormParametryBuilder {
        post.isAddNewItem = isAddNewItem
        return this
    }

    fun isSubFormPageContainHeader(isSubFormPageContainHeader: Boolean): MyFormParametryBuilder {
        post.isSubFormPageContainHeader = isSubFormPageContainHeader
        return this
    }

    /**
     * Stores the list reference as given, so later edits to the caller's list show up in the built
     * object.
     */
    fun setFormItemSonList(formItemSonList: ArrayList<FormStructurePageItemEntity>): MyFormParametryBuilder {
        post.formItemSonList = formItemSonList
        return this
    }

    /**
     * Takes any List, matching the read-only property type, unlike the ArrayList setters.
     */
    fun setArrayFormStructurepageItem(arrayFormStructurePageItem: List<FormStructurePageItemEntity>): MyFormParametryBuilder {
        post.arrayFormStructurePageItem = arrayFormStructurePageItem
        return this
    }
    fun setArrayMyFormItemEntity(arrayMyFormItemEntity: ArrayList<MyFormItemEntity>): MyFormParametryBuilder {
        post.arrayMyFormItemEntity = arrayMyFormItemEntity
        return this
    }

    fun hasIFTTT(hasIFTTT: Boolean): MyFormParametryBuilder {
        post.hasIFTTT = hasIFTTT
        return this
    }

    fun setArrayStructureOperation(arrayStructureOperation: ArrayList<FormStructurePageOperationEntity>): MyFormParametryBuilder {
        post.arrayStructureOperation = arrayStructureOperation
        return this
    }

    /**
     * Returns the wrapped instance, not a copy, so setter calls made after build still change the
     * returned object.
     */
    fun build(): MyFormParametry {
        return post
    }
}
