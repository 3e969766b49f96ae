/*
 * Contract for attaching a loading view to a layout, showing it with an optional message and
 * background, updating its text, then hiding it.
 */
package pe.zaldeza.app.util.callback

import androidx.constraintlayout.widget.ConstraintLayout
import pe.zaldeza.styles.enum_.EnumViewLoading

interface ILoadingViewProtocol {

    fun setupLoadingView(layout: ConstraintLayout)

    fun showLoadingView(message: String = "")

    fun showLoadingView(message: String = "", backgroundLoader: EnumViewLoading)

    fun hideLoadingView()

    fun updateTextLoadingView(message: String)

}
