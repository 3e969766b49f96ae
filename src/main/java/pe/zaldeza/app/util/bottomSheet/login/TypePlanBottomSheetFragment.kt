/*
 * Shows a bottom sheet that lists the plans passed in through the fragment arguments, filters them
 * by name as the user types, and hands the tapped plan to a callback before closing. newInstance
 * puts the list in a Bundle, and onCreate reads it back. onViewCreated styles the title and search
 * field, then attaches an adapter loaded with the full list. Each search callback rebuilds a
 * filtered copy from that full list. itemClickDialog must be assigned before any row is tapped.
 */
package pe.zaldeza.app.util.bottomSheet.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.login.PlanEZForm
import pe.zaldeza.app.ui.adapter.general.TypePlanAdapter
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.style.SearchViewBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class TypePlanBottomSheetFragment
    : RoundedBottomSheetDialogFragment(), SearchView.OnQueryTextListener {

    private lateinit var adapter: TypePlanAdapter
    private lateinit var arrayPlan: ArrayList<PlanEZForm>
    // Receives the chosen plan; because it is lateinit, a row tap before the caller assigns it
    // throws UninitializedPropertyAccessException.
    lateinit var itemClickDialog: ((PlanEZForm) -> Unit)

    companion object {
        // The list is stored under the key "argumentPost", the same key onCreate reads back.
        fun newInstance(arrayCompany: ArrayList<PlanEZForm>): TypePlanBottomSheetFragment {
            val fragment = TypePlanBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("argumentPost", arrayCompany)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs each time the dialog is shown, looking up the sheet container and forcing it to the
        // expanded state.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout: FrameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
            val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(parentLayout as View)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Keep the sheet fully expanded: any drag snaps it back
            behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the bundle lacks the list, so the fragment should be
        // built through newInstance. If arguments is null, arrayPlan stays uninitialised and setup
        // fails when it reads it.
        arguments?.let { arguments ->
            arrayPlan = arguments.getParcelableArrayList("argumentPost")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_company_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUI()
        // setup reads arrayPlan, so it relies on onCreate having filled it first.
        setup()
    }

    private fun initializeUI() {
        requireView().findViewById<TextView>(R.id.tviTitle).text = resources.getString(R.string.ca_choose_plan)
        TextViewBuilder(requireView().findViewById(R.id.tviTitle))
            .textColor(R.color.colorAccent)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textSize(18F)
        SearchViewBuilder(requireView().findViewById(R.id.sviCompany))
            .textColor(R.color.colorGrayText)
            .textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
        requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.sviCompany).queryHint = getString(R.string.general_search)
        requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.sviCompany).setOnQueryTextListener(this)
    }

    private fun setup() {
        requireView().findViewById<ImageView>(R.id.iviClose).setOnClickListener { dismiss() }
        adapter = TypePlanAdapter()
        // A selection forwards the plan to the caller and then closes the sheet.
        adapter.itemClickListener = { _, data ->
            itemClickDialog.invoke(data)
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.rviCompany).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rviCompany).adapter = adapter
        // The sheet starts by showing every plan, unfiltered.
        adapter.arrayTypePlan = arrayPlan
    }

    // Keeps plans whose nombre contains the query, ignoring case by upper-casing both sides. For
    // example, "plan" keeps "Mi Plan", and an empty query keeps every plan. Returning false leaves
    // the SearchView's default handling in place.
    override fun onQueryTextSubmit(query: String): Boolean {
        val arrayFilter: ArrayList<PlanEZForm> = ArrayList()
        arrayPlan.forEach { objPost ->
            if (objPost.nombre.toUpperCase().contains(query.toUpperCase())) {
                arrayFilter.add(objPost)
            }
        }
        adapter.arrayTypePlan = arrayFilter
        return false
    }

    // Applies the same filter on every keystroke and always starts from the full arrayPlan, so
    // deleting characters widens the results again.
    override fun onQueryTextChange(newText: String): Boolean {
        val arrayFilter: ArrayList<PlanEZForm> = ArrayList()
        arrayPlan.forEach { objPost ->
            if (objPost.nombre.toUpperCase().contains(newText.toUpperCase())) {
                arrayFilter.add(objPost)
            }
        }
        adapter.arrayTypePlan = arrayFilter
        return false
    }

}
