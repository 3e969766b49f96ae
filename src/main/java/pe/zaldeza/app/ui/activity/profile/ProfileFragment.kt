/*
 * Shows the profile tab: styled name and greeting texts plus rows that open web pages, refresh
 * forms or sign out. Text styling goes through chained TextViewBuilder calls; the update row
 * forwards to the host activity, and the web rows open one web view screen with different extras.
 * Signing out waits for the view model's cleanup job to end before the preferences are wiped and
 * the welcome screen opens.
 */
package pe.zaldeza.app.ui.activity.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pe.zaldeza.app.R
import pe.zaldeza.app.databinding.FragmentProfileBinding
import pe.zaldeza.app.ui.activity.BaseFragment
import pe.zaldeza.app.ui.activity.general.WebViewZaldeZaActivity
import pe.zaldeza.app.ui.activity.login.WelcomeActivity
import pe.zaldeza.app.ui.viewmodel.LoginZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferencesHilt
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.callback.notification.ActionNotificationCallback
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder

/**
 * Profile tab: the user's name, the privacy and terms pages, updating the forms and signing out.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    @Inject
    lateinit var preferences: AppPreferencesHilt

    private val viewModel: LoginZaldeZaViewModel by viewModels()
    /**
     * Set in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState, binding.claProfile)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.include.toolbar)
        TextViewBuilder(binding.include.tviToolbar).textInt(R.string.main_profile).textFont(Constants.EnumFonts.TTF_BOLD).textSize(18f)
        TextViewBuilder(binding.tviWelcome).textInt(R.string.profile_welcome).textFont(Constants.EnumFonts.TTF_LIGHT)
            .textColor(R.color.colorGrayText).textSize(14f)
        // A null user name shows as empty text.
        TextViewBuilder(binding.tviName).textString(preferences.userName ?: "").textFont(Constants.EnumFonts.TTF_BOLD)
            .textColor(R.color.colorBlacktext).textSize(18f)

        // No job of the app goes through this row.
        binding.vOld.visibility = View.GONE

        // The host must implement ActionNotificationCallback or the cast throws; in MainActivity
        // this starts the form refresh chain.
        binding.vUpdateForms.onClick { (requireActivity() as ActionNotificationCallback).updateForms() }
        binding.vPrivacyPolicy.onClick { openWebPage(Constants.GENERAL_LINK_PRIVACY_POLICY, R.string.profile_privacy_policy) }
        binding.vTermsService.onClick { openWebPage(Constants.GENERAL_LINK_TERMS_SERVICE, R.string.profile_terms_service) }
        binding.vSignOut.onClick {
            // The local forms and structures go first, then the session (the device's push token
            // stays for the next log-in); Welcome clears the task.
            viewModel.doCleanStructure().invokeOnCompletion {
                // The push token is read before the wipe and written back after it, so it survives
                // clearSharePreferences.
                val token = preferences.tokenNotification
                preferences.clearSharePreferences()
                preferences.tokenNotification = token
                startActivity(WelcomeActivity.newIntent(requireContext()))
            }
        }
    }

    /**
     * The web screen gets the URL and a resolved title through its extras.
     */
    private fun openWebPage(url: String, title: Int) {
        startActivity(Intent(requireContext(), WebViewZaldeZaActivity::class.java).apply {
            putExtra("intentValue", url)
            putExtra("intentTitle", getString(title))
        })
    }
}
