/*
 * Collects the data for a new account (name, phone, email, password, company, plan and plan type)
 * and sends it through LoginViewModel. The screen is built only when a company list arrives in the
 * intent, and the plan rows stay hidden until a company is picked from a bottom sheet. Plans are
 * fetched the first time the plan spinner is tapped and cached in arrayPlan. The chosen plan's
 * sub-plans then feed the type-plan sheet. Registration is sent only after isValid passes, and
 * view model observers show loading, show errors or open the success screen.
 */
package pe.zaldeza.app.ui.activity.login.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.login.CreateAccountPost
import pe.zaldeza.app.data.entities.login.PlanAccount
import pe.zaldeza.app.data.entities.login.PlanEZForm
import pe.zaldeza.app.data.entities.login.RegisterTenant
import pe.zaldeza.app.di.Injection
import pe.zaldeza.app.ui.activity.BaseActivity
import pe.zaldeza.app.ui.viewmodel.LoginViewModel
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.bottomSheet.login.PlanBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.login.RegisterCompanyBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.login.TypePlanBottomSheetFragment
import pe.zaldeza.app.util.component.SpinnerView
import pe.zaldeza.app.util.emptyValidate
import pe.zaldeza.app.util.errorEditText
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.ButtonBuilder
import pe.zaldeza.app.util.style.TextViewBuilder

class CreateAccountActivity : BaseActivity(){

    /**
     * Choices made in the bottom sheets stay null until the user picks one, and a null choice
     * becomes an empty string in the CreateAccountPost that is sent.
     */
    private var tenantSelected: RegisterTenant? = null
    private var planSelected: PlanAccount? = null
    private var typePlanSelected: PlanEZForm? = null

    /**
     * Assigned only in onCreate when the intent extra is present, before any click handler that
     * reads it is registered.
     */
    private lateinit var arrayCompany: ArrayList<RegisterTenant>
    /**
     * Doubles as a cache: an empty list means plans have not been fetched yet, so the plan spinner
     * asks the view model instead of opening the sheet.
     */
    private val arrayPlan: ArrayList<PlanAccount> = ArrayList()
    /**
     * Refilled from the selected plan's planes each time a plan is chosen, and empty until then.
     */
    private val arrayPlanEZForm: ArrayList<PlanEZForm> = ArrayList()


    /**
     * The factory from Injection builds the view model, and viewModels keeps the same instance
     * across configuration changes of this activity.
     */
    private val viewModel by viewModels<LoginViewModel>(
        factoryProducer = { Injection.provideLoginViewModelFactory(this) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account, R.id.claCreateAccount)
        // The screen is only set up when the company list was passed in
        intent.getParcelableArrayListExtra<RegisterTenant>("intentValue")?.let {
            // If the extra is absent, none of the three setup calls run, so the layout shows with
            // no click handlers or observers.
            arrayCompany = it
            initializeUI()
            setup()
            setupViewModel()
        }
    }

    private fun initializeUI() {
        // The spinners start with prompt titles, and the bottom sheet callbacks later replace each
        // title with the name of the chosen item.
        findViewById<SpinnerView>(R.id.spiCompany).findViewById<TextView>(R.id.tviTitle).text = resources.getString(R.string.ca_hint_chosse_company)
        findViewById<SpinnerView>(R.id.spiPlan).findViewById<TextView>(R.id.tviTitle).text = resources.getString(R.string.ca_choose_plan)
        findViewById<SpinnerView>(R.id.spiTypePlan).findViewById<TextView>(R.id.tviTitle).text = resources.getString(R.string.ca_choose_type_plan)

        TextViewBuilder(findViewById<TextView>(R.id.tviCheckIn)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorGreenText).textSize(24f)
        TextViewBuilder(findViewById<TextView>(R.id.tviDescription)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorGrayText).textSize(14f)
        TextViewBuilder(findViewById<TextView>(R.id.tviName)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorBlacktext).textSize(14f)
        TextViewBuilder(findViewById<TextView>(R.id.tviPhone)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorBlacktext).textSize(14f)
        TextViewBuilder(findViewById<TextView>(R.id.tviCompany)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorBlacktext).textSize(14f)
        TextViewBuilder(findViewById<TextView>(R.id.tviPlan)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorBlacktext).textSize(14f)
        TextViewBuilder(findViewById<TextView>(R.id.tviTypePlan)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorBlacktext).textSize(14f)
        TextViewBuilder(findViewById<TextView>(R.id.tviMail)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorBlacktext).textSize(14f)
        TextViewBuilder(findViewById<TextView>(R.id.tviPassword)).textFont(Constants.EnumFonts.TTF_BOLD).textColor(R.color.colorBlacktext).textSize(14f)

        ButtonBuilder(findViewById<Button>(R.id.butRegister)).textFont(Constants.EnumFonts.TTF_BOLD).background(R.color.colorGreenText, 16f).textColor(R.color.colorWhite).textSize(16f)
    }

