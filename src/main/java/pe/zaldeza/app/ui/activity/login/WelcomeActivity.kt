/*
 * Shows the entry screen that offers login or registration. onCreate sets the layout, styles the
 * texts and buttons, and subscribes to the LoginViewModel streams before wiring the clicks. The
 * login button opens LoginActivity directly. The register button asks the view model for the
 * tenant list, and the list's emission opens a web view. The loading and error streams drive the
 * loading view and error dialog inherited from BaseActivity.
 */
package pe.zaldeza.app.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.login.RegisterTenant
import pe.zaldeza.app.di.Injection
import pe.zaldeza.app.ui.activity.BaseActivity
import pe.zaldeza.app.ui.activity.general.WebViewZaldeZaActivity
import pe.zaldeza.app.ui.viewmodel.LoginViewModel
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class WelcomeActivity : BaseActivity() {

    /**
     * Created lazily through the Injection factory and scoped to this activity, so it survives
     * configuration changes.
     */
    private val viewModel: LoginViewModel by viewModels { Injection.provideLoginViewModelFactory(this) }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, WelcomeActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK clears the existing back stack, so this screen
                // becomes the root of the task, for example after logout.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome, R.id.claWelcome)

        initializeUI()
        // The observers are registered with this activity as lifecycle owner, so they stop
        // receiving updates when it is destroyed.
        setupViewModel()

        findViewById<Button>(R.id.butLogin).onClick {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        findViewById<Button>(R.id.butRegister).onClick {
            viewModel.doListRegisterTenants()
        }

    }

    private fun initializeUI() {
        TextViewBuilder(findViewById(R.id.tviWelcome))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorGreenText)
            .textSize(24f)
        TextViewBuilder(findViewById(R.id.tviRegisterForm))
            .textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorGrayText)
            .textSize(14f)
        ButtonBuilder(findViewById(R.id.butLogin))
            .textFont(Constants.EnumFonts.TTF_SEMI_BOLD)
            .background(R.color.colorGreenText, 16f)
            .textColor(R.color.colorWhite)
            .textSize(16f)
        ButtonBuilder(findViewById(R.id.butRegister))
            .textFont(Constants.EnumFonts.TTF_BOLD)
            .background(R.color.colorWhite)
            .textColor(R.color.colorGreenText)
            .textSize(16f)
    }

    private fun setupViewModel() {
        // The observer properties are initialized when the activity is constructed, before
        // onCreate, so they are already set here.
        viewModel.fetchRegisterTenants.observe(this, registerTenantObserver)
        viewModel.isViewLoading.observe(this, isViewLoadingObserver)
        viewModel.onNetworkError.observe(this, networkObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private val networkObserver = Observer<String> {
        showErrorDialog(it)
    }

    // Opens the registration page once the tenant list request completes
    private val registerTenantObserver = Observer<List<RegisterTenant>> {
        val intent = Intent(this, WebViewZaldeZaActivity::class.java)
        // The page address and screen title are passed under these two extra keys.
        intent.putExtra("intentValue", "https://app.vendor.example/comenzar-prueba")
        intent.putExtra("intentTitle", resources.getString(R.string.login_register))
        startActivity(intent)
    }

    private val isViewLoadingObserver = Observer<Boolean> { isVisible ->
        if (isVisible) {
            val loadingMessage = resources.getString(R.string.general_loading)
            showLoadingView(loadingMessage)
        } else
            hideLoadingView()
    }

    private val onMessageErrorObserver = Observer<Any> {
        // Expects each emitted value to be a NetworkMessage and shows its body.
        showErrorDialog((it as NetworkMessage).body)
    }

}
