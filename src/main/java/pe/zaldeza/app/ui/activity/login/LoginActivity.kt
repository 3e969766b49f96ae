/*
 * Drives sign-in: it styles the form, checks that email and password are filled, and sends a
 * LoginRequest to LoginZaldeZaViewModel. Each successful step is answered by a LiveData whose
 * observer starts the next one. Login stores the user, then forms are fetched, then the
 * notification token is sent, then offline HTML is fetched, and the last observer opens
 * OnboardingActivity and finishes. The observers share the injected preferences, and
 * setupViewModel must run in onCreate before any doLogin so no step's result is missed. Both error
 * channels blank USER_TOKEN and TYPE_TOKEN before showing a message.
 */
package pe.zaldeza.app.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.EZFormPopUp
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.general.ParametryZaldeZa
import pe.zaldeza.app.data.entities.html.HtmlOffline
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse
import pe.zaldeza.app.ui.activity.general.EZFormDialog
import pe.zaldeza.app.ui.activity.login.onboarding.OnboardingActivity
import pe.zaldeza.app.ui.activity.login.recovery.RecoveryActivity
import pe.zaldeza.app.ui.viewmodel.LoginZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.Util
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.EditTextBuilder
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts

@AndroidEntryPoint(BaseClaActivity::class)
class LoginActivity : Hilt_LoginActivity(), View.OnClickListener {

    @Inject
    lateinit var preferences: AppPreferencesHilt

    /**
     * Scoped to this activity by viewModels(), so the same instance lives across configuration
     * changes.
     */
    internal val viewModel: LoginZaldeZaViewModel by viewModels()

    //#region Observers
    private val loginObserver = Observer<LoginResponse> { loginResponse: LoginResponse ->
        preferences.userName = loginResponse.user!!.nombre
        // First link of the chain: the user's name and id are kept before forms are requested. The
        // response must carry a user with id_usuario, because both are unwrapped with !!.
        idUser = loginResponse.user?.id_usuario!!
        viewModel.doFetchForms()
    }

    private val fetchFormsObserver = Observer<ArrayList<DataResponse>> {
        // When no notification token is stored, an empty string is sent in place of null.
        viewModel.doUpdateTokenNotification(preferences.tokenNotification ?: "")
    }

    private val tokenNotificationUpdatedObserver = Observer<String> {
        // Offline HTML is requested with preferences.USER_ID, which must be set by this point
        // since it is unwrapped with !!.
        viewModel.doFetchHtmlOffline(preferences.USER_ID!!)
    }

    /**
     * Last link: marks the notification as uploaded on the stored parameter object, then opens
     * onboarding. It then finishes, so back navigation does not return to the login form.
     */
    private val fetchHtmlOfflineObserver = Observer<ArrayList<HtmlOffline>> { _ : ArrayList<HtmlOffline>? ->
        ParametryZaldeZa.FluentBuilder(preferences.parametryZaldeZaObject).isNotificationFirebaseUploaded(true).build()
        startActivity(Intent(this, OnboardingActivity::class.java))
        finish()
    }

    private val isViewLoadingWithMessageObserver = Observer<String> {
        // An empty message hides the loading view, and any other text shows it with that text.
        if (it.isNotEmpty()) {
            showLoadingView(it)
        } else {
            hideLoadingView()
        }
    }

    private val onMessageLoadingObserver = Observer<String> {message ->
        updateTextLoadingView(message)
    }

    private val onMessageErrorObserver = Observer<Any> {
        // Tokens are blanked before the dialog is shown, so a failed sign-in leaves no token
        // behind.
        preferences.USER_TOKEN = ""
        preferences.TYPE_TOKEN = ""
        // The cast assumes every value posted to onMessageError is a NetworkMessage; any other
        // type throws ClassCastException.
        val networkMessage = it as NetworkMessage
        EZFormDialog.newInstance(
            EZFormPopUp(
                title = resources.getString(R.string.general_message),
                description = networkMessage.body,
                butAction = R.string.general_ok,
                butCancel = 1024,
                image = 1024
            )
        ).also { dialog ->
            dialog.show(supportFragmentManager, "")
            // Tapping the dialog action resets the view model's structure and clears all shared
            // preferences, not only the two tokens.
            dialog.itemClickDialog = {
                viewModel.doCleanStructure()
                preferences.clearSharePreferences()
            }
        }
    }

    private val networkObserver = Observer<String> {message ->
        preferences.USER_TOKEN = ""
        preferences.TYPE_TOKEN = ""
        // The alert's click handler is empty, so the button only closes the alert.
        Util().showAlert(
            context = contextActivity!!,
            title = getString(R.string.general_message),
            message = message) { _, _ ->

        }
    }
    //#endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentView(R.layout.activity_login, R.id.claLogin)
        initializeUI()
        // Observers are attached here, before the edit action listener or the buttons can trigger
        // doLogin.
        setupViewModel()

