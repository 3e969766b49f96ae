/*
 * Shows a bottom sheet where the user picks one or several options for a form item, loads those
 * options from StructureDbViewModel and returns the choice as a Bundle. onCreate reads the
 * arguments, and onViewCreated styles the views and then wires the list. The LiveData observer
 * fills arrayOption, marks the previously chosen ids as checked and hands the list to the adapter.
 * Typing in the search view filters arrayOption by value. The save button joins the adapter's
 * selected ids and values with commas and passes them to itemClickDialog, which the caller must
 * assign before save is pressed.
 */
package pe.zaldeza.app.util.bottomSheet.form

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

import pe.zaldeza.app.R
import pe.zaldeza.app.database.viewmodel.StructureDbViewModel
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.ui.adapter.form.EZFormOptionAdapter
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.SearchViewBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class SelectBottomSheetFragment : RoundedBottomSheetDialogFragment(),
    SearchView.OnQueryTextListener {

    companion object {
        /**
         * The bundle is read with the KEY_ constants below; KEY_ID_ITEM and KEY_TITLE_BOTTOMSHEET
         * must be present, because setup and onCreate dereference them with !!.
         */
        fun newInstance(bundle: Bundle): SelectBottomSheetFragment {
            return SelectBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val roundedBottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        roundedBottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The sheet opens fully as soon as it is shown, instead of in the collapsed peek
            // state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Keep the sheet expanded: any drag snaps it back
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return roundedBottomSheetDialog
    }

    private var idItem: String? = null
    private var idItemFather: String? = null
    private var optionSelected: String? = null
    private var simpleSelection: Boolean = true
    private lateinit var arrayOption: List<FormStructurePageItemOptionEntity>
    /**
     * Receives the Bundle built in doLogicSave; since it is lateinit, pressing save before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickDialog: (Bundle) -> Unit

    private lateinit var titleBottomSheet: String

    // ViewModel
    private lateinit var viewModel: StructureDbViewModel

    // Adapter
    private lateinit var adapter: EZFormOptionAdapter

    // Shared arguments
    val KEY_ID_ITEM = "KEY_ID_ITEM"
    val KEY_ID_SELECTED = "KEY_ID_SELECTED"
    val KEY_ID_ITEM_FATHER = "KEY_ID_ITEM_FATHER"
    val KEY_SIMPLE_SELECTION = "KEY_SIMPLE_SELECTION"
    val KEY_TITLE_BOTTOMSHEET =
        "KEY_TITLE_BOTTOMSHEET"
    /**
     * KEY_RESULT_ID and KEY_RESULT_VALUE hold comma-joined ids and values, listed in the same
     * order.
     */
    val KEY_RESULT_ID = "KEY_RESULT_ID"
    val KEY_RESULT_VALUE = "KEY_RESULT_VALUE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            idItem = it.getString(KEY_ID_ITEM)
            idItemFather = it.getString(KEY_ID_ITEM_FATHER)
            // getBoolean yields false when the key is absent, so a missing flag replaces the
            // field's default of true.
            simpleSelection = it.getBoolean(KEY_SIMPLE_SELECTION)
            optionSelected = it.getString(KEY_ID_SELECTED)
            // The title is required; a bundle without it throws NullPointerException here.
            titleBottomSheet = it.getString(KEY_TITLE_BOTTOMSHEET)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
                              ): View? {
        return inflater.inflate(R.layout.bottom_select_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUI()
        setup()
    }

    private fun initializeUI() {
        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviTitle)).textString(titleBottomSheet).textColor(R.color.colorAccent).textFont(Constants.EnumFonts.TTF_BOLD).textSize(16f)
        SearchViewBuilder(requireView().findViewById<SearchView>(R.id.sviCompany)).textColor(R.color.colorGrayText).textSize(14f).textFont(Constants.EnumFonts.TTF_REGULAR)
        requireView().findViewById<SearchView>(R.id.sviCompany).queryHint = getString(R.string.general_search)
        requireView().findViewById<SearchView>(R.id.sviCompany).setOnQueryTextListener(this)
        ButtonBuilder(requireView().findViewById<Button>(R.id.butSave)).textFont(Constants.EnumFonts.TTF_BOLD).background(R.color.colorGreenText,16f).textColor(R.color.colorWhite).textSize(16f)
    }

    private fun setup() {
        requireView().findViewById<ImageView>(R.id.iviClose).onClick { dismiss() }
        requireView().findViewById<Button>(R.id.butSave).onClick { doLogicSave() }
        adapter = EZFormOptionAdapter(simpleSelection)
        adapter.itemClickListener = { position, data ->
        }
        requireView().findViewById<RecyclerView>(R.id.rviCompany).apply {
            layoutManager = LinearLayoutManager(this@SelectBottomSheetFragment.context)
            adapter = this@SelectBottomSheetFragment.adapter
        }
        //ViewModel
        viewModel = ViewModelProvider(this).get(StructureDbViewModel::class.java)
        // This runs on every database emission, and each run rebuilds arrayOption and replaces the
        // adapter's list, which drops any active search filter.
        viewModel.getFormStructurePageItemOptionLiveData(idItem!!).observe(viewLifecycleOwner) { arrayItemOption ->
            this.arrayOption = arrayItemOption
            if (!idItemFather.isNullOrEmpty()){
                // With a parent id, only options tagged with that id or with no tag are kept; for
                // example, parent "7" keeps options tagged 7 and untagged ones but drops those
                // tagged 3.
                this.arrayOption = arrayItemOption.filter { it.filter_seleccion_id == idItemFather || it.filter_seleccion_id==null  }
            }
            if (optionSelected.isNullOrEmpty().not())
            {
                // optionSelected is a comma-separated id list; for example, "4,9" checks options 4
                // and 9 and unchecks every other option in arrayOption.
                val optionList = optionSelected!!.split(",")
                for (each in this.arrayOption)
                {
                    each.checked = optionList.contains(each.id_item_seleccion_formularios)
                }
            }
            adapter.arrayItemOption = this.arrayOption
        }
    }

    private fun doLogicSave() {
        // Each id and value is appended with a trailing comma that is stripped afterwards;
        // selected ids 4 and 9 with values "A" and "B" give "4,9" and "A,B". With nothing
        // selected, both strings stay empty.
        var idSelection = ""
        var valueSelection = ""
        for (x in adapter.getSelect()) {
            idSelection += x.id_item_seleccion_formularios + ","
            valueSelection+= x.valor + ","
        }
        if(idSelection.isNotEmpty())
        {
            // Both strings gain one comma per selected option, so checking idSelection alone also
            // protects the substring on valueSelection.
            idSelection = idSelection.substring(0, idSelection.length-1)
            valueSelection = valueSelection.substring(0, valueSelection.length-1)
        }

        val result = Bundle()
        result.putString(KEY_ID_ITEM, idItem)
        // The incoming selection is returned next to the new one, so the receiver gets both the
        // previous and the current ids.
        result.putString(KEY_ID_SELECTED, optionSelected)
        result.putString(KEY_RESULT_ID, idSelection)
        result.putString(KEY_RESULT_VALUE, valueSelection)
        itemClickDialog(result)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Searching before the first emission does nothing, because touching the uninitialized
        // lateinit list would throw.
        if (this::arrayOption.isInitialized)
        {
            // The match is a case-insensitive substring test in the default locale, and an empty
            // query matches everything, which restores the full list. Returning false leaves the
            // SearchView's default submit handling in place.
            adapter.arrayItemOption = arrayOption.filter{ it.valor!!.uppercase(Locale.getDefault()).contains(query.uppercase(Locale.getDefault()))}
        }
        return false
    }
    override fun onQueryTextChange(newText: String): Boolean {
        if (this::arrayOption.isInitialized)
        {
            // The same filter runs on each keystroke; for example, "ar" uppercases to "AR" and so
            // matches "Carro" via "CARRO".
            adapter.arrayItemOption = arrayOption.filter{ it.valor!!.uppercase(Locale.getDefault()).contains(newText.uppercase(Locale.getDefault()))}
        }
        return false
    }
}
