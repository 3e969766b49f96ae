/*
 * Contract for a host that attaches a disclaimer view to a layout, shows a form-state empty
 * message, then hides it.
 */
package pe.zaldeza.app.util.callback

import androidx.constraintlayout.widget.ConstraintLayout
import pe.zaldeza.app.util.enum_.EnumEZFormState

interface IDisclaimerViewProtocol {

    fun setupDisclaimerView(view: ConstraintLayout)

    fun setupDisclaimerView(view: ConstraintLayout, idViewBackground: Int)

    fun showEmptyView(state: EnumEZFormState, complement: String = "")

    fun hideDisclaimerView()

}
