/*
 * Covers log-in, the launcher's routing, password recovery, sign-up, account creation, onboarding
 * and the profile by working the real screens under Robolectric. Each step goes through
 * `AppDriver`: `start` launches an intent, `follow` returns the activity the previous one started,
 * and `nextStarted` returns only that intent. `fill` and `tap` drive the views, `dialog` finds the
 * dialog on screen, and `count` reads row counts straight from the app's SQLite file. Every test
 * begins with `freshProcess`. `logIn` builds on `loginFromLauncher`, which needs no stored session
 * so the splash screen routes to Welcome. Later steps in a test rely on the session and rows that
 * earlier steps stored.
 */
package pe.zaldeza.app.session

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pe.zaldeza.app.AppDriver
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.login.RegisterTenant
import pe.zaldeza.app.rest.ApiFactory
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.ui.activity.general.WebViewZaldeZaActivity
import pe.zaldeza.app.ui.activity.login.LoginActivity
import pe.zaldeza.app.ui.activity.login.WelcomeActivity
import pe.zaldeza.app.ui.activity.login.create.CreateAccountActivity
import pe.zaldeza.app.ui.activity.login.create.CreateAccountSuccessActivity
import pe.zaldeza.app.ui.activity.login.onboarding.OnboardingActivity
import pe.zaldeza.app.ui.activity.login.recovery.RecoveryActivity
import pe.zaldeza.app.ui.activity.login.recovery.RecoverySuccessActivity
import pe.zaldeza.app.ui.viewmodel.LoginZaldeZaViewModel
import pe.zaldeza.app.util.AppPreferences
import pe.zaldeza.app.util.Constants
import java.time.Duration

