/*
 * Runs the dashboard screen: a view pager of five form lists split by form state, a tab strip
 * whose first tab is hidden and stood in for by a template view, and icons that open company,
 * search and filter bottom sheets. Clicks go through onClick to view-model calls, and their
 * LiveData results reach the observers registered in setup, which then open the matching bottom
 * sheet. Picking a searched form either starts the form page activity or, for a synced form, opens
 * or downloads its PDF; pdfObserver writes the download and opens it. initializeUI must run before
 * setup, and showPDF must set fileName and file before a download result arrives.
 */
package pe.zaldeza.app.ui.activity.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import pe.zaldeza.app.ui.activity.BaseFragment
import java.io.File
import okhttp3.ResponseBody
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.database.viewmodel.MyFormDBViewModel
import pe.zaldeza.app.database.viewmodel.StructureDbViewModel
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.ui.activity.form.EZFormPageActivity
import pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferences
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Util
import pe.zaldeza.app.util.bottomSheet.CompanyBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.FilterBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.SearchFormBottomSheetFragment
import pe.zaldeza.app.util.component.TemplateView
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.pager.FormsPageStateAdapterfm
import pe.zaldeza.app.util.style.TextViewBuilder
import pe.zaldeza.styles.component.SpinnerCompanyView
import pe.zaldeza.styles.util.makeItGone
import pe.zaldeza.styles.util.makeItVisible

