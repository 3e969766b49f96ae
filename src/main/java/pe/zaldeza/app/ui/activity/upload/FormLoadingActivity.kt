/*
 * Shows a loading screen while a saved form is uploaded, with the upload steps run through
 * UploadZaldeZaViewModel. onCreate reads the FormUploadBehavior extra and asks for the form's
 * media count. The count observer picks the first step from the form state. Later observers chain
 * finishing, verifying and media posting until a success or error response screen opens. Network
 * and message errors go to the error response. An invalid session shows an alert, cleans the
 * structure, clears preferences and returns to login. Every observer reads formUploadBehavior, so
 * it must be set before any of them fires.
 */
package pe.zaldeza.app.ui.activity.upload

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.upload.FormUploadBehavior
import pe.zaldeza.app.data.entities.upload.FormUploadInformation
import pe.zaldeza.app.data.entities.upload.FormUploadResponse
import pe.zaldeza.app.data.entities.upload.SyncFormMultimediaResponse
import pe.zaldeza.app.data.entities.upload.SyncFormResponse
import pe.zaldeza.app.databinding.ActivityFormLoadingBinding
import pe.zaldeza.app.ui.activity.login.LoginActivity
import pe.zaldeza.app.ui.viewmodel.UploadZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Util
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.style.TextViewBuilder

/**
 * Hilt generates Hilt_FormLoadingActivity on top of ToolbarActivity, and that base performs the
 * field injection for preferences.
 */
@AndroidEntryPoint(ToolbarActivity::class)
class FormLoadingActivity : Hilt_FormLoadingActivity() {

    /**
     * Set from the "intentValue" extra in onCreate; the observers read its state and idMyForm.
     */
    lateinit var formUploadBehavior: FormUploadBehavior
    /**
     * Scoped to this activity, so it and its LiveData survive configuration changes.
     */
    internal val viewModel: UploadZaldeZaViewModel by viewModels()

    // General variable
    var countItemMediaEntity = 0
    /**
     * Used only after the structure is cleaned, to wipe the stored session.
     */
    @Inject
    lateinit var preferences: AppPreferencesHilt

    // Variables for View Binding
    private lateinit var binding: ActivityFormLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFormLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeUI()
        setupViewModel()