/**
 * The session jobs and the launcher's two ways, through the app's screens
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    /**
     * Upper bound for steps that wait on server round trips and form downloads.
     */
    private val long = Duration.ofSeconds(40)

    @Before
    fun freshProcess() = AppDriver.freshProcess()

    /**
     * Only a dialog that is still showing counts, so null means nothing is on screen, including
     * after a tap has dismissed the last dialog.
     */
    private fun dialog(): View? =
        (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView

    /** Taps the view showing [text] (or the nearest clickable parent, as a list row). */
    private fun tap(root: View, text: String) {
        AppDriver.tap(root, text)
        // The condition never holds, so this waits the full 300 ms and lets click handlers and
        // dismissals run.
        AppDriver.runUntil(Duration.ofMillis(300)) { false }
    }

    private fun waitForTexts(activity: Activity, vararg texts: String) {
        if (!AppDriver.runUntil(long) { AppDriver.texts(activity).containsAll(texts.toList()) })
            // On timeout the failure message lists everything that was on screen.
            fail("${texts.toList()} not in ${AppDriver.texts(activity)}")
    }

    /**
     * Opens the app's database file read-only on a separate connection and closes the cursor and
     * database via `use`. The table name goes into the SQL as is, so it must be a fixed table
     * name.
     */
    private fun count(table: String): Int =
        SQLiteDatabase.openDatabase(AppDriver.app.getDatabasePath("zaldeza-db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT count(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
        }

    private fun fill(login: Activity, email: String, password: String) {
        login.findViewById<EditText>(R.id.eteEmail).setText(email)
        login.findViewById<EditText>(R.id.etePassword).setText(password)
        login.findViewById<Button>(R.id.butLogin).performClick()
    }

    /** From the launcher with no session: Splash → Welcome → Login. */
    private fun loginFromLauncher(): Activity {
        val splash = AppDriver.start(AppDriver.launcherIntent()).get()
        // `!!` fails the test at once if the splash screen started nothing.
        val welcome = AppDriver.follow(splash)!!.get()
        assertTrue(welcome is WelcomeActivity)
        welcome.findViewById<Button>(R.id.butLogin).performClick()
        return AppDriver.follow(welcome)!!.get().also { assertTrue(it is LoginActivity) }
    }

    /** Logs in as a person would and skips Onboarding to Main. */
    private fun logIn(email: String, password: String): Activity {
        val login = loginFromLauncher()
        fill(login, email, password)
        // Log-in waits up to `long`, since it includes the server call and the form downloads.
        val onboarding = AppDriver.follow(login, long)!!.get()
        assertTrue(onboarding is OnboardingActivity)
        // Pressing the action button on the first page goes straight to Main without paging
        // through.
        onboarding.findViewById<Button>(R.id.butAction).performClick()
        return AppDriver.follow(onboarding)!!.get().also { assertTrue(it is MainActivity) }
    }

    @Test
    fun logInChecksTheFieldsShowsTheServersRefusalThenStoresTheSessionAndFormsAndReachesMain() {
        val login = loginFromLauncher()

        // Each empty field sets the shared alert as that field's error, first on the email and
        // then on the password.
        fill(login, "", "Andina2024*")
        assertEquals(login.getString(R.string.alerta_usuario_contrasena), login.findViewById<EditText>(R.id.eteEmail).error)
        fill(login, "lucia.ramirez@andina.example", "")
        assertEquals(login.getString(R.string.alerta_usuario_contrasena), login.findViewById<EditText>(R.id.etePassword).error)
        // After a second of idling there must still be no dialog, which shows no request went out
        // for the empty fields.
        AppDriver.runUntil(Duration.ofSeconds(1)) { false }
        assertNull("nothing is sent", dialog())

        // A wrong password reaches the server; its refusal text appears in a dialog, and the
        // stored token stays the empty string.
        fill(login, "lucia.ramirez@andina.example", "wrong")
        assertTrue(AppDriver.runUntil { dialog() != null })
        assertTrue(AppDriver.texts(login).contains("Correo o contraseña incorrectos."))
        tap(dialog()!!, login.getString(R.string.general_ok))
        assertEquals("", AppPreferences.USER_TOKEN)

        fill(login, "lucia.ramirez@andina.example", "Andina2024*")
        val onboarding = AppDriver.follow(login, long)!!.get()
        assertTrue(onboarding is OnboardingActivity)
        // Success finishes the login screen and stores user 101, a non-empty token and the
        // push-token upload flag. It also stores 4 forms, one HTML row per form (4), and more than
        // 20 structure items.
        assertTrue(login.isFinishing)
        assertEquals("101", AppPreferences.USER_ID)
        assertTrue(AppPreferences.USER_TOKEN!!.isNotEmpty())
        assertTrue(AppPreferences.parametryZaldeZaObject.isNotificationFirebaseUploaded)
        assertEquals(4, count("FormEntity"))
        assertEquals(4, count("HtmlOffline"))
        assertTrue(count("FormStructurePageItemEntity") > 20)

        onboarding.findViewById<Button>(R.id.butAction).performClick()
        val main = AppDriver.follow(onboarding)!!.get()
        assertTrue(main is MainActivity)
        waitForTexts(main, "Distribuidora Andina S.A.C.", "2 plantillas")
    }

    @Test
    fun launcherReachesWelcomeWithoutSessionAndMainWithTheFormsTheServerChangedWithOne() {
        // The first log-in leaves a stored session, so the second launch goes from the splash
        // screen straight to Main.
        logIn("carmen.salazar@lospinos.example", "Pinos2024$")

        val splash = AppDriver.start(AppDriver.launcherIntent()).get()
        val main = AppDriver.follow(splash, long)!!.get()
        assertTrue(main is MainActivity)
        // The form list for this account must show the two titles joined by a newline, as the
        // server now returns them.
        waitForTexts(main, "- Reporte diario de obra\n- Solicitud de materiales a almacén")
    }

    @Test
    fun recoveryRefusesAnEmptyOrUnknownMailAndSendsToAKnownOne() {
        // Starts the login screen directly, without the splash screen or any session.
        val login = AppDriver.start(Intent(AppDriver.app, LoginActivity::class.java)).get()
        login.findViewById<Button>(R.id.butForgotPassword).performClick()
        val recovery = AppDriver.follow(login)!!.get()
        assertTrue(recovery is RecoveryActivity)
        val email = recovery.findViewById<EditText>(R.id.eteEmail)
        val send = recovery.findViewById<Button>(R.id.butSend)

        send.performClick()
        // An empty address is refused on the device with `login_error_mail`.
        assertEquals(recovery.getString(R.string.login_error_mail), email.error)

        // An address without a domain suffix passes the device check; the server's "no account"
        // text comes back in a dialog.
        email.setText("jorge.quispe@andina")
        send.performClick()
        assertTrue(AppDriver.runUntil { dialog() != null })
        assertTrue(AppDriver.texts(recovery).contains("No existe una cuenta registrada con el correo jorge.quispe@andina."))
        tap(dialog()!!, recovery.getString(R.string.general_ok))

        email.setText("jorge.quispe@andina.example")
        send.performClick()
        val success = AppDriver.follow(recovery)!!.get()
        assertTrue(success is RecoverySuccessActivity)
        // "Set again" closes the success screen and returns to recovery, which still holds the
        // known address, so the next send succeeds again.
        success.findViewById<Button>(R.id.butSetAgain).performClick()
        assertTrue(success.isFinishing)

        send.performClick()
        val again = AppDriver.follow(recovery)!!.get()
        again.findViewById<Button>(R.id.butLogin).performClick()
        val back = AppDriver.nextStarted(again)!!
        assertEquals(LoginActivity::class.java.name, back.component!!.className)
        // The default is true, so this fails both when the extra is missing and when it is true.
        assertFalse(back.getBooleanExtra("intentToolbar", true))
    }

    @Test
    fun registerFromWelcomeFetchesTheTenantsAndOpensTheSignUpPage() {
        val welcome = AppDriver.start(Intent(AppDriver.app, WelcomeActivity::class.java)).get()
        welcome.findViewById<Button>(R.id.butRegister).performClick()
        val web = AppDriver.follow(welcome)!!.get()
        assertTrue(web is WebViewZaldeZaActivity)
        // The web screen must show the register title.
        assertTrue(AppDriver.texts(web).contains(welcome.getString(R.string.login_register)))
    }

    @Test
    fun createAccountFillsThePickersFromTheServerChecksTheFormAndCreatesTheAccount() {
        // The tenants are fetched straight from the API and passed in the same `intentValue` extra
        // the screen reads.
        val tenants = runBlocking { ApiFactory.build()!!.listRegisterTenants().body()!! }
        val create = AppDriver.start(Intent(AppDriver.app, CreateAccountActivity::class.java)
            .putParcelableArrayListExtra("intentValue", ArrayList<RegisterTenant>(tenants))).get()

        tap(create.findViewById(R.id.spiCompany), create.getString(R.string.ca_hint_chosse_company))
        tap(dialog()!!, "Constructora Los Pinos E.I.R.L.")
        // Choosing a company reveals the plan section.
        assertEquals(View.VISIBLE, create.findViewById<View>(R.id.llaPlan).visibility)
        tap(create.findViewById(R.id.spiPlan), create.getString(R.string.ca_choose_plan))
        // The plan options load after the company is chosen, so the test polls until the dialog
        // lists "Anual".
        assertTrue(AppDriver.runUntil { dialog()?.let { AppDriver.texts(create).contains("Anual") } == true })
        tap(dialog()!!, "Anual")
        tap(create.findViewById(R.id.spiTypePlan), create.getString(R.string.ca_choose_type_plan))
        tap(dialog()!!, "Empresa anual - S/ 1 890.00")
        // The type picker's option shows a price, but once chosen only the plan name must appear.
        assertTrue(AppDriver.texts(create).containsAll(listOf("Constructora Los Pinos E.I.R.L.", "Anual", "Empresa anual")))

        val register = create.findViewById<Button>(R.id.butRegister)
        // Validation stops at the first bad field, in this order: empty name, then a 5-digit phone
        // (9 digits pass), then a mail without a domain suffix.
        register.performClick()
        assertEquals(create.getString(R.string.message_name_empty), create.findViewById<EditText>(R.id.eteName).error)
        create.findViewById<EditText>(R.id.eteName).setText("Rosa Huamán")
        create.findViewById<EditText>(R.id.etePhone).setText("98765")
        register.performClick()
        assertEquals(create.getString(R.string.message_validate_phone), create.findViewById<EditText>(R.id.etePhone).error)
        create.findViewById<EditText>(R.id.etePhone).setText("987654321")
        create.findViewById<EditText>(R.id.eteMail).setText("rosa@lospinos")
        register.performClick()
        assertEquals(create.getString(R.string.message_validate_email), create.findViewById<EditText>(R.id.eteMail).error)
        // `nanoTime` makes the address unique on each run, so the server never sees an existing
        // account.
        create.findViewById<EditText>(R.id.eteMail).setText("rosa.${System.nanoTime()}@lospinos.pe")
        create.findViewById<EditText>(R.id.etePassword).setText("Pinos#2025")
        register.performClick()

        val success = AppDriver.follow(create, long)!!.get()
        assertTrue(success is CreateAccountSuccessActivity)
        success.findViewById<Button>(R.id.butLogin).performClick()
        assertEquals(LoginActivity::class.java.name, AppDriver.nextStarted(success)!!.component!!.className)
    }

    @Test
    fun onboardingWalksItsPagesThenOpensMain() {
        val onboarding = AppDriver.start(Intent(AppDriver.app, OnboardingActivity::class.java)).get()
        val pager = onboarding.findViewById<ViewPager>(R.id.vpaStep)
        val action = onboarding.findViewById<Button>(R.id.butAction)
        // There are three pages; setting index 2 (the last) turns the action button's text into
        // `general_start`.
        assertEquals(3, pager.adapter!!.count)
        assertTrue(AppDriver.texts(onboarding).contains(onboarding.getString(R.string.onboarding_1)))
        pager.currentItem = 2
        AppDriver.runUntil(Duration.ofMillis(500)) { false }
        assertEquals(onboarding.getString(R.string.general_start), action.text.toString())
        action.performClick()
        // The button must start `MainActivity` and finish onboarding.
        assertEquals(MainActivity::class.java.name, AppDriver.nextStarted(onboarding)!!.component!!.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun profileShowsTheUserOpensThePagesUpdatesTheFormsAndSignsOut() {
        val main = logIn("jorge.quispe@andina.example", "Quispe#2024") as FragmentActivity
        main.findViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId = R.id.profileFragment
        AppDriver.runUntil(Duration.ofSeconds(1)) { false }
        assertTrue(AppDriver.texts(main).contains("Jorge"))

        // Each legal row opens the web screen with its link constant in `intentValue`.
        for ((row, link) in listOf(R.id.vPrivacyPolicy to Constants.GENERAL_LINK_PRIVACY_POLICY,
                R.id.vTermsService to Constants.GENERAL_LINK_TERMS_SERVICE)) {
            main.findViewById<View>(row).performClick()
            val web = AppDriver.nextStarted(main)!!
            assertEquals(WebViewZaldeZaActivity::class.java.name, web.component!!.className)
            assertEquals(link, web.getStringExtra("intentValue"))
        }

        // Keeps the current profile fragment so its replacement can be detected once the update
        // ends.
        val before = main.supportFragmentManager.findFragmentById(R.id.fraMain)
        main.findViewById<View>(R.id.vUpdateForms).performClick()
        // The profile shows again once the forms, their HTML and the synchronization are done.
        assertTrue(AppDriver.runUntil(long) { main.supportFragmentManager.findFragmentById(R.id.fraMain).let { it != null && it !== before } })
        // Once updated, no error dialog may be showing, and the forms table holds the server's
        // current 2 forms.
        assertNull(dialog())
        assertEquals(2, count("FormEntity"))

        main.findViewById<View>(R.id.vSignOut).performClick()
        val welcome = AppDriver.nextStarted(main)!!
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        // Signing out clears the token, with null counted as empty, and deletes every stored form.
        assertEquals("", AppPreferences.USER_TOKEN ?: "")
        assertEquals(0, count("FormEntity"))

        // The next account's log-in, in the same run, sends the device's push token.
        val next = AppDriver.start(welcome).get()
        next.findViewById<Button>(R.id.butLogin).performClick()
        val login = AppDriver.follow(next)!!.get()
        fill(login, "lucia.ramirez@andina.example", "Andina2024*")
        AppDriver.follow(login, long)
        // The view model keeps the server's confirmation that it registered the push token.
        assertEquals("Clave de notificaciones registrada.", ViewModelProvider(login as LoginActivity)[LoginZaldeZaViewModel::class.java].tokenNotificationUpdated.value)
    }
}
