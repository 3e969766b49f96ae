/*
 * Shows the pages of one saved form, with a completion percentage. From here the user opens each
 * page, finishes or uploads the form, shares it with other users or rejects it, and deletes the
 * local copy. onCreate reads the form entity and an optional shared-form entity from the intent,
 * then builds views, listeners and LiveData observers. Each onResume reloads the page list, and
 * formsPageObserver stores it for the adapter, the progress views and the completeness check used
 * before finishing. Finishing a received form sends a post to the workflow view model. The reply
 * updates the local entity, and its media items are uploaded one by one before the screen returns
 * to its caller.
 */
package pe.zaldeza.app.ui.activity.form

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pe.zaldeza.app.ui.activity.BaseActivity
import javax.inject.Inject
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.EZFormPopUp
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.upload.FormUploadBehavior
import pe.zaldeza.app.database.viewmodel.MyFormDBViewModel
import pe.zaldeza.app.database.viewmodel.StructureDbViewModel
import pe.zaldeza.app.di.Injection
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemMediaEntity
import pe.zaldeza.app.domain.model.workflow.MyFormWorkFlowSync
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.domain.model.workflow.WorkFlowPost
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.ui.activity.general.EZFormDialog
import pe.zaldeza.app.ui.activity.general.EZFormImageDialog
import pe.zaldeza.app.ui.activity.general.WebViewZaldeZaActivity
import pe.zaldeza.app.ui.activity.upload.FormLoadingActivity
import pe.zaldeza.app.ui.activity.workflow.MessageWorkflowDialog
import pe.zaldeza.app.ui.adapter.form.EZFormPageAdapter
import pe.zaldeza.app.ui.viewmodel.FormPageZaldeZaViewModel
import pe.zaldeza.app.ui.viewmodel.HtmlOfflineZaldeZaViewModel
import pe.zaldeza.app.ui.viewmodel.WorkFlowViewModel
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.Constants.EnumActionWorkFlowReceived
import pe.zaldeza.app.util.Constants.EnumFonts
import pe.zaldeza.app.util.Constants.EnumWorkFlowAction
import pe.zaldeza.app.util.Constants.EnumWorkFlowStateForm
import pe.zaldeza.app.util.Util
import pe.zaldeza.app.util.bottomSheet.workflow.RejectBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.workflow.UserSearchBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.workflow.WorkFlowReceivedBottomSheetFragment
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.enum_.workflow.EnumWorkFlowShareState
import pe.zaldeza.app.util.permission.Permission
import pe.zaldeza.app.util.permission.PermissionManager
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder
import pe.zaldeza.styles.component.TextImageHView

/**
 * Hilt generates the Hilt_EZFormSharePageActivity base on top of BaseActivity. The class also
 * receives view clicks and the action chosen in the received-workflow bottom sheet.
 */
@AndroidEntryPoint(BaseActivity::class)
class EZFormSharePageActivity : Hilt_EZFormSharePageActivity(), View.OnClickListener, WorkFlowReceivedBottomSheetFragment.OnWorkFlowReceivedBottomSheetClickListener {

    /**
     * Built from myFormEntity.status in onCreate. It chooses the options menu and is handed to the
     * upload screen.
     */
    private lateinit var stateForm: EnumEZFormState
    /**
     * Read from the KEY_ONLY_VIEW extra. It is passed on to every page screen and decides whether
     * back press asks for confirmation first.
     */
    private var onlyView: Boolean = false

    //Models
    private lateinit var myFormEntity: MyFormEntity
    /**
     * Set only when the "intentFormWorkFlowShared" extra is present. The workflow menu, the
     * message dialog and the reject sheet read it.
     */
    private lateinit var sharedFormEntity: SharedForm
    private lateinit var adapter: EZFormPageAdapter
    /**
     * Filled only by formsPageObserver after onResume asks for pages. showFinishFormDialog reads
     * it for the completeness check.
     */
    private lateinit var arrayFormStructurePage: List<FormStructurePageEntity>
    /**
     * Both database view models are created in setupViewModel, after the views and adapter exist.
     */
    private lateinit var viewModel: StructureDbViewModel
    private lateinit var viewModelMyFormDB: MyFormDBViewModel

