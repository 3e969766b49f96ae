/*
 * Drives the dashboard through Robolectric as a logged-in user with two companies, covering
 * templates and their icons, tab counts, switching company, making and deleting a draft, the month
 * filter, both search routes and opening a synced form's PDF. Each test logs in, moves around by
 * tapping visible texts and reading texts back from the view tree. Waits go through
 * AppDriver.runUntil, either on a condition or for a fixed time with a predicate that never holds.
 * page() selects a tab and takes that position's fragment from the ViewPager adapter, so callers
 * fetch a page again after every change. myForms reads the stored forms off the main thread so
 * tests can count drafts.
 */
package pe.zaldeza.app.dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pe.zaldeza.app.AppDriver
import pe.zaldeza.app.R
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.ui.activity.dashboard.DashboardFragment
import pe.zaldeza.app.ui.activity.dashboard.SearchFormActivity
import pe.zaldeza.app.ui.activity.form.EZFormPageActivity
import pe.zaldeza.app.ui.activity.upload.FormLoadingActivity
import pe.zaldeza.app.data.entities.upload.FormUploadBehavior
import pe.zaldeza.app.upload.UploadFormTest
import java.io.File
import java.net.URL
import pe.zaldeza.app.util.bottomSheet.CompanyBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.FilterBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.SearchFormBottomSheetFragment
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.pager.FormsPageStateAdapterfm
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/**
 * Dashboard jobs as Lucía, who has two companies. Her forms are drafts made here, in the
 * second company, "Constructora Los Pinos", whose "Solicitud de materiales a almacén" is not shareable.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp")
class DashboardJobsTest {

    /**
     * JUnit runs this before every test method, ahead of each login.
     */
    @org.junit.Before
    fun freshProcess() = AppDriver.freshProcess()

    /**
     * The second company's name as its sheet and the dashboard header show it; switchToPinos taps
     * it by this text.
     */
    private val pinos = "Constructora Los Pinos E.I.R.L."
    /**
     * Title of the template used to make drafts; rows, search results and taps are matched on this
     * exact text.
     */
    private val materiales = "Solicitud de materiales a almacén"

    /**
     * After logging in, it waits two seconds with a predicate that never becomes true, so the main
     * screen has time to load before callers read it.
     */
    private fun logIn(): FragmentActivity =
        AppDriver.logInToMain("lucia.ramirez@andina.example", "Andina2024*").also { AppDriver.runUntil(Duration.ofSeconds(2)) { false } }

    /**
     * Flattens a view tree depth first, each ViewGroup before its children: a layout holding two
     * ImageViews gives [layout, image1, image2]. The icon check finds template images in this list
     * by id.
     */
    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** Taps the row (or button) that shows [text]. */
    private fun tap(root: View, text: String) {
        AppDriver.tap(root, text)
        // The one-second wait lets click handlers and posted work run before the caller looks for
        // a started activity or a changed list.
        AppDriver.runUntil(Duration.ofSeconds(1)) { false }
    }

    /**
     * first() throws when the activity holds no DashboardFragment, so a missing dashboard fails
     * the test here.
     */
    private fun dashboard(main: FragmentActivity) = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().first()

    /**
     * The !! makes the test fail at once when no fragment of that class is shown.
     */
    private fun <T : Fragment> sheet(main: FragmentActivity, cls: Class<T>): T = AppDriver.shown(main.supportFragmentManager, cls)!!

    /** Page [pos] of the dashboard: 0 templates, 1 drafts, 2 finished, 3 synced, 4 shared. */
    private fun page(main: FragmentActivity, pos: Int): View {
        val d = dashboard(main).requireView()
        // Tab 0 is treated as already selected, so only later tabs are selected; getTabAt(pos)!!
        // fails for a position past the last tab.
        if (pos > 0) d.findViewById<TabLayout>(R.id.tabs).getTabAt(pos)!!.select()
        AppDriver.runUntil(Duration.ofSeconds(1)) { false }
        // The view comes from the adapter's getItem for that position, not from the ViewPager's
        // children; requireView throws if that fragment has no view yet, which is why the wait
        // above comes first.
        return ((d.findViewById<ViewPager>(R.id.vpaForms).adapter as FormsPageStateAdapterfm).getItem(pos)).requireView()
    }

    private fun switchToPinos(main: FragmentActivity) {
        // Clicking the company spinner view shows the company bottom sheet that is looked up next.
        dashboard(main).requireView().findViewById<View>(R.id.spiCompany).performClick()
        val companies = sheet(main, CompanyBottomSheetFragment::class.java).requireView()
        // Both companies must be listed, so a missing second company fails here rather than on the
        // tap.
        assertTrue(AppDriver.texts(companies).containsAll(listOf("Distribuidora Andina S.A.C.", pinos)))
        tap(companies, pinos)
        // The switch counts as done once the template shows on the templates page; the wait's
        // result is not asserted.
        AppDriver.runUntil { materiales in AppDriver.texts(page(main, 0)) }
    }

    /**
     * The DAO call runs on a separate thread, with the fixed arguments shown; join() blocks the
     * test thread until that thread ends, so out holds the rows on return.
     */
    private fun myForms(): List<MyFormEntity> {
        var out: List<MyFormEntity> = emptyList()
        thread { out = runBlocking { ZaldeZaDatabase.getDatabase(AppDriver.app).myFormDao().getAllMyFormsSuspend("101", "2") } }.join()
        return out
    }

    /** Taps the template: a new draft, whose page list opens. */
    private fun newDraft(main: FragmentActivity): Intent {
        // The count taken before the tap lets the wait below detect exactly one new row.
        val before = myForms().size
        tap(page(main, 0), materiales)
        // The template tap has to start the form page activity; only the intent is checked here.
        val opened = AppDriver.nextStarted(main)!!
        assertEquals(EZFormPageActivity::class.java.name, opened.component!!.className)
        // The draft is stored asynchronously, so the count is polled; the assertion fails if
        // runUntil stops before the count grows by one.
        assertTrue(AppDriver.runUntil { myForms().size == before + 1 })
        // The intent is returned without starting it; callers that need the screen pass it to
        // AppDriver.start.
        return opened
    }

    @Test
    fun templatesWithAreaIconsTabsWithCountsAndTheOtherCompany() {
        val main = logIn()
        val templates = page(main, 0)
        // The template list fills in after the page shows, so both titles are awaited before the
        // full text list is checked.
        AppDriver.runUntil { AppDriver.texts(templates).containsAll(listOf("Inspección de seguridad en almacén", "Pedido de venta en ruta")) }
        assertTrue(AppDriver.texts(templates).containsAll(listOf("2 plantillas", "Inspección de seguridad en almacén", "Pedido de venta en ruta", "ID 1001", "ID 1002")))
        // Area icons come from the server (one solid colour, unlike the placeholder).
        val placeholder = (AppDriver.app.getDrawable(R.drawable.placeholder_imagen) as BitmapDrawable).bitmap.getPixel(0, 0)
        // Each template row has one iviTemplate image, hence two icons for the two templates
        // listed.
        val icons = views(templates).filter { it.id == R.id.iviTemplate }.map { it as ImageView }
        assertEquals(2, icons.size)
        // An icon counts as loaded only when it is a BitmapDrawable whose top-left pixel differs
        // from the placeholder's; a null drawable or a placeholder pixel keeps the wait going.
        assertTrue(AppDriver.runUntil { icons.all { (it.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0).let { p -> p != null && p != placeholder } } })
        val tabs = dashboard(main).requireView().findViewById<TabLayout>(R.id.tabs)
        // Tab 0 is not checked; tabs 1 to 4 must carry these labels in this order.
        assertEquals(listOf("Borradores", "Finalizados", "Sincronizados", "Compartidos"), (1..4).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue("0 borradores" in AppDriver.texts(page(main, 1)))
        assertTrue("0 sincronizados" in AppDriver.texts(page(main, 3)))

        switchToPinos(main)
        assertTrue(pinos in AppDriver.texts(dashboard(main).requireView()))
        assertTrue(AppDriver.texts(page(main, 0)).containsAll(listOf("Reporte diario de obra", materiales)))
        // A template of the first company is gone, so the list was replaced, not merged.
        assertFalse("Pedido de venta en ruta" in AppDriver.texts(page(main, 0)))
    }

    @Test
    fun templateMakesADraftThatOpensForEditingAndIsDeletedAfterConfirming() {
        val main = logIn()
        switchToPinos(main)
        // The draft row is read back as the first stored form after newDraft.
        val draft = myForms().size.let { newDraft(main); myForms().first() }
        assertEquals(EnumEZFormState.FORM_DRAFT.value, draft.status)

        // The tap on the drafts page opens the same form page; KEY_ONLY_VIEW defaults to true
        // here, so a missing extra also fails the check that it is editable.
        tap(page(main, 1), materiales)
        val opened = AppDriver.nextStarted(main)!!
        assertEquals(EZFormPageActivity::class.java.name, opened.component!!.className)
        assertFalse(opened.getBooleanExtra("KEY_ONLY_VIEW", true))
        // The launched intent is started as a real activity so its menu and texts can be driven.
        val formPage = AppDriver.start(opened).get() as FragmentActivity
        assertTrue(AppDriver.runUntil { AppDriver.texts(formPage.window.decorView).containsAll(listOf("Solicitud", "Materiales")) })

        // clickMenuItem fires the delete action as if picked from the options menu.
        shadowOf(formPage).clickMenuItem(R.id.action_delete)
        // The confirmation is found as whichever DialogFragment the form page shows.
        val confirm = sheet(formPage, DialogFragment::class.java).requireView()
        assertTrue("¿Seguro que deseas eliminar este formulario?" in AppDriver.texts(confirm))
        confirm.findViewById<View>(R.id.butAction).performClick()
        // The row leaves the database only after the confirmation button; polled because the
        // delete is asynchronous.
        assertTrue(AppDriver.runUntil { myForms().none { it.id == draft.id } })
        assertTrue(formPage.isFinishing)
        // Moving to page 2 and back to page 1 selects the drafts page again before its count is
        // read.
        page(main, 2)
        assertTrue("0 borradores" in AppDriver.texts(page(main, 1)))
    }

    @Test
    fun formsFilteredByMonthAndSearchedByTitle() {
        val main = logIn()
        switchToPinos(main)
        newDraft(main)
        // A new draft is listed under the default "Últimos 30 días" period.
        assertTrue(AppDriver.texts(page(main, 1)).containsAll(listOf("Últimos 30 días", materiales)))

        // The draft is from this month: the month before shows none; clearing brings it back.
        dashboard(main).requireView().findViewById<View>(R.id.iviFilter).performClick()
        var filter = sheet(main, FilterBottomSheetFragment::class.java)
        val months = filter.requireView().findViewById<TabLayout>(R.id.tabsMonth)
        val spinner = filter.requireView().findViewById<android.widget.Spinner>(R.id.spiYear)
        if (months.tabCount == 1) spinner.setSelection(1) // January: the month before is last year's December
        // The wait lets the spinner selection take effect before a month tab is picked.
        AppDriver.runUntil(Duration.ofSeconds(1)) { false }
        // Spinner position 1, set only when a single month tab exists, picks tab 0; otherwise tab
        // 1 is picked. Either way the selected month is one the new draft is not in.
        months.getTabAt(if (spinner.selectedItemPosition == 1) 0 else 1)!!.select()
        filter.requireView().findViewById<View>(R.id.butFilter).performClick()
        // After applying the filter the drafts page must reach zero; the default period label must
        // then be gone.
        AppDriver.runUntil { "0 borradores" in AppDriver.texts(page(main, 1)) }
        assertTrue(AppDriver.texts(page(main, 1)).containsAll(listOf("0 borradores", "No tienes borradores.")))
        assertFalse("Últimos 30 días" in AppDriver.texts(page(main, 1)))
        dashboard(main).requireView().findViewById<View>(R.id.iviFilter).performClick()
        filter = sheet(main, FilterBottomSheetFragment::class.java)
        // butClean drops the month filter: the count returns to one and the default period label
        // shows again.
        filter.requireView().findViewById<View>(R.id.butClean).performClick()
        AppDriver.runUntil { "1 borradores" in AppDriver.texts(page(main, 1)) }
        assertTrue(AppDriver.texts(page(main, 1)).containsAll(listOf("Últimos 30 días", materiales)))

        // The search sheet.
        dashboard(main).requireView().findViewById<View>(R.id.iviSearch).performClick()
        val search = sheet(main, SearchFormBottomSheetFragment::class.java)
        val query = search.requireView().findViewById<SearchView>(R.id.sviForms)
        // setQuery with submit false only types the text; the one-second wait lets the sheet
        // filter its list.
        query.setQuery("obra", false)
        AppDriver.runUntil(Duration.ofSeconds(1)) { false }
        assertFalse(materiales in AppDriver.texts(search.requireView()))
        // An uppercase query still finds the lowercase title, so matching ignores case.
        query.setQuery("MATERIALES", false)
        AppDriver.runUntil(Duration.ofSeconds(1)) { false }
        tap(search.requireView(), materiales)
        assertEquals(EZFormPageActivity::class.java.name, AppDriver.nextStarted(main)!!.component!!.className)

        // SearchFormActivity; the user types before the database has given the list.
        val held = mutableListOf<Runnable>()
        val io = DefaultTaskExecutor()
        // Only disk IO is held back; posting to the main thread and the main-thread check go to a
        // DefaultTaskExecutor as usual.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { held += runnable }
            override fun postToMainThread(runnable: Runnable) = io.postToMainThread(runnable)
            override fun isMainThread() = io.isMainThread
        })
        val screen = try {
            AppDriver.start(Intent(AppDriver.app, SearchFormActivity::class.java)).get()
                .also { it.findViewById<SearchView>(R.id.sviForms).setQuery("materiales", false) }
        } finally {
            // Done in finally so the stub delegate is removed even if starting the activity
            // throws; the held tasks then run on the real disk-IO executor, after the query was
            // typed.
            ArchTaskExecutor.getInstance().setDelegate(null)
            held.forEach(io::executeOnDiskIO)
        }
        // Text typed before the data arrived still applies: the matching row shows once the list
        // is delivered.
        assertTrue(AppDriver.runUntil { materiales in AppDriver.texts(screen) })
        val box = screen.findViewById<SearchView>(R.id.sviForms)
        box.setQuery("obra", false)
        AppDriver.runUntil(Duration.ofSeconds(1)) { false }
        assertFalse(materiales in AppDriver.texts(screen))
        box.setQuery("solicitud", false)
        AppDriver.runUntil(Duration.ofSeconds(1)) { false }
        tap(screen.window.decorView, materiales)
        val opened = AppDriver.nextStarted(screen)!!
        assertEquals(EZFormPageActivity::class.java.name, opened.component!!.className)
        // Opened from the search screen, the form is editable as well.
        assertFalse(opened.getBooleanExtra("KEY_ONLY_VIEW", true))
    }

    @Test
    fun syncedFormsPdfIsDownloadedSavedAndOpenedOrItsWebPageWhenNoViewer() {
        // A form synced through the app's own upload, as UploadFormTest does; Jorge's, so Lucía's counts stay.
        val upload = UploadFormTest()
        upload.logIn("jorge.quispe@andina.example", "Quispe#2024")
        val id = upload.draft("1002", mapOf("1002101" to "20100047218"))
        // FormLoadingActivity starts in a new, cleared task with a FormUploadBehavior for the
        // draft id in the draft state.
        val loading = AppDriver.start(Intent(AppDriver.app, FormLoadingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("intentValue", FormUploadBehavior(id, EnumEZFormState.FORM_DRAFT))).get()
        // The upload goes over the network, so the next screen is awaited for up to forty seconds.
        val response = AppDriver.follow(loading, Duration.ofSeconds(40))!!.get()
        assertTrue(AppDriver.texts(response).contains("¡Formulario enviado!"))
        response.findViewById<Button>(R.id.butAction).performClick()
        // The main screen's controller is kept so the activity can be paused and resumed near the
        // end.
        val mainScreen = AppDriver.follow(response)!!
        val main = mainScreen.get() as FragmentActivity
        val form = upload.io { upload.db.myFormDao().getMyForm(id)!! }
        assertTrue(form.isPDFWorkSecure)
        // Expected download location: the app's external Documents directory, under PdfReports,
        // named by id_sync; an id_sync of 55 gives Formulario_55.pdf.
        val file = File(AppDriver.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "PdfReports/Formulario_${form.id_sync}.pdf")

        // No PDF viewer: the secure link is downloaded (POST with the session), saved, and the web page opens.
        AppDriver.runUntil { "1 sincronizados" in AppDriver.texts(page(main, 3)) }
        tap(page(main, 3), "Pedido de venta en ruta")
        val web = AppDriver.nextStarted(main)!!
        assertEquals(Intent.ACTION_VIEW, web.action)
        // With no activity for PDFs, the tap opens pdf_secure_web as a plain VIEW intent.
        assertEquals(form.pdf_secure_web, web.dataString)
        // The saved file still has to match, byte for byte, what form.pdf serves.
        assertTrue(URL(form.pdf).readBytes().contentEquals(file.readBytes()))

        // With a viewer: the saved file opens through the FileProvider.
        file.delete()
        val viewer = ComponentName("org.example.pdfviewer", "org.example.pdfviewer.ViewerActivity")
        // A viewer activity with a VIEW filter for application/pdf in the default category is
        // registered, so the PDF intent now resolves.
        shadowOf(AppDriver.app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(AppDriver.app.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        tap(page(main, 3), "Pedido de venta en ruta")
        val view = AppDriver.nextStarted(main)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The file is shared as a content URI whose external_files path maps to
        // Documents/PdfReports.
        assertEquals("content://pe.zaldeza.app.providers.fileprovider/external_files/Documents/PdfReports/${file.name}", view.dataString)
        // The read grant lets the viewer open the content URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        AppDriver.app.contentResolver.openInputStream(view.data!!)!!.use { assertTrue(URL(form.pdf).readBytes().contentEquals(it.readBytes())) }

        // The search sheet's route downloads and opens the same file.
        file.delete()
        dashboard(main).requireView().findViewById<View>(R.id.iviSearch).performClick()
        val search = sheet(main, SearchFormBottomSheetFragment::class.java).requireView()
        search.findViewById<SearchView>(R.id.sviForms).setQuery("pedido", false)
        tap(search, "Pedido de venta en ruta")
        val searched = AppDriver.nextStarted(main)!!
        // The search sheet's route must yield the same content URI as the dashboard's.
        assertEquals(view.dataString, searched.dataString)
        AppDriver.app.contentResolver.openInputStream(searched.data!!)!!.use { assertTrue(URL(form.pdf).readBytes().contentEquals(it.readBytes())) }

        // An old link (no secure one): fetched by GET, saved and opened the same way.
        file.delete()
        // With pdf_secure cleared, the form carries only the older link.
        upload.io { upload.db.myFormDao().updatetMyForm(form.copy(pdf_secure = "")) }
        // Pausing and resuming the main activity comes before the tap, after the database row
        // changed.
        mainScreen.pause().resume()
        tap(page(main, 3), "Pedido de venta en ruta")
        assertEquals(view.dataString, AppDriver.nextStarted(main)!!.dataString)
        assertTrue(URL(form.pdf).readBytes().contentEquals(file.readBytes()))
    }
}
