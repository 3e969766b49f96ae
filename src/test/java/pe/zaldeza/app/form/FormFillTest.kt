/*
 * Drives the form screens end to end under Robolectric. Each test starts from
 * AppDriver.freshProcess and logs in through the login screen. draftController then writes a new
 * draft straight into the database and starts the page list on it, and openPage taps a page row to
 * reach that page's fields. Fields are filled through their row views, the bottom sheets and the
 * activity results they trigger. Saved answers are read back from the database through bg. Row
 * lookups need the row laid out at that moment, and login must come before any draft, because the
 * draft's user is read from AppPreferences.USER_ID.
 */
package pe.zaldeza.app.form

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.util.Base64
import android.view.MotionEvent
import com.google.zxing.client.android.Intents
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.widget.ImageView
import android.webkit.WebView
import org.junit.Before
import pe.zaldeza.app.util.bottomSheet.form.PlayAudioBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.form.RecordAudioBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.BottomSheetFragment
import pe.zaldeza.app.ui.activity.CaptureActivity
import pe.zaldeza.app.ui.activity.FormOptionActivity
import pe.zaldeza.app.util.bottomSheet.form.DrawnBottomSheetFragment
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import pe.zaldeza.app.ui.adapter.form.EZFormPageAdapter
import pe.zaldeza.app.ui.adapter.form.EZFormDynamicAdapter
import pe.zaldeza.app.util.bottomSheet.form.SelectBottomSheetFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pe.zaldeza.app.AppDriver
import pe.zaldeza.app.R
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.ui.activity.form.EZFormPageActivity
import pe.zaldeza.app.ui.activity.login.LoginActivity
import pe.zaldeza.app.util.AppPreferences
import pe.zaldeza.app.util.enum_.EnumEZFormState
import java.io.File
import java.util.UUID

