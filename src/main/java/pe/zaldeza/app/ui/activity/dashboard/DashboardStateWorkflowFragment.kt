/*
 * Lists the workflow forms shared within the selected company and opens them. A filter object
 * (period, workflow state, form id, sender, search term) lives in the fragment and is sent on
 * every reload; the bottom sheet replaces it, and the state dialog changes only its state. Opening
 * a row is a three-step chain: the row's items are fetched, the database view model builds a local
 * form from them, and the share page is started with it. PDF rows download the report, save it
 * under the app's documents folder and hand it to a viewer app.
 */
package pe.zaldeza.app.ui.activity.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import okhttp3.ResponseBody
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.remote.model.FormSharedFilterPost
import pe.zaldeza.app.database.viewmodel.MyFormDBViewModel
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.ui.activity.BaseFragment
import pe.zaldeza.app.ui.activity.form.EZFormSharePageActivity
import pe.zaldeza.app.ui.activity.workflow.FilterWorkflowStateDialog
import pe.zaldeza.app.ui.adapter.dashboard.DashboardFormAdapter
import pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel
import pe.zaldeza.app.ui.viewmodel.WorkFlowZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Util
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.bottomSheet.workflow.WorkFlowFilterBottomSheetFragment
import pe.zaldeza.app.util.enum_.EnumEZFormState

/**
 * The shared tab: the workflow forms the user sent and received in the selected company, filtered
 * by state, period, form, sender and text. A tap rebuilds the form locally and opens it.
 */