        // The back arrow is shown unless the caller passes intentToolbar as false; a missing extra
        // counts as true.
        val intentToolbar = intent.getBooleanExtra("intentToolbar", true)
        if (intentToolbar) {
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        }
        setSupportActionBar(findViewById(R.id.toolbar))

        findViewById<EditText>(R.id.etePassword).setOnEditorActionListener { v, actionId, _ ->
            when(actionId){
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard(v)
                    // Returning true consumes the action even when validation fails. The return
                    // below does the same for every other action id, so the keyboard's default
                    // handling never runs.
                    if (!this.isValid()) return@setOnEditorActionListener true
                    viewModel.doLogin(
                        LoginRequest(
                            email = findViewById<EditText>(R.id.eteEmail).text.toString(),
                            password = findViewById<EditText>(R.id.etePassword).text.toString()
                        )
                    )
                }
            }
            return@setOnEditorActionListener true
        }

        // Runs on every onCreate with the same fixed topic name.
        FirebaseMessaging.getInstance().subscribeToTopic("androidZaldeZa")
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.butForgotPassword -> {
                Intent(contextActivity, RecoveryActivity::class.java).also {
                    startActivity(it)
                }
            }
            R.id.butLogin -> {
                // Builds the same request as the keyboard Done action. Both paths read the field
                // text at the moment of the event.
                if (this.isValid()) {
                    viewModel.doLogin(
                        LoginRequest(
                            email = findViewById<EditText>(R.id.eteEmail).text.toString(),
                            password = findViewById<EditText>(R.id.etePassword).text.toString()
                        )
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // finishAndRemoveTask ends this activity and removes its task, so back leaves the task
        // instead of returning to an earlier screen.
        finishAndRemoveTask()
    }

    //#region Private funciones
    private fun initializeUI() {
        TextViewBuilder(findViewById(R.id.tviLogin), this)
            .textFont(EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGreenText)
            .textSize(24F)
        TextViewBuilder(findViewById(R.id.tviFillForm), this)
            .textFont(EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGrayText)
            .textSize(14F)
        TextViewBuilder(findViewById(R.id.tviDocument), this)
            .textFont(EnumFonts.TTF_BOLD)
            .textColor(R.color.colorBlacktext)
            .textSize(14F)
        EditTextBuilder(findViewById(R.id.eteEmail))
            .textColor(R.color.colorBlacktext)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textSize(14F)
        TextViewBuilder(findViewById(R.id.tviPassword), this)
            .textFont(EnumFonts.TTF_BOLD)
            .textColor(R.color.colorBlacktext)
            .textSize(14F)
        EditTextBuilder(findViewById(R.id.etePassword))
            .textColor(R.color.colorBlacktext)
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textSize(14F)
        ButtonBuilder(findViewById(R.id.butLogin))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorGreenText, 16F)
            .textColor(R.color.colorWhite)
            .textSize(16F)
        ButtonBuilder(findViewById(R.id.butForgotPassword))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorWhite)
            .textColor(R.color.colorGreenText)
            .textSize(16F)
        // This activity is the click listener for both buttons, and onClick tells them apart by
        // view id.
        findViewById<Button>(R.id.butLogin).setOnClickListener(this)
        findViewById<Button>(R.id.butForgotPassword).setOnClickListener(this)
    }

    private fun setupViewModel() {
        viewModel.login.observe(this, loginObserver)
        viewModel.fetchForms.observe(this, fetchFormsObserver)
        viewModel.fetchHtmlOffline.observe(this, fetchHtmlOfflineObserver)
        viewModel.tokenNotificationUpdated.observe(this, tokenNotificationUpdatedObserver)
        viewModel.isViewLoadingWithMessage.observe(this, isViewLoadingWithMessageObserver)
        viewModel.onNetworkError.observe(this, networkObserver)
        viewModel.onMessageLoading.observe(this, onMessageLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private fun isValid(): Boolean {
        val isValid: Boolean
        isValid = AppUtils.emptyValidate(
            editText = findViewById(R.id.eteEmail),
            message = resources.getString(R.string.alerta_usuario_contrasena)
        )
        // emptyValidate runs on the password only after the email passes. A false from either
        // field makes the whole check false.
        if(isValid) {
            return AppUtils.emptyValidate(
                editText = findViewById(R.id.etePassword),
                message = resources.getString(R.string.alerta_usuario_contrasena)
            )
        }
        return isValid
    }
    //#endregion

}
