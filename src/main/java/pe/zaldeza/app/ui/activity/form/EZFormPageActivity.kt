/*
 * Shows the pages of one saved form as a list with a completion percentage. From this screen the
 * user can open each page for editing, delete the form, view an offline HTML rendering, or
 * finalize the form for upload. onCreate reads the MyFormEntity extra and its state, builds the
 * UI, wires the click handlers and adapter, subscribes to the view models' LiveData and sets up
 * the toolbar. The page list, the form description and the offline-PDF flag arrive asynchronously
 * through observers. The menu, the sync button and the description click read that cached state
 * only when the user acts.
 */
package pe.zaldeza.app.ui.activity.form

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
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
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.ui.activity.general.EZFormDialog
import pe.zaldeza.app.ui.activity.general.WebViewZaldeZaActivity
import pe.zaldeza.app.ui.activity.upload.FormLoadingActivity
import pe.zaldeza.app.ui.adapter.form.EZFormPageAdapter
import pe.zaldeza.app.ui.viewmodel.FormPageZaldeZaViewModel
import pe.zaldeza.app.ui.viewmodel.HtmlOfflineZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Util
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.permission.Permission
import pe.zaldeza.app.util.permission.PermissionManager
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder
import pe.zaldeza.styles.component.TextImageHView

@AndroidEntryPoint(BaseActivity::class)
class EZFormPageActivity : Hilt_EZFormPageActivity()  {
    
    private val permissionManager = PermissionManager.from(this)
    private lateinit var adapter: EZFormPageAdapter
    private lateinit var viewModel: StructureDbViewModel
    private lateinit var viewModelMyFormDB: MyFormDBViewModel
    private lateinit var form: FormEntity
    /**
     * Precondition: the launching intent must carry a MyFormEntity under "intentValue". Without it
     * this stays uninitialized, and reading it in onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myFormEntity: MyFormEntity
    /**
     * Set only by formsPageObserver, so the sync button checks isInitialized before reading it.
     */
    private lateinit var arrayFormStructurePage: List<FormStructurePageEntity>
    /**
     * Comes from KEY_ONLY_VIEW. It is forwarded to each page editor and skips the back-press
     * alert.
     */
    private var onlyView = false
    @Inject lateinit var preferences: AppPreferencesHilt
    /**
     * Decides which menu is inflated, hides the sync button for synced forms, and travels with the
     * upload request.
     */
    private lateinit var stateForm: EnumEZFormState
    /**
     * Starts false, so the PDF menu item stays hidden until the view model reports availability.
     */
    private var hasPDFOffline = false
    private val htmlOfflineViewModel: HtmlOfflineZaldeZaViewModel by viewModels()
    private val formPageViewModel: FormPageZaldeZaViewModel by viewModels()
    /**
     * Mostramos el loading mientras se sincronizan
     */
    private val isViewLoadingObserver = Observer<Boolean> { t ->
        when(t) {
            true -> {
                val messageOnScreen = resources.getString(R.string.general_loading)
                showLoadingView(messageOnScreen)
            } else -> {
            hideLoadingView()
            }
        }
    }

    /**
     * Obtenemos la respuesta y lo mostremos en el webView
     */
    private val htmlOfflineObserver = Observer<String> { _ ->
        intentWebViewOffline()
    }

    /**
     * Determinamos si el formulario tiene PDF Offline disponibles
     */
    private val isFormHasPDFOffline = Observer<Boolean> { t ->
        hasPDFOffline = t
        // Forces onCreateOptionsMenu to run again so the PDF item's visibility matches the new
        // flag.
        invalidateOptionsMenu()
    }

    /**
     * Obtenemos la estructura del formulario a rellenar
     */
    private val formsPageObserver = Observer<List<FormStructurePageEntity>> { t ->
        arrayFormStructurePage = t
        adapter.arrayFormPage = arrayFormStructurePage
        // Percentage example: 3 completed pages out of 4 gives (3*100)/4 = 75. Integer division
        // floors, so 2 of 3 gives 66. An empty list yields 0 instead of dividing by zero.
        val countLlenos = t.count { it.status }
        findViewById<TextView>(R.id.tviPercent).text =
            resources.getString(R.string.form_percent, (if (arrayFormStructurePage.isEmpty()) 0 else (countLlenos*100)/arrayFormStructurePage.size).toString())
        // Progress and max are page counts, not percentages.
        findViewById<ProgressBar>(R.id.pbaStatus).progress = countLlenos
        findViewById<ProgressBar>(R.id.pbaStatus).max = arrayFormStructurePage.size
    }

