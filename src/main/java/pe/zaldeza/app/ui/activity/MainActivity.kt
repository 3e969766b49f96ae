/*
 * Runs the home screen: the bottom navigation swaps one of three new fragments into a single
 * container, and the activity also answers the notification callbacks. A shared view model drives
 * the form refresh as a chain, where fetching forms triggers the offline HTML fetch, which
 * triggers the last-update sync, after which the selected tab is rebuilt with fresh data. Launch
 * extras are read only on first creation, so recreating the activity does not replay a
 * notification or the update dialog.
 */
package pe.zaldeza.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.EZFormPopUp
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.notification.NotificationZaldeZa
import pe.zaldeza.app.ui.activity.dashboard.DashboardFragment
import pe.zaldeza.app.ui.activity.general.EZFormDialog
import pe.zaldeza.app.ui.activity.notification.NotificationFragment
import pe.zaldeza.app.ui.activity.profile.ProfileFragment
import pe.zaldeza.app.ui.splash.viewmodel.SplashZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.callback.notification.ActionNotificationCallback
import pe.zaldeza.app.util.notification.NotificationFactory

/**
 * Home: the dashboard, notification and profile tabs behind the bottom navigation. It shows the
 * forms the server updated since the last synchronization and downloads them again on request.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), ActionNotificationCallback {

    @Inject
    lateinit var preferences: AppPreferencesHilt

    private val viewModel: SplashZaldeZaViewModel by viewModels()

    companion object {
        private const val INTENT_FORMS_TO_UPDATE = "intentFormsToUpdate"

        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // Home starts a new task, so Back from here leaves the app.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        // Builds the same task-clearing intent, carrying the newline-joined form titles that
        // onCreate passes to showFormsToUpdate.
        fun newIntent(context: Context, formsToUpdate: String): Intent {
            return newIntent(context).putExtra(INTENT_FORMS_TO_UPDATE, formsToUpdate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main, R.id.claMain)

        // Observers are registered before any tab or dialog can start the refresh chain, so no
        // step's result is missed.
        setupViewModel()
        findViewById<BottomNavigationView>(R.id.bnvMain).setOnItemSelectedListener {
            showFragment(it.itemId)
            // Returning true marks the item as selected, so the bar's highlight follows the tab
            // that is shown.
            true
        }
        // A null bundle means first creation; after recreation the fragment manager restores the
        // shown fragment and the extras are not handled again.
        if (savedInstanceState == null) {
            showFragment(R.id.dashboardFragment)
            intent.getParcelableExtra<NotificationZaldeZa>("intentNotification")?.let {
                NotificationFactory(it, this, this).doLogicModuleNotification()
            }
            intent.getStringExtra(INTENT_FORMS_TO_UPDATE)?.let { showFormsToUpdate(it) }
        }
    }

    private fun setupViewModel() {
        // The chain needs a stored user id: USER_ID!! throws when the preference is unset.
        viewModel.fetchForms.observe(this) { viewModel.doFetchHtmlOffline(preferences.USER_ID!!) }
        viewModel.fetchHtmlOffline.observe(this) { viewModel.doSyncLastFormUpdate() }
        // Showing the currently selected tab again replaces it with a new instance, so it reloads
        // with the synchronized data.
        viewModel.syncLastFormUpdate.observe(this) { showFragment(findViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId) }
        viewModel.isViewLoadingWithMessage.observe(this, isViewLoadingWithMessageObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private val isViewLoadingWithMessageObserver = Observer<String> {
        // An empty message hides the overlay; any other text is shown as the loading message.
        if (it.isNotEmpty()) showLoadingView(it) else hideLoadingView()
    }

    /**
     * Errors posted here must be NetworkMessage, because the cast throws for any other type.
     */
    private val onMessageErrorObserver = Observer<Any> { showErrorDialog((it as NetworkMessage).body) }

    private fun showFragment(itemId: Int) {
        // Each call builds a new fragment, so a tab keeps no state between switches; unknown ids
        // fall back to the dashboard.
        val fragment: Fragment = when (itemId) {
            R.id.notificationFragment -> NotificationFragment()
            R.id.profileFragment -> ProfileFragment()
            else -> DashboardFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fraMain, fragment).commit()
    }

    /**
     * The titles come as "- A\n- B"; accepting downloads the forms again.
     */
    private fun showFormsToUpdate(formsToUpdate: String) {
        val dialog = EZFormDialog.newInstance(
            EZFormPopUp(
                resources.getString(R.string.main_forms_to_update),
                formsToUpdate,
                R.string.main_update_forms,
                R.string.general_not_now,
                1024
            )
        )
        dialog.show(supportFragmentManager, "")
        // Accepting calls updateForms, which starts the same refresh chain as the profile tab's
        // update row.
        dialog.itemClickDialog = { updateForms() }
    }

    override fun selectItemBottomNavigation(id: Int) {
        // Setting selectedItemId also fires the selection listener, so the shown fragment changes
        // with the highlight.
        findViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId = id
    }

    override fun updateForms() {
        // First step of the chain observed in setupViewModel: forms, then offline HTML, then the
        // last-update sync.
        viewModel.doFetchForms()
    }
}
