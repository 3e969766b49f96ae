/*
 * Tests uploading a finished form from the loading screen to the response screen against the
 * server. Each test logs in so the form structures land in Room. `draft` then writes a form and
 * its item rows straight into Room, shaped as the form screens leave them. `startUpload` hands its
 * id to `FormLoadingActivity`, and `follow` reaches the screen the upload ends on. The checks read
 * the stored status and links back through `io`. They also download the PDF the server built and
 * look for expected lines in it. The cases are a plain form, a failed media upload with cancel and
 * retry, an expired token, several media fields, and a resend of a form the server already has.
 */
package pe.zaldeza.app.upload

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.widget.Button
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.zaldeza.app.AppDriver
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.upload.FormUploadBehavior
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.ui.activity.login.LoginActivity
import pe.zaldeza.app.ui.activity.upload.FormLoadingActivity
import pe.zaldeza.app.ui.activity.upload.FormResponseActivity
import pe.zaldeza.app.util.AppPreferences
import pe.zaldeza.app.util.Convert
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.enum_.EnumFieldTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.net.URL
import java.time.Duration
import java.util.Date
import java.util.UUID

/**
 * Finishing a filled form uploads it (FormLoadingActivity → FormResponseActivity) against the
 * server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class UploadFormTest {

    /**
     * Looked up on every access, always for the app context.
     */
    internal val db get() = ZaldeZaDatabase.getDatabase(AppDriver.app)

    @Before
    fun freshProcess() = AppDriver.freshProcess()

    /** Room refuses the main thread, as in the app. */
    internal fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Logs in through the login screen; the app downloads the structures into Room. */
    internal fun logIn(email: String, password: String) {
        val login = AppDriver.start(Intent(AppDriver.app, LoginActivity::class.java)).get()
        login.findViewById<EditText>(R.id.eteEmail).setText(email)
        login.findViewById<EditText>(R.id.etePassword).setText(password)
        login.findViewById<Button>(R.id.butLogin).performClick()
        // Checks only that Onboarding was started next, by its simple class name, and does not
        // open it.
        assertEquals("logged in", "OnboardingActivity",
            AppDriver.nextStarted(login, Duration.ofSeconds(40))?.component?.shortClassName?.substringAfterLast('.'))
    }

    /**
     * A draft of [formId] as the form screens leave it: one row per structure item of each page with
     * its value from [values]; a repeating card gets one row per entry of [cards] (position = index)
     * with its children's rows.
     */
    internal fun draft(formId: String, values: Map<String, String>, cards: List<Map<String, String>> = emptyList()): String = io {
        // Needs the user id stored by `logIn`; `first` throws if the user has no form with this
        // id.
        val user = AppPreferences.USER_ID!!
        val form = db.structureDao().getForms(user).first { it.id_formulario == formId }
        val id = UUID.randomUUID().toString()
        db.myFormDao().insertMyForm(MyFormEntity(id, formId, form.id_tenant, EnumEZFormState.FORM_DRAFT.value,
            Convert().dateToString(Date(), AppDriver.app.getString(R.string.format_date_hour)), id_user = user, titulo = form.titulo, short_description = form.short_description,
            icono = db.structureDao().getArea(user, formId)?.icono, name_tenant = AppPreferences.getCompany.nombre, compartir = form.compartir))
        for (page in db.structureDao().getFormStructurePage(user, formId)) {
            for (row in db.structureDao().getFormStructurePageItemWithSonsWrapper(user, page.id_formularios_paginas!!)) {
                val item = row.formStructurePageItem
                // Every structure item gets a top-level row (no parent, position 0) holding its
                // value from `values`, or "" if none is given.
                db.myFormDao().insertMyFormItem(MyFormItemEntity(UUID.randomUUID().toString(), null, id, item.id_pagina,
                    item.id_item_formulario, item.tipo_campo, 0, values[item.id_item_formulario] ?: ""))
                // A repeating item with two cards, each with two children, adds 2 card rows at
                // positions 0 and 1 and 4 child rows pointing at their card's id.
                if (item.must_repeat == "1") cards.forEachIndexed { index, card ->
                    val cardId = UUID.randomUUID().toString()
                    db.myFormDao().insertMyFormItem(MyFormItemEntity(cardId, null, id, item.id_pagina, item.id_item_formulario,
                        EnumFieldTypes.ITEM_CARD.value.toString(), index, ""))
                    for (son in row.sons) db.myFormDao().insertMyFormItem(MyFormItemEntity(UUID.randomUUID().toString(), cardId, id,
                        item.id_pagina, son.id_item_formulario, son.tipo_campo, 0, card[son.id_item_formulario] ?: ""))
                }
            }
        }
        // Returns the draft's id, which is also its key in `myFormDao`.
        id
    }

    /** Starts the upload as EZFormPageActivity's "finish" does and returns the loading screen. */
    private fun startUpload(idMyForm: String, state: EnumEZFormState = EnumEZFormState.FORM_DRAFT): Activity =
        AppDriver.start(Intent(AppDriver.app, FormLoadingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("intentValue", FormUploadBehavior(idMyForm, state))).get()

    /** The upload from "finish" to the screen it ends on. */
    private fun finish(idMyForm: String): Activity = AppDriver.follow(startUpload(idMyForm), Duration.ofSeconds(40))!!.get()

    /** Main's dashboard tab [tab] shows [text]. */
    internal fun shows(main: Activity, tab: String, text: String): Boolean {
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        // Selects the tab by its label; `first` throws if no tab has that label.
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == tab })!!.select()
        // On failure, prints what is on screen to help diagnose it.
        return AppDriver.runUntil { text in AppDriver.texts(main) }.also { if (!it) println(AppDriver.texts(main)) }
    }

    private fun status(id: String) = io { db.myFormDao().getMyForm(id)!!.status }

    /** The submission's PDF as the server builds it (plain text lines). */
    private fun pdf(url: String) = URL(url).readBytes().toString(charset("windows-1252"))

    @Test
    fun finishedFormWithoutMediaIsPostedAndSynced() {
        logIn("lucia.ramirez@andina.example", "Andina2024*")
        // Values are keyed by structure item id; the two cards become two product entries.
        val id = draft("1002", mapOf("1002101" to "20100047218", "1002102" to "Bodega San Martín",
            "1002103" to "10021032", "1002104" to "24/12/2026", "1002301" to "1"),
            listOf(mapOf("1002202" to "10022021", "1002203" to "3"), mapOf("1002202" to "10022022", "1002203" to "7")))

        val response = finish(id)
        assertTrue(response is FormResponseActivity)
        assertTrue(AppDriver.texts(response).contains("¡Formulario enviado!"))
        val form = io { db.myFormDao().getMyForm(id)!! }
        assertEquals(EnumEZFormState.FORM_SYNC.value, form.status)
        val text = pdf(form.pdf!!)
        // "Productos #2" is the second card, and the value "1" prints as "Sí". The start line uses
        // the stored start date converted from the app's format to the server's.
        listOf("Condición de pago: Crédito a 30 días", "Fecha de entrega: 2026-12-24", "Productos #2", "Producto: Arroz extra 5 kg",
            "Cantidad: 7", "conforme con el pedido?: Sí", "Inicio: " + Convert().stringDateChangeFormat(form.start_date!!,
            AppDriver.app.getString(R.string.format_date_hour), AppDriver.app.getString(R.string.format_date_server))).forEach { assertTrue(it, text.contains(it)) }

        response.findViewById<Button>(R.id.butAction).performClick()
        val main = AppDriver.follow(response)!!.get()
        assertTrue(main is MainActivity)
        // After sync the form counts in the synced tab.
        assertTrue(shows(main, "Sincronizados", "1 sincronizados"))
    }

    @Test
    fun serverErrorShowsErrorScreenWhereCancelKeepsTheFormFinishedAndRetryUploadsAgain() {
        logIn("lucia.ramirez@andina.example", "Andina2024*")
        // The photo's file is not on the device yet: its upload fails
        val photo = File(AppDriver.app.filesDir, "evidencia-${UUID.randomUUID()}.png")
        val id = draft("1001", mapOf("1001102" to "Ana Torres", "1001201" to "0", "1001208" to photo.path))

        val error = finish(id)
        assertTrue(error is FormResponseActivity)
        // The error screen's buttons carry the two error labels.
        assertEquals(listOf(R.string.upload_error_button_first, R.string.upload_error_button_second).map { AppDriver.app.getString(it) },
            listOf(R.id.butAction, R.id.butCancel).map { error.findViewById<Button>(it).text.toString() })
        error.findViewById<Button>(R.id.butCancel).performClick()
        val main = AppDriver.follow(error)!!.get()
        assertTrue(main is MainActivity)
        // Cancel returns to Main; the form stays partly synced and counts in the finished tab.
        assertEquals(EnumEZFormState.FORM_PARTIAL_SYNC.value, status(id))
        assertTrue(shows(main, "Finalizados", "1 finalizados"))

        // With the file now written, retry from the same error screen starts loading again and the
        // upload completes.
        photo.writeBytes(ByteArray(2048) { it.toByte() })
        error.findViewById<Button>(R.id.butAction).performClick()
        val loading = AppDriver.follow(error)!!.get()
        assertTrue(loading is FormLoadingActivity)
        val done = AppDriver.follow(loading, Duration.ofSeconds(40))!!.get()
        assertTrue(AppDriver.texts(done).contains("¡Formulario enviado!"))
        assertEquals(EnumEZFormState.FORM_SYNC.value, status(id))
        assertTrue(pdf(io { db.myFormDao().getMyForm(id)!!.pdf!! }).contains("Foto de evidencia: ${photo.name}"))
    }

    @Test
    fun expiredSessionReturnsToLogin() {
        logIn("jorge.quispe@andina.example", "Quispe#2024")
        val id = draft("1002", mapOf("1002101" to "20100047218"))
        // The server rejects this token, which ends the session.
        AppPreferences.USER_TOKEN = "vencido"

        val loading = startUpload(id)
        assertTrue(AppDriver.runUntil { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, AppDriver.nextStarted(loading)?.component?.className)
        assertTrue(AppPreferences.USER_TOKEN.isNullOrEmpty())
        // Confirming the dialog opens Login and clears the token, and the form stays finished for
        // a later upload.
        assertEquals(EnumEZFormState.FORM_FINISH.value, status(id))
    }

    /** A file as the camera, the gallery, the drawing pad or the recorder leaves it on the device. */
    internal fun file(name: String) = File(AppDriver.app.filesDir, "${UUID.randomUUID()}-$name").apply { writeBytes(ByteArray(3000) { it.toByte() }) }

    @Test
    fun formWithPhotosAudioAndDrawingSendsEachFileWithItsItem() {
        logIn("lucia.ramirez@andina.example", "Andina2024*")
        val photo = file("foto.png"); val extra1 = file("g1.png"); val extra2 = file("g2.png")
        val sketch = file("croquis.png"); val voice = file("nota.m4a")
        // Two paths joined by ", " count as two files of the same field.
        val id = draft("1001", mapOf("1001102" to "Ana Torres", "1001201" to "0", "1001208" to photo.path,
            "1001209" to "${extra1.path}, ${extra2.path}", "1001302" to sketch.path, "1001303" to voice.path))

        val loading = startUpload(id)
        val done = AppDriver.follow(loading, Duration.ofSeconds(40))!!.get()
        assertTrue(AppDriver.texts(done).contains("¡Formulario enviado!"))
        // The loading screen must still show the media progress text for the second of two steps.
        assertTrue("media progress", AppDriver.texts(loading).contains(AppDriver.app.getString(R.string.upload_two_from_two)))
        assertEquals(EnumEZFormState.FORM_SYNC.value, status(id))
        val text = pdf(io { db.myFormDao().getMyForm(id)!!.pdf!! })
        // `contains` matches literally; the backslashes match the escaped parentheses in the PDF's
        // raw text. The five files are one photo, two extras, one sketch and one recording.
        listOf("Archivos recibidos \\(5\\)", "Foto de evidencia: ${photo.name}", "Fotos adicionales: ${extra1.name}", "Fotos adicionales: ${extra2.name}",
            "Croquis del área: ${sketch.name}", "Nota de voz: ${voice.name}").forEach { assertTrue(it, text.contains(it)) }
    }

    @Test
    fun formTheServerAlreadyHasGetsItsLinksBackAndSendsOnlyWhatIsPending() {
        logIn("lucia.ramirez@andina.example", "Andina2024*")
        val photo = file("foto.png")
        val id = draft("1001", mapOf("1001102" to "Ana Torres", "1001208" to photo.path))
        assertTrue(AppDriver.texts(finish(id)).contains("¡Formulario enviado!"))
        val synced = io { db.myFormDao().getMyForm(id)!! }
        // The server's answer got lost: the form is still finished here, with no links; its photo went up
        // and is gone from the device, so sending it again would fail
        io { db.myFormDao().updatetMyForm(synced.copy(status = EnumEZFormState.FORM_FINISH.value, id_sync = null, pdf = null, media = null)) }
        photo.delete()

        // The second start passes the finished state instead of draft.
        val done = AppDriver.follow(startUpload(id, EnumEZFormState.FORM_FINISH), Duration.ofSeconds(40))!!.get()
        assertTrue(AppDriver.texts(done).contains("¡Formulario enviado!"))
        val form = io { db.myFormDao().getMyForm(id)!! }
        assertEquals(EnumEZFormState.FORM_SYNC.value, form.status)
        // The server must return the same sync id, PDF and media links it gave on the first
        // upload.
        assertEquals(listOf(synced.id_sync, synced.pdf, synced.media), listOf(form.id_sync, form.pdf, form.media))
    }
}