        intent.getParcelableExtra<FormUploadBehavior>("intentValue")?.let { intent ->
            this.formUploadBehavior = intent
            // After recreation the view model already holds the upload's progress, so the count is
            // requested only on a first launch to avoid restarting the upload.
            if (savedInstanceState == null) {
                viewModel.doGetCountItemMediaEntity(intent.idMyForm)
            }
        }
    }

    private fun initializeUI() {
        // Assign UI styles
        TextViewBuilder(binding.tviStep)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorGrayText)
            .textSize(14f)

        TextViewBuilder(binding.tviTitle)
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(20f)

        TextViewBuilder(binding.tviDescription)
            .textFont(Constants.EnumFonts.TTF_LIGHT)
            .textColor(R.color.colorGrayText)
            .textSize(14f)

        TextViewBuilder(binding.tviLoading)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorGrayText)
            .textSize(12f)
    }

    /**
     * Each FormUploadInformation field is a resource id that is resolved here.
     */
    private fun changeUI(information: FormUploadInformation) {
        binding.tviStep.text = getString(information.step)
        binding.tviTitle.text = getString(information.title)
        binding.tviDescription.text = getString(information.description)
        binding.tviLoading.text = getString(information.loadingInformation)
        binding.iviImage.setImageResource(information.image)
    }

    /**
     * Observers
     */
    private val countItemMediaEntityObserver = Observer<Int?> {
        // A null count and a zero count both mean there is no media to send.
        val hasMediaItems = (it != 0 && it != null)
        this.countItemMediaEntity = it!!

        // For example, a FORM_DRAFT with 3 media items shows the upload_one_from_two step, then
        // marks the form finished, and myFormChangedToFinishObserver verifies it.
        // FORM_PARTIAL_SYNC goes straight to posting media. Any other state leaves the screen
        // unchanged.
        when (formUploadBehavior.state) {
            EnumEZFormState.FORM_DRAFT -> {
                if (hasMediaItems) {
                    changeUI(FormUploadInformation.getPlainTextInformation(R.string.upload_one_from_two))
                } else {
                    changeUI(FormUploadInformation.getPlainTextInformation(R.string.upload_one_to_one))
                }

                // Go to finish the form
                viewModel.doUpdateToFinishMyFormEntity(this.formUploadBehavior.idMyForm)
            }
            EnumEZFormState.FORM_PARTIAL_SYNC -> {
                changeUI(FormUploadInformation.getMediaInformation(R.string.upload_one_to_one))

                // Send data to server
                viewModel.doPostMyFormMedia(this.formUploadBehavior.idMyForm)
            }
            EnumEZFormState.FORM_FINISH -> {
                if (hasMediaItems) {
                    changeUI(FormUploadInformation.getPlainTextInformation(R.string.upload_one_from_two))
                } else {
                    changeUI(FormUploadInformation.getPlainTextInformation(R.string.upload_one_to_one))
                }

                // Send data to server
                viewModel.doVerifyUploadForm(this.formUploadBehavior.idMyForm)
            }
            else -> {}
        }
    }
    /**
     * Receives the id of the form just marked finished and starts verification for it.
     */
    private val myFormChangedToFinishObserver = Observer<String> {
        viewModel.doVerifyUploadForm(it)
    }
    private val myFormProcessedObserver = Observer<SyncFormResponse> {
        // checkNotNull throws IllegalStateException if data is null; a null hasMultimediaItem
        // counts as false and leads to the success screen.
        if (checkNotNull(it.data).hasMultimediaItem == true) {
            changeUI(FormUploadInformation.getMediaInformation(R.string.upload_two_from_two))

            // Send data to server
            viewModel.doPostMyFormMedia(formUploadBehavior.idMyForm)
        } else {
            intentToFormResponse(true)
        }
    }
    private val allMyFormMediaProcessedObserver = Observer<SyncFormMultimediaResponse> {
        intentToFormResponse(true)
    }
    private val onMessageErrorObserver = Observer<Any> {
        intentToFormResponse(false)
    }
    /**
     * Cleanup starts only from the alert's button callback, and structureCleanedObserver continues
     * the logout.
     */
    private val onSessionInvalidError = Observer<String> {
        Util().showAlert(this@FormLoadingActivity, getString(R.string.general_message), it) { _, _ ->
            // Clean structure to start again
            viewModel.doCleanStructure()
        }
    }
    private val structureCleanedObserver = Observer<String> {
        // Clean all session data
        preferences.clearSharePreferences()

        // finish drops this screen so back does not return to the upload.
        startActivity(Intent(this@FormLoadingActivity, LoginActivity::class.java))
        finish()
    }
    private val networkObserver = Observer<String> {
        intentToFormResponse(false)
    }

    private fun setupViewModel() {
        // The first three streams skip any value left from an earlier run so a stale result is not
        // replayed; the others use plain observe and receive a held value again.
        viewModel.countItemMediaEntityObserver.observeSkippingHeld(countItemMediaEntityObserver)
        viewModel.myFormChangedToFinishObserver.observeSkippingHeld(myFormChangedToFinishObserver)
        viewModel.myFormProcessedObserver.observeSkippingHeld(myFormProcessedObserver)
        viewModel.allMyFormMediaProcessedObserver.observe(this, allMyFormMediaProcessedObserver)
        // Errors postForm observers
        viewModel.onNetworkError.observe(this, networkObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
        viewModel.onSessionInvalidError.observe(this, onSessionInvalidError)
        // Clean structure observer
        viewModel.structureCleanedObserver.observe(this, structureCleanedObserver)
    }

    /**
     * Captures the value held at registration; only the first delivery is compared, by identity,
     * and skipped if it is that same object. Example: held is 2 from a previous run, start
     * redelivers that 2 and it is dropped, while a later post of 2 is delivered. With nothing
     * held, every value passes.
     */
    private fun <T> LiveData<T>.observeSkippingHeld(observer: Observer<in T>) {
        val held = value
        var pending = held != null
        observe(this@FormLoadingActivity) {
            val skip = pending && it === held
            pending = false
            if (!skip) observer.onChanged(it)
        }
    }

    /**
     * Navigation
     */
    private fun intentToFormResponse(isSuccess: Boolean) {
        // Send data to response form state
        val intent = Intent(this, FormResponseActivity::class.java)
        // Clearing the task leaves FormResponseActivity as the only screen, so back cannot reopen
        // the loading screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (isSuccess) {
            // Both outcomes carry the form id to the response screen.
            intent.putExtra("intentValue", FormUploadResponse.getResponseSuccess(this.formUploadBehavior.idMyForm))
        } else {
            intent.putExtra("intentValue", FormUploadResponse.getResponseError(this.formUploadBehavior.idMyForm))
        }

        startActivity(intent)
    }
}
