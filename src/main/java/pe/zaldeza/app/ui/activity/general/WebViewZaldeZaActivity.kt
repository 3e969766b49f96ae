/*
 * Shows a web page in a WebView under a toolbar, loaded either from a URL or from an HTML string
 * held in memory. The intent picks the source: an "intentValue" URL, an "intentWebOffline" HTML
 * string, or a MyFormEntity that the view model turns into HTML. Offline HTML reaches the page
 * through the view model's htmlOfflineObserver LiveData, and the string is saved and restored
 * through the view model across recreation. The toolbar title comes from the "intentTitle" extra
 * each time the toolbar is set up.
 */
package pe.zaldeza.app.ui.activity.general

import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.ui.viewmodel.HtmlOfflineZaldeZaViewModel
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.TextViewBuilder

@AndroidEntryPoint(AppCompatActivity::class)
class WebViewZaldeZaActivity : Hilt_WebViewZaldeZaActivity() {

    //################################################ Variables de mantenedores ###############################################################

    private val viewModel: HtmlOfflineZaldeZaViewModel by viewModels()

    //################################################# Variables de clase #################################################################

    private lateinit var url: String
    /**
     * Holds the HTML currently shown, set from the intent or from the view model; whether it is
     * initialized tells the save and restore methods that the page shows offline content.
     */
    private lateinit var webOffline: String

    //######################################################### Configuraciones ########################################################

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // Intent extras are read on first creation. After recreation, the online URL is loaded again
        // from the intent and offline content comes back through the view model in setupViewModel.
        // The three extras are checked independently, so
        // if several are present each one loads in turn, and the last load replaces the page.
        if (savedInstanceState == null) {
            val serviceValue = intent.getStringExtra("intentValue")
            if (serviceValue != null) {
                url = serviceValue
                initializeUI()
                setupToolbar()
            }

            val serviceWebOffline = intent.getStringExtra("intentWebOffline")
            if (serviceWebOffline != null) {
                webOffline = serviceWebOffline
                initializeOfflineUI()
                setupToolbar()
            }

            val serviceWebOfflineProcessed = intent.getParcelableExtra<MyFormEntity>("intentWebOfflineProcessed")
            if (serviceWebOfflineProcessed != null) {
                setupToolbar()
                // The processed HTML does not come back here; it arrives later through the
                // observers registered in setupViewModel.
                viewModel!!.doGetHtmlOfflineProcessed(serviceWebOfflineProcessed)
            }
        } else {
            val serviceValue = intent.getStringExtra("intentValue")
            if (serviceValue != null) {
                url = serviceValue
                initializeUI()
                setupToolbar()
            }
        }

        setupViewModel(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // This runs after onCreate, so webOffline is set here only if an observer has already
        // delivered HTML.
        if (::webOffline.isInitialized) {
            viewModel!!.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::webOffline.isInitialized) {
            // Only offline content is saved; a URL page is rebuilt from the intent after
            // recreation.
            viewModel!!.saveState(outState, webOffline)
        }
    }

    //################################################################################################################################

    //####################################### Interaccion con el MVVM ################################################################

    private val htmlOfflineObserver = Observer<String> { htmlOfflineEZ ->
        webOffline = htmlOfflineEZ
        initializeOfflineUI()
    }

    /**
     * Both this observer and htmlOfflineObserver are registered on the same LiveData, so each
     * delivered value is stored and loaded into the page by both; this one skips null values.
     */
    private val changeObserver = Observer<String?> { htmlOfflineEZ ->
        if (htmlOfflineEZ != null) {
            webOffline = htmlOfflineEZ
            initializeOfflineUI()
        }
    }

    //################################################ Funciones privadas ####################################################################

    private fun initializeOfflineUI() {
        // The HTML is turned into bytes with Kotlin's default UTF-8 and passed as base64, so
        // loadData does not read characters such as '#' or '%' in the markup as URL syntax; the
        // utf-8 default encoding keeps the decoded text readable.
        val page: String = Base64.encodeToString(webOffline.toByteArray(), Base64.NO_PADDING)

        val webSettings: WebSettings = findViewById<WebView>(R.id.wvZaldeza).settings
        webSettings.defaultTextEncodingName = "utf-8"

        //Soporte para controles de zoom
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true
        webSettings.supportZoom()

        findViewById<WebView>(R.id.wvZaldeza).loadData(page, "text/html", "base64")
    }

    private fun initializeUI() {
        val webSettings: WebSettings = findViewById<WebView>(R.id.wvZaldeza).settings
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setAppCacheEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // The Safe Browsing setting exists only from API 26, so older devices skip it.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            webSettings.safeBrowsingEnabled = true
        }

        findViewById<WebView>(R.id.wvZaldeza).loadUrl(url)
    }

    private fun setupToolbar() {
        // Called once for each source that loads, so with several extras it runs more than once;
        // each call sets the same icon, action bar and title.
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)

        setSupportActionBar(findViewById(R.id.toolbar))

        val serviceTitle = intent.getStringExtra("intentTitle")
        if (serviceTitle != null) {
            TextViewBuilder(findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.tviToolbar))
                .textString(serviceTitle)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .textSize(18f)
        }
    }

    private fun setupViewModel(savedInstanceState: Bundle?) {
        // Receives null on first creation; it runs before the observers are attached, and because
        // they are tied to this activity's lifecycle they receive the current value only once the
        // activity is started.
        viewModel!!.restoreState(savedInstanceState)

        viewModel!!.htmlOfflineObserver.observe(this, changeObserver)
        viewModel!!.htmlOfflineObserver.observe(this, htmlOfflineObserver)
    }

    //################################################################################################################################

}
