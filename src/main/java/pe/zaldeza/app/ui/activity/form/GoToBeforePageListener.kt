/*
 * Navigates backward in the form: it goes to the page held in a shared reference if one is set,
 * and otherwise runs the activity's back press.
 */
package pe.zaldeza.app.ui.activity.form

import kotlin.jvm.internal.Ref
import pe.zaldeza.app.domain.model.FormStructurePageEntity

internal class GoToBeforePageListener(
    private val beforePage: Ref.ObjectRef<FormStructurePageEntity?>,
    private val activity: EZFormDynamicActivity
) : (EZFormDynamicActivity) -> Unit {

    override fun invoke(p1: EZFormDynamicActivity) {
        this.beforePage.element?.let {
            this.activity.goToAnotherPage(it)
        } ?: run { this.activity.onBackPressed() }
    }

}
