/*
 * Screen that collects an email address and asks LoginViewModel to start a password recovery for
 * it. onCreate styles the views and wires the send button, installs the toolbar, then subscribes
 * to three LiveData streams on the view model. A tap on send builds a UserRequest from the email
 * field only after isValid passes. The view model's answer comes back through the observers, which
 * open RecoverySuccessActivity, toggle the loading view or show an error dialog.
 */
package pe.zaldeza.app.ui.activity.login.recovery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.di.Injection
import pe.zaldeza.app.domain.ro.request.UserRequest
import pe.zaldeza.app.ui.activity.BaseActivity
import pe.zaldeza.app.ui.viewmodel.LoginViewModel
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class RecoveryActivity : BaseActivity(), View.OnClickListener {

    /*** Data ***/
    private val viewModel by viewModels<LoginViewModel>{ Injection.provideLoginViewModelFactory(this) }

    /*** Override Methods ***/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_recovery,R.id.claRecovery)

        this.initializeUI()
        this.setupToolbar()
        this.setupViewModel()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.butSend -> {
                if(this.isValid()){
                    // The email text is read from the field at tap time, and nothing is sent when
                    // isValid returns false.
                    val request = UserRequest(findViewById<EditText>(R.id.eteEmail).text.toString())
                    viewModel.doRecoveryPassword(request)
                }
            }
        }
    }

    /*** Methods ***/
    private fun initializeUI() {
        TextViewBuilder(findViewById<TextView>(R.id.tviRecoveryPassword)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorGreenText).textSize(24f)
        TextViewBuilder(findViewById<TextView>(R.id.tviRecoveryTemporal)).textFont(Constants.EnumFonts.TTF_REGULAR).textColor(R.color.colorGrayText).textSize(14f)
        TextViewBuilder(findViewById<TextView>(R.id.tviEmail)).textFont(Constants.EnumFonts.TTF_SEMI_BOLD).textColor(R.color.colorBlacktext).textSize(14f)
        ButtonBuilder(findViewById<Button>(R.id.butSend)).textFont(Constants.EnumFonts.TTF_BOLD).background(R.color.colorGreenText,16f).textColor(R.color.colorWhite).textSize(16f)

        this.findViewById<Button>(R.id.butSend).setOnClickListener(this)
    }

    private fun setupToolbar(){
        this.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    /*** ViewModel ***/
    private fun setupViewModel() {
        // Each observer is bound to this activity's lifecycle, so it runs only while the activity
        // is at least started and is removed when the activity is destroyed.
        this.viewModel.recoveryPassword.observe(this, this.recoveryObserver)
        this.viewModel.isViewLoading.observe(this, this.isViewLoadingObserver)
        this.viewModel.onMessageError.observe(this,this.onMessageErrorObserver)
    }

    /**
     * The emitted string is ignored, so any value on recoveryPassword opens the success screen.
     * This activity is not finished, so it stays on the back stack beneath it.
     */
    private val recoveryObserver = Observer<String> {
        startActivity(Intent(this.contextActivity, RecoverySuccessActivity::class.java))
    }

    private val isViewLoadingObserver = Observer<Boolean> {
        if (it) this.showLoadingView()
        else this.hideLoadingView()
    }

    /**
     * The stream is typed as Any, so every onMessageError value must be a NetworkMessage or this
     * cast throws ClassCastException.
     */
    private val onMessageErrorObserver = Observer<Any> {
        val response = it as NetworkMessage
        showErrorDialog(response.body)
    }

    /*** Validate ***/
    private fun isValid(): Boolean {
        // Only the email field is checked, with the login error text passed to
        // AppUtils.emptyValidate.
        return (
                AppUtils.emptyValidate(this.findViewById<EditText>(R.id.eteEmail), resources.getString(R.string.login_error_mail))
                )
    }
}
