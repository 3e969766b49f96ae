/*
 * Handles a selection result Bundle from a select bottom sheet by passing it to the form activity
 * and then dismissing that sheet.
 */
package pe.zaldeza.app.ui.activity.form

import android.os.Bundle
import pe.zaldeza.app.util.bottomSheet.form.SelectBottomSheetFragment

internal class SelectorComponentSheetListener(
    private val activity: EZFormDynamicActivity,
    private val selectSheetFragment: SelectBottomSheetFragment
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) {
        this.activity.doListenerSelectSheet(result)
        // Dismissal comes after the hand-off, so the sheet closes only once the activity has
        // processed the result.
        this.selectSheetFragment.dismiss()
    }

}