    /**
     * Se observa cuando hay un mensaje de error
     */
    private val onMessageErrorObserver = Observer<Any> { t ->
        val errorMessage = (t as NetworkMessage).body
        showErrorDialog(errorMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ezform_page, R.id.claPage)
        intent.getParcelableExtra<MyFormEntity>("intentValue")?.let {
            myFormEntity = it
            // Throws if status is null or if fromValue finds no matching state.
            stateForm = EnumEZFormState.fromValue(it.status!!)!!
        }
        onlyView = intent.getBooleanExtra("KEY_ONLY_VIEW", false)
        title = myFormEntity.titulo

        // setup reads stateForm and creates the adapter that formsPageObserver writes to, so it
        // runs before the observers are registered in setupViewModel.
        initializeUI()
        setup()
        setupViewModel()
        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Visualizamos el menú dependiendo del estado del formulario
        when(stateForm){
            // Only draft and finished forms get a menu. Any other state has no delete or PDF items
            // at all.
            EnumEZFormState.FORM_DRAFT,
            EnumEZFormState.FORM_FINISH -> {
                menuInflater.inflate(R.menu.page_action, menu)
                menu.findItem(R.id.action_pdf_offline).isVisible = hasPDFOffline
            }
            else -> {}
        }
        // Returning true displays the menu even when nothing was inflated.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                val fm: FragmentManager = supportFragmentManager
                val formPage = EZFormDialog.newInstance(
                    EZFormPopUp(resources.getString(R.string.form_delete_form),
                        resources.getString(R.string.form_delete_form_confirm),
                        R.string.general_delete,
                        R.string.general_cancel, 1024)
                )
                formPage.show(fm, "")
                // On confirmation, the form is deleted by id, the dialog closes and this screen
                // finishes.
                formPage.itemClickDialog = {
                    viewModelMyFormDB.deleteMyForm(myFormEntity.id)
                    formPage.dismiss()
                    this@EZFormPageActivity.finish()
                }
            }
            R.id.action_pdf_offline -> {
                // Como todos los version offline se tienen en el codigo html, renderizamos el html en el webview
                htmlOfflineViewModel.doProcessHtmlOffline(myFormEntity)
            }
        }
        // Other items, such as the toolbar's navigation icon, fall through to the default
        // handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // observamos los cambios del formulario para actualizar en caso algún dato cambie en la transacción del usuario
        formPageViewModel.doGetFormStructurePageEntity(myFormEntity, preferences.USER_ID?:"")
    }

    /**
     * Método que setea el título
     */
    private fun initializeUI() {
        findViewById<TextImageHView>(R.id.tviCompany).apply {
            // Throws if the form's titulo or icono is null.
            initializeUI(myFormEntity.titulo!!, myFormEntity.icono!!)
        }
        TextViewBuilder(findViewById<TextView>(R.id.tviPercent))
            .textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorAccent).textSize(12f)
        TextViewBuilder(findViewById<TextView>(R.id.tviDescription))
            .textFont(Constants.EnumFonts.TTF_REGULAR).textColor(R.color.colorGrayText).setDynamicFont(10, 12)
        ButtonBuilder(findViewById<Button>(R.id.butSync))
            .textInt(R.string.form_sync).textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText,16f).textColor(R.color.colorWhite)
            .textSize(16f)
    }

    private fun setup() {
        // Comportamiento del boton sincronizar
        behaviorButSync()

        // Opens the full description only after the form has loaded and its descripcion is
        // non-empty. The TextView itself shows short_description.
        findViewById<TextView>(R.id.tviDescription).onClick {
            if (::form.isInitialized) form.descripcion?.let { content ->
                if (content.isNotEmpty()) {
                    intentWebViewOffline(content)
                }
            }
        }

        adapter = EZFormPageAdapter()
        // Each tapped page opens the dynamic editor with the page, the form id and the view-only
        // flag.
        adapter.itemClickListener = { _, item ->
            val intent = Intent(contextActivity, EZFormDynamicActivity::class.java)
            intent.putExtra(EZFormDynamicActivity().KEY_FORM_STRUCTRE_PAGE_ENTITY, item)
            intent.putExtra(EZFormDynamicActivity().KEY_ID_MY_FORM, myFormEntity.id)
            intent.putExtra(EZFormDynamicActivity().KEY_ONLY_VIEW, onlyView)

            // Verificamos si necesitas permisos
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and above, camera, location and audio permissions are requested first.
                // The editor opens only when they are granted, and a denial does nothing. Older
                // versions grant permissions at install, so the editor starts directly.
                permissionManager
                    .request(Permission.TakePhoto)
                    .request(Permission.Location)
                    .request(Permission.Audio)
                    .rationale(resources.getString(R.string.permission_form))
                    .checkPermission {
                        if (it) {
                            startActivity(intent)
                        }
                    }
            } else {
                startActivity(intent)
            }
        }
        findViewById<RecyclerView>(R.id.rviFormPage).layoutManager = LinearLayoutManager(this@EZFormPageActivity)
        findViewById<RecyclerView>(R.id.rviFormPage).adapter = adapter
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this@EZFormPageActivity).get(StructureDbViewModel::class.java)
        viewModelMyFormDB = ViewModelProvider(this@EZFormPageActivity).get(MyFormDBViewModel::class.java)
        // Requires id_formulario to be non-null. The observer keeps form and the short description
        // current.
        viewModel.getFormLiveData(myFormEntity.id_formulario!!).observe(this){ f ->
            form = f
            findViewById<TextView>(R.id.tviDescription).text = form.short_description?:""
        }

        htmlOfflineViewModel.htmlOfflineObserver.observe(this@EZFormPageActivity, htmlOfflineObserver)
        htmlOfflineViewModel.isFormHasPDFOffline.observe(this@EZFormPageActivity, isFormHasPDFOffline)
        htmlOfflineViewModel.onMessageError.observe(this@EZFormPageActivity, onMessageErrorObserver)
        htmlOfflineViewModel.isViewLoading.observe(this@EZFormPageActivity, isViewLoadingObserver)

        // Validamos si se tiene una versión pdf offline
        htmlOfflineViewModel.doIsPDFOfflineAvailable(myFormEntity)

        formPageViewModel.formsPage.observe(this@EZFormPageActivity, formsPageObserver)

    }

    private fun behaviorButSync(){
        // INVISIBLE keeps the button's layout space. The click listener below is still attached.
        if(stateForm == EnumEZFormState.FORM_SYNC){
            findViewById<Button>(R.id.butSync).visibility = View.INVISIBLE
        }

        findViewById<Button>(R.id.butSync).onClick {
            // True only when the pages have loaded and every page's status is true. An empty
            // loaded list also passes, because all() on an empty list is true.
            val countLlenos = ::arrayFormStructurePage.isInitialized && arrayFormStructurePage.all { it.status }
            if(countLlenos){
                val fm: FragmentManager = supportFragmentManager
                val frmPage = EZFormDialog.newInstance(
                    EZFormPopUp(
                        resources.getString(R.string.finalizar_formulario),
                        resources.getString(R.string.pregunta_finalizar_formulario),
                        R.string.si, R.string.general_not_now, 1024
                    )
                )
                frmPage.show(fm, "")
                // Confirming closes the dialog and starts the upload.
                frmPage.itemClickDialog = {
                    frmPage.dismiss()
                    doUploadForm()
                }
            } else {
                Toast.makeText(contextActivity, getString(R.string.alerta_campos_obligatorios), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun doUploadForm() {
        val intent = Intent(this@EZFormPageActivity, FormLoadingActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the whole back stack, so back cannot return
        // here from the upload screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The loading screen receives the form id and the current state.
        intent.putExtra("intentValue", FormUploadBehavior(myFormEntity.id, stateForm))
        startActivity(intent)
    }

    private fun setupToolbar(){
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
        }
        // The navigation icon is set on the Toolbar first, and then the Toolbar becomes the action
        // bar.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onBackPressed(){
        // In editable mode, the alert's callback calls super.onBackPressed. The screen therefore
        // closes only after the user acknowledges the alert.
        if (!onlyView) {
            Util().showAlert(contextActivity!!,
                getString(R.string.tip),
                getString(R.string.formulario_guardado)) { _, _ ->
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Método que visualiza el contenido HTML recibido del servicio
     */
    private fun intentWebViewOffline(){
        // Ignores the HTML string delivered to the observer and passes the whole MyFormEntity to
        // the web view instead.
        val intent = Intent(this@EZFormPageActivity, WebViewZaldeZaActivity::class.java)
        intent.putExtra("intentWebOfflineProcessed", myFormEntity)
        intent.putExtra("intentTitle", resources.getString(R.string.info))
        startActivity(intent)
    }

    /**
     * Método que visualiza el contenido HTML recibido del servicio
     */
    private fun intentWebViewOffline(html :String){
        val intent = Intent(this@EZFormPageActivity, WebViewZaldeZaActivity::class.java)
        // Unlike the no-argument overload, this one passes raw HTML text, here the form's
        // description.
        intent.putExtra("intentWebOffline", html)
        intent.putExtra("intentTitle", resources.getString(R.string.info))
        startActivity(intent)
    }
}
