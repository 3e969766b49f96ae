/*
 * Shows one page of a dynamic form as a RecyclerView of saved field entries and lets the user fill
 * each field through a capture flow: camera, gallery, audio, drawing, signature, video, QR or
 * barcode scan, GPS fix, or a selector sheet. A click in the adapter reaches listenerCustom, which
 * records the clicked item, its adapter and often its view in shared fields; the matching result
 * callback reads those fields later, writes the value into the item and pushes it back to the
 * adapter, so every result path depends on that click having run first. Three main-looper
 * Runnables repeat every second to recompute header operations, sub-form count, sum and average,
 * and conditional field visibility. They are started once the page data arrives, removed in
 * onPause and posted again in onResume. The previous and next buttons look up the neighbouring
 * page in the database, save the current cards through savePage, and reopen this activity on the
 * new page.
 */
package pe.zaldeza.app.ui.activity.form

import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.integration.android.IntentIntegrator
import dagger.hilt.android.AndroidEntryPoint
import pe.zaldeza.app.ui.activity.BaseActivity
import id.zelory.compressor.Compressor
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.forms.MyFormParametry
import pe.zaldeza.app.data.entities.general.CheckBoxEntitiesResponse
import pe.zaldeza.app.data.entities.general.EZFormPopUp
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.general.SelectorEntitiesResponse
import pe.zaldeza.app.database.viewmodel.MyFormDBViewModel
import pe.zaldeza.app.database.viewmodel.StructureDbViewModel
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.ui.activity.CaptureActivity
import pe.zaldeza.app.ui.activity.FormOptionActivity
import pe.zaldeza.app.ui.activity.general.EZFormDialog
import pe.zaldeza.app.ui.adapter.form.EZFormDynamicAdapter
import pe.zaldeza.app.ui.viewmodel.MyZaldeZaViewModel
import pe.zaldeza.app.ui.viewmodel.StructureZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Convert
import pe.zaldeza.app.util.FileUtil
import pe.zaldeza.app.util.Util
import pe.zaldeza.app.util.bottomSheet.BottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.RoundedBottomSheetDialogFragment
import pe.zaldeza.app.util.bottomSheet.form.DrawnBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.form.PlayAudioBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.form.RecordAudioBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.form.SelectBottomSheetFragment
import pe.zaldeza.app.util.enum_.EnumFieldTypes
import pe.zaldeza.app.util.location.MyLocationListener
import pe.zaldeza.app.util.logicForms.OperationsEZForm
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

/**
 * Hilt generates Hilt_EZFormDynamicActivity as a subclass of BaseActivity, which is why the class
 * extends that generated base. The bottom sheet listener interface brings in onSelectSheet for the
 * gallery choice, and LocationListener brings in onLocationChanged for GPS fields.
 */
