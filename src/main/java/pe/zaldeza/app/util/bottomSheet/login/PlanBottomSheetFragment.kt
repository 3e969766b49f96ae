/*
 * Shows a list of PlanAccount items in a bottom sheet that stays expanded, lets the user narrow
 * the list by name, and passes the tapped item to itemClickDialog before closing. newInstance puts
 * the list into the arguments, and onCreate reads it back into arrayPlan. onViewCreated then
 * styles the header and search box and connects the RecyclerView to a PlanAdapter. Each query
 * builds a filtered copy from arrayPlan for the adapter, so arrayPlan always keeps the full list.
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
import pe.zaldeza.app.data.entities.login.PlanAccount
import pe.zaldeza.app.ui.adapter.general.PlanAdapter
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.style.SearchViewBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class PlanBottomSheetFragment : RoundedBottomSheetDialogFragment(), SearchView.OnQueryTextListener {

    /**
     * Full, unfiltered list from the arguments; searches only hand filtered copies to the adapter,
     * so clearing the query can bring every item back.
     */
    private lateinit var arrayPlan:ArrayList<PlanAccount>
    private lateinit var adapter:PlanAdapter
    /**
     * Callback set by the caller to receive the tapped plan; if it is left unassigned, the first
     * tap throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickDialog: (PlanAccount)-> Unit



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs once the dialog is on screen, when Material's design_bottom_sheet
        // container exists; the !! throws if that view is absent.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Keep the sheet fully expanded: any drag snaps it back open
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            })
        }

        return dialog
    }

    companion object {
        /**
         * Stores the list under "argumentPost", the key onCreate reads, so the arguments Bundle
         * carries the list when the fragment is re-created.
         */
        fun newInstance(arrayCompany:ArrayList<PlanAccount>) =
            PlanBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("argumentPost", arrayCompany)
                }
            }
    }

    interface OnBottomSheetClickListener{
        fun onSelectSheet(action: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the key is missing; with null arguments arrayPlan stays unassigned
            // and setup fails, so create instances through newInstance.
            arrayPlan = it.getParcelableArrayList("argumentPost")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_company_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers call requireView(), so they can only run after onCreateView has returned
        // the inflated layout.
        initializeUI()
        setup()
    }

    private fun initializeUI(){
        requireView().findViewById<TextView>(R.id.tviTitle).text = resources.getString(R.string.ca_choose_plan)
        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle))
            .textColor(R.color.colorAccent)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textSize(18f)
        SearchViewBuilder(requireView().findViewById<SearchView>(R.id.sviCompany))
            .textColor(R.color.colorGrayText)
            .textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
        requireView().findViewById<SearchView>(R.id.sviCompany).queryHint = getString(R.string.general_search)

        requireView().findViewById<SearchView>(R.id.sviCompany).setOnQueryTextListener(this)
    }

    private fun setup(){
        requireView().findViewById<ImageView>(R.id.iviClose).setOnClickListener { dismiss() }
        adapter = PlanAdapter()
        // Passes the item to the caller first, then closes the sheet; the adapter's first lambda
        // argument is ignored.
        adapter.itemClickListener = { _, data ->
            itemClickDialog.invoke(data)
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.rviCompany).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rviCompany).adapter = adapter
        adapter.arrayPlan = arrayPlan
    }



    override fun onQueryTextSubmit(query: String): Boolean {
        val filterList:ArrayList<PlanAccount> = ArrayList()
        for(item in arrayPlan){
            // Case-insensitive substring match: the query "pro" becomes "PRO" and keeps an item
            // named "Plan Pro"; an empty query matches every item.
            if(item.nombre.toUpperCase().contains(query.toUpperCase())){
                filterList.add(item)
            }
        }
        adapter.arrayPlan = filterList
        // Returning false leaves the SearchView's default handling in place; onQueryTextChange
        // runs the same filter on every keystroke.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        val filterList:ArrayList<PlanAccount> = ArrayList()
        for(item in arrayPlan){
            if(item.nombre.toUpperCase().contains(newText.toUpperCase())){
                filterList.add(item)
            }
        }
        adapter.arrayPlan = filterList
        return false
    }

}
