/*
 * Shows a bottom sheet where the user picks a year and a month, and saves the choice as a
 * JSON-encoded FormFilter in preferences.filterMyForm. When shown, the sheet is expanded, and it
 * is pulled back to expanded whenever it is dragged. Picking a year in the spinner rebuilds the
 * month tabs, and picking a tab records the month. The filter button then writes the filter, calls
 * itemClickDialog and dismisses, while the clean button writes an empty FormFilter. yearSelected
 * and monthSelected are the state shared between the listeners and the buttons.
 */
package pe.zaldeza.app.util.bottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.form.FormFilter
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FilterBottomSheetFragment : Hilt_FilterBottomSheetFragment() {

    /**
     * Called with an empty string after either button stores a filter. It is lateinit, so the
     * caller must assign it before a button is pressed, or the click throws.
     */
    lateinit var itemClickDialog: (String) -> Unit
    /**
     * Year from the spinner and zero-based Calendar month from the selected tab's tag. Both stay 0
     * until the spinner and tabs report a selection.
     */
    var yearSelected = 0
    var monthSelected = 0

    @Inject
    lateinit var preferences: AppPreferencesHilt

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The design_bottom_sheet FrameLayout is looked up only once the dialog is shown, so
        // expansion is applied in the show listener.
        dialog.setOnShowListener { di ->
            (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.apply {
                val behavior = BottomSheetBehavior.from(this)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Keep the sheet fully expanded when the user tries to drag it
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_filter_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Styling runs before setup wires the listeners. setup attaches the spinner adapter, whose
        // initial selection later builds the month tabs.
        initializeUI()
        setup()
    }

    private fun initializeUI() {
        requireView().findViewById<TextView>(R.id.tviTitle).apply {
            TextViewBuilder(this)
                .textColor(R.color.colorAccent)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .textSize(18f)
        }
        requireView().findViewById<Button>(R.id.butClean).apply {
            ButtonBuilder(this)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .background(R.color.colorWhite)
                .border(5, R.color.colorAccent)
                .textColor(R.color.colorAccent)
                .textSize(15f)
        }
        requireView().findViewById<Button>(R.id.butFilter).apply {

            ButtonBuilder(this)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .background(R.color.colorGreenText,16f)
                .textColor(R.color.colorWhite)
                .textSize(15f)
        }
    }

    private fun setup() {

        requireView().findViewById<ImageView>(R.id.iviClose).onClick {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.butFilter).onClick {

            val now = Calendar.getInstance()
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH)
            // Choosing the current year and month stores the default FormFilter, the same as the
            // clean button. For example, picking the first tab while this year is selected saves
            // no year or month.
            if (currentYear == yearSelected && currentMonth == monthSelected) {
                preferences.filterMyForm = Gson().toJson(FormFilter())
            } else {
                preferences.filterMyForm = Gson().toJson(FormFilter(yearSelected.toString(), monthSelected))
            }
            itemClickDialog.invoke("")
            dismiss()

        }

        requireView().findViewById<Button>(R.id.butClean).onClick {
            preferences.filterMyForm = Gson().toJson(FormFilter())
            itemClickDialog.invoke("")
            dismiss()
        }

        // Four years, newest first: if the current year is Y, the spinner lists Y, Y-1, Y-2, Y-3.
        val years = Array<Int?>(4) {
            Calendar.getInstance().get(Calendar.YEAR) - it
        }

        // Create an ArrayAdapter for the Spinner
        val adapter: ArrayAdapter<Int?> = ArrayAdapter<Int?>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            years
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<AppCompatSpinner>(R.id.spiYear).adapter = adapter

        requireView().findViewById<AppCompatSpinner>(R.id.spiYear).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                // The items are the Ints from years, so the cast holds. Each change rebuilds the
                // month tabs.
                yearSelected = parent.getItemAtPosition(pos) as Int
                setStatePageAdapter()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        requireView().findViewById<TabLayout>(R.id.tabsMonth).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tags are set in setStatePageAdapter as zero-based Calendar months, so January is
                // 0. This matches the Calendar.MONTH value compared in the filter button.
                monthSelected = tab.tag as Int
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

    /**
     * Does nothing when the tab has no icon.
     */
    private fun tintIcon(tab: TabLayout.Tab, color: Int) {
        val icon = tab.icon
        icon?.setTint(ResourcesCompat.getColor(requireContext().resources, color, null))
    }

    /**
     * For the current year the calendar stays at today, so only months up to now are offered. For
     * any other year it moves to that year's last month (December, index 11), so all twelve months
     * are offered.
     */
    private fun getCustomCalendar(year: Int): Calendar {
        val calendar = Calendar.getInstance()
        if (year != calendar.get(Calendar.YEAR)) {
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH))
        }
        return calendar
    }

    private fun setStatePageAdapter() {
        val list = mutableListOf<String>()
        val sdf = SimpleDateFormat("MMMM", Locale("es", "ES"))
        val calendar = getCustomCalendar(yearSelected)

        // Tabs are cleared before rebuilding. The first tab added afterwards becomes selected, so
        // the tab listener sets monthSelected to the newest month listed.
        requireView().findViewById<TabLayout>(R.id.tabsMonth).removeAllTabs()

        // Steps back one month per pass, down to January, so the loop runs month index + 1 times.
        // For example, if today is in March (index 2), the tabs read marzo, febrero, enero with
        // tags 2, 1, 0, since names come from the Spanish locale.
        for (i in 0..calendar.get(Calendar.MONTH)) {
            val month = sdf.format(calendar.time)
            list.add(month)
            val monthTab = requireView().findViewById<TabLayout>(R.id.tabsMonth).newTab().setText(month).apply {
                tag = calendar.get(Calendar.MONTH)
            }
            requireView().findViewById<TabLayout>(R.id.tabsMonth).addTab(monthTab)
            calendar.add(Calendar.MONTH, -1)
        }

        for (i in 0 until requireView().findViewById<TabLayout>(R.id.tabsMonth).tabCount) {
            // The TabLayout's first child is the strip that holds one view per tab, so child i is
            // the view for tab i. Each gets 4dp side margins and 8dp top and bottom margins.
            val p = (requireView().findViewById<TabLayout>(R.id.tabsMonth).getChildAt(0) as ViewGroup)
            val tab = p.getChildAt(i)

            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                AppUtils.dpToPx(4),
                AppUtils.dpToPx(8),
                AppUtils.dpToPx(4),
                AppUtils.dpToPx(8)
            )

            tab.elevation = 100f
            // The new margins take effect only after another layout pass.
            tab.requestLayout()
        }
    }
}