@AndroidEntryPoint(BaseActivity::class)
class EZFormDynamicActivity : Hilt_EZFormDynamicActivity(), BottomSheetFragment.OnBottomSheetClickListener,
    LocationListener {
    /**
     * Both view models are activity scoped and created lazily on first use. myEZFormViewModel
     * loads and saves the page's entries and cards. structureEZFormViewModel serves selector and
     * checkbox options, offline QR option lookups and network error messages.
     */
    private val myEZFormViewModel by viewModels<MyZaldeZaViewModel>()
    private val structureEZFormViewModel by viewModels<StructureZaldeZaViewModel>()

    /**
     * These are the Intent extra keys. onCreate reads them, and goToAnotherPage writes them
     * through a new EZFormDynamicActivity instance. Changing a value here therefore changes both
     * sides at once, but only the string value is matched, not the property name.
     */
    val KEY_FORM_STRUCTRE_PAGE_ENTITY = "KEY_FORM_STRUCTURE_PAGE_ENTITY"
    val KEY_ID_MY_FORM = "KEY_ID_MY_FORM"
    val KEY_ONLY_VIEW = "KEY_ONLY_VIEW"
    /**
     * These request codes are compared in onActivityResult to route a returned result to the right
     * handling branch.
     */
    val REQUEST_SELECTOR = 99
    val REQUEST_IMAGE = 100
    val REQUEST_AUDIO = 101
    val REQUEST_DRAW = 102
    val REQUEST_VIDEO_RECORD = 103
    val REQUEST_GALLERY_IMAGE = 104
    val REQUEST_GALLERY_CAMERA = 105

    /**
     * These values come from the FormStructurePageEntity extra and the KEY_ID_MY_FORM extra.
     * idFormulario is used to count and list the form's pages, idPagina marks the current page in
     * that list, and namePagina becomes the toolbar title.
     */
    private var idFormulario: String? = null
    private var idPagina: String? = null
    private var idMyForm: String? = null
    private var namePagina: String? = null

    /**
     * These are the targets of the capture flow in progress. listenerCustom or a show helper sets
     * them just before launching, and the result handler reads them once the result comes back.
     * Several handlers reset the view fields to null after writing into them.
     */
    private var imageSelected: ImageView? = null
    private var videoSelected: VideoView? = null
    private var itemSelectSelected: TextView? = null
    private var buttonSelected: Button? = null
    private var audioSelected: TextView? = null
    private var itemSelected: MyFormItemEntity? = null
    /**
     * This is the destination file for the capture in progress. It is created before the camera or
     * video recorder is launched so that the result handler can read the same path. The audio and
     * drawing handlers also reassign it.
     */
    private var file: File? = null

    private lateinit var viewModel: StructureDbViewModel
    private lateinit var myFormViewModel: MyFormDBViewModel
    /**
     * adapterDynamicSelected is the adapter passed along with the last click, so it can differ
     * from formDynamicAdapter, which is the adapter of the page's own RecyclerView. Result
     * handlers update adapterDynamicSelected. Page saving, dependent clearing and the header tasks
     * use formDynamicAdapter.
     */
    private lateinit var adapterDynamicSelected: EZFormDynamicAdapter
    private lateinit var formDynamicAdapter: EZFormDynamicAdapter
    /**
     * This is replaced every time fetchItemMyFormEntity emits. The menu, refreshList and the
     * header tasks read it, so code that can run before the first emission checks isInitialized.
     */
    lateinit var myFormParametry: MyFormParametry
    /**
     * Each Handler is created only when the loaded page needs that task. The matching flag records
     * whether the Runnable is currently posted, so that onResume does not post a second copy,
     * which would double its rate.
     */
    lateinit var operationHandler: Handler
    lateinit var subFormHeaderHandler: Handler
    lateinit var iftttHandler: Handler
    private var isHandlerOperationRunning = false
    private var isHandlerSubFormHeaderRunning = false
    private var isHandlerIFTTTRunning = false
    /**
     * This is the first structure item of a page that adds cards. updateSubFormHeaderTask reads
     * the sum and average item ids from it and checks isInitialized before using it.
     */
    private lateinit var titleSubForm: FormStructurePageItemEntity
    private var onlyView = false
    private var itemAdd: MenuItem? = null
    /**
     * A new listener replaces the previous one on each GPS request, after the previous one has
     * been stopped. The first fix in onLocationChanged stops it again, and onDestroy stops
     * whichever one is still active.
     */
    private var locationListener: MyLocationListener? = null

    /**
     * Order page uses when validate if the next button change
     * the title to save.
     */
    private lateinit var orderPage: String

    /**
     * [AppPreferencesHilt] inject by dagger hilt.
     */
    @Inject
    lateinit var preferences: AppPreferencesHilt

    /**
     * Observer for the number of form pages.
     */
    private val countFormStructurePageObserver = Observer<Int> { integer ->
        if (orderPage.toInt() == 1) {
            // On the page whose order is 1 there is no earlier page, so the previous button is
            // hidden.
            findViewById<Button>(R.id.butPrevious).apply {
                visibility = View.GONE
            }
        }
        // The next button turns into save only when the page count equals this page's order. For
        // example, with 3 pages, order "3" shows save and order "2" shows next. A null count also
        // shows next.
        if (integer == null || integer.toInt() != orderPage.toInt()) {
            findViewById<Button>(R.id.butNext).apply {
                text = resources.getString(R.string.form_next_page)
            }
        } else {
            findViewById<Button>(R.id.butNext).apply {
                text = resources.getString(R.string.general_save)
            }

        }
    }

    /**
     * This receives the option found for an offline QR scan. It writes the option into the item
     * recorded by the click and hands that item to its adapter. For example, option id 12 with
     * valor "Lima" gives the value "12,,,Lima".
     */
    private val itemOptionStructureObserver = Observer<FormStructurePageItemOptionEntity> { item ->
        adapterDynamicSelected.apply {
            itemSelected!!.value = "${item.id_item_seleccion_formularios},,,${item.valor}"
            updateItemAdapter(itemSelected!!)
        }
    }

    /**
     * This builds the arguments for a single-selection sheet once the view model has prepared the
     * clicked selector entry and, when the entry has one, its parent entry. The key names are read
     * from a new SelectBottomSheetFragment instance.
     */
    private val selectorComponentResponseObserver = Observer<SelectorEntitiesResponse> { response ->
        // STEP 1 : bundle
        val bundle = Bundle()
        bundle.putString(
            SelectBottomSheetFragment().KEY_ID_ITEM,
            response.currentMyFormEntity.id_item_formulario
        )
        bundle.putString(
            SelectBottomSheetFragment().KEY_TITLE_BOTTOMSHEET,
            response.currentMyFormEntity.item!!.instrucciones
        )
        bundle.putBoolean(
            SelectBottomSheetFragment().KEY_SIMPLE_SELECTION, true
        )

        // A filtered selector passes the parent's value as the parent id. An offline QR parent
        // stores "<id>,,,<value>", so split(",").first() keeps only the id. For example,
        // "12,,,Lima" becomes "12". Any other parent type passes its value unchanged.
        if (response.currentMyFormEntity.item!!.item_filter_id != null) {
            val type = EnumFieldTypes.fromValue(response.myFormEntityFather!!.tipo_campo!!.toInt())
            val idItemFather = when (type) {
                EnumFieldTypes.ITEM_QR_OFFLINE -> response.myFormEntityFather!!.value!!.split(",").first()
                else -> response.myFormEntityFather!!.value
            }
            bundle.putString(
                SelectBottomSheetFragment().KEY_ID_ITEM_FATHER,
                idItemFather
            )
        }
        // The selector TextView's tag holds the id chosen last time, which doListenerSelectSheet
        // stores there. Passing it on lets the sheet report it back as KEY_ID_SELECTED, so the
        // result handler can tell whether the choice changed.
        itemSelectSelected!!.tag?.let {
            bundle.putString(SelectBottomSheetFragment().KEY_ID_SELECTED, it.toString())
        }

        // STEP 2 : add bottomsheet
        val selectBottomSheetFragment = SelectBottomSheetFragment.newInstance(bundle)
        // The click listener is assigned after show() on the same fragment instance.
        selectBottomSheetFragment.show(supportFragmentManager, selectBottomSheetFragment.tag)
        selectBottomSheetFragment.itemClickDialog = SelectorComponentSheetListener(this, selectBottomSheetFragment)
    }

    /**
     * This matches the selector observer step for step, except that it passes false for
     * KEY_SIMPLE_SELECTION and attaches CheckBoxComponentSheetListener to the sheet.
     */
    private val checkBoxComponentResponseObserver =
        Observer<CheckBoxEntitiesResponse> { response ->
            // STEP 1 : bundle
            val bundle = Bundle()
            bundle.putString(
                SelectBottomSheetFragment().KEY_ID_ITEM,
                response.currentMyFormEntity.id_item_formulario
            )
            bundle.putString(
                SelectBottomSheetFragment().KEY_TITLE_BOTTOMSHEET,
                response.currentMyFormEntity.item!!.instrucciones
            )
            bundle.putBoolean(
                SelectBottomSheetFragment().KEY_SIMPLE_SELECTION, false
            )

            if (response.currentMyFormEntity.item!!.item_filter_id != null) {
                val type =
                    EnumFieldTypes.fromValue(response.myFormEntityFather!!.tipo_campo!!.toInt())
                val idItemFather =
                    when (type) {
                        EnumFieldTypes.ITEM_QR_OFFLINE ->
                            response.myFormEntityFather!!.value!!.split(",").first()
                        else ->
                            response.myFormEntityFather!!.value
                    }
                bundle.putString(
                    SelectBottomSheetFragment().KEY_ID_ITEM_FATHER,
                    idItemFather
                )
            }
            itemSelectSelected!!.tag?.let {
                bundle.putString(SelectBottomSheetFragment().KEY_ID_SELECTED, it.toString())
            }

            // STEP 2 : add bottomsheet
            val selectBottomSheetFragment = SelectBottomSheetFragment.newInstance(bundle)
            selectBottomSheetFragment.show(supportFragmentManager, selectBottomSheetFragment.tag)
            selectBottomSheetFragment.itemClickDialog = CheckBoxComponentSheetListener(this, selectBottomSheetFragment)
        }

    private val isViewLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading)
            showLoadingView(resources.getString(R.string.general_loading))
        else
            hideLoadingView()
    }

    /**
     * A non-empty message shows the loading view with that text, and an empty message hides it.
     */
    private val isViewLoadingWithMessageObserver = Observer<String> { message ->
        if (message.isNotEmpty()) {
            showLoadingView(message)
        } else {
            hideLoadingView()
        }
    }

    /**
     * The emitted value is cast to NetworkMessage, and its body is shown in a dialog with an OK
     * button.
     */
    private val onMessageErrorObserver = Observer<Any> { message ->
        val networkMessage = message as NetworkMessage
        EZFormDialog.newInstance(
            EZFormPopUp(
                title = resources.getString(R.string.general_message),
                description = networkMessage.body,
                butAction = R.string.general_ok,
                butCancel = 1024,
                image = 1024
            )
        ).show(supportFragmentManager, "")
    }

    /**
     * Camera result for image fields, stored under the selected item's id.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // The camera has already written to the URI built from `file` in listenerCustom.
                // Compression runs in a coroutine tied to the activity lifecycle. The result is
                // then copied, overwriting, to a file created from the item id, so a retake
                // replaces the earlier photo of the same field.
                lifecycleScope.launch {
                    val compressedFile = Compressor.compress(this@EZFormDynamicActivity, file!!)
                    val newFile = Util().createFile(this@EZFormDynamicActivity, itemSelected!!.id)
                    compressedFile.copyTo(newFile, true)
                    val bitmap = BitmapFactory.decodeFile(newFile.absolutePath)
                    imageSelected!!.apply {
                        setImageBitmap(bitmap)
                        // The stored path is kept in the view's tag next to the bitmap shown.
                        // imageSelected is cleared afterwards.
                        tag = newFile.absolutePath
                    }
                    imageSelected = null
                }
            }
        }

    /**
     * This camera result comes from onSelectSheet, which showed the loading view, so it is hidden
     * first, whether or not a picture was taken.
     */
    private val takePictureFromGalleryComponent =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            hideLoadingView()
            if (isSuccess) {
                lifecycleScope.launch {
                    val compressedFile = Compressor.compress(this@EZFormDynamicActivity, file!!)
                    // Each photo goes to a newly created file without the item id and is added to
                    // the item with addImage. A gallery field therefore collects several images,
                    // while an image field replaces its single picture.
                    val newFile = Util().createFile(this@EZFormDynamicActivity)
                    compressedFile.copyTo(newFile, false)
                    adapterDynamicSelected.apply {
                        itemSelected!!.addImage(newFile.absolutePath)
                        updateItemAdapter(itemSelected!!)
                    }
                }
            }
        }

    /**
     * GetContent delivers a null Uri when the user backs out, and in that case nothing changes.
     * Otherwise FileUtil turns the Uri into a File, which is compressed and appended to the item
     * like a camera shot.
     */
    private val pickPictureFromGalleryComponent =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                val file = FileUtil.from(this, uri)
                lifecycleScope.launch {
                    val compressedFile = Compressor.compress(this@EZFormDynamicActivity, file)
                    val newFile = Util().createFile(this@EZFormDynamicActivity)
                    compressedFile.copyTo(newFile, false)
                    adapterDynamicSelected.apply {
                        itemSelected!!.addImage(newFile.absolutePath)
                        updateItemAdapter(itemSelected!!)
                    }
                }
            }
        }

    /**
     * A result with null contents is treated as a cancelled scan: a toast is shown and the item is
     * left as it was. Otherwise the raw scanned text becomes the item's value.
     */
    private val qrActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    )
    { result ->
        val result = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
        if (result != null) {
            if (result.contents == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                adapterDynamicSelected.apply {
                    itemSelected!!.value = result.contents
                    updateItemAdapter(itemSelected!!)
                }
            }
        }
    }

    private val qrOfflineActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    )
    { result ->
        val result = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
        // Unlike the online QR result, the scanned text is not stored directly. It is used as a
        // lookup key together with the item's form item id.
        if (result != null) {
            if (result.contents == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                val idUser = idUser
                // An offline QR scan holds an option key. The matching option arrives through
                // itemOptionStructureObserver, which writes it as "<id>,,,<value>".
                structureEZFormViewModel.getOneFormStructurePageItemOption(
                    idUser,
                    result.contents,
                    itemSelected!!.id_item_formulario!!
                )
            }
        }
    }

    /**
     * This handles the result the same way as the QR result, but it is launched from
     * getIntentBarCode, which accepts every barcode format.
     */
    private val barCodeActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    )
    { result ->
        val result = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
        if (result != null) {
            if (result.contents == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                adapterDynamicSelected.apply {
                    itemSelected!!.value = result.contents
                    updateItemAdapter(itemSelected!!)
                }
            }
        }
    }

    /**
     * The extras must be read before setupToolbar and setupViewModel run, because those use
     * namePagina and idFormulario. The adapter is created before the fetch is observed, because
     * refreshList writes into formDynamicAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ezform_dynamic, R.id.root)
        // The page entity supplies the form id, page id, title and order. A missing orden is
        // stored as an empty string.
        intent.getParcelableExtra<FormStructurePageEntity>(KEY_FORM_STRUCTRE_PAGE_ENTITY)?.let {
            idFormulario = it.id_formulario
            idPagina = it.id_formularios_paginas
            namePagina = it.titulo
            orderPage = it.orden ?: ""
        }
        idMyForm = intent.getStringExtra(KEY_ID_MY_FORM)
        onlyView = intent.getBooleanExtra(KEY_ONLY_VIEW, false)
        initializeUI()
        setup()
        setupToolbar()
        setupViewModel()

        // STEP3: Recycler View
        findViewById<RecyclerView>(R.id.rvFormDynamic).apply {
            // The adapter gets the read-only flag, and every field click is forwarded to
            // listenerCustom along with the adapter, the structure list, the clicked view and the
            // play flag.
            layoutManager = LinearLayoutManager(contextActivity)
            adapter = EZFormDynamicAdapter(
                onlyView,
                contextActivity!!
            ) { item, adapter, structure, view, play ->
                listenerCustom(item, adapter, structure, view, play)
            }
            formDynamicAdapter = this.adapter as EZFormDynamicAdapter
            // Up to 1000 off-screen rows are kept in the view cache and are not rebound when they
            // scroll back, so views that were written into directly keep their contents.
            setItemViewCacheSize(1000)
        }
        myEZFormViewModel.doFetchItemMyFormEntity(
            idPagina!!,
            idMyForm!!,
            preferences.USER_ID ?: ""
        )
        // Each emission replaces the page data and refreshes the whole list. It then starts only
        // the repeating tasks this page needs, posting each one right away so that the first
        // update does not wait a second.
        myEZFormViewModel.fetchItemMyFormEntity.observe(this) {
            myFormParametry = it
            refreshList()
            if (it.isAddNewItem) {
                // For a page that adds cards, the first structure item describes the sub-form
                // header. Its count, sum and average task runs only when the page data reports
                // that the sub-form page contains a header.
                setupUISubFormHeader(it.arrayFormStructurePageItem.first())
                if (it.isSubFormPageContainHeader) {
                    subFormHeaderHandler = Handler(Looper.getMainLooper())
                    subFormHeaderHandler.post(updateSubFormHeaderTask)
                    isHandlerSubFormHeaderRunning = true
                }
            }
            if (it.hasIFTTT) {
                iftttHandler = Handler(Looper.getMainLooper())
                iftttHandler.post(updateIFTTTTask)
                isHandlerIFTTTRunning = true
            }
            // The operation header is built only on pages that do not add cards, so one page shows
            // at most one of the two kinds of header.
            if (it.arrayStructureOperation.isNotEmpty() && !it.isAddNewItem) {
                setupUIOperationHeader()
                operationHandler = Handler(Looper.getMainLooper())
                operationHandler.post(updateOperationEZFormTask)
                isHandlerOperationRunning = true
            }
        }
    }

    /**
     * Before the page data has arrived the handlers are uninitialized and are skipped. After
     * onPause they are posted again, and the flags keep a task that is already running from being
     * posted twice.
     */
    override fun onResume() {
        super.onResume()
        if (this::operationHandler.isInitialized && !isHandlerOperationRunning) {
            operationHandler.post(updateOperationEZFormTask)
            isHandlerOperationRunning = true
        }
        if (this::subFormHeaderHandler.isInitialized && !isHandlerSubFormHeaderRunning) {
            subFormHeaderHandler.post(updateSubFormHeaderTask)
            isHandlerSubFormHeaderRunning = true
        }
        if (this::iftttHandler.isInitialized && !isHandlerIFTTTRunning) {
            iftttHandler.post(updateIFTTTTask)
            isHandlerIFTTTRunning = true
        }
    }

    /**
     * removeCallbacks drops the pending run, so the once-a-second loops stop while the activity is
     * not in the foreground. Clearing the flags lets onResume start them again.
     */
    override fun onPause() {
        super.onPause()
        if (this::operationHandler.isInitialized) {
            operationHandler.removeCallbacks(updateOperationEZFormTask)
            isHandlerOperationRunning = false
        }
        if (this::subFormHeaderHandler.isInitialized) {
            subFormHeaderHandler.removeCallbacks(updateSubFormHeaderTask)
            isHandlerSubFormHeaderRunning = false
        }
        if (this::iftttHandler.isInitialized) {
            iftttHandler.removeCallbacks(updateIFTTTTask)
            isHandlerIFTTTRunning = false
        }
    }

    /**
     * The adapter's view holders are asked to drop their callbacks, and any active location
     * request is stopped so that no fix arrives after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        formDynamicAdapter.removeAllCallbacksFromViewHolder()
        locationListener?.stopLocation()
    }

    /**
     * This only styles the static header labels, the required-field note and the two navigation
     * buttons with fonts, colors and sizes.
     */
    private fun initializeUI() {
        TextViewBuilder(findViewById(R.id.txtHeader))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(14f)
        TextViewBuilder(findViewById(R.id.txtSubHeaderCount))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(14f)
        TextViewBuilder(findViewById(R.id.txtSubHeaderSum))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(14f)
        TextViewBuilder(findViewById(R.id.txtSubHeaderAverage))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(14f)
        TextViewBuilder(findViewById(R.id.tviFieldRequired))
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorAccent)
            .textSize(10f)

        ButtonBuilder(findViewById(R.id.butPrevious))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorWhite)
            .border(5, R.color.colorAccent)
            .textColor(R.color.colorAccent)
            .textSize(15f)
        ButtonBuilder(findViewById(R.id.butNext))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16f)
            .textColor(R.color.colorWhite)
            .textSize(15f)
    }

    /**
     * The previous button calls goToAfterPage, which opens the earlier page. The next button calls
     * goToBeforePage, which opens the following page or, on the last page, saves and closes.
     */
    private fun setup() {
        //STEP1: Button
        findViewById<Button>(R.id.butPrevious).apply {
            setOnClickListener { goToAfterPage() }
        }
        findViewById<Button>(R.id.butNext).apply {
            setOnClickListener { goToBeforePage() }
        }
    }

    private fun setupToolbar() {
        //STEP 1: Toolbar
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
        }

        // The Toolbar is styled before it becomes the action bar. The title is then written into
        // its own TextView, using the page title from the extra.
        setSupportActionBar(findViewById(R.id.toolbar))

        //STEP 2: toolbar title
        findViewById<Toolbar>(R.id.toolbar)
            .findViewById<TextView>(R.id.tviToolbar).apply {
                TextViewBuilder(this)
                    .textString(namePagina!!)
                    .textColor(R.color.colorBlacktext)
                    .textFont(Constants.EnumFonts.TTF_BOLD)
                    .textAligment(Gravity.START)
                    .textSize(14f)
            }
    }

    /**
     * The count, sum and average labels are stored in the views' tags, not shown as text.
     * updateSubFormHeaderTask treats a non-null tag as the switch that enables that total and puts
     * the label in front of the number. Labels that are empty leave their view hidden with a null
     * tag.
     */
    private fun setupUISubFormHeader(itemStructure: FormStructurePageItemEntity) {
        findViewById<LinearLayout>(R.id.llHeader).apply {
            visibility = View.VISIBLE
        }
        titleSubForm = itemStructure
        if (titleSubForm.instrucciones.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.txtHeader).apply {
                visibility = View.VISIBLE
                text = titleSubForm.instrucciones
            }
        }
        if (titleSubForm.item_count_label.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.txtSubHeaderCount).apply {
                visibility = View.VISIBLE
                tag = titleSubForm.item_count_label
            }
        }
        if (titleSubForm.item_sum_label.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.txtSubHeaderSum).apply {
                visibility = View.VISIBLE
                tag = titleSubForm.item_sum_label
            }
        }
        if (titleSubForm.item_average_label.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.txtSubHeaderAverage).apply {
                visibility = View.VISIBLE
                tag = titleSubForm.item_average_label
            }
        }
    }

    /**
     * One TextView is added per operation, and its view id is set to the operation id, so
     * updateOperationEZFormTask can find it with findViewById(item.id). All of these TextViews
     * share the same LayoutParams object.
     */
    private fun setupUIOperationHeader() {
        findViewById<LinearLayout>(R.id.llHeader).apply {
            visibility = View.VISIBLE
        }

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 0.3f
            gravity = Gravity.CENTER
        }

        for (operation in myFormParametry.arrayStructureOperation) {
            val textView = TextView(this).apply {
                layoutParams = params
                id = operation.id
                isSingleLine = false
            }
            findViewById<LinearLayout>(R.id.llHeader).addView(textView)
            TextViewBuilder(textView)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .textColor(R.color.colorGrayText).textSize(13f)
                .textAligment(Gravity.START)
        }
    }

    /**
     * StructureDbViewModel supplies the page count that drives the previous and next buttons.
     * MyFormDBViewModel supplies the loading flag. The remaining observers connect the structure
     * and card view models to the sheet, dialog and list helpers.
     */
    private fun setupViewModel() {
        val viewModel = ViewModelProvider(this).get(StructureDbViewModel::class.java).let {
            this.viewModel = it
            this.viewModel
        }
        viewModel.countFormStructurePage.observe(this, countFormStructurePageObserver)
        viewModel.getFormStructurePageCount(idFormulario!!)

        ViewModelProvider(this).get(MyFormDBViewModel::class.java).let {
            this.myFormViewModel = it
            this.myFormViewModel
        }

        myFormViewModel.isViewLoading.observe(this, isViewLoadingObserver)
        myEZFormViewModel.isViewLoadingWithMessage.observe(this, isViewLoadingWithMessageObserver)
        // Card deletion starts from listenerCustom for ITEM_CARD items. The row is removed from
        // the adapter only after the view model reports the deleted card.
        myEZFormViewModel.cardDeleted.observe(this) { card ->
            println(card)
            removeItemList(card)
        }
        structureEZFormViewModel.selectorEntitiesResponseObserver.observe(
            this,
            selectorComponentResponseObserver
        )
        structureEZFormViewModel.checkBoxComponentResponseObserver.observe(
            this,
            checkBoxComponentResponseObserver
        )
        structureEZFormViewModel.selectorEntitiesResponseObserver.observe(
            this,
            selectorComponentResponseObserver
        )
        structureEZFormViewModel.itemOptionStructureObserver.observe(
            this,
            itemOptionStructureObserver
        )
        structureEZFormViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * The menu can be created before or after the page data arrives. desactivateActiveAdd is
     * called here and again in refreshList, so the add item ends up with the right visibility in
     * either order.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.form_action, menu)
        itemAdd = menu.findItem(R.id.add)
        desactivateActiveAdd()
        return true
    }

    /**
     * A new card gets a random UUID, the card field type, the page's add-item structure and fresh
     * empty children. Its position is the current entry count minus one, so with 5 entries it gets
     * position 4. It is inserted through the view model and appended to the adapter at the same
     * time, without waiting for the insert.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            val card = MyFormItemEntity(
                id = UUID.randomUUID().toString(),
                id_my_form = idMyForm,
                id_pagina = idPagina,
                id_item_formulario = myFormParametry.idItemFormularioAdd,
                tipo_campo = EnumFieldTypes.ITEM_CARD.value.toString(),
                position = myFormParametry.arrayMyFormItemEntity.size - 1,
                value = "",
                estado = Constants.EnumWorkFlowState.WORKFLOW_STATUS_ENABLE.value,
                item = myFormParametry.arrayFormStructurePageItem.find {
                    it.id_item_formulario == myFormParametry.idItemFormularioAdd
                },
                arrayStructureSubFormOperation = myFormParametry.arrayStructureOperation,
                hijos = getMySon()
            )
            myEZFormViewModel.doInsertCard(card)
            addItemList(card)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This creates one empty child entry per structure item in formItemSonList. Each child gets
     * its own UUID and the current form and page ids, so every new card holds its own set of
     * children.
     */
    private fun getMySon(): ArrayList<MyFormItemEntity> {
        val cards = ArrayList<MyFormItemEntity>()
        myFormParametry.formItemSonList.forEach { item ->
            val myForm = MyFormItemEntity(
                id = UUID.randomUUID().toString(),
                id_my_form = idMyForm,
                id_pagina = idPagina,
                id_item_formulario = item.id_item_formulario,
                tipo_campo = item.tipo_campo,
                value = "",
                estado = Constants.EnumWorkFlowState.WORKFLOW_STATUS_ENABLE.value,
                item = item
            )
            cards.add(myForm)
        }
        return cards
    }

    /**
     * The adapter's list is replaced with the loaded entries, and a copy of the structure list is
     * passed in, followed by a full redraw. The add menu item is then updated, because the loaded
     * data decides whether adding is allowed.
     */
    private fun refreshList() {
        formDynamicAdapter.list = myFormParametry.arrayMyFormItemEntity
        formDynamicAdapter.setListStructure(ArrayList(myFormParametry.arrayFormStructurePageItem))
        formDynamicAdapter.notifyDataSetChanged()
        desactivateActiveAdd()
    }

    private fun updateImageGallery(myFormItemEntity: MyFormItemEntity) {
        formDynamicAdapter.add(myFormItemEntity)
        formDynamicAdapter.notifyItemInserted(formDynamicAdapter.itemCount - 1)
    }

    /**
     * The card is appended at the end, so the inserted position is itemCount minus one, read after
     * the add.
     */
    private fun addItemList(myFormItemEntity: MyFormItemEntity) {
        formDynamicAdapter.add(myFormItemEntity)
        formDynamicAdapter.notifyItemInserted(formDynamicAdapter.itemCount - 1)
    }

    /**
     * The adapter's remove returns the position the card had, and that position is used for the
     * removal animation.
     */
    private fun removeItemList(myFormItemEntity: MyFormItemEntity) {
        val position = formDynamicAdapter.remove(myFormItemEntity)
        formDynamicAdapter.notifyItemRemoved(position)
    }

    /**
     * Only RESULT_OK results are handled. buttonSelected is cleared afterwards in every case,
     * including cancelled results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // The selector button shows the chosen value, or the generic select text when the
            // value is empty, and keeps the chosen id in its tag. Dependent selectors are cleared
            // only when the id differs from the one that was selected before.
            if (requestCode == REQUEST_SELECTOR) {
                val id = data!!.getStringExtra(FormOptionActivity().KEY_RESULT_ID)
                val value = data.getStringExtra(FormOptionActivity().KEY_RESULT_VALUE)
                val idItem = data.getStringExtra(FormOptionActivity().KEY_ID_ITEM)
                val idSelected = data.getStringExtra(FormOptionActivity().KEY_ID_SELECTED)
                buttonSelected!!.apply {
                    text = if (value.isNullOrEmpty()) getString(R.string.general_select) else value
                    tag = id
                }
                if (idSelected != id && idItem != null) {
                    formDynamicAdapter.cleanSelectDependent(idItem)
                }
            } else if (requestCode == REQUEST_IMAGE) {
                // This branch handles the result the same way as the takePicture callback: it
                // compresses `file`, overwrites the item's own file, and shows the bitmap with its
                // path in the tag.
                lifecycleScope.launch {
                    val compressedFile = Compressor.compress(this@EZFormDynamicActivity, file!!)
                    val newFile = Util().createFile(this@EZFormDynamicActivity, itemSelected!!.id)
                    compressedFile.copyTo(newFile, true)
                    val bitmap = BitmapFactory.decodeFile(newFile.absolutePath)
                    imageSelected!!.apply {
                        setImageBitmap(bitmap)
                        tag = newFile.absolutePath
                    }
                    imageSelected = null
                }
            } else if (requestCode == REQUEST_GALLERY_IMAGE) {
                val selected = FileUtil.from(this, data!!.data!!)
                lifecycleScope.launch {
                    val compressedFile = Compressor.compress(this@EZFormDynamicActivity, selected)
                    val newFile = Util().createFile(this@EZFormDynamicActivity)
                    compressedFile.copyTo(newFile, false)
                    adapterDynamicSelected.apply {
                        itemSelected!!.addImage(newFile.absolutePath)
                        updateItemAdapter(itemSelected!!)
                    }
                }
            } else if (requestCode == REQUEST_GALLERY_CAMERA) {
                lifecycleScope.launch {
                    val compressedFile = Compressor.compress(this@EZFormDynamicActivity, file!!)
                    val newFile = Util().createFile(this@EZFormDynamicActivity)
                    compressedFile.copyTo(newFile, false)
                    adapterDynamicSelected.apply {
                        itemSelected!!.addImage(newFile.absolutePath)
                        updateItemAdapter(itemSelected!!)
                    }
                }
            } else if (requestCode == REQUEST_AUDIO) {
                // The recorded audio Uri is converted to base64 and back to bytes, then written to
                // a file named from the item id. Its path becomes both the view tag and the item
                // value.
                audioSelected!!.visibility = View.VISIBLE
                val base64 = Convert().uriToBase64(contextActivity!!, data!!.data!!)
                file = Util().createFile(contextActivity!!, itemSelected!!.id).apply {
                    writeBytes(Convert().base64ToByteArray(base64))
                }
                audioSelected!!.tag = file!!.absolutePath
                adapterDynamicSelected.apply {
                    itemSelected!!.value = file!!.absolutePath
                    updateItemAdapter(itemSelected!!)
                }
            } else if (requestCode == REQUEST_DRAW) {
                // The drawing arrives as a byte array in the "data" extra. When the extra is
                // missing, nothing is changed.
                val response = data!!.getByteArrayExtra("data")
                if (response != null) {
                    val bitmap = Convert().base64ToBitmap(Convert().byteArrayToBase64(response))
                    file = Util().createFile(contextActivity!!, itemSelected!!.id).apply {
                        writeBytes(response)
                    }
                    imageSelected!!.apply {
                        setImageBitmap(bitmap)
                        tag = file!!.absolutePath
                    }
                    imageSelected = null
                }
            } else if (requestCode == REQUEST_VIDEO_RECORD) {
                // The video was recorded into `file`, the "_full" file prepared in listenerCustom.
                // The item value stores that path.
                showLoadingView(resources.getString(R.string.general_loading))
                setVideo(videoSelected!!, file!!)
                hideLoadingView()
                adapterDynamicSelected.apply {
                    itemSelected!!.value = file!!.absolutePath
                    updateItemAdapter(itemSelected!!)
                }

            }
        }
        buttonSelected = null
    }

    /**
     * This walks the pages in reverse order and takes the entry right after the current one, which
     * is the previous page. For pages [A, B, C] with B open, the reversed list [C, B, A] yields A.
     * On the first page, or when the current page is not found, itemAfter stays null and a toast
     * says so. The database read runs off the main thread, and navigation runs back on the UI
     * thread.
     */
    private fun goToAfterPage() {
        // The database read runs off the main thread, and navigation goes back to the UI thread
        // through uiThread.
        doAsync {
            val formStructurePages =
                db.structureDao().getFormStructurePage(idUser, idFormulario!!)
            val itemToFind = formStructurePages.filter { it.id_formularios_paginas == idPagina }
                .firstOrNull()
            var itemAfter: FormStructurePageEntity? = null
            var startLoop = false
            for (item in formStructurePages.reversed()) {
                // The startLoop check comes before the match check, so the matched page itself is
                // never taken. The loop stops at the first page after it.
                if (startLoop) {
                    itemAfter = item
                    break
                }
                if (itemToFind == item) {
                    startLoop = true
                }
            }
            uiThread {
                itemAfter?.let { goToAnotherPage(it) } ?: Toast.makeText(
                    contextActivity, getString(R.string.alerta_primera_pagina), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * This walks the pages in stored order and takes the entry after the current one. For [A, B,
     * C] with B open it yields C. On the last page itemAfter is null and the page is saved and
     * closed, as back does.
     */
    private fun goToBeforePage() {
        // This uses the same search as goToAfterPage, except that it walks the stored order
        // instead of the reversed one.
        doAsync {
            val formStructurePages =
                db.structureDao().getFormStructurePage(idUser, idFormulario!!)
            val itemToFind = formStructurePages.filter { it.id_formularios_paginas == idPagina }
                .firstOrNull()
            var itemAfter: FormStructurePageEntity? = null
            var startLoop = false
            for (item in formStructurePages) {
                if (startLoop) {
                    itemAfter = item
                    break
                }
                if (itemToFind == item) {
                    startLoop = true
                }
            }
            uiThread {
                // On the last page the save button has no next page: it saves and goes back.
                itemAfter?.let { goToAnotherPage(it) } ?: onBackPressed()
            }
        }
    }

    /**
     * Saves the current page and opens the given page in a new activity,
     * finishing this one.
     *
     * @param item [FormStructurePageEntity] item from the database.
     */
    private fun goToAnotherPage(item: FormStructurePageEntity) {
        // The new activity starts only inside savePage's callback, so in edit mode it waits until
        // the card update is reported. finish() removes the current page from the back stack.
        savePage {
            Intent(this, EZFormDynamicActivity::class.java).apply {
                putExtra(EZFormDynamicActivity().KEY_FORM_STRUCTRE_PAGE_ENTITY, item)
                putExtra(EZFormDynamicActivity().KEY_ID_MY_FORM, idMyForm)
                putExtra(EZFormDynamicActivity().KEY_ONLY_VIEW, onlyView)
                startActivity(this)
                finish()
            }
        }
    }

    /**
     * In edit mode, all current adapter values are written, and `ui` runs when cardsUpdated emits.
     * In read-only mode nothing is written and `ui` runs at once.
     */
    private fun savePage(ui: () -> Unit) {
        if (!onlyView) {
            myEZFormViewModel.doUpdateAllCard(formDynamicAdapter.getValues())
            myEZFormViewModel.cardsUpdated.observe(this) {
                Toast.makeText(this, getString(R.string.guardado), Toast.LENGTH_SHORT).show()
                ui.invoke()
            }
        }else{
            ui.invoke()
        }
    }

    /**
     * Unlike savePage, this starts the child update and then shows the toast and runs `ui`
     * straight away, without waiting for the update to finish. In read-only mode it only runs
     * `ui`.
     */
    fun saveCard(
        itemEntityFather: MyFormItemEntity,
        arrayMyFormItem: ArrayList<MyFormItemEntity>,
        ui: () -> Unit
    ) {
        if (!onlyView) {
            myEZFormViewModel.doUpdateSonCards(itemEntityFather, arrayMyFormItem)
            Toast.makeText(this, getString(R.string.guardado), Toast.LENGTH_SHORT).show()
            ui.invoke()
        }else{
            ui.invoke()
        }
    }

    fun listenerCustom(
        item: MyFormItemEntity,
        adapter: EZFormDynamicAdapter,
        itemList: ArrayList<FormStructurePageItemEntity>,
        view: View,
        play: Boolean
    ) {
        // The item and adapter are recorded before the dispatch, because every asynchronous result
        // handler below writes into these two fields.
        itemSelected = item
        adapterDynamicSelected = adapter
        // The field type comes from tipo_campo. Types that have no branch here fall into the empty
        // else and do nothing.
        val type = EnumFieldTypes.fromValue(item.tipo_campo!!.toInt())
        when (type) {
            EnumFieldTypes.ITEM_SELECCION -> {
                itemSelectSelected = view as TextView
                // Only the request is made here. The prepared response arrives later in
                // selectorComponentResponseObserver, which opens the sheet.
                structureEZFormViewModel.getEntitiesForSelectorComponent(item, adapter.getValues())
            }
            EnumFieldTypes.ITEM_CHECKBOX -> {
                itemSelectSelected = view as TextView
                structureEZFormViewModel.getEntitiesForCheckboxComponent(item, adapter.getValues())
            }
            EnumFieldTypes.ITEM_IMAGEN -> {
                val itemFilter = itemList.find { itemPage ->
                    itemPage.id_item_formulario == item.item!!.item_filter_id
                }
                imageSelected = view as ImageView
                // A new empty file is exposed through the FileProvider authority so the camera app
                // can write into it. takePicture then reads the same `file`.
                file = Util().createFile(contextActivity!!)
                takePicture.launch(
                    FileProvider.getUriForFile(
                        contextActivity!!, getString(R.string.provider_file), file!!
                    )
                )
            }
            EnumFieldTypes.ITEM_IMAGEN_GALERIA -> {
                // The sheet offers camera or gallery, and the choice comes back through
                // onSelectSheet.
                val gallery = BottomSheetFragment()
                gallery.show(supportFragmentManager, gallery.tag)
            }
            EnumFieldTypes.ITEM_AUDIO -> {
                // When play is true, the row's tag holds the recorded file path, and it is handed
                // to the player sheet. Otherwise recording starts: on Android N and later the
                // in-app recorder sheet is used, and on earlier versions the system recorder.
                if (play) {

                    PlayAudioBottomSheetFragment.newInstance(view.tag.toString())
                        .show(supportFragmentManager, "")
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        showRecordAudioBottomSheet(view)
                    } else {
                        showRecordAudioOldVersion(view)
                    }
                }
            }
            EnumFieldTypes.ITEM_DIBUJO -> {
                imageSelected = view as ImageView
                showDrawnBottomSheet(EnumFieldTypes.ITEM_DIBUJO.value)
            }
            EnumFieldTypes.ITEM_FIRMA -> {

                imageSelected = view as ImageView
                showDrawnBottomSheet(EnumFieldTypes.ITEM_FIRMA.value)
            }
            EnumFieldTypes.ITEM_VIDEO -> {
                // A click with play set to true does nothing for video. Recording goes into
                // "<id>_full". A non-zero video setting is passed as the duration limit in
                // seconds, so "30" stops recording after 30 seconds.
                if (!play) {
                    videoSelected = view as VideoView
                    file =
                        Util().createFile(contextActivity!!, "${item.id}_full")
                    val videoURI = FileProvider.getUriForFile(
                        contextActivity!!,
                        getString(R.string.provider_file), file!!
                    )
                    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                        this.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
                        if (!item.item!!.video.isNullOrEmpty() && item.item!!.video!!.toInt() != 0) {
                            this.putExtra(
                                MediaStore.EXTRA_DURATION_LIMIT,
                                item.item!!.video!!.toInt()
                            )
                        }
                    }
                    // resolveActivity returns null when no app on the device can record video. In
                    // that case a toast is shown instead of launching.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivityForResult(intent, REQUEST_VIDEO_RECORD)
                    } else {
                        Toast.makeText(
                            contextActivity!!,
                            getString(R.string.alerta_grabar_video), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            EnumFieldTypes.ITEM_CARD -> {
                myEZFormViewModel.doDeleteCard(item)
            }
            EnumFieldTypes.ITEM_QR -> {
                qrActivityResult.launch(getIntentQRCode().createScanIntent())
            }
            EnumFieldTypes.ITEM_QR_OFFLINE -> {
                qrOfflineActivityResult.launch(getIntentQRCode().createScanIntent())
            }
            EnumFieldTypes.ITEM_BARCODE -> {
                barCodeActivityResult.launch(getIntentBarCode().createScanIntent())
            }
            // Any earlier location request is stopped before a new listener is made, with this
            // activity as its LocationListener. The fix is then delivered to onLocationChanged.
            EnumFieldTypes.ITEM_GPS_LOCATION -> {
                showLoadingView(resources.getString(R.string.form_gps_loading))
                locationListener?.stopLocation()
                locationListener = MyLocationListener(this, this)
                locationListener!!.getCurrentLocation()
            }
            else -> {
            }
        }
    }

    /**
     * Recomputes the operation results shown in the header every second.
     */
    private val updateOperationEZFormTask = object : Runnable {
        // For each operation, the value of every referenced item is taken from the adapter's
        // current values first, falling back to the saved entries. An empty value counts as 0. For
        // example, items [3, 7] with values "2" and "" give [2.0, 0.0]. singleOrNull returns null
        // when no entry or more than one entry matches, and such an id is skipped.
        override fun run() {
            if (this@EZFormDynamicActivity::formDynamicAdapter.isInitialized) {
                for (item in myFormParametry.arrayStructureOperation) {
                    val values = arrayListOf<Float>()
                    item.items!!.forEach { id ->
                        val myFormItem = formDynamicAdapter.getValues().singleOrNull {
                            (it.id_item_formulario?.toInt() ?: 0) == id.toInt()
                        } ?: myFormParametry.arrayMyFormItemEntity.singleOrNull {
                            (it.id_item_formulario?.toInt() ?: 0) == id.toInt()
                        }
                        if (myFormItem != null) {
                            values.add(if (myFormItem.value.isNullOrEmpty()) 0f else myFormItem.value!!.toFloat())
                        }
                    }

                    // The collected values go to OperationsEZForm for the result and the
                    // conditional message. The header line reads "<descripcion> <result>
                    // <message>". An operation that found no values has its view hidden.
                    if (values.isNotEmpty()) {
                        val textView=findViewById<LinearLayout>(R.id.llHeader).findViewById<TextView>(item.id)
                        val result =
                            OperationsEZForm.generateResultFromOperator(values, item)
                        val conditional =
                            OperationsEZForm.generateMessageConditional(result, item)
                        textView.text="${item.descripcion} $result $conditional"

                    }else{
                        findViewById<LinearLayout>(R.id.llHeader).findViewById<TextView>(item.id).visibility =View.GONE
                    }
                }
            }
            // The task reposts itself after 1000 ms on every run, so it keeps going until onPause
            // removes it.
            operationHandler.postDelayed(
                this,
                1000
            )
        }
    }

    /**
     * Recomputes the sub form header count, sum and average every second.
     */
    private val updateSubFormHeaderTask = object : Runnable {
        override fun run() {
            if (this@EZFormDynamicActivity::titleSubForm.isInitialized) {
                // These are the current card values used for the totals. Each card prefers its
                // matching entry from this list and falls back to the card in the adapter's list.
                val formulario = formDynamicAdapter.getValuesForSubFormOperation()

                // The lists are created fresh on each run, so totals are recomputed every second
                // and do not add up across runs.
                var sum = arrayListOf<Float>()
                var avg = arrayListOf<Float>()
                // The count shown is the list size minus one. For example, with 4 entries in the
                // list the count label shows 3. The same number is used as the divisor for the
                // average.
                val adapterItemCount = formDynamicAdapter.list.size - 1
                for (card in formDynamicAdapter.list) {
                    if (findViewById<TextView>(R.id.txtSubHeaderCount).tag != null) {
                        "${findViewById<TextView>(R.id.txtSubHeaderCount).tag} $adapterItemCount".also {
                            findViewById<TextView>(R.id.txtSubHeaderCount).text = it
                        }
                    }
                    if (findViewById<TextView>(R.id.txtSubHeaderSum).tag != null) {
                        val myFormItemCard =
                            formulario.singleOrNull {
                                card.id_item_formulario != null &&
                                    (it.id_item_formulario?.toInt() ?: 0) == card.id_item_formulario!!.toInt()
                            } ?: card
                        // Only child entries whose form item id equals item_sum_id and whose value
                        // is not empty are added to the sum.
                        if (myFormItemCard.hijos != null) {
                            myFormItemCard.hijos!!.forEach { item ->
                                if (item.id_item_formulario == titleSubForm.item_sum_id
                                    && item.value.isNullOrEmpty().not()
                                ) {
                                    sum.add(item.value!!.toFloat())
                                }
                            }
                        }
                    }
                    if (findViewById<TextView>(R.id.txtSubHeaderAverage).tag != null) {
                        val myFormItemCard =
                            formulario.singleOrNull {
                                card.id_item_formulario != null &&
                                    (it.id_item_formulario?.toInt() ?: 0) == card.id_item_formulario!!.toInt()
                            } ?: card
                        // For the average, matching children with an empty value are counted as 0
                        // rather than skipped.
                        if (myFormItemCard.hijos != null) {
                            myFormItemCard.hijos!!.forEach { item ->
                                if (item.id_item_formulario == titleSubForm.item_average_id
                                ) {
                                    avg.add(if (item.value.isNullOrEmpty()) 0f else item.value!!.toFloat())
                                }
                            }
                        }
                    }
                }
                if (findViewById<TextView>(R.id.txtSubHeaderSum).tag != null) {
                    "${findViewById<TextView>(R.id.txtSubHeaderSum).tag} ${sum.sum()}".also {
                        findViewById<TextView>(R.id.txtSubHeaderSum).text = it
                    }
                }
                if (findViewById<TextView>(R.id.txtSubHeaderAverage).tag != null) {
                    // The average is the sum of the collected values divided by the count. For
                    // example, 2, 4 and 6 with 4 list entries give 12 / 3 = 4. A zero sum reports
                    // 0 without dividing.
                    val result = if (avg.sum() == 0f) 0f else (avg.sum() / adapterItemCount)
                    "${findViewById<TextView>(R.id.txtSubHeaderAverage).tag} $result".also {
                        findViewById<TextView>(R.id.txtSubHeaderAverage).text = it
                    }
                }
            }
            subFormHeaderHandler.postDelayed(
                this,
                1000
            )
        }
    }

    private val updateIFTTTTask = object : Runnable {
        override fun run() {
            // The adapter re-evaluates its conditional visibility every second, and the task then
            // reposts itself until onPause removes it.
            formDynamicAdapter.showHideIfttt()
            iftttHandler.postDelayed(
                this,
                1000
            )
        }
    }

    /**
     * The add item is visible only in edit mode and on pages that allow adding cards. The check is
     * skipped until the page data has loaded, and itemAdd is null until the menu exists.
     */
    private fun desactivateActiveAdd() {
        if (this::myFormParametry.isInitialized) {
            itemAdd?.isVisible = !onlyView && myFormParametry.isAddNewItem
        }
    }

    /**
     * In edit mode, leaving the page waits for the save to finish before the default back
     * behaviour runs. In read-only mode it leaves at once.
     */
    override fun onBackPressed() {
        if (!onlyView) {
            savePage{
                Toast.makeText(this, getString(R.string.guardado), Toast.LENGTH_SHORT).show()
                super.onBackPressed()
            }
        }else{
            super.onBackPressed()
        }

    }

    /**
     * This uses the system sound recorder, and its result comes back to onActivityResult under
     * REQUEST_AUDIO. A toast is shown when no app can record audio.
     */
    private fun showRecordAudioOldVersion(view: View) {
        audioSelected = view as TextView
        val intent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_AUDIO)
        } else {
            Toast.makeText(
                contextActivity!!,
                getString(R.string.alerta_app_audio), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The recorder sheet reports a file path, which becomes the view tag and the item value. The
     * sheet then closes itself through its own dialog.
     */
    private fun showRecordAudioBottomSheet(view: View) {
        audioSelected = view as TextView
        val recordFragment = RecordAudioBottomSheetFragment().apply {
            show(supportFragmentManager, "")
            setCallback(object :
                RecordAudioBottomSheetFragment.RecordAudioBottomSheetListener {
                override fun onRecordAudioButtonPressed(filePath: String) {
                    audioSelected!!.visibility = View.VISIBLE
                    audioSelected!!.tag = filePath
                    adapterDynamicSelected.apply {
                        itemSelected!!.value = filePath
                        updateItemAdapter(itemSelected!!)
                    }
                    this@apply.dialog?.dismiss()
                }

                override fun onCancelButtonPressed(dialog: RoundedBottomSheetDialogFragment) {
                    dialog.dismiss()
                }
            })
        }
    }

    /**
     * The sheet cannot be dismissed by touching outside it. The returned bytes are routed by field
     * type: signatures go to doListenerSignDrawnSheet, and everything else goes to
     * doListenerPaintDrawnSheet.
     */
    private fun showDrawnBottomSheet(typeField: Int) {

        DrawnBottomSheetFragment.newInstance(typeField).apply {
            isCancelable = false
            show(supportFragmentManager, tag)
            itemClickDialog = {
                if (typeField == EnumFieldTypes.ITEM_FIRMA.value) {
                    doListenerSignDrawnSheet(it)
                } else {
                    doListenerPaintDrawnSheet(it)
                }
            }
        }
    }

    /**
     * Listener for the option chosen in a [SelectBottomSheetFragment].
     *
     * @param bundle [Bundle] with the selected id and value.
     */
    internal fun doListenerSelectSheet(bundle: Bundle) {
        // The sheet returns the chosen id and value, the item id, and the id that was selected
        // before the sheet opened.
        val id = bundle.getString(SelectBottomSheetFragment().KEY_RESULT_ID)
        val value = bundle.getString(SelectBottomSheetFragment().KEY_RESULT_VALUE)
        val idItem = bundle.getString(SelectBottomSheetFragment().KEY_ID_ITEM)
        val idSelected = bundle.getString(SelectBottomSheetFragment().KEY_ID_SELECTED)
        // An empty value shows the generic select text in gray, and a chosen value is shown in
        // black. The chosen id is kept in the tag for the next time the sheet opens.
        TextViewBuilder(itemSelectSelected!!)
            .textString(if (value.isNullOrEmpty()) getString(R.string.general_select) else value!!)
            .textColor(if (value.isNullOrEmpty()) R.color.colorGrayText else R.color.colorBlacktext)
        itemSelectSelected!!.tag = id
        // Dependent selectors are cleared only when the choice changed. For example, going from
        // "4" to "7" clears them, while choosing "4" again keeps them.
        if (idSelected != id) {
            formDynamicAdapter.cleanSelectDependent(idItem!!)
        }
        itemSelectSelected = null
    }

    /**
     * The drawing bytes are written to a file named from the item id, so a redraw overwrites the
     * same file. The view's tag holds that file's path.
     */
    private fun doListenerPaintDrawnSheet(byteArray: ByteArray) {

        val bitmap = Convert().base64ToBitmap(Convert().byteArrayToBase64(byteArray))
        file = Util().createFile(contextActivity!!, itemSelected!!.id).apply {
            writeBytes(byteArray)
        }
        imageSelected!!.apply {
            setImageBitmap(bitmap)
            tag = file!!.absolutePath
        }
        imageSelected = null
    }

    /**
     * A signature is not written to a file. Its base64 text, with line breaks removed, is kept in
     * the view's tag.
     */
    private fun doListenerSignDrawnSheet(data: ByteArray) {
        val base64 = Convert().byteArrayToBase64(data).replace("\n", "")
        val bitmap = Convert().base64ToBitmap(base64)
        imageSelected!!.apply {
            setImageBitmap(bitmap)
            tag = base64
        }
        imageSelected = null
    }

    /**
     * Camera capture reuses the loading view and a new `file` before launching. A pick opens the
     * image content chooser. Any other action is ignored.
     */
    override fun onSelectSheet(action: String) {
        if (action == MediaStore.ACTION_IMAGE_CAPTURE) {
            showLoadingView(resources.getString(R.string.general_loading))
            file = Util().createFile(contextActivity!!)
            takePictureFromGalleryComponent.launch(
                FileProvider.getUriForFile(
                    this, getString(R.string.provider_file), file!!
                )
            )
        } else if (action == Intent.ACTION_PICK) {
            pickPictureFromGalleryComponent.launch("image/*")
        }
    }

    //Open a IntentIntegrator of QR Code only
    private fun getIntentQRCode(): IntentIntegrator {
        // Scanning uses the app's CaptureActivity with orientation unlocked and a beep on success,
        // and accepts only QR codes.
        return IntentIntegrator(this).apply {
            setCaptureActivity(CaptureActivity::class.java)
            setOrientationLocked(false)
            setBeepEnabled(true)
            setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            setPrompt(resources.getString(R.string.form_qr_read))
        }
    }

    //Open a IntentIntegrator
    private fun getIntentBarCode(): IntentIntegrator {
        // This uses the same scanner setup as the QR one, but accepts every supported barcode
        // format.
        return IntentIntegrator(this).apply {
            setCaptureActivity(CaptureActivity::class.java)
            setOrientationLocked(false)
            setBeepEnabled(true)
            setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
            setPrompt(resources.getString(R.string.form_barcode_read))
        }
    }

    /**
     * The value is "latitude,longitude,timestamp" with the timestamp in the format yyyy-MM-dd
     * HH:mm:ss. For example, latitude 1.5 and longitude 2.25 give "1.5,2.25,<time>".
     */
    override fun onLocationChanged(location: Location) {
        val value = listOf(
            location.latitude.toString(), location.longitude.toString(),
            Convert().dateToString(Date(), "yyyy-MM-dd HH:mm:ss")
        )
        adapterDynamicSelected.apply {
            itemSelected!!.value = value.joinToString(",")
            updateItemAdapter(itemSelected!!)
        }
        // Updates stop after the first fix, so each click records a single reading, and then the
        // GPS loading view is hidden.
        locationListener?.stopLocation()
        hideLoadingView()
    }

}
