/*
 * Shows the result screen of a form upload, built from a FormUploadResponse that the launching
 * intent carries under "intentValue". onCreate stores that response, styles the image, texts and
 * buttons from it, wires both buttons to onClick and subscribes to the view model. When the
 * process succeeded, the main button returns to MainActivity on a fresh task. Otherwise it asks
 * the view model for the form's current state, and the observer turns the returned status into a
 * FormUploadBehavior for FormLoadingActivity.
 */
package pe.zaldeza.app.ui.activity.upload

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.upload.FormUploadBehavior
import pe.zaldeza.app.data.entities.upload.FormUploadResponse
import pe.zaldeza.app.databinding.ActivityFormResponseBinding
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.ui.viewmodel.UploadZaldeZaViewModel
import pe.zaldeza.app.util.Constants.EnumFonts
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

@AndroidEntryPoint(AppCompatActivity::class)
class FormResponseActivity : Hilt_FormResponseActivity(), View.OnClickListener {

    // Objects
    private val viewModel: UploadZaldeZaViewModel by viewModels()
    private lateinit var binding: ActivityFormResponseBinding
    /**
     * Assigned in onCreate only when the intent carries the extra; if the extra is absent, no UI
     * setup, listener or observer registration runs, so nothing reads this field.
     */
    lateinit var response: FormUploadResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This local value shadows the field, and it is copied into the field below before any
        // setup step reads it.
        val response: FormUploadResponse? = intent.getParcelableExtra("intentValue")

        response?.let {
            this.response = it

            // All three steps read this.response, so they must stay after the assignment above.
            initializeUI()
            setup()
            setupViewModel()
        }
    }

    // Methods
    private fun initializeUI() {
        binding.iviImage.setImageResource(response.image)

        TextViewBuilder(binding.tviTitle)
            .textFont(EnumFonts.TTF_BOLD)
            .textInt(response.title)
            .textColor(R.color.colorGrayText)
            .textSize(20f)
        TextViewBuilder(binding.tviDescription)
            .textFont(EnumFonts.TTF_LIGHT)
            .textInt(response.description)
            .textColor(R.color.colorGrayText)
            .textSize(14f)

        ButtonBuilder(binding.butAction)
            .textInt(response.buttonFirst)
            .textFont(EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16f)
            .textColor(R.color.colorWhite)
            .textSize(16f)

        // A successful process offers only the main button, so the cancel button is hidden but
        // keeps its layout space (INVISIBLE, not GONE); on failure buttonSecond must be non-null
        // or the !! throws.
        if (response.isSuccessProcess){
            binding.butCancel.visibility = View.INVISIBLE
        }else{
            ButtonBuilder(binding.butCancel)
                .textInt(response.buttonSecond!!)
                .textFont(EnumFonts.TTF_BOLD)
                .background(R.color.colorWhite)
                .textColor(R.color.colorGreenText)
                .textSize(16f)
        }
    }

    private fun setupViewModel() {
        viewModel.currentStatusMyFormObserver.observe(this, currentStatusMyFormObserver)
    }

    /**
     * Runs each time the view model publishes a status, which follows the doGetCurrentStateMyForm
     * call in onClick; a status string for which fromValue returns null falls back to
     * FORM_TEMPLATE.
     */
    private val currentStatusMyFormObserver = Observer<String> { status ->
        val intent = Intent(this, FormLoadingActivity::class.java)
        // Clearing the task removes this screen and everything beneath it, so pressing back from
        // the loading screen does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        val intentValue = FormUploadBehavior(
            this.response.idMyForm,
            EnumEZFormState.fromValue(status) ?: EnumEZFormState.FORM_TEMPLATE
        )

        intent.putExtra("intentValue", intentValue)
        startActivity(intent)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.butAction -> {
                if (this.response.isSuccessProcess){
                    val mIntent = Intent(this, MainActivity::class.java)
                    mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(mIntent)
                }else{
                    //  EVALUAR EL ESTADO HOSPEDADO DEL FORMULARIO
                    viewModel.doGetCurrentStateMyForm(this.response.idMyForm)
                }
            }
            R.id.butCancel -> {
                // Mirrors initializeUI: on success the cancel button is invisible, and this guard
                // keeps it inert even if it is reached.
                if (!this.response.isSuccessProcess){
                    val mIntent = Intent(this, MainActivity::class.java)
                    mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(mIntent)
                }
            }
        }
    }

    private fun setup() {
        binding.butAction.setOnClickListener(this)
        binding.butCancel.setOnClickListener(this)
    }
}
