/*
 * A bottom-sheet dialog fragment that applies one theme and lets subclasses lay a disclaimer panel
 * and a loading panel over a ConstraintLayout. It can also show a simple message dialog and hide
 * the soft keyboard. Each setup method builds its panel in code, gives it a generated id,
 * constrains it inside the layout, raises it and starts it hidden; the show, hide and update
 * methods then fill content and change visibility. A setup method must run before its
 * counterparts, because both panels are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException.
 */
package pe.zaldeza.app.util.bottomSheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pe.zaldeza.app.R
import pe.zaldeza.app.util.callback.IDisclaimerViewProtocol
import pe.zaldeza.app.util.callback.ILoadingViewProtocol
import pe.zaldeza.app.util.component.DisclaimerView
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.styles.component.LoadingView
import pe.zaldeza.styles.enum_.EnumViewLoading

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment(), IDisclaimerViewProtocol, ILoadingViewProtocol {

    /**
     * Assigned only by either setupDisclaimerView overload, and each call replaces the previous
     * panel reference.
     */
    private lateinit var vDisclaimer: DisclaimerView
    /**
     * Assigned only by setupLoadingView.
     */
    private lateinit var vLoading: LoadingView

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Passes the style from getTheme so the dialog is built with that theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    /**
     * Does nothing when this fragment has no view or no activity, because both safe calls
     * short-circuit.
     */
    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    private fun Context.hideKeyboard(view: View) {
        // Flags 0 closes the input method for the window that the given view is attached to.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Holds the dialog from the latest showDialog call; each call replaces it.
     */
    private var materialDialog: MaterialDialog? = null

    /**
     * Shows errorBody as the message under a fixed title with a single OK button.
     */
    fun showDialog(errorBody: String) {
        materialDialog = MaterialDialog(requireContext())
            .title(R.string.general_message)
            .message(text = errorBody)
            .positiveButton(R.string.general_ok)
        materialDialog!!.show()
    }

    /**
     * Pins the panel's top to the bottom of the view with id idView and its other edges to the
     * parent, so everything above idView stays visible.
     */
    override fun setupDisclaimerView(layout: ConstraintLayout, idView: Int) {
        vDisclaimer = DisclaimerView(requireContext(), null)
        vDisclaimer.id = View.generateViewId()
        layout.addView(vDisclaimer)

        val set = ConstraintSet()
        set.connect(vDisclaimer.id, ConstraintSet.TOP, idView, ConstraintSet.BOTTOM, 0)
        set.connect(vDisclaimer.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.applyTo(layout)
        // Elevation 10 draws the panel over siblings with lower elevation; it stays GONE until
        // showEmptyView.
        vDisclaimer.elevation = 10f
        vDisclaimer.visibility = View.GONE
    }

    /**
     * Pins the panel to all four parent edges so that it covers the whole layout.
     */
    override fun setupDisclaimerView(layout: ConstraintLayout) {
        vDisclaimer = DisclaimerView(requireContext(), null)
        vDisclaimer.id = View.generateViewId()
        layout.addView(vDisclaimer)

        val set = ConstraintSet()
        set.connect(vDisclaimer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(vDisclaimer.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.applyTo(layout)
        vDisclaimer.elevation = 10f
        vDisclaimer.visibility = View.GONE
    }

    override fun showEmptyView(state: EnumEZFormState, commplement: String) {
        // Only state decides the panel's content.
        vDisclaimer.initializeEmptyDisclaimer(state)
        vDisclaimer.visibility = View.VISIBLE
    }

    override fun hideDisclaimerView() {
        vDisclaimer.visibility = View.GONE
    }

    /**
     * Like the disclaimer panel, this one fills the whole parent and starts hidden.
     */
    override fun setupLoadingView(layout: ConstraintLayout) {
        vLoading = LoadingView(requireContext(), null)
        vLoading.id = View.generateViewId()
        layout.addView(vLoading)

        val set = ConstraintSet()
        set.connect(vLoading.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(vLoading.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.connect(vLoading.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        set.connect(vLoading.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.applyTo(layout)
        vLoading.elevation = 10f
        vLoading.visibility = View.GONE
    }

    override fun showLoadingView(message: String) {
        vLoading.initializeUI(message)
        vLoading.visibility = View.VISIBLE
    }

    override fun showLoadingView(message: String, backgroundLoader: EnumViewLoading) {
        vLoading.initializeUI(message, backgroundLoader)
        vLoading.visibility = View.VISIBLE
    }

    /**
     * Changes only the text and leaves visibility as it is, so the update shows only while the
     * panel is visible.
     */
    override fun updateTextLoadingView(message: String) {
        vLoading.updateText(message)
    }

    override fun hideLoadingView() {
        vLoading.visibility = View.GONE
    }
}
