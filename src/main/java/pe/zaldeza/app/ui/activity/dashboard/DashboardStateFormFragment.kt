/*
 * Shows the forms for one dashboard state, chosen by the first entry of the string list passed to
 * newInstance. Templates come from StructureDbViewModel once the view is created. Saved forms come
 * from MyFormDBViewModel each time the fragment resumes, using either the stored filter or the
 * last-30-days query. Both lists feed one DashboardFormAdapter and the count label. A tap opens
 * the form page or the share page, or prepares a PDF for synced forms. Tapping a template first
 * stores a new draft record and then opens it. A successful return from the share page asks the
 * parent DashboardFragment to refresh.
 */
package pe.zaldeza.app.ui.activity.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import pe.zaldeza.app.ui.activity.BaseFragment
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import okhttp3.ResponseBody
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.EZFormPopUp
import pe.zaldeza.app.database.viewmodel.MyFormDBViewModel
import pe.zaldeza.app.database.viewmodel.StructureDbViewModel
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.ui.activity.form.EZFormPageActivity
import pe.zaldeza.app.ui.activity.form.EZFormSharePageActivity
import pe.zaldeza.app.ui.activity.general.EZFormDialog
import pe.zaldeza.app.ui.activity.workflow.FilterWorkflowStateDialog
import pe.zaldeza.app.ui.adapter.dashboard.DashboardFormAdapter
import pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferences
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Convert
import pe.zaldeza.app.util.callback.IDisclaimerViewProtocol
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.enum_.workflow.EnumWorkFlowShareState
import pe.zaldeza.app.util.style.TextViewBuilder

@AndroidEntryPoint(BaseFragment::class)
class DashboardStateFormFragment : Hilt_DashboardStateFormFragment(), View.OnClickListener, DashboardStateViewMvc.Listener {

    @Inject
    lateinit var preferences: AppPreferencesHilt
    /**
     * Created lazily by the viewModels delegate and scoped to this fragment; it supplies the PDF
     * download, loading-message and error streams.
     */
    private val myEZFormViewModel: MyZaldeZaViewModel by viewModels()
    private lateinit var structureDBViewModel: StructureDbViewModel
    private lateinit var myFormDBViewModel: MyFormDBViewModel
    private lateinit var viewMvc: DashboardStateViewMvc
    private lateinit var adapter: DashboardFormAdapter
    /**
     * Only the first entry picks the screen mode (template, draft, sync and so on), but the whole
     * list is passed to the database queries in doGetMyForms.
     */
    private lateinit var state: ArrayList<String>
    private var itemFormSharedSelected: SharedForm? = null
    /**
     * Set by an item tap; onDownloadPDF, onDownloadOldPDF and the error observer read it, so they
     * need a tap to have happened first or the lateinit access throws.
     */
    lateinit var itemEntitySelected: MyFormEntity

