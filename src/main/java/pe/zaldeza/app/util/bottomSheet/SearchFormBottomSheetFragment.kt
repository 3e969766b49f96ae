/*
 * A bottom sheet that lists the forms passed to it, filters them by title as the user types, and
 * hands the tapped form to a caller-supplied callback before closing. The list travels through the
 * arguments bundle: newInstance stores it and onCreate reads it back into arrayForm. onViewCreated
 * then styles the title and search box, wires the adapter and shows or hides the empty-state view.
 * Both query callbacks filter the full original list, so each search starts again from all forms
 * rather than from the previous result.
 */
package pe.zaldeza.app.util.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Locale
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.ui.adapter.dashboard.DashboardFormAdapter
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.style.SearchViewBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class SearchFormBottomSheetFragment : RoundedBottomSheetDialogFragment(), SearchView.OnQueryTextListener {

    private lateinit var arrayForm: List<MyFormEntity>

    private lateinit var adapter: DashboardFormAdapter

    /**
     * The caller must assign this after newInstance and before any item is tapped, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickDialog: (MyFormEntity) -> Unit

    companion object {
        fun newInstance(arrayForm: ArrayList<MyFormEntity>): SearchFormBottomSheetFragment {
            val args = Bundle()
            val fragment = SearchFormBottomSheetFragment()
            // The key has to match the one read back in onCreate.
            args.putParcelableArrayList("argumentPost", arrayForm)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The sheet container is looked up inside the show listener because the dialog's
            // content view exists by then.
            val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(sheet)
            // Opens the sheet at full height rather than at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Keeps the sheet expanded: any drag snaps it back
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be built through newInstance, since setup reads arrayForm. Without
        // arguments the property is never set, and a bundle without the key fails at the !!.
        arguments?.let{ bundle ->
            arrayForm = bundle.getParcelableArrayList<MyFormEntity>("argumentPost")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_form_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUI()
        setup()
    }

    private fun initializeUI() {
        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle))
            .textColor(R.color.colorAccent)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textSize(18f)
        SearchViewBuilder(requireView().findViewById<SearchView>(R.id.sviForms))
            .textColor(R.color.colorGrayText)
            .textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
        requireView().findViewById<SearchView>(R.id.sviForms).queryHint = getString(R.string.general_search)
        requireView().findViewById<SearchView>(R.id.sviForms).setOnQueryTextListener(this)
    }

    private fun setup() {
        val frameLayout = requireView().findViewById<ConstraintLayout>(R.id.bottomSheet)
        setupDisclaimerView(frameLayout, R.layout.view_message_no_results)
        requireView().findViewById<ImageView>(R.id.iviClose).setOnClickListener { dismiss() }
        adapter = DashboardFormAdapter().apply {
            // The position argument is ignored. The chosen item goes to the caller first, then the
            // sheet closes.
            itemClickListener = { _, item ->
                itemClickDialog(item)
                dismiss()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rviForms).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rviForms).adapter = adapter
        adapter.arrayDashboard = this.arrayForm

        // Decides the initial state: with no forms passed in, the empty-state view shows in place
        // of the list.
        behaviorDisclaimer(this.arrayForm)
    }

    private fun behaviorDisclaimer(arrayForms: List<MyFormEntity>) {
        if (arrayForms.isEmpty()) {
            showEmptyView(EnumEZFormState.FORM_ALL)
        } else {
            hideDisclaimerView()
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Both sides are upper-cased with Locale.ROOT, so matching ignores case whatever the
        // device locale is. For example, "inv" matches a title of "Inventario". Every titulo must
        // be non-null.
        val listSearch = arrayForm.filter { item ->
            item.titulo!!.uppercase(Locale.ROOT).contains(query.uppercase(Locale.ROOT))
        } as ArrayList<MyFormEntity>
        adapter.arrayDashboard = listSearch
        behaviorDisclaimer(listSearch)
        // Returning false lets the SearchView carry out its default submit action as well.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // An empty newText matches every title, because contains("") is true. So clearing the box
        // restores the full list and hides the empty-state view.
        val listSearch = arrayForm.filter { item ->
            item.titulo!!.uppercase(Locale.ROOT).contains(newText.uppercase(Locale.ROOT))
        } as ArrayList<MyFormEntity>
        adapter.arrayDashboard = listSearch
        behaviorDisclaimer(listSearch)
        return false
    }

}