/**
 * Filling a form's pages as a person does, after logging in through the app against the
 * server replacement (form 1001 has every field type, 1002 a repeating card). A tall window lays
 * every row of a page out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h6000dp")
class FormFillTest {

    /**
     * Runs block on a new thread, waits for it, and returns its value or rethrows its exception
     * here; each DAO call in these tests goes through it, so none runs on the thread Robolectric
     * uses as main.
     */
    private fun <T> bg(block: () -> T): T {
        var r: Result<T>? = null
        // runCatching keeps a failure inside the worker instead of losing it as an uncaught thread
        // exception, and join guarantees r is assigned before it is read.
        Thread { r = runCatching(block) }.apply { start(); join() }
        return r!!.getOrThrow()
    }

    /**
     * Runs before every test, which is why each test calls login() again.
     */
    @Before
    fun freshProcess() = AppDriver.freshProcess()

    private fun login() {
        // Granted before any activity starts, so the permission checks of the camera, location and
        // audio fields find them already held.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)
        val login = AppDriver.start(Intent(AppDriver.app, LoginActivity::class.java)).get()
        login.findViewById<EditText>(R.id.eteEmail).setText("lucia.ramirez@andina.example")
        login.findViewById<EditText>(R.id.etePassword).setText("Andina2024*")
        login.findViewById<Button>(R.id.butLogin).performClick()
        // The !! fails the test if the login click started no next screen; draftController
        // dereferences AppPreferences.USER_ID with !!, so it is only called after this.
        AppDriver.nextStarted(login)!!
    }

    /** A new draft of [idForm] as a tap on its dashboard template makes it, and its page list. */
    private fun openDraft(idForm: String): Activity = draftController(idForm).get()

    /**
     * Returns the controller rather than the activity so backToPages and descriptionAndOfflinePdf
     * can pause and resume the page list after a page is left.
     */
    private fun draftController(idForm: String): ActivityController<Activity> {
        val db = ZaldeZaDatabase.getDatabase(AppDriver.app)
        // first throws if the logged-in user's forms hold no template with that id.
        val form = bg { db.structureDao().getForms(AppPreferences.USER_ID!!).first { it.id_formulario == idForm } }
        // A random UUID makes every call a separate draft; title, description, tenant and sharing
        // flag are copied from the template, and the state starts as FORM_DRAFT.
        val draft = MyFormEntity(UUID.randomUUID().toString(), idForm, form.id_tenant, EnumEZFormState.FORM_DRAFT.value,
            "17/12/2026 10:00", null, AppPreferences.USER_ID, titulo = form.titulo, short_description = form.short_description,
            icono = "", name_tenant = "", compartir = form.compartir)
        // Because bg joins, the insert has finished before the activity starts.
        bg { db.myFormDao().insertMyForm(draft) }
        // The entity rides in the "intentValue" extra, from which the tests later read the draft
        // id back.
        return AppDriver.start(Intent(AppDriver.app, EZFormPageActivity::class.java)
            .putExtra("intentValue", draft).putExtra("KEY_ONLY_VIEW", false))
    }

    /**
     * The adapter's list holds the page's structure items in row order, which row() turns into an
     * adapter position.
     */
    private fun page(a: Activity) = a.findViewById<RecyclerView>(R.id.rvFormDynamic).adapter as EZFormDynamicAdapter

    /** The row of structure item [idItem] on a form page, laid out. */
    private fun row(a: Activity, idItem: String): View {
        val rv = a.findViewById<RecyclerView>(R.id.rvFormDynamic)
        // An id not on the page, or a row not laid out, yields no view holder, and the !! fails
        // there.
        val pos = page(a).list.indexOfFirst { it.id_item_formulario == idItem }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun openPage(pages: Activity, index: Int): Activity {
        val rv = pages.findViewById<RecyclerView>(R.id.rviFormPage)
        // Waits until position index exists; opening page 2 (index 2) needs at least three rows.
        AppDriver.runUntil { (rv.adapter?.itemCount ?: 0) > index }
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The page reached by the tap is returned only once shown() sees its rows bound.
        return shown(AppDriver.follow(pages)!!.get())
    }

    /** Waits until the page's rows are bound. */
    private fun shown(a: Activity): Activity {
        // Waits for a page adapter with at least one item.
        AppDriver.runUntil { a.findViewById<RecyclerView>(R.id.rvFormDynamic).adapter?.let { it.itemCount > 0 } == true }
        // The condition never holds, so this waits the whole half second for the rows to settle
        // before anything reads them.
        AppDriver.runUntil(java.time.Duration.ofMillis(500)) { false }
        return a
    }

    /** Taps a select row and picks [option] in the sheet it opens; returns the options offered. */
    private fun pick(a: Activity, idItem: String, vararg option: String): List<String> = pick(a, row(a, idItem), *option)

    /**
     * Taps the row's select text, waits for a resumed SelectBottomSheetFragment, clicks every
     * offered option whose text is in option, saves, and returns the texts of all offered options
     * in order. Passing no option clicks none, and only option rows that are laid out are read or
     * clicked.
     */
    private fun pick(a: Activity, row: View, vararg option: String): List<String> {
        row.findViewById<TextView>(R.id.tviSelect).performClick()
        var sheet: SelectBottomSheetFragment? = null
        // isResumed skips sheets from earlier picks that may still be listed in the fragment
        // manager but are no longer active.
        AppDriver.runUntil { sheet = (a as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<SelectBottomSheetFragment>().firstOrNull { it.isResumed }; sheet != null }
        val rv = sheet!!.requireView().findViewById<RecyclerView>(R.id.rviCompany)
        AppDriver.runUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        val offered = (0 until rv.childCount).map { rv.getChildAt(it) }
        offered.filter { it.findViewById<TextView>(R.id.tviOption).text in option }.forEach { it.performClick() }
        sheet!!.requireView().findViewById<Button>(R.id.butSave).performClick()
        // Short timed wait so the row can show the choice after the sheet closes.
        AppDriver.runUntil(java.time.Duration.ofMillis(300)) { false }
        return offered.map { it.findViewById<TextView>(R.id.tviOption).text.toString() }
    }

    /**
     * Maps each saved item's id_item_formulario to its value; associate keeps the last value for a
     * repeated id, and the !! fails on an item without an id.
     */
    private fun savedValues(idMyForm: String): Map<String, String?> = bg {
        ZaldeZaDatabase.getDatabase(AppDriver.app).myFormDao().getMyFormItemsOnlyFather(idMyForm).associate { it.id_item_formulario!! to it.value }
    }

    /** The view each field type shows (every field type renders). */
    private val typeView = mapOf(8 to R.id.txtName, 1 to R.id.eteShortText, 20 to R.id.eteShortText, 21 to R.id.eteShortText,
        4 to R.id.eteLongText, 2 to R.id.tviSelect, 15 to R.id.tviSelect, 7 to R.id.llaSwitch, 16 to R.id.rgOptions,
        13 to R.id.tviDate, 14 to R.id.tviHour, 12 to R.id.tviCalendarDate, 10 to R.id.tviGetGPS, 5 to R.id.tviReadQR,
        6 to R.id.tviReadQR, 9 to R.id.tviReadBarCode, 3 to R.id.tviTakePhoto, 18 to R.id.tviNewPhoto, 17 to R.id.tviRecord,
        28 to R.id.tviMic, 25 to R.id.iviDrawn, 26 to R.id.iviDrawn)

    /**
     * Finds, for each structure item on the page, the view that typeView gives for its tipo_campo.
     * getValue throws for a type missing from typeView, so a new field type fails here until it is
     * mapped.
     */
    private fun assertEveryFieldRenders(a: Activity) {
        for (item in page(a).list) {
            val view = row(a, item.id_item_formulario!!).findViewById<View>(typeView.getValue(item.tipo_campo!!.toInt()))
            assertNotNull("type ${item.tipo_campo} of ${item.id_item_formulario}", view)
        }
    }

    @Test
    fun fillPagesSaveAndReopen() {
        login()
        val pages = openDraft("1001")
        // Reads back the id of the draft that draftController inserted, from the extra the page
        // list was started with.
        val idMyForm = pages.intent.getParcelableExtra<MyFormEntity>("intentValue")!!.id
        var p1 = openPage(pages, 0)
        assertEveryFieldRenders(p1)
        row(p1, "1001102").findViewById<EditText>(R.id.eteShortText).setText("Inés Huamán")
        // pick returns every offered option, so this checks the whole first list as well as
        // picking one.
        assertEquals(listOf("Lima - Ate", "Arequipa - Cerro Colorado", "Trujillo - La Esperanza"),
            pick(p1, "1001105", "Arequipa - Cerro Colorado"))
        // the dependent select offers only the warehouses of the chosen site
        assertEquals(listOf("Almacén Arequipa", "Cámara de frío"), pick(p1, "1001106", "Cámara de frío"))
        // Next both saves page 1 and opens page 2; the isFinishing check and the database reads
        // below depend on that.
        p1.findViewById<Button>(R.id.butNext).performClick()
        val p2 = shown(AppDriver.follow(p1)!!.get())
        assertEquals("Verificación", p2.findViewById<TextView>(R.id.tviToolbar).text)
        assertTrue(p1.isFinishing)
        assertEveryFieldRenders(p2)
        // Selects are saved as option keys, not the texts the rows show.
        val saved = savedValues(idMyForm)
        assertEquals("Inés Huamán", saved["1001102"])
        assertEquals("10011052", saved["1001105"])
        assertEquals("10011064", saved["1001106"])
        p2.findViewById<Button>(R.id.butNext).performClick()
        val p3 = shown(AppDriver.follow(p2)!!.get())
        assertEquals("Cierre", p3.findViewById<TextView>(R.id.tviToolbar).text)
        assertEveryFieldRenders(p3)
        // Previous on page 3, then on the page 2 it reopens, walks back to page 1, so the checks
        // below see page 1 rebuilt after both pages were left.
        p3.findViewById<Button>(R.id.butPrevious).performClick()
        shown(AppDriver.follow(p3)!!.get()).findViewById<Button>(R.id.butPrevious).performClick()
        // reopened: what was typed and picked shows again
        p1 = shown(AppDriver.follow(p2)!!.get())
        assertEquals("Inés Huamán", row(p1, "1001102").findViewById<EditText>(R.id.eteShortText).text.toString())
        assertEquals("Arequipa - Cerro Colorado", row(p1, "1001105").findViewById<TextView>(R.id.tviSelect).text)
        assertEquals("Cámara de frío", row(p1, "1001106").findViewById<TextView>(R.id.tviSelect).text)
    }

    /** Leaves a form page with back (it saves) and shows the page list again; the pages' statuses. */
    private fun backToPages(a: Activity, pages: ActivityController<Activity>): List<Boolean> {
        // Back leaves the page; the wait on isFinishing makes sure it has closed before the list
        // is read.
        a.onBackPressed()
        AppDriver.runUntil { a.isFinishing }
        // The page list is cycled through pause and resume, as when a person returns to it, before
        // its adapter is read.
        pages.pause().resume()
        val adapter = pages.get().findViewById<RecyclerView>(R.id.rviFormPage).adapter as EZFormPageAdapter
        AppDriver.runUntil(java.time.Duration.ofSeconds(1)) { false }
        // One status per page in list order; [false, true, false] means only page 2 counts as
        // complete.
        return adapter.arrayFormPage.map { it.status }
    }

    @Test
    fun requiredAndRestrictiveOperationBlockFinishing() {
        login()
        val pages = draftController("1001")
        val p2 = shown(openPage(pages.get(), 1))
        // Answers "No" on 1001201 and enters 0 in 1001205, the value that breaks the at-least-one
        // rule.
        row(p2, "1001201").findViewById<TextView>(R.id.tviNo).performClick()
        row(p2, "1001205").findViewById<EditText>(R.id.eteShortText).setText("0")
        // the restrictive operation (at least one working extinguisher) fails, and its header says why
        AppDriver.runUntil { AppDriver.texts(p2).any { it.startsWith("Debe haber al menos un extintor operativo 0.0 El resultado debe ser mayor o igual que 1") } }
        // With the rule failing, all three pages are incomplete.
        assertEquals(listOf(false, false, false), backToPages(p2, pages))
        // finishing is refused with the code's message while a page is incomplete
        pages.get().findViewById<Button>(R.id.butSync).performClick()
        assertEquals("Completa los campos obligatorios.", ShadowToast.getTextOfLatestToast())
        // No activity was started, so the refused finish went nowhere.
        assertNull(shadowOf(pages.get()).nextStartedActivity)
        val again = shown(openPage(pages.get(), 1))
        // 2 satisfies the rule (2 ≥ 1), so page 2 turns complete while pages 1 and 3 stay
        // incomplete.
        row(again, "1001205").findViewById<EditText>(R.id.eteShortText).setText("2")
        assertEquals(listOf(false, true, false), backToPages(again, pages))
    }

    /** The child row of structure item [idItem] inside an expanded card row. */
    private fun child(card: View, idItem: String): View {
        // Same lookup as row(), but in the card's inner list rvCardItem, whose adapter is also an
        // EZFormDynamicAdapter.
        val rv = card.findViewById<RecyclerView>(R.id.rvCardItem)
        val pos = (rv.adapter as EZFormDynamicAdapter).list.indexOfFirst { it.id_item_formulario == idItem }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun fillCard(a: Activity, card: View, product: String, quantity: String, price: String) {
        // Tapping the header expands the card, so its child rows are laid out for child().
        card.findViewById<View>(R.id.rlHeader).performClick()
        AppDriver.runUntil(java.time.Duration.ofMillis(500)) { false }
        pick(a, child(card, "1002202"), product)
        child(card, "1002203").findViewById<EditText>(R.id.eteShortText).setText(quantity)
        child(card, "1002204").findViewById<EditText>(R.id.eteShortText).setText(price)
        // the page's live totals read an open card each second
        AppDriver.runUntil(java.time.Duration.ofMillis(1200)) { false }
        // A second header tap collapses the card again, leaving it as it was.
        card.findViewById<View>(R.id.rlHeader).performClick()
        AppDriver.runUntil(java.time.Duration.ofMillis(500)) { false }
    }

    @Test
    fun cardsTotalsAndIfttt() {
        login()
        val pages = draftController("1002")
        val p2 = shown(openPage(pages.get(), 1))
        val rv = p2.findViewById<RecyclerView>(R.id.rvFormDynamic)
        // Two taps on the add menu item create two cards.
        repeat(2) { shadowOf(p2).clickMenuItem(R.id.add) }
        // Three children: the sub-form title plus two cards.
        AppDriver.runUntil { rv.childCount == 3 }
        // the first row is the sub-form's title; the cards follow it
        val cards = (1..2).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        fillCard(p2, cards[0], "Arroz extra 5 kg", "3", "2.5")
        fillCard(p2, cards[1], "Aceite vegetal 1 L", "5", "4.5")
        // Worked totals: 2 cards, 3 + 5 = 8.0 units, and (2.5 + 4.5) / 2 = 3.5 average price.
        assertTrue(AppDriver.runUntil { AppDriver.texts(p2).containsAll(listOf("Productos: 2", "Unidades: 8.0", "Precio promedio S/: 3.5")) })
        // The card title joins the picked product and the quantity.
        assertEquals("Arroz extra 5 kg, 3", cards[0].findViewById<TextView>(R.id.txtTitle).text)
        // list[1] is the first card, since index 0 is the title row; its child items are read from
        // the database.
        val sons = bg { ZaldeZaDatabase.getDatabase(AppDriver.app).myFormDao().getArrayMyFormItemOnlySon(page(p2).list[1].id) }
        // The product is stored as an option key, and the untouched field 1002205 is stored as an
        // empty string, not null.
        assertEquals(mapOf("1002202" to "10022022", "1002203" to "3", "1002204" to "2.5", "1002205" to ""),
            sons.associate { it.id_item_formulario to it.value })
        // two valid cards complete the card page, and the offline PDF lists them in rows 1 and 2
        assertEquals(listOf(false, true, false), backToPages(p2, pages))
        // Rows of the offline PDF carry a row number, a product code, name, quantity and price.
        val pdf = offlinePdf(pages.get())
        assertTrue(pdf, pdf.contains("<tr><td>1</td><td>ARR5</td><td>Arroz extra 5 kg</td><td>3</td><td>2.5</td>"))
        assertTrue(pdf, pdf.contains("<tr><td>2</td><td>ACE1</td><td>Aceite vegetal 1 L</td><td>5</td><td>4.5</td>"))
        // reopened, delete the second card after the confirmation: the totals follow
        val again = shown(openPage(pages.get(), 1))
        // Collects the laid-out rows and finds the second card by its title "Aceite vegetal 1 L,
        // 5".
        val rows = again.findViewById<RecyclerView>(R.id.rvFormDynamic).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        rows.first { it.findViewById<TextView>(R.id.txtTitle)?.text == "Aceite vegetal 1 L, 5" }.findViewById<View>(R.id.iviDelete).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After deleting it, only the first card is left: 1 product, 3.0 units, 2.5 average price.
        assertTrue(AppDriver.runUntil { AppDriver.texts(again).containsAll(listOf("Productos: 1", "Unidades: 3.0", "Precio promedio S/: 2.5")) })
        // IFTTT: the reason for disagreement shows only while the customer answers "No"
        again.findViewById<Button>(R.id.butNext).performClick()
        val p3 = shown(AppDriver.follow(again)!!.get())
        // The reason row's claItem is what the dependency rule shows or hides.
        val reason = row(p3, "1002302").findViewById<View>(R.id.claItem)
        assertFalse(reason.isShown)
        row(p3, "1002301").findViewById<TextView>(R.id.tviNo).performClick()
        assertTrue(AppDriver.runUntil { reason.isShown })
        row(p3, "1002301").findViewById<TextView>(R.id.tviYes).performClick()
        assertTrue(AppDriver.runUntil { !reason.isShown })
        // shown and left empty, the required reason keeps the page incomplete
        row(p3, "1002301").findViewById<TextView>(R.id.tviNo).performClick()
        // Page 2 stays complete, while page 3 stays incomplete because the shown reason is empty.
        assertEquals(listOf(false, true, false), backToPages(p3, pages))
    }

    /** Answers the scanner the tap opened as zxing's capture screen does. */
    private fun scan(a: Activity, tap: View, contents: String) {
        tap.performClick()
        // Takes the intent the tap started for a result; it must target CaptureActivity.
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, started.intent.component!!.className)
        // Feeds back RESULT_OK with zxing's result extras, the way the capture screen replies.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"))
        // Short timed wait for the row to show the scanned value.
        AppDriver.runUntil(java.time.Duration.ofMillis(300)) { false }
    }

    /** Draws a stroke in the drawing sheet the tap opened and saves it. */
    private fun draw(a: Activity, tap: View) {
        tap.performClick()
        var sheet: DrawnBottomSheetFragment? = null
        AppDriver.runUntil { sheet = (a as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<DrawnBottomSheetFragment>().firstOrNull { it.isResumed }; sheet != null }
        val canvas = sheet!!.requireView().findViewById<View>(R.id.dliCanvas)
        // Three events at (10,10), (50,40) and (90,70) (10 + 40i, 10 + 30i for i = 0..2) draw one
        // stroke of two segments.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f + 40 * i, 10f + 30 * i, 0))
        }
        sheet!!.requireView().findViewById<Button>(R.id.butSave).performClick()
        AppDriver.runUntil(java.time.Duration.ofMillis(300)) { false }
    }

    @Test
    fun deviceAndDrawnFields() {
        login()
        val pages = draftController("1001")
        val idMyForm = pages.get().intent.getParcelableExtra<MyFormEntity>("intentValue")!!.id
        val p1 = openPage(pages.get(), 0)
        scan(p1, row(p1, "1001108").findViewById(R.id.tviReadQR), "AREA-07")
        scan(p1, row(p1, "1001109").findViewById(R.id.tviReadBarCode), "7751234567890")
        // Enables the GPS provider on the shadow LocationManager so the simulated fix below is
        // delivered.
        val locations = shadowOf(AppDriver.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        row(p1, "1001107").findViewById<TextView>(R.id.tviGetGPS).performClick()
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -12.0464; longitude = -77.0428 })
        // Waits until the field's text shows the fix before leaving the page.
        AppDriver.runUntil { row(p1, "1001107").findViewById<EditText>(R.id.eteGPSText).text.isNotEmpty() }
        p1.findViewById<Button>(R.id.butNext).performClick()
        AppDriver.follow(p1)
        val saved = savedValues(idMyForm)
        assertEquals("AREA-07", saved["1001108"])
        assertEquals("7751234567890", saved["1001109"])
        // The saved value begins with latitude and longitude, and more comma-separated fields
        // follow them.
        assertTrue(saved["1001107"]!!, saved["1001107"]!!.startsWith("-12.0464,-77.0428,"))
        val p3 = openPage(pages.get(), 2)
        // an offline QR code is looked up among the field's option keys
        scan(p3, row(p3, "1001305").findViewById(R.id.tviReadQR), "PRC-000482")
        // The scanned code is not stored as read; the text shown is the option matched from the
        // field's keys.
        assertEquals("Precinto 000482 - Andén de carga", row(p3, "1001305").findViewById<EditText>(R.id.eteQRText).text.toString())
        draw(p3, row(p3, "1001302").findViewById(R.id.iviDrawn))
        draw(p3, row(p3, "1001306").findViewById(R.id.iviDrawn))
        p3.onBackPressed()
        AppDriver.runUntil { p3.isFinishing }
        val closing = savedValues(idMyForm)
        // Saved as four comma-separated parts: an option key, two empty parts and the shown text.
        assertEquals("10013052,,,Precinto 000482 - Andén de carga", closing["1001305"])
        // a drawing is kept as a PNG file, a signature as base64 text
        val drawing = File(closing["1001302"]!!).readBytes()
        assertTrue(BitmapFactory.decodeByteArray(drawing, 0, drawing.size) != null)
        // Flag 0 is Base64.DEFAULT; the decoded bytes must form an image.
        val signature = Base64.decode(closing["1001306"], 0)
        assertTrue(BitmapFactory.decodeByteArray(signature, 0, signature.size) != null)
    }

    /**
     * Generic form of the sheet wait in pick and draw. It returns the first resumed fragment of
     * type T, or null if none appears before runUntil gives up, which callers catch with !!.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> sheet(a: Activity): T? {
        var sheet: T? = null
        AppDriver.runUntil { sheet = (a as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull { it.isResumed }; sheet != null }
        return sheet
    }

    @Test
    fun audioRecordAndPlayAndVideo() {
        login()
        val pages = draftController("1001")
        val idMyForm = pages.get().intent.getParcelableExtra<MyFormEntity>("intentValue")!!.id
        val p3 = openPage(pages.get(), 2)
        // the microphone opens the recorder; record, stop and save
        row(p3, "1001303").findViewById<TextView>(R.id.tviMic).performClick()
        val recorder = sheet<RecordAudioBottomSheetFragment>(p3)!!.requireView()
        recorder.findViewById<View>(R.id.fabRecordAudio).performClick()
        // Records for a timed 1.5 seconds between start and stop.
        AppDriver.runUntil(java.time.Duration.ofMillis(1500)) { false }
        recorder.findViewById<View>(R.id.fabStopAudio).performClick()
        recorder.findViewById<Button>(R.id.butSave).performClick()
        assertTrue(AppDriver.runUntil { row(p3, "1001303").findViewById<TextView>(R.id.tviPlay).isShown })
        val play = row(p3, "1001303").findViewById<TextView>(R.id.tviPlay)
        // The play button's tag holds the recording's path, which must be the value saved for the
        // field.
        assertTrue(play.tag.toString().endsWith(".m4a"))
        // play opens the player on that file
        play.performClick()
        assertNotNull(sheet<PlayAudioBottomSheetFragment>(p3))
        // video: the camera app records into the file the field asked for
        shadowOf(AppDriver.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_VIDEO_CAPTURE),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "camera.Video" } })
        row(p3, "1001304").findViewById<TextView>(R.id.tviRecord).performClick()
        val video = shadowOf(p3).nextStartedActivityForResult
        // The field asks for a 30-second limit; 0 is the fallback when the extra is missing.
        assertEquals(30, video.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0))
        // The reply carries no data, so the saved value can only come from the output the field
        // itself asked for.
        shadowOf(p3).receiveResult(video.intent, Activity.RESULT_OK, Intent())
        AppDriver.runUntil(java.time.Duration.ofMillis(300)) { false }
        p3.onBackPressed()
        AppDriver.runUntil { p3.isFinishing }
        val saved = savedValues(idMyForm)
        assertEquals(play.tag, saved["1001303"])
        assertTrue(saved["1001304"]!!.endsWith("_full"))
    }

    /** The page a WebViewZaldeZaActivity started by [intent] loads, decoded. */
    private fun webPage(intent: Intent): String {
        val web = AppDriver.start(intent).get()
        val view = web.findViewById<WebView>(R.id.wvZaldeza)
        AppDriver.runUntil { shadowOf(view).lastLoadData != null }
        // The loaded data is base64, so it is decoded with flag 0 (DEFAULT) into the page text.
        return String(Base64.decode(shadowOf(view).lastLoadData.data, 0))
    }

    /** The offline "PDF" the page list's menu opens: the form's HTML template with the answers put in. */
    private fun offlinePdf(list: Activity): String {
        val menu = list.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        // Waits until the offline PDF item is present and visible in the toolbar menu.
        assertTrue(AppDriver.runUntil { menu.findItem(R.id.action_pdf_offline)?.isVisible == true })
        // Calls the selection handler directly with that item, as a menu tap would.
        list.onOptionsItemSelected(menu.findItem(R.id.action_pdf_offline))
        return webPage(AppDriver.nextStarted(list)!!)
    }

    @Test
    fun descriptionAndOfflinePdf() {
        login()
        val pages = draftController("1001")
        val p1 = openPage(pages.get(), 0)
        row(p1, "1001102").findViewById<EditText>(R.id.eteShortText).setText("Inés Huamán")
        pick(p1, "1001105", "Lima - Ate")
        p1.onBackPressed()
        AppDriver.runUntil { p1.isFinishing }
        // Pause and resume as when returning to the list, before its description and menu are
        // used.
        pages.pause().resume()
        val list = pages.get()
        list.findViewById<TextView>(R.id.tviDescription).performClick()
        assertTrue(webPage(AppDriver.nextStarted(list)!!).contains("Registre las condiciones de seguridad del almacén."))
        val pdf = offlinePdf(list)
        assertTrue(pdf, pdf.contains("<tr><th>Inspector</th><td>Inés Huamán</td></tr>"))
        assertTrue(pdf, pdf.contains("Lima - Ate"))
        // "$1001" is literal text in Kotlin, because a template name cannot start with a digit, so
        // this checks that no such marker is left in the page.
        assertFalse(pdf, pdf.contains("$1001"))
    }

    /** Answers the camera the tap opened: writes a photo where it was asked to. */
    private fun answerCamera(a: Activity) {
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // The camera must be told where to write; the !! fails the test if EXTRA_OUTPUT is
        // missing.
        val uri = started.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        val photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
        // Writes a 1600x1200 JPEG into the app's external files folder under the URI's last path
        // segment, where the file is expected to be read from.
        File(AppDriver.app.getExternalFilesDir(null), uri.lastPathSegment!!).outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The reply holds no data, just as a camera writing to EXTRA_OUTPUT leaves it.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent())
    }

    /**
     * Taps the new-photo view and returns the resumed BottomSheetFragment's view, which offers
     * gallery and camera.
     */
    private fun gallerySheet(a: Activity, tap: View): View {
        tap.performClick()
        return sheet<BottomSheetFragment>(a)!!.requireView()
    }

    @Test
    fun photoFromCameraAndGallery() {
        login()
        val pages = draftController("1001")
        val idMyForm = pages.get().intent.getParcelableExtra<MyFormEntity>("intentValue")!!.id
        val p2 = openPage(pages.get(), 1)
        row(p2, "1001208").findViewById<TextView>(R.id.tviTakePhoto).performClick()
        answerCamera(p2)
        val photo = row(p2, "1001208").findViewById<ImageView>(R.id.iviImage)
        // A tag on the image marks that the photo has been taken in.
        assertTrue(AppDriver.runUntil { photo.tag != null })
        // the gallery field takes one photo from the gallery and one from the camera
        gallerySheet(p2, row(p2, "1001209").findViewById(R.id.tviNewPhoto)).findViewById<TextView>(R.id.tviGallery).performClick()
        val pick = shadowOf(p2).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(AppDriver.app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked file is returned as a file URI in the result's data.
        shadowOf(p2).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        val strip = row(p2, "1001209").findViewById<RecyclerView>(R.id.rviGallery)
        assertTrue(AppDriver.runUntil { strip.adapter?.itemCount == 1 })
        gallerySheet(p2, row(p2, "1001209").findViewById(R.id.tviNewPhoto)).findViewById<TextView>(R.id.tviCamera).performClick()
        answerCamera(p2)
        assertTrue(AppDriver.runUntil { strip.adapter?.itemCount == 2 })
        p2.onBackPressed()
        AppDriver.runUntil { p2.isFinishing }
        val saved = savedValues(idMyForm)
        // compressed copies of what the camera wrote
        assertTrue(File(saved["1001208"]!!).length() in 1 until 100_000)
        // The gallery value is a comma-separated list of paths, and both entries must be existing
        // files.
        assertEquals(2, saved["1001209"]!!.split(",").count { File(it).isFile })
    }

    @Test
    fun optionScreenOffersTheFathersOptionsAndReturnsThePicked() {
        login()
        // The instance is never started; it only supplies the extra key names.
        val keys = FormOptionActivity()
        // Opens the options of 1001106 under a father option key, with 10011063 given as already
        // selected.
        val a = AppDriver.start(Intent(AppDriver.app, FormOptionActivity::class.java)
            .putExtra(keys.KEY_ID_ITEM, "1001106").putExtra(keys.KEY_ID_ITEM_FATHER, "10011052")
            .putExtra(keys.KEY_NAME_ITEM, "Almacén").putExtra(keys.KEY_ID_SELECTED, "10011063")).get()
        val rv = a.findViewById<RecyclerView>(R.id.rvFormOption)
        AppDriver.runUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        // only the warehouses of the father's option, the one given already checked
        assertEquals(listOf("Almacén Arequipa", "Cámara de frío"), (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.txtValue).text.toString() })
        // Clicks the second listed option, then confirms with the select menu item.
        rv.getChildAt(1).performClick()
        shadowOf(a).clickMenuItem(R.id.select)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val result = shadowOf(a).resultIntent
        // The result carries the picked option's key and its text.
        assertEquals("10011064" to "Cámara de frío", result.getStringExtra(keys.KEY_RESULT_ID) to result.getStringExtra(keys.KEY_RESULT_VALUE))
        // The selection passed in comes back unchanged under KEY_ID_SELECTED.
        assertEquals("10011063", result.getStringExtra(keys.KEY_ID_SELECTED))
    }
}