@AndroidEntryPoint(BaseFragment::class)
class DashboardFragment : Hilt_DashboardFragment(), View.OnClickListener {
    private val myEZFormViewModel: MyZaldeZaViewModel by viewModels()
    private lateinit var viewModel: StructureDbViewModel
    private lateinit var myFormDBViewModel: MyFormDBViewModel
    private lateinit var myViewPageStateAdapter: FormsPageStateAdapterfm
    /**
     * Set by the search sheet callback; showPDF, intentToFormPageActivity and
     * onMessageErrorObserver read it and throw if no form has been picked yet.
     */
    private lateinit var itemEntitySelected: MyFormEntity
    /**
     * file and fileName are written by showPDF and read later by pdfObserver, so a download result
     * that arrives before any showPDF call finds them unset and throws.
     */
    private lateinit var file: File
    private lateinit var fileName: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dashboard container is handed to the BaseFragment overload of onViewCreated along
        // with the usual arguments.
        val container = requireView().findViewById<ConstraintLayout>(R.id.claDashboardForm)
        super.onViewCreated(view, savedInstanceState, container)
        // initializeUI builds the pager and tabs first; setup then adds the tab listener, so the
        // first tab selection made inside setStatePageAdapter does not reach that listener.
        initializeUI()
        setup()
    }

    override fun onClick(v: View) {
        // Search and company clicks only start a load; their bottom sheets open later, when
        // allMyFormsObserver or companiesObserver receives the result.
        when (v.id) {
             (R.id.iviSearch) -> {
                myFormDBViewModel.getAllMyFormsSuspend()
            }
            (R.id.iviFilter) -> {
                showFilterBottomSheet()
            }
            (R.id.spiCompany) -> {
                viewModel.getCompaniesSuspend()
            }
            (R.id.vTemplate) -> {
                doBehaviorTemplate()
            }
        }
    }

    /**
     * Also runs again after a company is picked in the company sheet, which rebuilds the whole
     * pager adapter and returns the pager to tab 0.
     */
    private fun initializeUI() {
        val spiCompany = requireView().findViewById<SpinnerCompanyView>(R.id.spiCompany)
        // A company with no name shows as an empty spinner label.
        val company = AppPreferences.getCompany.nombre
        spiCompany.setData(company ?: "")
        val textView = TextViewBuilder(requireView().findViewById<TextView>(R.id.tviName))
        textView
            .textString(resources.getString(R.string.form_own, AppPreferences.userName))
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textBoldPart(AppPreferences.userName!!)
            .textColor(R.color.colorGrayText)
            .textSize(14f)
        setStatePageAdapter()
    }

    private fun setup() {
        // These three observers use the view lifecycle, like the ones added below.
        myEZFormViewModel.pdfDownloaded.observe(viewLifecycleOwner, pdfObserver)
        myEZFormViewModel.isViewLoadingWithMessage
            .observe(viewLifecycleOwner, isViewLoadingWithMessageObserver)
        myEZFormViewModel.onMessageError.observe(viewLifecycleOwner, onMessageErrorObserver)
        // Both providers use this fragment as owner, so these view models live as long as the
        // fragment and not the activity.
        viewModel = ViewModelProvider(this).get(StructureDbViewModel::class.java)
        viewModel.companies.observe(viewLifecycleOwner, companiesObserver)
        myFormDBViewModel = ViewModelProvider(this).get(MyFormDBViewModel::class.java)
        myFormDBViewModel.allMyForms.observe(viewLifecycleOwner, allMyFormsObserver)
        requireView().findViewById<SpinnerCompanyView>(R.id.spiCompany)
            .setOnClickListener(this@DashboardFragment)
        requireView().findViewById<ImageView>(R.id.iviSearch)
            .setOnClickListener(this@DashboardFragment)
        requireView().findViewById<ImageView>(R.id.iviFilter)
            .setOnClickListener(this@DashboardFragment)
        requireView().findViewById<TemplateView>(R.id.vTemplate)
            .setOnClickListener(this@DashboardFragment)

        requireView().findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Deselect the template view when a tab is selected
                requireView().findViewById<TemplateView>(R.id.vTemplate)
                    .state = TemplateView.EnumTemplateState.TEMPLATE_UNSELECTED
                tintIcon(tab, R.color.colorWhite)
                // The shared tab is detected by its shown title, so the filter icon hides only
                // while that tab's text matches dashboard_shared.
                if (tab.text == resources.getString(R.string.dashboard_shared)) {
                    requireView().findViewById<ImageView>(R.id.iviFilter).makeItGone()
                } else {
                    requireView().findViewById<ImageView>(R.id.iviFilter).makeItVisible()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Selected and reselected tabs get white icons; a tab that loses selection goes
                // back to green.
                tintIcon(tab, R.color.colorGreenText)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tintIcon(tab, R.color.colorWhite)
            }
        })
    }

    /**
     * Every emission opens a new company sheet; the list is copied into an ArrayList because the
     * sheet's factory takes that type.
     */
    private val companiesObserver = Observer<List<TenantEntity>> {
        showCompanyBottomSheet(ArrayList(it))
    }

    private val allMyFormsObserver = Observer<List<MyFormEntity>> {
        showSearchFormBottomSheet(ArrayList(it))
    }

    /**
     * Toggles the template view: selected goes to unselected; unselected selects tab 0, then marks
     * the template view selected.
     */
    private fun doBehaviorTemplate() {
        when (requireView().findViewById<TemplateView>(R.id.vTemplate).state) {
            TemplateView.EnumTemplateState.TEMPLATE_SELECTED -> {
                requireView().findViewById<TemplateView>(R.id.vTemplate)
                    .state = TemplateView.EnumTemplateState.TEMPLATE_UNSELECTED
            }
            TemplateView.EnumTemplateState.TEMPLATE_UNSELECTED -> {
                // Selecting tab 0 fires onTabSelected, which sets the template view to
                // TEMPLATE_UNSELECTED, so the state has to be set to TEMPLATE_SELECTED after this
                // call or it would be overwritten.
                requireView().findViewById<TabLayout>(R.id.tabs)
                    .selectTab(requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(0))
                requireView().findViewById<TemplateView>(R.id.vTemplate)
                    .state = TemplateView.EnumTemplateState.TEMPLATE_SELECTED
            }
        }
    }

    private fun setStatePageAdapter() {
        // Each call makes a new adapter on the child fragment manager, so doRefreshStatus and a
        // company change both replace every page.
        myViewPageStateAdapter = FormsPageStateAdapterfm(childFragmentManager)
        // Page order fixes tab positions: 0 templates, 1 drafts, 2 partially synced plus finished,
        // 3 synced, 4 shared forms through the workflow fragment.
        myViewPageStateAdapter.addFragment(
            DashboardStateFormFragment.newInstance(
                arrayListOf(
                    EnumEZFormState.FORM_TEMPLATE.value
                )
            )
        )
        myViewPageStateAdapter.addFragment(
            DashboardStateFormFragment.newInstance(
                arrayListOf(
                    EnumEZFormState.FORM_DRAFT.value
                )
            )
        )
        myViewPageStateAdapter.addFragment(
            DashboardStateFormFragment.newInstance(
                arrayListOf(
                    EnumEZFormState.FORM_PARTIAL_SYNC.value,
                    EnumEZFormState.FORM_FINISH.value
                )
            )
        )
        myViewPageStateAdapter.addFragment(
            DashboardStateFormFragment.newInstance(
                arrayListOf(
                    EnumEZFormState.FORM_SYNC.value
                )
            )
        )
        myViewPageStateAdapter.addFragment(
            DashboardStateWorkflowFragment.newInstance(
                arrayListOf(
                    EnumEZFormState.FORM_SHARED.value
                )
            )
        )
        // With five pages a limit of 5 keeps every page's fragment alive while the user swipes
        // between tabs.
        requireView().findViewById<ViewPager>(R.id.vpaForms).setOffscreenPageLimit(5)
        requireView().findViewById<ViewPager>(R.id.vpaForms).adapter = myViewPageStateAdapter
        // setupWithViewPager rebuilds the tabs from the adapter, so setupUITabs has to run
        // afterwards to apply titles and margins to the new tabs.
        requireView().findViewById<TabLayout>(R.id.tabs)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpaForms), true)
        setupUITabs()
        requireView().findViewById<TabLayout>(R.id.tabs)
            .selectTab(requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(0))
        requireView().findViewById<TemplateView>(R.id.vTemplate)
            .state = TemplateView.EnumTemplateState.TEMPLATE_SELECTED
    }

    /**
     * Keeps the current adapter and asks it to refresh its pages, then reapplies the tab styling;
     * the filter sheet calls this.
     */
    private fun refreshContentAdapter() {
        myViewPageStateAdapter.refreshContentTab()
        setupUITabs()
    }

    /**
     * Public entry that rebuilds all pages and reselects the template tab.
     */
    fun doRefreshStatus() {
        setStatePageAdapter()
    }

    private fun setupUITabs() {
        val childCount = requireView().findViewById<TabLayout>(R.id.tabs).getTabCount()
        for (i in 0 until childCount) {
            val tab = requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(i)!!
            // Titles come from the adapter's arrayTitle by tab position, so it needs at least as
            // many entries as there are tabs.
            tab.setText(resources.getString(myViewPageStateAdapter.arrayTitle[i]))
            // The TabLayout's first child is the strip holding one view per tab, so child i of it
            // is the view for tab i.
            val viewGroup = requireView().findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup
            val tabView = viewGroup.getChildAt(i)
            val tabWidthLayout =
                tabView.layoutParams as ViewGroup.MarginLayoutParams
            // Gives each tab view 8dp above and below and no side margins.
            tabWidthLayout.setMargins(
                AppUtils.dpToPx(0),
                AppUtils.dpToPx(8),
                AppUtils.dpToPx(0),
                AppUtils.dpToPx(8)
            )
            tabView.elevation = 100f
            tabView.requestLayout()
        }
        // hide the first tab view
        val viewgrupo = requireView().findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup
        // Tab 0 still exists and can be selected in code; only its view is gone, and the template
        // view takes its place on screen.
        viewgrupo.getChildAt(0).visibility = View.GONE
    }

    private fun tintIcon(tab: TabLayout.Tab, idRes: Int) {
        // Tabs without an icon are left as they are, because the tint call is skipped when the
        // icon is null.
        val drawableIcon = tab.icon
        drawableIcon?.setTint(
            ResourcesCompat.getColor(
                ZaldeZaApplication.resourses,
                idRes,
                null
            )
        )
    }

    private fun showCompanyBottomSheet(arrayCompany: ArrayList<TenantEntity>) {
        val companyBottomSheetDialog = CompanyBottomSheetFragment.newInstance(arrayCompany)
        companyBottomSheetDialog.show(
            requireActivity().supportFragmentManager,
            companyBottomSheetDialog.tag
        )
        // The callback stores the chosen tenant as JSON in AppPreferences, then initializeUI shows
        // its name and rebuilds the pager.
        companyBottomSheetDialog.itemClickDialog = object :
            (TenantEntity) -> Unit {
            override fun invoke(value: TenantEntity) {
                AppPreferences.companySelected  = Gson().toJson(value)
                initializeUI()
            }
        }
    }

    private fun showSearchFormBottomSheet(arrayForms: ArrayList<MyFormEntity>) {
        val searchFormBottomSheetDialog =
            SearchFormBottomSheetFragment.newInstance(arrayForms)
        // The search sheet cannot be dismissed by back or outside touches.
        searchFormBottomSheetDialog.setCancelable(false)
        searchFormBottomSheetDialog.show(
            requireActivity().supportFragmentManager,
            searchFormBottomSheetDialog.tag
        )
        searchFormBottomSheetDialog.itemClickDialog = object :
            (MyFormEntity) -> Unit {
            override fun invoke(value: MyFormEntity) {
                itemEntitySelected = value
                // Forms without an id_sync open in the form page activity; forms with one are
                // treated as synced and shown as PDF.
                if (itemEntitySelected.id_sync.isNullOrEmpty()) {
                    intentToFormPageActivity()
                } else {
                    showPDF()
                }
            }
        }
    }

    private fun showFilterBottomSheet() {
        val filterBottomSheetDialog = FilterBottomSheetFragment()
        filterBottomSheetDialog.show(
            requireActivity().supportFragmentManager,
            filterBottomSheetDialog.tag
        )

        // The chosen filter string is not read; any choice just refreshes the pager's content.
        filterBottomSheetDialog.itemClickDialog = object : (String) -> Unit {
            override fun invoke(value: String) {
                refreshContentAdapter()
            }
        }
    }

    private fun showPDF() {
        // With id_sync "123" this gives "Formulario_123.pdf" under Documents/PdfReports in the app's
        // external files directory, where the download is written.
        fileName = "Formulario_${itemEntitySelected.id_sync!!}.pdf"
        val filePath =
            File(
                requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "PdfReports"
            ).path + File.separator + fileName
        file = File(filePath)
        // The authority is the package name plus ".providers.fileprovider", which has to match a
        // FileProvider declared for this app for the URI to be built.
        val contentUri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName
                    + ".providers.fileprovider", file
        )
        // A PDF not yet on disk is downloaded: the secure link when isPDFWorkSecure is
        // set, otherwise the plain link. Whichever link is used must be non-null or the !! throws.
        if (!file.exists()) {
            if (itemEntitySelected.isPDFWorkSecure) {
                myEZFormViewModel.doDownloadPDF(itemEntitySelected.pdf_secure!!)
            } else {
                myEZFormViewModel.doDownloadOldPDF(itemEntitySelected.pdf!!)
            }
        } else {
            // The viewer gets read access to the content URI, and NO_HISTORY keeps it out of the
            // back stack after the user leaves it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(contentUri, "application/pdf")
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // When no app can open PDFs, a toast is shown in place of the viewer.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(requireContext(), getString(R.string.alerta_abrir_archivo), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends the picked form to the form page activity. KEY_ONLY_VIEW is false only for a draft, so
     * a draft opens editable and any other status, such as synced, opens read-only; a null status
     * throws.
     */
    private fun intentToFormPageActivity() {
        val intent = Intent(requireContext(), EZFormPageActivity::class.java)
        intent.putExtra("intentValue", itemEntitySelected)
        intent.putExtra(
            "KEY_ONLY_VIEW",
            EnumEZFormState.fromValue(itemEntitySelected.status!!) != EnumEZFormState.FORM_DRAFT
        )
        startActivity(intent)
    }

    /**
     * Receives the PDF body asked for by showPDF, writes it under fileName, then opens file with
     * the same FileProvider and viewer steps as showPDF; if writing fails it only shows an error
     * toast.
     */
    private val pdfObserver = Observer<ResponseBody> {
        val writtenToDisk = Util().writeResponseBodyToDisk(requireContext(), fileName, it)
        if (writtenToDisk) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.reporte_descargado),
                Toast.LENGTH_SHORT
            ).show()
            val contentUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName
                        + ".providers.fileprovider", file
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(contentUri, "application/pdf")
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.alerta_abrir_archivo),
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else if (!writtenToDisk) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.error_guardar_reporte),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Any non-empty message shows the loading view with that text; an empty string hides it.
     */
    private val isViewLoadingWithMessageObserver = Observer<String> {
        if (it.length > 0) {
            showLoadingView(it)
        } else {
            hideLoadingView()
        }
    }

    /**
     * Every error emission shows the download error toast and then opens the picked form in the
     * form page activity, in place of its PDF.
     */
    private val onMessageErrorObserver = Observer<Any> {
        Toast.makeText(
            requireContext(),
            resources.getString(R.string.error_descargar_reporte),
            Toast.LENGTH_SHORT
        ).show()
        intentToFormPageActivity()
    }
}