    companion object {
        /**
         * Packs the state list under the same key that onCreate reads back.
         */
        fun newInstance(state: ArrayList<String>) = DashboardStateFormFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("argumentPost", state)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments lack the list, so the fragment must be built through
        // newInstance.
        arguments?.let { state = it.getStringArrayList("argumentPost")!! }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view wrapper gets this fragment as its listener, which routes onDownloadPDF and
        // onDownloadOldPDF back here.
        viewMvc = DashboardStateViewMvc(LayoutInflater.from(requireContext()), container, this)
        return viewMvc.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState, requireView().findViewById<ConstraintLayout>(R.id.claDashboardForm))
        // The order matters: setup creates the adapter before setupViewModel starts observers that
        // write adapter.arrayDashboard, and LiveData can deliver a held value as soon as observe
        // is called.
        initializeUI()
        setup()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a form page shows updated lists; onResume
        // follows onViewCreated, so myFormDBViewModel is already set.
        doGetMyForms()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iviFilter, R.id.tviFilterWorkflowState -> showFilterWorkflowStateDialog()
        }
    }

    private fun initializeUI() {
        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviCount))
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorGrayText)
            .textSize(14f)

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviDate))
            .textFont(Constants.EnumFonts.TTF_LIGHT)
            .textColor(R.color.colorGrayDate)
            .textSize(12f)

        TextViewBuilder(requireView().findViewById<TextView>(R.id.tviFilterWorkflowState))
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorPrimary)
            .textSize(12f)

        // The filter icon and label start hidden; doGetMyForms hides them again for every
        // non-template state.
        requireView().findViewById<ImageView>(R.id.iviFilter).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.tviFilterWorkflowState).visibility = View.INVISIBLE
    }

    private fun setup() {
        requireView().findViewById<ImageView>(R.id.iviFilter).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tviFilterWorkflowState).setOnClickListener(this)
        // Pull-to-refresh is turned off; reloading happens through onResume instead.
        requireView().findViewById<SwipeRefreshLayout>(R.id.sreForms).isEnabled = false

        adapter = DashboardFormAdapter()
        adapter.apply {
            // Binds the tapped entity to the view wrapper first, because preparePDF and the later
            // download callbacks work on that selection; synced forms show a PDF, and every other
            // state opens the form.
            itemClickListener = { position, itemEntity ->
                itemEntitySelected = itemEntity
                viewMvc.bindMyFormEntity(itemEntitySelected)

                when (EnumEZFormState.fromValue(state.first())!!) {
                    EnumEZFormState.FORM_SYNC -> viewMvc.preparePDF()
                    else -> doLoginIntentForm(itemEntitySelected)
                }
            }

            // Turns a template into a new draft: a random UUID key, status FORM_DRAFT, the current
            // time formatted with format_date_hour, the stored user id and company name, and the
            // template's title, description, area icon and share flag.
            itemTemplateFormClickListener = { position, formEntity ->
                val uuid = UUID.randomUUID().toString()
                val data = MyFormEntity(
                    uuid,
                    formEntity.id_formulario,
                    formEntity.id_tenant,
                    EnumEZFormState.FORM_DRAFT.value,
                    Convert().dateToString(
                        Date(),
                        getString(R.string.format_date_hour)
                    ),
                    null,
                    AppPreferences.USER_ID!!,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    formEntity.titulo,
                    formEntity.short_description,
                    formEntity.structure!!.area!!.icono,
                    AppPreferences.getCompany.nombre,
                    formEntity.compartir
                )

                myFormDBViewModel.insertMyFormSuspend(data)
                doLoginIntentForm(data)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rviForm).apply {
            layoutManager = LinearLayoutManager(this@DashboardStateFormFragment.context)
            // Fixed size tells RecyclerView that content changes do not resize the list itself.
            setHasFixedSize(true)
            adapter = this@DashboardStateFormFragment.adapter
        }
    }

    private fun setupViewModel() {
        // ViewModelProvider(this) scopes both database view models to this fragment, so they
        // survive configuration changes with it.
        structureDBViewModel = ViewModelProvider(this).get(StructureDbViewModel::class.java)
        myFormDBViewModel = ViewModelProvider(this).get(MyFormDBViewModel::class.java)

        // These observers fill or use this fragment's views, so they follow the view's
        // lifecycle.
        myFormDBViewModel.myFormsEntity.observe(viewLifecycleOwner, myFormsEntityObserver)
        myEZFormViewModel.pdfDownloaded.observe(viewLifecycleOwner, pdfObserver)
        myEZFormViewModel.isViewLoadingWithMessage.observe(viewLifecycleOwner, isViewLoadingWithMessageObserver)
        myEZFormViewModel.onMessageError.observe(viewLifecycleOwner, onMessageErrorObserver)

        // Only template mode loads here, and it loads once; the other states get their list
        // through myFormsEntityObserver after doGetMyForms runs in onResume.
        when (EnumEZFormState.fromValue(state.first())!!) {
            EnumEZFormState.FORM_TEMPLATE -> {
                requireView().findViewById<ImageView>(R.id.iviFilter).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tviFilterWorkflowState).visibility = View.INVISIBLE
                structureDBViewModel.listFormTemplate.observe(viewLifecycleOwner, templatesObserver)
                // The !! on USER_ID and id_tenant requires a logged-in user with a selected
                // company.
                structureDBViewModel.getListTemplateSuspend(AppPreferences.USER_ID!!, AppPreferences.getCompany.id_tenant!!)
            }
            else -> return
        }
    }

    /**
     * Chooses the count string for the mode, for example FORM_DRAFT with 3 items fills
     * form_count_draft with "3". FORM_PARTIAL_SYNC and FORM_FINISH share one string, and any other
     * state leaves the text unchanged.
     */
    private fun behaviorFormCount(size: Int) {
        val tviCount = requireView().findViewById<TextView>(R.id.tviCount)
        if (tviCount != null) {
            when (EnumEZFormState.fromValue(state.first())!!) {
                EnumEZFormState.FORM_TEMPLATE -> tviCount.text = resources.getString(R.string.form_count_template, size.toString())
                EnumEZFormState.FORM_DRAFT -> tviCount.text = resources.getString(R.string.form_count_draft, size.toString())
                EnumEZFormState.FORM_PARTIAL_SYNC, EnumEZFormState.FORM_FINISH -> tviCount.text = resources.getString(R.string.form_count_done, size.toString())
                EnumEZFormState.FORM_SYNC -> tviCount.text = resources.getString(R.string.form_count_sync, size.toString())
                else -> return
            }
        }
    }

    private val templatesObserver = Observer<List<FormEntity>> {
        // An empty template list shows the disclaimer view for this state through the
        // IDisclaimerViewProtocol cast.
        if (it.isEmpty()) (this as IDisclaimerViewProtocol).showEmptyView(EnumEZFormState.fromValue(state.first())!!)
        adapter.arrayDashboard = it
        behaviorFormCount(it.size)
    }

    private val myFormsEntityObserver = Observer<List<MyFormEntity>> {
        if (it.isEmpty()) {
            // The empty message includes the filter period so the user sees which date range
            // returned nothing.
            val textEmpty = resources.getString(R.string.wf_message_date, preferences.formFilter.period)
            showEmptyView(EnumEZFormState.fromValue(state.first())!!, textEmpty)
        } else {
            hideDisclaimerView()
        }

        adapter.arrayDashboard = it
        behaviorFormCount(it.size)
    }

    fun doGetMyForms() {
        // The date label is filled in every mode, but template mode hides it.
        requireView().findViewById<TextView>(R.id.tviDate).text = preferences.formFilter.dateFormatted()

        when (EnumEZFormState.fromValue(state.first())!!) {
            EnumEZFormState.FORM_TEMPLATE -> requireView().findViewById<TextView>(R.id.tviDate).visibility = View.INVISIBLE
            else -> {
                requireView().findViewById<ImageView>(R.id.iviFilter).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tviFilterWorkflowState).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tviDate).visibility = View.VISIBLE
                val filterSelected = preferences.formFilter.isFilterSelected()
                // A stored filter choice runs the filtered query; otherwise the last-30-days query
                // runs. Either result arrives through myFormsEntityObserver.
                if (filterSelected) myFormDBViewModel.doGetMyForms(state) else if (!filterSelected) myFormDBViewModel.doGetMyFormsLast30Days(state)
            }
        }
    }

    /**
     * Passes the downloaded body straight to the view wrapper for display.
     */
    private val pdfObserver = Observer<ResponseBody> { viewMvc.showPDF(it) }

    private val isViewLoadingWithMessageObserver = Observer<String> {
        // An empty string hides the loading view; any other string shows it with that text as the
        // message.
        when {
            it.isNotEmpty() -> showLoadingView(it)
            it.isEmpty() -> hideLoadingView()
        }
    }

    override fun onDownloadPDF(url: String) {
        // The file is taken from the selected entity's pdf_secure field rather than from the url
        // argument, and the !! requires that field to be set.
        myEZFormViewModel.doDownloadPDF(itemEntitySelected.pdf_secure!!)
    }

    override fun onDownloadOldPDF(url: String) {
        // Same pattern for the older file, read from the entity's pdf field.
        myEZFormViewModel.doDownloadOldPDF(itemEntitySelected.pdf!!)
    }

    private fun showErrorDownloadPDFDialog(okDialog: () -> Unit) {
        val dialogPopUp = EZFormDialog.newInstance(
            EZFormPopUp(
                resources.getString(R.string.general_message),
                resources.getString(R.string.error_descargar_reporte),
                R.string.general_ok,
                1024,
                1024
            )
        )
        dialogPopUp.show(requireActivity().supportFragmentManager, "")
        // The callback is set after show; on OK it runs the caller's action and then dismisses the
        // dialog.
        dialogPopUp.itemClickDialog = {
            okDialog()
            dialogPopUp.dismiss()
        }
    }

    /**
     * Any error value shows the download-error dialog, and OK opens the selected form in
     * EZFormPageActivity instead, so the user still reaches its content.
     */
    private val onMessageErrorObserver = Observer<Any> { showErrorDownloadPDFDialog { intentToFormPageActivity(itemEntitySelected) } }

    private fun doLoginIntentForm(itemForm: MyFormEntity) {
        // A null share flag becomes an empty string, which fromValue receives like any other
        // value. ONLY_SHARE and SHARE_AND_FINISH open the share page, and everything else opens
        // the normal form page.
        when (EnumWorkFlowShareState.fromValue(itemForm.compartir ?: "")) {
            EnumWorkFlowShareState.ONLY_SHARE, EnumWorkFlowShareState.SHARE_AND_FINISH -> intentToFormSharePageActivity(itemForm)
            else -> intentToFormPageActivity(itemForm)
        }
    }

    fun intentToFormPageActivity(itemForm: MyFormEntity) {
        // Only templates, drafts and shared forms can be edited
        val onlyView = when (EnumEZFormState.fromValue(itemForm.status!!)) {
            // For example, a FORM_SYNC or FORM_FINISH status gives onlyView true, and a FORM_DRAFT
            // status gives false. The !! requires a non-null status.
            EnumEZFormState.FORM_TEMPLATE, EnumEZFormState.FORM_DRAFT, EnumEZFormState.FORM_SHARED -> false
            else -> true
        }

        val intent = Intent(requireContext(), EZFormPageActivity::class.java).apply {
            putExtra("intentValue", itemForm)
            putExtra("KEY_ONLY_VIEW", onlyView)
        }

        startActivity(intent)
    }

    private fun intentToFormSharePageActivity(itemForm: MyFormEntity) {
        val onlyView = when (EnumEZFormState.fromValue(itemForm.status!!)) {
            EnumEZFormState.FORM_TEMPLATE, EnumEZFormState.FORM_DRAFT, EnumEZFormState.FORM_SHARED -> false
            else -> true
        }

        val intent = Intent(requireContext(), EZFormSharePageActivity::class.java).apply {
            putExtra("intentValue", itemForm)
            putExtra("KEY_ONLY_VIEW", onlyView)
            itemFormSharedSelected?.let { putExtra("intentFormWorkFlowShared", it) }
        }

        // Request code 10 is the value onActivityResult checks before refreshing.
        startActivityForResult(intent, 10)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Refreshes only after a successful share-page result. The cast requires this fragment to
        // be hosted inside DashboardFragment.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            (parentFragment as DashboardFragment).doRefreshStatus()
        }
    }

    private fun showFilterWorkflowStateDialog() {
        val filterWorkflowStateDialog = FilterWorkflowStateDialog()
        filterWorkflowStateDialog.show(parentFragmentManager, "")
        // The chosen option sets the label text and filters the adapter's current list by workflow
        // state, without a new database query.
        filterWorkflowStateDialog.itemClickDialog = {
            requireView().findViewById<TextView>(R.id.tviFilterWorkflowState).text = it.title
            adapter.filterWorkFlow(it.state)
        }
    }
}