@AndroidEntryPoint(BaseFragment::class)
class DashboardStateWorkflowFragment : Hilt_DashboardStateWorkflowFragment(), View.OnClickListener,
    WorkFlowFilterBottomSheetFragment.WorkflowFilterBottomSheetListener {

    @Inject
    lateinit var preferences: AppPreferencesHilt
    private val workFlowViewModel: WorkFlowZaldeZaViewModel by viewModels()
    private val myEZFormViewModel: MyZaldeZaViewModel by viewModels()
    /**
     * Created in onViewCreated through a plain ViewModelProvider, so it must not be used before
     * then.
     */
    private lateinit var myFormDBViewModel: MyFormDBViewModel
    private lateinit var adapter: DashboardFormAdapter
    /**
     * Filled in onCreate from the "argumentPost" list that newInstance stores.
     */
    private lateinit var state: ArrayList<String>
    /**
     * Starts with default values; the bottom sheet replaces it wholesale, and the state dialog
     * changes only filterWorkflow.
     */
    private var filterPost = FormSharedFilterPost()
    /**
     * Feeds the filter sheet's form choice; it stays empty until doFetchStructureForms answers, so
     * an early tap on the filter gets no forms.
     */
    private var formsStructure: List<FormEntity> = emptyList()
    /**
     * The last row tapped; the PDF file name and the share-page extras read it later, so a tap
     * must set it before starting a request.
     */
    private var itemFormSharedSelected: SharedForm? = null

    companion object {
        fun newInstance(state: ArrayList<String>) = DashboardStateWorkflowFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("argumentPost", state)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is required: a missing value under the key throws on !!.
        arguments?.let { state = it.getStringArrayList("argumentPost")!! }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dashboard_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState, requireView().findViewById<ConstraintLayout>(R.id.claDashboardForm))
        requireView().findViewById<ImageView>(R.id.iviFilter).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tviFilterWorkflowState).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tviFilterWorkflowState).text = getString(R.string.wf_filter_all)
        // Pull-to-refresh reloads with the same filters; both the list observer and the error
        // observer stop the spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.sreForms).setOnRefreshListener { doFetchFormShared() }

        adapter = DashboardFormAdapter()
        // Step one of opening a row: remember it and fetch its items by uuid.
        adapter.itemWorkFlowFormClickListener = { _, sharedForm ->
            itemFormSharedSelected = sharedForm
            workFlowViewModel.doFetchItemsFormWorkFlow(sharedForm.uuid)
        }
        // Secure reports use pdf_secure, the rest use pdf; either download ends in pdfObserver, or
        // in the toast below on failure.
        adapter.itemWorkFlowPDFClickListener = { _, sharedForm ->
            itemFormSharedSelected = sharedForm
            if (sharedForm.isPDFWorkSecure()) myEZFormViewModel.doDownloadPDF(sharedForm.pdf_secure!!)
            else myEZFormViewModel.doDownloadOldPDF(sharedForm.pdf!!)
        }
        requireView().findViewById<RecyclerView>(R.id.rviForm).apply {
            layoutManager = LinearLayoutManager(this@DashboardStateWorkflowFragment.context)
            adapter = this@DashboardStateWorkflowFragment.adapter
        }

        myFormDBViewModel = ViewModelProvider(this).get(MyFormDBViewModel::class.java)
        workFlowViewModel.formsSharedWorkFlow.observe(viewLifecycleOwner, formsSharedObserver)
        workFlowViewModel.formsStructure.observe(viewLifecycleOwner) { formsStructure = it }
        // Step two: the fetched items, with the user id and tenant, become a local form, which
        // arrives on myFormWorkFlow and opens the share page.
        workFlowViewModel.itemsFormWorkFlow.observe(viewLifecycleOwner) {
            myFormDBViewModel.generateMyFormSharedSuspend(preferences.USER_ID!!, preferences.getCompany.id_tenant!!, it)
        }
        myFormDBViewModel.myFormWorkFlow.observe(viewLifecycleOwner) { intentToFormSharePageActivity(it) }
        workFlowViewModel.isViewLoading.observe(viewLifecycleOwner) { if (it) showLoadingView(getString(R.string.general_loading)) else hideLoadingView() }
        workFlowViewModel.onMessageError.observe(viewLifecycleOwner, onMessageErrorObserver)
        myFormDBViewModel.onMessageError.observe(viewLifecycleOwner, onMessageErrorObserver)
        myEZFormViewModel.pdfDownloaded.observe(viewLifecycleOwner, pdfObserver)
        // Download errors show a short toast instead of the dialog used for list errors.
        myEZFormViewModel.onMessageError.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), getString(R.string.error_descargar_reporte), Toast.LENGTH_SHORT).show()
        }

        // Structures for the filter sheet are requested once per view, and the list loads right
        // after with the current filters.
        workFlowViewModel.doFetchStructureForms(preferences.USER_ID!!, preferences.getCompany.id_tenant!!)
        doFetchFormShared()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The sheet gets a copy of the structures and the current filter, and answers through
            // onFilterButtonPressed or onCancelButtonPressed.
            R.id.iviFilter -> WorkFlowFilterBottomSheetFragment.newInstance(ArrayList(formsStructure), filterPost).apply {
                setCallback(this@DashboardStateWorkflowFragment)
                show(this@DashboardStateWorkflowFragment.childFragmentManager, tag)
            }
            R.id.tviFilterWorkflowState -> FilterWorkflowStateDialog().apply {
                show(this@DashboardStateWorkflowFragment.childFragmentManager, "")
                // Only the workflow state changes; the period, form, sender and text filters are
                // kept.
                itemClickDialog = {
                    filterPost.filterWorkflow = it
                    doFetchFormShared()
                }
            }
        }
    }

    /**
     * Reloads the list with the current filters (also called by FormsPageStateAdapterfm).
     */
    fun doFetchFormShared() {
        // Labels refresh before the request, and an empty state title shows the "all" label. The
        // views are null-checked because this can run while no view exists.
        view?.findViewById<TextView>(R.id.tviFilterWorkflowState)?.text = filterPost.filterWorkflow.title.ifEmpty { getString(R.string.wf_filter_all) }
        // The date label comes from the stored preference filter, not from filterPost.
        view?.findViewById<TextView>(R.id.tviDate)?.text = preferences.formFilter.dateFormatted()
        // The workflow state is sent as its value; the other filters are sent as stored.
        workFlowViewModel.doFetchFormShared(
            filterPost.periodo, filterPost.filterWorkflow.state.value, filterPost.id_formulario,
            filterPost.usuario, filterPost.termino
        )
    }

    override fun onFilterButtonPressed(filterPost: FormSharedFilterPost, dialog: RoundedBottomSheetDialogFragment) {
        // The sheet's filter object replaces the current one entirely before the reload.
        this.filterPost = filterPost
        dialog.dismiss()
        doFetchFormShared()
    }

    override fun onCancelButtonPressed(dialog: RoundedBottomSheetDialogFragment) {
        dialog.dismiss()
    }

    private val formsSharedObserver = Observer<List<SharedForm>> {
        requireView().findViewById<SwipeRefreshLayout>(R.id.sreForms).isRefreshing = false
        // An empty result shows the empty view, with the current period in its message.
        if (it.isEmpty()) showEmptyView(EnumEZFormState.FORM_SHARED, getString(R.string.wf_message_date, filterPost.periodo))
        else hideDisclaimerView()
        // Both adapter lists get the same result.
        adapter.arrayHistorySharedForm = it
        adapter.arrayDashboard = it
    }

    private val onMessageErrorObserver = Observer<Any> {
        requireView().findViewById<SwipeRefreshLayout>(R.id.sreForms).isRefreshing = false
        // Any error type is accepted here: a NetworkMessage shows its body, anything else its
        // toString().
        showErrorDialog(if (it is NetworkMessage) it.body else it.toString())
    }

    /**
     * Received and rejected forms can be acted on; sent and finished ones are only read.
     */
    private fun intentToFormSharePageActivity(myForm: MyFormEntity) {
        // Received or rejected forms open editable (onlyView false); every other state, such as
        // sent or finished, opens read-only.
        val onlyView = when (myForm.stateWorkFlow) {
            Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_RECEIVED, Constants.EnumWorkFlowStateForm.WORKFLOW_FORM_REJECTED -> false
            else -> true
        }
        val intent = Intent(requireContext(), EZFormSharePageActivity::class.java).apply {
            putExtra("intentValue", myForm)
            putExtra("KEY_ONLY_VIEW", onlyView)
            putExtra("intentFormWorkFlowShared", itemFormSharedSelected)
        }
        startActivityForResult(intent, Constants.REQUEST_FORM_PAGE_WORKFLOW)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for this request reloads the list, so leaving the page without finishing
        // keeps the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_FORM_PAGE_WORKFLOW) doFetchFormShared()
    }

    private val pdfObserver = Observer<ResponseBody> { body ->
        val fileName = "Formulario_${itemFormSharedSelected!!.uuid}.pdf"
        // If the body cannot be written, a toast is shown and no viewer is opened.
        if (!Util().writeResponseBodyToDisk(requireContext(), fileName, body)) {
            Toast.makeText(requireContext(), getString(R.string.error_guardar_reporte), Toast.LENGTH_SHORT).show()
            return@Observer
        }
        // This path is expected to be where writeResponseBodyToDisk saved the file: PdfReports
        // under the app's documents folder, with the same name.
        val file = File(File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "PdfReports"), fileName)
        // The authority has to match a FileProvider declared with this package-name suffix, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.providers.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // The read grant lets the viewer open the content URI, and NO_HISTORY keeps the viewer
            // out of the back stack.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // With no app able to show a PDF, the shared form's web link opens instead, and a fixed
        // address is used when that link is null.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
        else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(itemFormSharedSelected!!.pdf_secure_web ?: "https://pdf-viewer.example/")))
    }
}