    private fun setup() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(findViewById(R.id.toolbar))

        // The plan and type-plan rows stay hidden until the company sheet callback calls
        // showPlan(true).
        showPlan(false)

        findViewById<SpinnerView>(R.id.spiCompany).onClick { showCompanyBottomSheet() }
        findViewById<SpinnerView>(R.id.spiPlan).onClick {
            // The first tap only starts the fetch, and plansObserver opens the sheet once the
            // plans arrive. Later taps reuse the cached list.
            if (arrayPlan.isEmpty()) {
                viewModel.doListPlans()
            } else {
                showPlanBottomSheet()
            }
        }
        findViewById<SpinnerView>(R.id.spiTypePlan).onClick { showTypePlanBottomSheet() }

        findViewById<Button>(R.id.butRegister).onClick {
            if (isValid()) {
                // plan_id comes from the type-plan choice, not planSelected. isValid checks only
                // the text fields, so an unpicked company or type plan is sent as an empty string.
                viewModel.doCreateAccount(CreateAccountPost(
                    email = findViewById<EditText>(R.id.eteMail).text.toString(),
                    names = findViewById<EditText>(R.id.eteName).text.toString(),
                    password = findViewById<EditText>(R.id.etePassword).text.toString(),
                    phone = findViewById<EditText>(R.id.etePhone).text.toString(),
                    plan_id = typePlanSelected?.id?.toString() ?: "",
                    tenant_id = tenantSelected?.id_tenant?.toString() ?: "",
                    tenant_name = tenantSelected?.nombre ?: "",
                    terms = true
                ))
            }
        }
    }

    /**
     * Toggles both the labels and the spinner containers of the plan and type-plan rows together.
     */
    private fun showPlan(showPlan: Boolean) {
        if (showPlan) {
            findViewById<TextView>(R.id.tviPlan).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llaPlan).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tviTypePlan).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llaTypePlan).visibility = View.VISIBLE
        } else if (!showPlan) {
            findViewById<TextView>(R.id.tviPlan).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llaPlan).visibility = View.GONE
            findViewById<TextView>(R.id.tviTypePlan).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llaTypePlan).visibility = View.GONE
        }
    }

    private fun showCompanyBottomSheet() {
        // itemClickDialog is assigned right after show, so it is in place before the user can tap
        // an item.
        RegisterCompanyBottomSheetFragment.newInstance(arrayCompany).apply {
            show(this@CreateAccountActivity.supportFragmentManager, tag)
            // Picking a company reveals the plan rows but leaves any earlier plan and type-plan
            // choice as it was.
            itemClickDialog = {
                tenantSelected = it
                findViewById<SpinnerView>(R.id.spiCompany).findViewById<TextView>(R.id.tviTitle).text = it.nombre
                showPlan(true)
            }
        }
    }

    private fun showPlanBottomSheet() {
        PlanBottomSheetFragment.newInstance(arrayPlan).apply {
            show(this@CreateAccountActivity.supportFragmentManager, tag)
            // The stored plan and the spinner title change; the type-plan choice is cleared back to
            // its placeholder.
            itemClickDialog = {
                planSelected = it
                typePlanSelected = null
                arrayPlanEZForm.clear()
                arrayPlanEZForm.addAll(it.planes)
                findViewById<SpinnerView>(R.id.spiPlan).findViewById<TextView>(R.id.tviTitle).text = it.nombre
                findViewById<SpinnerView>(R.id.spiTypePlan).findViewById<TextView>(R.id.tviTitle).text = resources.getString(R.string.ca_choose_type_plan)
            }
        }
    }

    private fun showTypePlanBottomSheet() {
        // Before a plan has been chosen the list is empty, so the sheet receives no options.
        TypePlanBottomSheetFragment.newInstance(arrayPlanEZForm).apply {
            show(this@CreateAccountActivity.supportFragmentManager, tag)
            itemClickDialog = {
                typePlanSelected = it
                findViewById<SpinnerView>(R.id.spiTypePlan).findViewById<TextView>(R.id.tviTitle).text = it.nombre
            }
        }
    }

    /**
     * Shows the string the view model emits for a network failure in the error dialog from
     * BaseActivity.
     */
    private val networkObserver = Observer<String> { message ->
        showErrorDialog(message)
    }

    /**
     * Appends the fetched plans and then opens the sheet, finishing the tap that started the fetch
     * in setup.
     */
    private val plansObserver = Observer<List<PlanAccount>> {
        arrayPlan.addAll(it)
        showPlanBottomSheet()
    }

    /**
     * Any emitted value opens the success screen. The string itself is ignored, and this activity
     * is not finished.
     */
    private val createAccountObserver = Observer<String> {
        startActivity(Intent(this.contextActivity, CreateAccountSuccessActivity::class.java))
    }

    private val isViewLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading)
            // The loading text is a fixed literal rather than a string resource.
            showLoadingView("Registrando Usuario")
        else
            hideLoadingView()
    }

    /**
     * The payload must be a NetworkMessage; any other type throws ClassCastException at the cast.
     */
    private val onMessageErrorObserver = Observer<Any?> { message ->
        showErrorDialog((message as NetworkMessage).body)
    }

    /**
     * All observers are bound to this activity's lifecycle, so they stop receiving updates once it
     * is destroyed.
     */
    private fun setupViewModel() {
        viewModel.fetchPlans.observe(this, plansObserver)
        viewModel.createAccount.observe(this, createAccountObserver)
        viewModel.isViewLoading.observe(this, isViewLoadingObserver)
        viewModel.onNetworkError.observe(this, networkObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Each check runs only while valid is still true, so the fields are checked in order and
     * validation stops at the first failure. For example, an empty name returns false, and the
     * phone, email and password are never checked.
     */
    private fun isValid(): Boolean {
        var valid = true

        if (valid) {
            valid = findViewById<EditText>(R.id.eteName).emptyValidate(resources.getString(R.string.message_name_empty))
        }
        if (valid) {
            valid = findViewById<EditText>(R.id.etePhone).emptyValidate(resources.getString(R.string.message_phone_empty))
        }
        if (valid) {
            // The phone needs nine digits in a row, and this check runs only after the empty-field
            // check has passed.
            valid = findViewById<EditText>(R.id.etePhone).errorEditText("[0-9]{9}", resources.getString(R.string.message_validate_phone))
        }
        if (valid) {
            valid = findViewById<EditText>(R.id.eteMail).emptyValidate(resources.getString(R.string.message_email_empty))
        }
        if (valid) {
            valid = findViewById<EditText>(R.id.eteMail).errorEditText("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}", resources.getString(R.string.message_validate_email))
        }
        if (valid) {
            valid = findViewById<EditText>(R.id.etePassword).emptyValidate(resources.getString(R.string.message_password_empty))
        }
        if (valid) {
            // The anchored pattern needs 8 to 16 characters in total: "abc12345" (8) passes, while
            // 7 or 17 characters fail.
            valid = findViewById<EditText>(R.id.etePassword).errorEditText("^.{8,16}$", resources.getString(R.string.message_validate_password))
        }
        return valid
    }
}
