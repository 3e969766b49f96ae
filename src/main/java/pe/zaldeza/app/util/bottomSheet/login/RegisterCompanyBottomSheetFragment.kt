/*
 * Presents RegisterTenant entries in a bottom sheet that stays expanded, with a name search, and
 * passes the chosen entry to itemClickDialog before dismissing. The list travels through the
 * arguments: newInstance writes it, and onCreate copies it into arrayCompany. onViewCreated styles
 * the title and search box and then attaches a RegisterCompanyAdapter to the RecyclerView. Search
 * callbacks never change arrayCompany; they give the adapter a new filtered list, so a shorter
 * query widens the results again.
 */
package pe.zaldeza.app.util.bottomSheet.login

import android.app.Dialog
import android.os.Bundle
import android.util.Log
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
import pe.zaldeza.app.data.entities.login.RegisterTenant
import pe.zaldeza.app.ui.adapter.general.RegisterCompanyAdapter
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.style.SearchViewBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class RegisterCompanyBottomSheetFragment : RoundedBottomSheetDialogFragment(),
    SearchView.OnQueryTextListener {
    /**
     * Master list from the arguments, used as the source for every filter pass.
     */
    private lateinit var arrayCompany: ArrayList<RegisterTenant>
    private lateinit var adapter: RegisterCompanyAdapter
    /**
     * Must be assigned by the caller before the user picks an entry; otherwise the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickDialog: (RegisterTenant) -> Unit


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bottom sheet view is looked up only in the show listener, because
        // design_bottom_sheet exists once the dialog is showing; the !! fails if it is missing.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: FrameLayout? =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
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
        fun newInstance(arrayCompany: ArrayList<RegisterTenant>) =
            RegisterCompanyBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onCreate; the Bundle keeps the list
                    // available when the framework re-creates the fragment.
                    putParcelableArrayList("argumentPost", arrayCompany)
                }
            }
    }

    interface OnBottomSheetClickListener {
        fun onSelectSheet(action: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            arrayCompany = it.getParcelableArrayList("argumentPost")!!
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
        // Runs after inflation because both helpers rely on requireView(); initializeUI registers
        // the query listener before setup creates the adapter, which is safe since no query can
        // arrive between the two synchronous calls.
        initializeUI()
        setup()
        Log.d("zaldeza_LOG", "Clickeado papu")
    }

    private fun initializeUI() {
        // Only styles the title; its text comes from the shared bottom_company_sheet_layout, which
        // PlanBottomSheetFragment also inflates and retitles in code.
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

    private fun setup() {
        requireView().findViewById<ImageView>(R.id.iviClose).setOnClickListener { dismiss() }
        adapter = RegisterCompanyAdapter()
        // Reports the selected tenant before dismissing; the adapter's first lambda argument is
        // ignored.
        adapter.itemClickListener = { _, data ->
            itemClickDialog.invoke(data)
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.rviCompany).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rviCompany).adapter = adapter
        adapter.arrayCompany = arrayCompany
    }


    override fun onQueryTextSubmit(query: String): Boolean {
        val filterList: ArrayList<RegisterTenant> = ArrayList()
        for (item in arrayCompany) {
            // Uppercasing both sides makes the match case-insensitive: "sac" matches "Empresa
            // SAC"; an empty query keeps the whole list.
            if (item.nombre.toUpperCase().contains(query.toUpperCase())) {
                filterList.add(item)
            }
        }
        adapter.arrayCompany = filterList
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        val filterList: ArrayList<RegisterTenant> = ArrayList()
        for (item in arrayCompany) {
            if (item.nombre.toUpperCase().contains(newText.toUpperCase())) {
                filterList.add(item)
            }
        }
        // Returning false keeps the SearchView's own handling; onQueryTextSubmit applies the same
        // filter when the query is submitted.
        adapter.arrayCompany = filterList
        return false
    }

}