    private val htmlOfflineViewModel: HtmlOfflineZaldeZaViewModel by viewModels()
    private val formPageViewModel: FormPageZaldeZaViewModel by viewModels()
    /**
     * Unlike the two view models above, this one is built through the factory from Injection.
     */
    private val viewModelWorkFlow: WorkFlowViewModel by viewModels { Injection.provideWorkFlowViewModelFactory(this) }
    private lateinit var form: FormEntity
    private val permissionManager: PermissionManager = PermissionManager.from(this)
    /**
     * Starts false, so the PDF menu item stays hidden until the availability check answers through
     * isFormHasPDFOffline.
     */
    private var hasPDFOffline: Boolean = false

    @Inject
    lateinit var preferences: AppPreferencesHilt

    /*
        Override methods
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ezform_shared_page, R.id.claEZFormSharePage)

        // A missing extra leaves the lateinit unset. myFormEntity is read right after for the
        // title, so "intentValue" is required. A null status, or one that fromValue maps to null,
        // throws at the !! operators.
        intent.getParcelableExtra<MyFormEntity>("intentValue").let {
            it?.let { myForm ->
                myFormEntity = myForm
                stateForm =  EnumEZFormState.fromValue(myForm.status!!)!!
            }
        }

        intent.getParcelableExtra<SharedForm>("intentFormWorkFlowShared").let {
            it?.let { sharedForm ->
                sharedFormEntity = sharedForm
            }
        }

        // Defaults to false when the caller sends no flag, so the screen is editable by default.
        onlyView = intent.getBooleanExtra("KEY_ONLY_VIEW", false)

        title = myFormEntity.titulo

        // The order matters: setup creates the adapter before setupViewModel registers
        // formsPageObserver, which writes into that adapter.
        initializeUI()
        setupToolbar()
        setup()
        setupViewModel()
    }

    override fun onClick(view: View) {
        when(view.id){
            // The completeness check runs first, and the upload starts only after the user
            // confirms.
            R.id.butFinish -> { showFinishFormDialog { doUploadForm() } }
            R.id.butShare -> { showUserSearchBottomSheet() }
            // A received form is finished by building a WorkFlowPost with the finish action. The
            // reply comes back through syncPostWorkFlow and workFlowFormPostRoomObserver, not as a
            // return value.
            R.id.butFinishFormReceived -> {
                showFinishFormDialog {
                    viewModelMyFormDB.getWorkFlowFormPost(myFormEntity.id, WorkFlowPost.FluentBuilder(WorkFlowPost())
                        .setFinalizar(EnumWorkFlowAction.WORKFLOW_STATUS_FINISH.value)
                        .build())
                }
            }
            // The choice made in this sheet comes back through onSelectSheet.
            R.id.butActionReceived -> {
                val actionBtn = WorkFlowReceivedBottomSheetFragment()
                actionBtn.show(supportFragmentManager, actionBtn.tag)
            }
            // The description opens in the web view only when it is non-empty. The text is passed
            // as the URL extra.
            R.id.tviDescription -> {
                form.run {
                    descripcion?.takeIf { it.isNotEmpty() }?.let { intentWebViewOffline(it) }
                }
            }
        }
    }

    /**
     * Only sharing and rejecting are handled. Any other action from the sheet does nothing.
     */
    override fun onSelectSheet(action: EnumActionWorkFlowReceived) {
        when(action) {
            EnumActionWorkFlowReceived.WF_SHARE ->  showUserSearchBottomSheet()
            EnumActionWorkFlowReceived.WF_REJECTED ->  showRejectBottomSheet()
            else -> { }
        }
    }

