/*
 * Overlays a full-screen loading view and a disclaimer view on a subclass's ConstraintLayout, and
 * shows message dialogs. A subclass must call one of the onViewCreated overloads with its root
 * layout before any show or hide method, because those methods use lateinit views that only the
 * setup methods create. Setup adds each overlay with a generated id, pins it with a ConstraintSet,
 * sets elevation 10 and hides it. After that, the show and hide methods only change visibility,
 * focus, clickability and text. Errors go either to a MaterialDialog or to an EZFormDialog whose
 * button runs a callback from the caller.
 */
package pe.zaldeza.app.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.EZFormPopUp
import pe.zaldeza.app.ui.activity.general.EZFormDialog
import pe.zaldeza.app.util.callback.IDisclaimerViewProtocol
import pe.zaldeza.app.util.callback.ILoadingViewProtocol
import pe.zaldeza.app.util.component.DisclaimerView
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.styles.component.LoadingView
import pe.zaldeza.styles.enum_.EnumViewLoading

open class BaseFragment: Fragment(), ILoadingViewProtocol, IDisclaimerViewProtocol {

    /**
     * Holds the dialog built by the most recent call to either of the first two showErrorDialog
     * overloads.
     */
    private var materialDialog: MaterialDialog? = null
    private lateinit var vLoading: LoadingView
    private lateinit var vDisclaimer: DisclaimerView

    /**
     * Both overlays cover the whole layout. The loading view is added first, so at equal elevation
     * the disclaimer is drawn above it.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?, layoutView: ConstraintLayout) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingView(layoutView)
        setupDisclaimerView(layoutView)
    }

    /**
     * Works like the other overload, except that the disclaimer's top is pinned to the bottom of
     * the view with id idView, so the area above that view stays uncovered.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?, layoutView: ConstraintLayout, idView: Int = 1024) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingView(layoutView)
        setupDisclaimerView(layoutView, idView)
    }

    /**
     * Does nothing when the fragment has no view yet or is not attached to an activity.
     */
    fun Fragment.hideKeyboard(){
        view?.let { activity?.hideKeyboard(it) }
    }

    private fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token of any view in the window works here. Flag 0 asks for no extra hide
        // options.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun setupLoadingView(layout: ConstraintLayout) {
        // This must run while the fragment is attached, because requireContext throws otherwise.
        vLoading = LoadingView(requireContext(), null)
        vLoading.id = View.generateViewId()
        layout.addView(vLoading)

        val set = ConstraintSet()
        // Connecting all four sides to the parent with zero margins makes the view span the whole
        // layout.
        set.connect(vLoading.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(vLoading.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.connect(vLoading.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        set.connect(vLoading.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.applyTo(layout)
        // The view starts hidden at elevation 10, so it stays invisible until showLoadingView is
        // called.
        vLoading.elevation= 10F
        vLoading.visibility = View.GONE
    }

    override fun showLoadingView(message: String) {
        vLoading.initializeUI(message)
        vLoading.visibility = View.VISIBLE
        // A visible, clickable overlay takes the touches, so the screen beneath it cannot be used
        // while loading.
        vLoading.isFocusable = true
        vLoading.isClickable = true
    }

    override fun showLoadingView(message: String, backgroundLoader: EnumViewLoading) {
        vLoading.initializeUI(message, backgroundLoader)
        vLoading.visibility = View.VISIBLE
        vLoading.isFocusable = true
        vLoading.isClickable = true
    }

    override fun updateTextLoadingView(message: String) {
        vLoading.updateText(message)
    }

    override fun hideLoadingView() {
        vLoading.visibility = View.GONE
        // Clearing these flags lets touches reach the views beneath again.
        vLoading.isFocusable = false
        vLoading.isClickable = false
    }

    fun showErrorDialog(errorBody : String) {
        materialDialog = MaterialDialog(requireContext()).show {
            title(R.string.general_message)
            message(text = errorBody)
            positiveButton(R.string.general_ok)
        }
    }

    fun showErrorDialog(message : Int){
        materialDialog = MaterialDialog(requireContext()).show{
            title(R.string.general_message)
            message(message)
            positiveButton(R.string.general_ok)
        }
    }

    /**
     * Shows the message in an EZFormDialog on the activity's fragment manager. Pressing its button
     * dismisses the dialog and then runs okErrorDialog.
     */
    fun showErrorDialog(errorBody: String, okErrorDialog: () -> Unit) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        val title: String = resources.getString(R.string.general_message)
        val dialog = EZFormDialog.newInstance(EZFormPopUp(title, errorBody, R.string.general_ok, 1024, 1024))
        dialog.show(supportFragmentManager, "")
        // The callback is assigned after show, and it dismisses the dialog before calling
        // okErrorDialog.
        dialog.itemClickDialog = {
            dialog.dismiss()
            okErrorDialog()
        }
    }

    override fun setupDisclaimerView(layout: ConstraintLayout, idView: Int) {
        vDisclaimer = DisclaimerView(requireContext(), null)
        vDisclaimer.id = View.generateViewId()
        layout.addView(vDisclaimer)

        val set = ConstraintSet()
        // The top follows the bottom of idView and the other sides follow the parent, so the
        // disclaimer fills the space below that view.
        set.connect(vDisclaimer.id, ConstraintSet.TOP, idView, ConstraintSet.BOTTOM, 0)
        set.connect(vDisclaimer.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.applyTo(layout)
        vDisclaimer.elevation= 10F
        vDisclaimer.visibility = View.GONE
    }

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
        vDisclaimer.elevation= 10F
        vDisclaimer.visibility = View.GONE
    }

    override fun showEmptyView(state: EnumEZFormState, complement: String) {
        // Only the disclaimer changes here; the loading overlay keeps its own visibility.
        vDisclaimer.initializeEmptyDisclaimer(state, complement)
        vDisclaimer.visibility = View.VISIBLE
    }

    override fun hideDisclaimerView() {
        vDisclaimer.visibility = View.GONE
    }
}
