/*
 * Splash screen that shows the app version, resets the stored form filter, and then loads
 * companies. Any company list it receives starts a notification token request. When a token
 * arrives it is stored and the user is routed on. With no saved user token, the welcome screen
 * opens after three seconds. Otherwise the forms to update are fetched, and the main screen opens
 * with that result, or without it if an error is reported.
 */
package pe.zaldeza.app.ui.splash.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import pe.zaldeza.app.ui.activity.BaseActivity
import javax.inject.Inject
import pe.zaldeza.app.R
import pe.zaldeza.app.database.viewmodel.StructureDbViewModel
import pe.zaldeza.app.databinding.ActivitySplashBinding
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.domain.model.form.FormFilter
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.ui.activity.login.WelcomeActivity
import pe.zaldeza.app.ui.splash.viewmodel.SplashZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.callback.notification.TokenNotificationCallback
import pe.zaldeza.app.util.notification.NotificationTokenHelper

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity(), TokenNotificationCallback {

    private lateinit var binding: ActivitySplashBinding

    @Inject lateinit var preferences: AppPreferencesHilt

    private lateinit var viewModel: StructureDbViewModel
    private val splashViewModel: SplashZaldeZaViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeUI()
        setupViewModel()

        // This view model is obtained after setupViewModel, so the company flow starts only once
        // the splash observers are in place.
        viewModel = ViewModelProvider(this).get(StructureDbViewModel::class.java)
        viewModel.companies.observe(this, companiesObserver)
        viewModel.getCompaniesSuspend()
    }

    @SuppressLint("SetTextI18n")
    private fun initializeUI() {
        val textVersion = packageManager.getPackageInfo(
            packageName,
            0
        ).versionName

        binding.tviVersion.text = "${resources.getString(R.string.general_version, textVersion)} "
        // Every launch overwrites the saved filter with a default FormFilter serialized as JSON.
        preferences.filterMyForm = Gson().toJson(FormFilter())
    }


    private fun setupViewModel() {
        splashViewModel.run {
            fetchFormsToUpdate.observe(this@SplashActivity, fetchFormsToUpdateObserver)
            onMessageError.observe(this@SplashActivity, onMessageErrorObserver)
        }
    }

    /**
     * The list contents are never read, so an empty list still starts a token request.
     */
    private val companiesObserver = Observer<List<TenantEntity>> {
        NotificationTokenHelper(this@SplashActivity).getTokenNotification()

    }

    /**
     * The fetched string is passed to MainActivity as the intent argument.
     */
    private val fetchFormsToUpdateObserver = Observer<String> {
        startActivity(MainActivity.newIntent(this@SplashActivity, it))
    }
    /**
     * Any error value still opens MainActivity, just without fetched data.
     */
    private val onMessageErrorObserver = Observer<Any> {
        startActivity(MainActivity.newIntent(this@SplashActivity))
    }

    private fun intentBehavior() {
        val userToken = preferences.USER_TOKEN
        if (userToken.isNullOrEmpty()) {
            // The timer runs 3000 ms with 1000 ms ticks, but only onFinish acts, so the welcome
            // screen opens after about three seconds.
            object : CountDownTimer(3000, 1000) {
                override fun onFinish() {
                    startActivity(WelcomeActivity.newIntent(this@SplashActivity))
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()
        } else {
            // The result comes back through fetchFormsToUpdateObserver or onMessageErrorObserver.
            splashViewModel.doFetchFormsToUpdate()
        }
    }

    override fun onTokenNotificationSuccess(tokenFirebase: String) {
        preferences.tokenNotification = tokenFirebase
        intentBehavior()
    }

    override fun onTokenNotificationError(@StringRes message: Int) {
        // On this path the user stays on the splash screen with an error dialog.
        showErrorDialog(message)
    }


}
