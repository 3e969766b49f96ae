/*
 * Dialog button callback that ignores its dialog and button index and does nothing.
 */
package pe.zaldeza.app.ui.adapter.form

import android.content.DialogInterface

internal object NoOpDialogAction : Function2<DialogInterface, Int, Unit> {

    override fun invoke(dialog: DialogInterface, which: Int) {
        // Intentionally does nothing.
    }
}