    /**
     * Draft and finished forms get the page menu, with the PDF item tied to hasPDFOffline. Other
     * states get the workflow message menu only when the form was received or rejected and has
     * messages. isFormHasPDFOffline calls invalidateOptionsMenu so this method runs again.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        when(stateForm){
            EnumEZFormState.FORM_DRAFT,
            EnumEZFormState.FORM_FINISH -> {
                menuInflater.inflate(R.menu.page_action, menu)
                menu.findItem(R.id.action_pdf_offline).isVisible = hasPDFOffline
            }
            else -> {
                when (myFormEntity.stateWorkFlow) {
                    EnumWorkFlowStateForm.WORKFLOW_FORM_RECEIVED,
                    EnumWorkFlowStateForm.WORKFLOW_FORM_REJECTED -> {
                        if (sharedFormEntity.mensajes.isNotEmpty()) menuInflater.inflate(R.menu.workflow_action, menu)
                    }
                    else -> {}
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_delete -> {
                // The form is deleted and the screen closed only after the user confirms.
                val dialog = EZFormDialog.newInstance(EZFormPopUp(
                        resources.getString(R.string.form_delete_form),
                        resources.getString(R.string.form_delete_form_confirm),
                        R.string.general_delete,
                        R.string.general_cancel,
                        1024
                ))
                dialog.show(supportFragmentManager,"")
                dialog.itemClickDialog = {
                    viewModelMyFormDB.deleteMyForm(myFormEntity.id)
                    finish()
                }
            }
            // The result arrives in htmlOfflineObserver, which opens the web view with the form
            // entity instead of a URL.
            R.id.action_pdf_offline -> htmlOfflineViewModel.doProcessHtmlOffline(myFormEntity)
            R.id.action_wf_message -> showMessageWorkFlow()
        }
        // Delegating to super keeps navigation-icon handling in the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the progress after the user returns from editing a
        // page. A null user id is sent as an empty string.
        formPageViewModel.doGetFormStructurePageEntity(myFormEntity, preferences.USER_ID ?: "")
    }

    /*
        private methods
     */
    private fun initializeUI(){
        // Title and icon are required here; a null value throws at the !! operators.
        findViewById<TextImageHView>(R.id.tviCompany).run {
            initializeUI(myFormEntity.titulo!!, myFormEntity.icono!!)
        }

        findViewById<TextView>(R.id.tviPercent).run {
            TextViewBuilder(this)
                .textFont(EnumFonts.TTF_BOLD)
                .textColor(R.color.colorAccent)
                .textSize(12f)
        }

        findViewById<TextView>(R.id.tviDescription).run {
            TextViewBuilder(this)
                .textFont(EnumFonts.TTF_REGULAR)
                .textColor(R.color.colorGrayText)
                .setDynamicFont(10, 12)
        }

        findViewById<Button>(R.id.butFinish).run{
            ButtonBuilder(this)
                .textFont(EnumFonts.TTF_BOLD)
                .background(R.color.colorGreenText, 16f)
                .textColor(R.color.colorWhite)
                .textSize(15f)
        }

        findViewById<Button>(R.id.butShare).run{
            ButtonBuilder(this)
                .textFont(EnumFonts.TTF_BOLD)
                .background(R.color.colorWhite)
                .border(5, R.color.colorAccent)
                .textColor(R.color.colorAccent)
                .textSize(15f)
        }

        findViewById<Button>(R.id.butFinishFormReceived).run{
            ButtonBuilder(this)
                .textFont(EnumFonts.TTF_BOLD)
                .background(R.color.colorGreenText, 16f)
                .textColor(R.color.colorWhite)
                .textSize(15f)
        }

        findViewById<Button>(R.id.butActionReceived).run{
            ButtonBuilder(this)
                .textFont(EnumFonts.TTF_BOLD)
                .background(R.color.colorWhite)
                .border(5, R.color.colorAccent)
                .textColor(R.color.colorAccent)
                .textSize(15f)
        }

    }

