/*
 * Shows a non-draggable, fully expanded bottom sheet where the user picks a workflow state, a
 * form, sender and pending-item text, and a month period, then hands the result to a listener.
 * `newInstance` packs the form list and an optional previous filter into arguments, `onCreate`
 * unpacks them, and `initView` fills every control from that previous filter. Month tabs write
 * `monthSelected` and `periodSelected`, which `doFilterAction` later reads together with the other
 * controls. On the filter button the fragment first writes a `FormFilter` JSON to preferences,
 * then updates the shared `formSharedPost` in place and passes it to the callback.
 */
package pe.zaldeza.app.util.bottomSheet.workflow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import pe.zaldeza.app.R
import pe.zaldeza.app.data.remote.model.FormSharedFilterPost
import pe.zaldeza.app.databinding.BottomWorkflowFilterLayoutBinding
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.form.FormFilter
import pe.zaldeza.app.domain.model.workflow.FilterWorkFlowState
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Constants.EnumWorkFlowStateForm
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.style.RadioButtonBuilder
import pe.zaldeza.styles.builder.ButtonBuilder
import pe.zaldeza.styles.builder.EditTextBuilder
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts

/**
 * A simple [Fragment] subclass.
 * Use the [WorkFlowFilterBottomSheetFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint(RoundedBottomSheetDialogFragment::class)
class WorkFlowFilterBottomSheetFragment : Hilt_WorkFlowFilterBottomSheetFragment() {

    /**
     * Contract for the host; both methods receive this fragment, so the host decides whether and
     * when to dismiss it.
     */
    interface WorkflowFilterBottomSheetListener {
        /**
         * Receives the same `formSharedPost` object that came in through the arguments, updated in
         * place.
         */
        fun onFilterButtonPressed(filterPost: FormSharedFilterPost, dialog: RoundedBottomSheetDialogFragment)
        /**
         * Called from both the close icon and the cancel button.
         */
        fun onCancelButtonPressed(dialog: RoundedBottomSheetDialogFragment)
    }

    /**
     * Set through `setCallback`; every use checks `isInitialized`, so a fragment without a
     * listener ignores its buttons instead of throwing.
     */
    private lateinit var callback: WorkflowFilterBottomSheetListener
    /**
     * Only read here to build tab labels and filters; nothing shown in this class changes it after
     * construction.
     */
    var yearSelected = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * 1024 is the tag of the first "all" tab and means no month is chosen; real month tabs hold
     * zero-based months 0 to 11.
     */
    var monthSelected = 1024
    /**
     * Stays empty while the "all" tab is selected; otherwise holds `FormFilter(...).period` for
     * the chosen year and month.
     */
    var periodSelected = ""

    // Arguments
    private lateinit var formSharedPost: FormSharedFilterPost
    /**
     * Gets an extra "all forms" entry at index 0 in `initSpinner`, so spinner positions are
     * shifted by one against the list passed in.
     */
    private lateinit var arrayFormEntity: ArrayList<FormEntity>

    // Hilts
    @Inject lateinit var preferences: AppPreferencesHilt

    // Binding views
    private var _binding: BottomWorkflowFilterLayoutBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Must be called before the user taps a button, or the taps do nothing.
     */
    fun setCallback(callback: WorkflowFilterBottomSheetListener) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the dialog framework attaches the root
        // itself.
        _binding = BottomWorkflowFilterLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the base class is a bottom sheet dialog fragment; the sheet view
        // is looked up only once the dialog is shown.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Opens at full height and turns off dragging, so the sheet cannot be swiped down to
            // close.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // If a drag still begins, it is snapped back to expanded at once, so the sheet
                    // does not follow the finger.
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
        arguments?.let {
            // Throws if the form list argument is absent; `newInstance` always supplies one. The
            // list is copied so the later insert does not touch the caller's list.
            arrayFormEntity = ArrayList(it.getParcelableArrayList<FormEntity>(PARCELABLE_ARRAY_FORM)!!)
            // A null filter passed to `newInstance` is never stored, so here it falls back to a
            // default `FormSharedFilterPost`.
            formSharedPost = it.getParcelable(PARCELABLE_FORM_SHARED_FILTER_POST) ?: FormSharedFilterPost()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        with (binding) {
            TextViewBuilder(tviTitle, requireContext()).textColor(R.color.colorGrayText).textFont(EnumFonts.TTF_BOLD).textSize(20f)
            TextViewBuilder(tviTitleState, requireContext()).textColor(R.color.colorGrayText).textFont(EnumFonts.TTF_LIGHT).textSize(14f)
            TextViewBuilder(tviTitleForm, requireContext()).textColor(R.color.colorGrayText).textFont(EnumFonts.TTF_LIGHT).textSize(14f)

            TextViewBuilder(tviSendBy, requireContext()).textColor(R.color.colorGrayText).textFont(EnumFonts.TTF_LIGHT).textSize(14f)
            EditTextBuilder(eteSendBy, requireContext()).textColor(R.color.colorBlacktext).textFont(EnumFonts.TTF_REGULAR).textSize(14f)
            // Text fields are filled only when the previous filter has text, leaving the layout's
            // own state otherwise.
            if (this@WorkFlowFilterBottomSheetFragment.formSharedPost.usuario.isNotEmpty())
                eteSendBy.setText(this@WorkFlowFilterBottomSheetFragment.formSharedPost.usuario)

            TextViewBuilder(tviOutstanding, requireContext()).textColor(R.color.colorGrayText).textFont(EnumFonts.TTF_LIGHT).textSize(14f)
            EditTextBuilder(eteOutstanding, requireContext()).textColor(R.color.colorBlacktext).textFont(EnumFonts.TTF_REGULAR).textSize(14f)
            if (this@WorkFlowFilterBottomSheetFragment.formSharedPost.termino.isNotEmpty())
                eteOutstanding.setText(this@WorkFlowFilterBottomSheetFragment.formSharedPost.termino)

            TextViewBuilder(tviPeriod, requireContext()).textColor(R.color.colorGrayText).textFont(EnumFonts.TTF_LIGHT).textSize(14f)

            ButtonBuilder(butCancel, requireContext()).textFont(EnumFonts.TTF_BOLD).background(R.color.colorWhite).border(5, R.color.colorAccent).textColor(R.color.colorAccent).textSize(15f)
            ButtonBuilder(butFilter, requireContext()).textFont(EnumFonts.TTF_BOLD).background(R.color.colorGreenText, 16f).textColor(R.color.colorWhite).textSize(15f)

            iviClose.setOnClickListener {
                // The close icon and cancel button act the same: they only notify the listener and
                // never dismiss the dialog themselves.
                if (this@WorkFlowFilterBottomSheetFragment::callback.isInitialized)
                    callback.onCancelButtonPressed(this@WorkFlowFilterBottomSheetFragment)
            }

            butFilter.setOnClickListener {
                doFilterAction()
            }

            butCancel.setOnClickListener {
                if (this@WorkFlowFilterBottomSheetFragment::callback.isInitialized)
                    callback.onCancelButtonPressed(this@WorkFlowFilterBottomSheetFragment)
            }

            // Radio group, spinner and tabs are set up after the buttons, and each reads
            // `formSharedPost` as left by `onCreate`.
            initRadioGroup()
            initSpinner()
            initPeriod()
        }
    }

    private fun initRadioGroup() {
        var rbChecked: RadioButton? = null
        // Five states in fixed order, with "all" first, so index 0 is the fallback selection
        // below.
        val maps = listOf(
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_ALL, resources.getString(R.string.wf_filter_all)), // ALL
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_SENT, resources.getString(R.string.wf_filter_sent)), // SENT
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_FINISHED, resources.getString(R.string.wf_filter_finished)), // FINISHED
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_REJECTED, resources.getString(R.string.wf_filter_rejected)), // REJECTED
            FilterWorkFlowState(EnumWorkFlowStateForm.WORKFLOW_FORM_RECEIVED, resources.getString(R.string.wf_filter_received)) // RECEIVED
        )

        maps.forEach {
            val rb = RadioButton(context)
            RadioButtonBuilder(rb)
                .textString(it.title)
                .textFont(Constants.EnumFonts.TTF_REGULAR)
                .textSize(13f)
                .textColor(R.color.colorGrayText)

            // The tag carries the whole state object, which `doFilterAction` reads back from the
            // checked button.
            rb.tag = it // maps info for state
            rb.isChecked = false
            binding.rgOptions.addView(rb)
            // If more than one entry matched the previous state, the last match would win.
            if (it.state == formSharedPost.filterWorkflow.state) rbChecked = rb
        }

        // `check` uses view ids; a RadioGroup gives each added child without an id a generated
        // one, so these new buttons can be checked by id.
        if (rbChecked != null)
            binding.rgOptions.check(rbChecked!!.id)
        else
            binding.rgOptions.check(binding.rgOptions.getChildAt(0).id)
    }

    /**
     * The spinner shows each `FormEntity` through its `toString`, which `ArrayAdapter` uses for
     * the label.
     */
    private fun initSpinner() {
        // Add to formSpinner a sample for all the forms ....
        arrayFormEntity.add(0, FormEntity(titulo = resources.getString(R.string.general_all_form)))

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_style, arrayFormEntity)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spiForm.adapter = adapter

        // Selects the form from the previous filter; with no match the spinner stays on position
        // 0, the inserted "all forms" entry.
        val item = arrayFormEntity.find { it.id_formulario == formSharedPost.id_formulario}
        if (item != null) {
            val position: Int = adapter.getPosition(item)
            binding.spiForm.setSelection(position)
        }
    }

    private fun initPeriod() {
        setStatePageAdapter()

        binding.tabsPeriod.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tag 1024 comes from the "all" tab, and 0 to 11 from month tabs, so the cast
                // always succeeds for tabs built here.
                monthSelected = tab.tag as Int
                // For example, with `yearSelected` set to the current year, tapping a tab whose
                // tag is 2 builds a `FormFilter` for that year and month 2 and keeps its period.
                periodSelected = when(monthSelected == 1024) {
                    true -> ""
                    false -> FormFilter(yearSelected.toString(), monthSelected).period
                }

                // Update the icon when the user has select the tab
                tintIcon(tab, R.color.colorWhite)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tintIcon(tab, R.color.colorGreenText)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tintIcon(tab, R.color.colorWhite)
            }
        })
    }

    private fun doFilterAction() {
        // Without a listener the tap is ignored and nothing is written, neither preferences nor
        // the filter object.
        if (::callback.isInitialized) {
            with (binding) {
                // update the Prefs
                updateFilterForm()

                // update the item selected
                val radioButton: RadioButton = binding.rgOptions.findViewById(binding.rgOptions.checkedRadioButtonId)
                // The tag set in `initRadioGroup` holds the chosen state, so no lookup by id is
                // needed.
                formSharedPost.filterWorkflow = radioButton.tag as FilterWorkFlowState
                formSharedPost.usuario = eteSendBy.text.toString().trim()
                formSharedPost.termino = eteOutstanding.text.toString().trim()
                // A null form id, as on an entry built only from a title, becomes an empty string.
                formSharedPost.id_formulario = (spiForm.selectedItem as FormEntity).id_formulario ?: ""
                // Stays whatever the last tab selection set; if no tab listener has fired yet, it
                // keeps its initial empty value.
                formSharedPost.periodo = periodSelected
            }

            callback.onFilterButtonPressed(formSharedPost, this@WorkFlowFilterBottomSheetFragment)
        }

    }

    /**
     * For the current year, returns the present moment; for any other year, moves the calendar to
     * that year's last month so the tab loop covers all twelve months.
     */
    private fun getCustomCalendar(year: Int): Calendar {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        if (year != currentYear) {
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH))
        }
        return calendar
    }

    private fun setStatePageAdapter() {
        with (binding) {
            // Month names use the Spanish locale whatever the device language is.
            val formatMonth = SimpleDateFormat("MMMM", Locale("es", "ES"))
            val calendar = getCustomCalendar(yearSelected)

            tabsPeriod.removeAllTabs()
            val tabAll: TabLayout.Tab = tabsPeriod.newTab().setText(resources.getString(R.string.general_all))
            // The tag used to mark the tab that clears the month filter.
            tabAll.tag = 1024

            tabsPeriod.addTab(tabAll)
            // For example, if today's zero-based month is 2, month tabs are added for 2, 1 and 0
            // in that order, newest first after the "all" tab.
            val maxFor = calendar[Calendar.MONTH]
            for (i in 0..maxFor) {
                val monthYear = StringBuilder()
                    .append(yearSelected).append(" - ").append(formatMonth.format(calendar.time))

                val tabLayout: TabLayout.Tab = tabsPeriod.newTab().setText(monthYear.toString())

                // tag holds the zero-based month
                tabLayout.tag = calendar[Calendar.MONTH]
                tabsPeriod.addTab(tabLayout)
                // Steps back one month per tab; the loop runs `maxFor + 1` times, so it stops on
                // month 0 of the same year.
                calendar.add(Calendar.MONTH, -1)
            }

            // change the style of Tab Layout
            for (i in 0 until tabsPeriod.tabCount)
            {
                // Child 0 of a TabLayout is its inner strip of tab views, so child `i` of that
                // strip is the view of tab `i`.
                val vg = tabsPeriod.getChildAt(0) as ViewGroup
                val vgTab = vg.getChildAt(i)

                val lp: ViewGroup.MarginLayoutParams = vgTab.layoutParams as ViewGroup.MarginLayoutParams
                // Gives every tab, including "all", 4 dp side margins and 8 dp top and bottom
                // margins.
                lp.setMargins(AppUtils.dpToPx(4), AppUtils.dpToPx(8), AppUtils.dpToPx(4), AppUtils.dpToPx(8))

                vgTab.elevation = 100f
                vgTab.requestLayout()
            }
        }
    }

    private fun tintIcon(tab: TabLayout.Tab, colorId: Int) {
        val icon = tab.icon
        // Tabs without an icon are left alone.
        if (icon != null) icon.setTint(ResourcesCompat.getColor(requireContext().resources, colorId, null))
    }

    private fun updateFilterForm() {
        val calendar: Calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]

        // The "all" tab clears the saved filter by storing an empty `FormFilter`.
        if (monthSelected == 1024) {
            // Clean prefs
            preferences.filterMyForm = Gson().toJson(FormFilter())
        } else {
            // Choosing the current year and month also clears it; for example, with `currentMonth`
            // 2, tag 2 clears while tag 1 stores a filter for month 1.
            if (currentYear == yearSelected && currentMonth == monthSelected) {
                // Clean prefs
                preferences.filterMyForm = Gson().toJson(FormFilter())
            } else {
                // set prefs
                val filter = FormFilter(
                    yearSelected.toString(),
                    monthSelected
                )
                // Saved as JSON in `filterMyForm`, separate from the `periodo` passed to the
                // listener.
                preferences.filterMyForm = Gson().toJson(filter)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not kept while the fragment lives on.
        _binding = null
    }

    companion object {

        private const val PARCELABLE_ARRAY_FORM = "parcelableArrayForm"
        private const val PARCELABLE_FORM_SHARED_FILTER_POST = "parcelableFormSharedFilterPost"

        /**
         * The form list is required, while the previous filter may be null, in which case a
         * default one is used.
         */
        fun newInstance(arrayFormEntity: ArrayList<FormEntity>, formSharedPost: FormSharedFilterPost?): WorkFlowFilterBottomSheetFragment {
            val fragment = WorkFlowFilterBottomSheetFragment()
            val args = Bundle()
            args.putParcelableArrayList(PARCELABLE_ARRAY_FORM, arrayFormEntity)
            // Omitting the key, instead of storing null, lets `onCreate` fall back to a default
            // filter.
            formSharedPost?.let {
                args.putParcelable(PARCELABLE_FORM_SHARED_FILTER_POST, it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
