/*
 * Presents a list of tenants in a fully expanded, non-draggable bottom sheet with a search box
 * that filters the list by name, and hands the tapped tenant to the itemClickDialog callback
 * before closing. newInstance stores the list in the arguments, onCreate reads it back into
 * arrayCompany, and onViewCreated styles the view and then builds the adapter with the full list.
 * Each query change or submit builds a filtered copy from arrayCompany and gives it to the
 * adapter, leaving arrayCompany itself unchanged.
 */
package pe.zaldeza.app.util.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.ui.adapter.general.CompanyAdapter
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.SearchViewBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class CompanyBottomSheetFragment : RoundedBottomSheetDialogFragment(),
    SearchView.OnQueryTextListener {

    companion object {
        /**
         * The list goes under the "argumentPost" key that onCreate reads; fragment arguments are
         * kept by the framework, so the list is available again when the fragment is recreated.
         */
        fun newInstance(arrayCompany: ArrayList<TenantEntity>): CompanyBottomSheetFragment {
            val fragment = CompanyBottomSheetFragment()
            val args = Bundle()
            args.putParcelableArrayList("argumentPost", arrayCompany)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnBottomSheetClickListener {
        fun onSelectSheet(action: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInter: DialogInterface ->
            val bottomSheetDialog = dialogInter as BottomSheetDialog
            val bottomSheetView = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The lookup runs in the show listener, and a missing design_bottom_sheet frame throws
            // here through the non-null assertion.
            val behavior = BottomSheetBehavior.from(bottomSheetView!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Together with the callback below, which snaps a reported drag back to
            // STATE_EXPANDED, this keeps the sheet fully open so it cannot be pulled down to
            // collapse or hide.
            behavior.isDraggable = false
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

    private lateinit var arrayCompany: ArrayList<TenantEntity>
    private lateinit var adapter: CompanyAdapter
    /**
     * Must be assigned by the caller before a row is tapped; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickDialog: (TenantEntity) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arrayCompany is only set when arguments exist, so a fragment built without newInstance
        // leaves it uninitialized and setup throws when it reads it; a bundle without the key
        // throws here.
        arguments?.let { bundle ->
            arrayCompany = bundle.getParcelableArrayList("argumentPost")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_company_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUI()
        setup()
        Log.d("zaldeza_LOG", "Clickeado papu")
    }

    private fun initializeUI() {
        TextViewBuilder(requireView().findViewById(R.id.tviTitle))
            .textColor(R.color.colorAccent)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textSize(18f)
        SearchViewBuilder(requireView().findViewById(R.id.sviCompany))
            .textColor(R.color.colorGrayText)
            .textSize(14f)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
        requireView().findViewById<SearchView>(R.id.sviCompany)
            .queryHint = getString(R.string.general_search)
        requireView().findViewById<SearchView>(R.id.sviCompany)
            .setOnQueryTextListener(this)
    }

    private fun setup() {
        (requireView().findViewById<View>(R.id.iviClose) as ImageView).setOnClickListener { view: View? ->
            dismiss()
        }

        adapter = CompanyAdapter()
        // Forwards the tapped tenant, ignoring the position i, then closes the sheet.
        adapter.itemClickListener = { i, data ->
            itemClickDialog(data)
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.rviCompany).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rviCompany).adapter = adapter
        // The adapter starts with the full list; the search handlers below later replace it with
        // filtered copies.
        adapter.arrayCompany = arrayCompany
    }

    /**
     * Keeps tenants whose nombre contains the query, both uppercased with the default locale so
     * case is ignored; for example, the query "sa" keeps "Casa Norte". A null nombre throws
     * through the non-null assertion. Returning false leaves the SearchView's default submit
     * handling in place.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        val arrayCompanyShow: MutableList<TenantEntity> = ArrayList()
        for (company in arrayCompany) {
            if (company.nombre!!.uppercase(Locale.getDefault())
                    .contains(query.uppercase(Locale.getDefault()))
            ) {
                arrayCompanyShow.add(company)
            }
        }
        adapter.arrayCompany = arrayCompanyShow
        return false
    }

    /**
     * Same filter as onQueryTextSubmit, run on every text change; an empty newText is contained in
     * every name, so it restores the full list.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val arrayCompanyShow: MutableList<TenantEntity> = ArrayList()
        for (company in arrayCompany) {
            if (company.nombre!!.uppercase(Locale.getDefault())
                    .contains(newText.uppercase(Locale.getDefault()))
            ) {
                arrayCompanyShow.add(company)
            }
        }
        adapter.arrayCompany = arrayCompanyShow
        return false
    }
}