    /**
     * All five clickable views share this activity's onClick, which dispatches on view id.
     */
    private fun setup() {
        findViewById<TextView>(R.id.tviDescription).setOnClickListener(this)
        findViewById<Button>(R.id.butFinish).setOnClickListener(this)
        findViewById<Button>(R.id.butFinishFormReceived).setOnClickListener(this)
        findViewById<Button>(R.id.butActionReceived).setOnClickListener(this)
        findViewById<Button>(R.id.butShare).setOnClickListener(this)

        // Received forms swap to the second action row. INVISIBLE keeps the hidden row's space in
        // the layout.
        when (myFormEntity.stateWorkFlow) {
            EnumWorkFlowStateForm.WORKFLOW_FORM_RECEIVED -> {
                findViewById<LinearLayout>(R.id.llaActions).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.llaActionsReceived).visibility = View.VISIBLE
            }
            else -> {
                findViewById<LinearLayout>(R.id.llaActions).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llaActionsReceived).visibility = View.INVISIBLE
                // The finish button can only be hidden on the non-received path.
                behaviorFinishButton()
            }
        }

        adapter = EZFormPageAdapter()
        // Each page opens EZFormDynamicActivity with that page, the form id and the view-only
        // flag. The extra keys are read from a fresh EZFormDynamicActivity instance.
        adapter.itemClickListener = { _, formStructurePageEntity ->
            val intent = Intent(contextActivity, EZFormDynamicActivity::class.java)
            intent.run {
                putExtra(EZFormDynamicActivity().KEY_FORM_STRUCTRE_PAGE_ENTITY, formStructurePageEntity)
                putExtra(EZFormDynamicActivity().KEY_ID_MY_FORM, myFormEntity.id)
                putExtra(EZFormDynamicActivity().KEY_ONLY_VIEW, onlyView)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                with(permissionManager) {
                    request(Permission.TakePhoto)
                        .request(Permission.Location)
                        .request(Permission.Audio)
                        .rationale(resources.getString(R.string.permission_form))
                        .checkPermission { granted ->
                            if (granted) startActivity(intent)
                        }
                }
            }
            else startActivity(intent)
        }

        findViewById<RecyclerView>(R.id.rviFormPage).run {
            layoutManager = LinearLayoutManager(this@EZFormSharePageActivity)
            adapter = this@EZFormSharePageActivity.adapter
        }
    }

    /**
     * Registers every observer that drives the flows above. Loading and error observers are shared
     * between the workflow and offline-HTML view models.
     */
    private fun setupViewModel(){
        viewModel = ViewModelProvider(this).get(StructureDbViewModel::class.java)

        viewModelMyFormDB = ViewModelProvider(this).get(MyFormDBViewModel::class.java)
        viewModelMyFormDB.syncPostWorkFlow.observe(this,  workFlowFormPostRoomObserver)

        // The form id is required here. The loaded form supplies the short description and the
        // long description used by onClick.
        viewModel.getFormLiveData(myFormEntity.id_formulario!!).observe(this) {
            form = it
            findViewById<TextView>(R.id.tviDescription).text = it.short_description ?: ""
        }

        viewModelWorkFlow.mediaSharedWorkFlow.observe(this,  sharedMediaWorkFlowRestObserver)
        viewModelWorkFlow.shareWorkFlow.observe(this,  sharedWorkFlowRestObserver)
        viewModelWorkFlow.isViewLoading.observe(this, isViewLoadingObserver)
        viewModelWorkFlow.onNetworkError.observe(this, networkObserver)
        viewModelWorkFlow.onMessageError.observe(this, onMessageErrorObserver)

        htmlOfflineViewModel.htmlOfflineObserver.observe(this, htmlOfflineObserver)
        htmlOfflineViewModel.isFormHasPDFOffline.observe(this, isFormHasPDFOffline)
        htmlOfflineViewModel.onMessageError.observe(this, onMessageErrorObserver)
        htmlOfflineViewModel.isViewLoading.observe(this, isViewLoadingObserver)
        // The answer to this check arrives in isFormHasPDFOffline and shows or hides the PDF menu
        // item.
        htmlOfflineViewModel.doIsPDFOfflineAvailable(myFormEntity)

        //Section Form Page ViewModel
        formPageViewModel.formsPage.observe(this, formsPageObserver)

    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setSupportActionBar(this)
        }
    }

    /**
     * After the user-search sheet reports a share, a confirmation dialog appears. Accepting closes
     * both and calls intentToMainActivity with RESULT_OK, which also deletes the local form.
     */
    private fun showUserSearchBottomSheet(){
        val bottomSheetTM = UserSearchBottomSheetFragment.newInstance(myFormEntity)
        bottomSheetTM.show(supportFragmentManager, bottomSheetTM.tag)
        bottomSheetTM.itemSharedDialog = {

            val dialog = EZFormImageDialog.newInstance(EZFormPopUp(
                    title = resources.getString(R.string.wf_form_send_title),
                    description = resources.getString(R.string.wf_form_send_description),
                    butAction = R.string.general_accept,
                    butCancel = R.string.general_empty,
                    image = R.drawable.ic_send_form
            ))
            dialog.show(supportFragmentManager,"")
            dialog.itemClickDialog = {
                dialog.dismiss()
                bottomSheetTM.dismiss()
                intentToMainActivity()
            }

        }
    }

    /**
     * Clearing the task means the upload screen replaces the whole back stack. It receives the
     * form id and current state.
     */
    private fun doUploadForm(){
        Intent(this, FormLoadingActivity::class.java).run {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("intentValue", FormUploadBehavior(myFormEntity.id, stateForm))
            startActivity(this)
        }
    }

    /**
     * Runs after the workflow reply. An empty pending-media list ends the flow through
     * intentToMainActivity. Otherwise each emission posts only the first item, and
     * sharedMediaWorkFlowRestObserver stores the server result.
     */
    private fun doPostItemMediaWorkFlow() {
        viewModelMyFormDB.getMyFormItemMediaFormSyncSuspend(myFormEntity.id).observe(this){ ar ->
            if (ar.isEmpty()){
                intentToMainActivity()
            } else {

                val itemMedia = ar.first()
                // media was copied onto the entity by sharedWorkFlowRestObserver just before this
                // method is called.
                viewModelWorkFlow.doPostSyncFormMedia(itemMedia, myFormEntity.media!!)
            }
        }
    }

    private fun showMessageWorkFlow() {
        MessageWorkflowDialog.newInstance(sharedFormEntity).show(supportFragmentManager, "")
    }

    /**
     * After the reject sheet reports, a dialog names the user who sent the form. Accepting closes
     * the sheet and leaves with RESULT_OK, which deletes the local form.
     */
    private fun showRejectBottomSheet(){
        val bottomSheetTM = RejectBottomSheetFragment.newInstance(sharedFormEntity)
        bottomSheetTM.show(supportFragmentManager, bottomSheetTM.tag)
        bottomSheetTM.itemRejectedDialog = { _ ->
            val dialog = EZFormImageDialog.newInstance(EZFormPopUp(
                    title = resources.getString(R.string.wf_reject_title),
                    description = resources.getString(R.string.wf_form_rejected_description, sharedFormEntity.usuario_origen),
                    butAction = R.string.general_accept,
                    butCancel = R.string.general_empty,
                    image = R.drawable.ic_rejected
            ))
            dialog.show(supportFragmentManager,"")
            dialog.itemClickDialog = {
                bottomSheetTM.dismiss()
                intentToMainActivity()
            }
        }
    }

    /**
     * RESULT_OK, used when a share, reject or media upload completes, deletes the local copy.
     * RESULT_CANCELED from back press keeps it. The launching intent is returned as result data.
     */
    private fun intentToMainActivity(code : Int = RESULT_OK){
        if (code == RESULT_OK){
            viewModelMyFormDB.deleteMyForm(myFormEntity.id)
        }
        setResult(code, intent)
        finish()
    }

    /**
     * Every page must have status true. An empty or all-complete list shows the confirmation;
     * otherwise a toast lists required fields. The callback runs only when the user accepts.
     */
    private fun showFinishFormDialog(accepted: () -> Unit){
        if (arrayFormStructurePage.all { it.status }){
            val dialog = EZFormDialog.newInstance(EZFormPopUp(
                    resources.getString(R.string.finalizar_formulario),
                    resources.getString(R.string.pregunta_finalizar_formulario),
                    R.string.si,
                    R.string.general_not_now,
                    1024
            ))
            dialog.show(supportFragmentManager,"")
            dialog.itemClickDialog = { accepted() }
        } else {
            Toast.makeText(contextActivity, getString(R.string.alerta_campos_obligatorios), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null compartir is mapped through an empty string. Only ONLY_SHARE removes the finish
     * button entirely with GONE.
     */
    private fun behaviorFinishButton(){
        when {
            EnumWorkFlowShareState.fromValue(myFormEntity.compartir ?: "") == EnumWorkFlowShareState.ONLY_SHARE -> findViewById<Button>(R.id.butFinish).visibility = View.GONE
            else -> findViewById<Button>(R.id.butFinish).visibility = View.VISIBLE
        }
    }

    /**
     * A URL is sent under "intentWebOffline". Without one, the whole form entity is sent under
     * "intentWebOfflineProcessed".
     */
    private fun intentWebViewOffline(url: String? = null) {
        Intent(this, WebViewZaldeZaActivity::class.java).run {
            url?.let { putExtra("intentWebOffline", it) } ?: putExtra("intentWebOfflineProcessed", myFormEntity)
            putExtra("intentTitle", resources.getString(R.string.info))
            startActivity(this)
        }
    }

    /**
     * Accepting opens MainActivity and closes this screen.
     */
    private fun dialogSuccess(title: String, description: String, image: Int){
        val dialog = EZFormDialog.newInstance(EZFormPopUp(
                title,
                description,
                R.string.general_accept,
                1024,
                1024
        ))
        dialog.show(supportFragmentManager,"")
        dialog.itemClickDialog = {
            Intent(this, MainActivity::class.java).run {
                startActivity(this)
                finish()
            }
        }
    }


    /**
     * An editable form asks for confirmation before leaving, while a view-only form leaves at
     * once. Both paths use RESULT_CANCELED, so the local form is never deleted on back.
     */
    override fun onBackPressed() {
        if (!onlyView){
            Util().showAlert(contextActivity!!,
                    getString(R.string.tip),
                    getString(R.string.formulario_guardado), { _: DialogInterface, _: Int -> intentToMainActivity(Activity.RESULT_CANCELED) })
        } else {
            intentToMainActivity(Activity.RESULT_CANCELED)
        }
    }

    /**
     * Forwards the workflow post built in the database layer to the network call.
     */
    private val workFlowFormPostRoomObserver: Observer<WorkFlowPost> = Observer { viewModelWorkFlow.doWorkFlow(it) }

    /**
     * Copies the server's sync id, PDF, media and name onto the in-memory entity before media
     * upload starts, since doPostItemMediaWorkFlow reads media.
     */
    private val sharedWorkFlowRestObserver: Observer<MyFormWorkFlowSync> = Observer {
        myFormEntity.run {
            id_sync = it.id
            pdf = it.pdf
            media = it.media
            name = it.name
        }
        doPostItemMediaWorkFlow()
    }

    /**
     * Saves the server's response for each uploaded media item back to the database.
     */
    private val sharedMediaWorkFlowRestObserver: Observer<MyFormItemMediaEntity> = Observer {
        viewModelMyFormDB.updateMyFormItemMediaEntitySuspend(it)
    }

    private val networkObserver: Observer<String> = Observer { showErrorDialog(it) }

    /**
     * A single flag drives the shared loading overlay for both view models.
     */
    private val isViewLoadingObserver: Observer<Boolean> = Observer {
        (if (it) showLoadingView(resources.getString(R.string.general_loading))
        else hideLoadingView())
    }

    /**
     * Errors are expected as NetworkMessage; the cast throws for any other type.
     */
    private val onMessageErrorObserver: Observer<Any> = Observer{ showErrorDialog((it as NetworkMessage).body) }

    private val htmlOfflineObserver: Observer<String> = Observer { intentWebViewOffline() }

    /**
     * Stores the answer and re-runs onCreateOptionsMenu so the PDF item appears or hides.
     */
    private val isFormHasPDFOffline: Observer<Boolean> = Observer {
        hasPDFOffline = it
        invalidateOptionsMenu()
    }

    /**
     * Completed pages give the percent by integer division. For example, 3 of 4 gives 75 and 2 of
     * 3 gives 66. An empty list shows 0 instead of dividing by zero. The progress bar uses raw
     * page counts, with max equal to the total.
     */
    private val formsPageObserver: Observer<List<FormStructurePageEntity>> = Observer {
        arrayFormStructurePage = it
        adapter.arrayFormPage = arrayFormStructurePage

        val pages = arrayFormStructurePage.filter { it.status }.size
        val percent = if (arrayFormStructurePage.isEmpty()) 0 else (pages * 100) / arrayFormStructurePage.size
        findViewById<TextView>(R.id.tviPercent).text =  this@EZFormSharePageActivity.resources.getString(R.string.form_percent, percent.toString())
        findViewById<ProgressBar>(R.id.pbaStatus).progress = pages
        findViewById<ProgressBar>(R.id.pbaStatus).max = arrayFormStructurePage.size

    }


}
