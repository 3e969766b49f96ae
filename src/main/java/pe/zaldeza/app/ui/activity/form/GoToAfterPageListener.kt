/*
 * Moves the form to the page held in a shared reference, or shows a short toast when that
 * reference holds no page.
 */
package pe.zaldeza.app.ui.activity.form

import android.widget.Toast
import kotlin.jvm.internal.Ref
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageEntity

internal class GoToAfterPageListener(
    private val afterPage: Ref.ObjectRef<FormStructurePageEntity?>,
    private val activity: EZFormDynamicActivity
) : (EZFormDynamicActivity) -> Unit {

    override fun invoke(p1: EZFormDynamicActivity) {
        // The reference is read when the listener is invoked, not when it is built, so a page
        // stored after construction is used; a null element falls through to the toast.
        this.afterPage.element?.let {
            this.activity.goToAnotherPage(it)
        } ?: Toast.makeText(
            this.activity.contextActivity,
            this.activity.getString(R.string.alerta_primera_pagina),
            Toast.LENGTH_SHORT
        ).show()
    }

}
