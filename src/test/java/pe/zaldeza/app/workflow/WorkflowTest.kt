/*
 * Runs the app's form-sharing workflow end to end under Robolectric, acting as several users in
 * turn against the backend. Each test first has one user draft and share a form through the share
 * screen with shareToJorge. It then logs in as another user and finds the form in the shared tab
 * of the main screen (sharedTab, sharedFragment, rows), opens it with openAsJorge, and rejects,
 * finishes or forwards it. Afterwards it checks the state, sender and messages that the first user
 * or a third user sees. Because loading and sending happen asynchronously, every check waits on
 * AppDriver.runUntil rather than asserting at once.
 */
package pe.zaldeza.app.workflow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.zaldeza.app.AppDriver
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.ui.activity.dashboard.DashboardStateWorkflowFragment
import pe.zaldeza.app.ui.activity.form.EZFormSharePageActivity
import pe.zaldeza.app.ui.activity.workflow.FilterWorkflowStateDialog
import pe.zaldeza.app.ui.activity.dashboard.DashboardFragment
import pe.zaldeza.app.util.bottomSheet.CompanyBottomSheetFragment
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.util.bottomSheet.workflow.WorkFlowFilterBottomSheetFragment
import pe.zaldeza.app.ui.activity.workflow.MessageWorkflowDialog
import pe.zaldeza.app.ui.adapter.dashboard.DashboardFormAdapter
import pe.zaldeza.app.ui.adapter.workflow.UserShareAdapter
import pe.zaldeza.app.util.AppPreferences
import pe.zaldeza.app.util.bottomSheet.workflow.RejectBottomSheetFragment
import pe.zaldeza.app.util.bottomSheet.workflow.WorkFlowReceivedBottomSheetFragment
import pe.zaldeza.app.upload.UploadFormTest
import pe.zaldeza.app.util.bottomSheet.workflow.UserSearchBottomSheetFragment

/**
 * Workflow jobs between two users of the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowTest {

    /**
     * UploadFormTest is used here only for its helpers: logIn, file, draft, io, db and shows. None
     * of its tests run through this field.
     */
    private val app = UploadFormTest()

    /**
     * Runs before each test. Every test therefore builds its own shared form through shareToJorge
     * instead of reusing one from another test.
     */
    @Before
    fun freshProcess() = AppDriver.freshProcess()

    @Test
    fun shareSendsTheFormWithItsMediaToAnotherUserAndDropsTheLocalCopy() {
        val uuid = shareToJorge("Revisa la foto, por favor")
        // Back on the sharer's account, the form is listed as ENVIADO. This is the state the
        // sender sees while another user holds the form.
        val list = sharedTab("lucia.ramirez@andina.example", "Andina2024*")
        // The shared tab fills in asynchronously, so the test waits for the row before reading its
        // state.
        assertTrue(AppDriver.runUntil { rows(list).any { it.uuid == uuid } })
        assertEquals("ENVIADO", rows(list).first { it.uuid == uuid }.estado_compartido)
    }

    /** Lucía shares a new 1001 form with Jorge through the share screen; returns its uuid. */
    private fun shareToJorge(message: String, values: Map<String, String> = emptyMap()): String {
        app.logIn("lucia.ramirez@andina.example", "Andina2024*")
        val photo = app.file("foto.png")
        // The default answers fill item 1001102 with a name and item 1001208 with a photo file.
        // The map `+` lets values add items or replace these two, as the finishing test does to
        // fill every required item.
        val id = app.draft("1001", mapOf("1001102" to "Ana Torres", "1001208" to photo.path) + values)
        // The saved form is read back so it can be handed to the share page as its intent extra,
        // the way the dashboard opens it.
        val form = app.io { app.db.myFormDao().getMyForm(id)!! }
        // As the dashboard opens a form whose template allows sharing
        val page = AppDriver.start(Intent(AppDriver.app, EZFormSharePageActivity::class.java)
            .putExtra("intentValue", form).putExtra("KEY_ONLY_VIEW", false)).get() as AppCompatActivity
        // The condition never holds, so this call only gives the page two seconds to load before
        // the share button is clicked.
        AppDriver.runUntil(java.time.Duration.ofSeconds(2)) { false }
        page.findViewById<Button>(R.id.butShare).performClick()
        sendTo(page, "jorge", message)
        // A successful share removes the local copy, so the wait ends once the dao no longer finds
        // the form by its id.
        assertTrue(AppDriver.runUntil { app.io { app.db.myFormDao().getMyForm(id) } == null })
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        return id
    }

    /** In the user search sheet that [page] opened: an unknown name shows "empty", then [term]'s user gets the form. */
    private fun sendTo(page: AppCompatActivity, term: String, message: String) {
        // The sheet is looked up in the page's own fragment manager, so this helper works for the
        // share screen and for the received-form sheet alike.
        val sheet = AppDriver.shown(page.supportFragmentManager, UserSearchBottomSheetFragment::class.java)!!.requireView()
        val search = sheet.findViewById<EditText>(R.id.eteCollaborator)
        val list = sheet.findViewById<RecyclerView>(R.id.rviCollaborator)

        // A term that matches no one must show the general empty message in a dialog and leave the
        // list with no rows.
        search.setText("nadie")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppDriver.runUntil { AppDriver.app.getString(R.string.general_empty) in AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView) })
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("no one to pick", 0, list.adapter!!.itemCount)

        search.setText(term)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait also needs laid-out children, not just adapter items, because the next step
        // clicks the first child view.
        assertTrue(AppDriver.runUntil { list.adapter!!.itemCount > 0 && list.childCount > 0 })
        // a pick that was closed again is no one to send to
        list.getChildAt(0).performClick()
        // Closing the pick clears it, so the following send must be refused with the share
        // validation message.
        sheet.findViewById<View>(R.id.iviClose).performClick()
        sheet.findViewById<Button>(R.id.butSend).performClick()
        assertTrue(AppDriver.runUntil { AppDriver.app.getString(R.string.wf_validation_share) in AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView) })
        ShadowDialog.getLatestDialog().dismiss()
        // The search is repeated, and the test waits until no user is marked selected. This proves
        // the close really dropped the earlier pick before the user is chosen again.
        search.setText(term)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppDriver.runUntil { (list.adapter as UserShareAdapter).arrayUser.none { it.isSelected } && list.childCount > 0 })
        list.getChildAt(0).performClick()
        sheet.findViewById<EditText>(R.id.eteMessage).setText(message)
        sheet.findViewById<Button>(R.id.butSend).performClick()
        // Sending goes over the network, so up to 30 seconds are allowed for the success title.
        // The dialog's action button then closes the page.
        assertTrue(AppDriver.runUntil(java.time.Duration.ofSeconds(30)) {
            AppDriver.app.getString(R.string.wf_form_send_title) in AppDriver.texts(page) })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.butAction).performClick()
        assertTrue(AppDriver.runUntil { page.isFinishing })
    }

    /** Clears the session as the app does, logs [email] in and returns the list of the shared tab of Main. */
    private fun sharedTab(email: String, password: String): RecyclerView = sharedFragment(email, password).requireView().findViewById(R.id.rviForm)

    private fun sharedFragment(email: String, password: String): DashboardStateWorkflowFragment {
        // The preferences are cleared first, so the previous user's session is gone before the
        // next login.
        AppPreferences.clearSharePreferences()
        app.logIn(email, password)
        val main = AppDriver.start(Intent(AppDriver.app, MainActivity::class.java)).get()
        // The main screen must show the shared tab's title and the "all" state filter before its
        // fragments are searched.
        assertTrue(app.shows(main, AppDriver.app.getString(R.string.dashboard_shared), AppDriver.app.getString(R.string.wf_filter_all)))
        // The shared tab is a child fragment of a top-level fragment, so the search flattens each
        // fragment's child fragments.
        return (main as AppCompatActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is DashboardStateWorkflowFragment } as DashboardStateWorkflowFragment
    }

    /**
     * Every row of the shared tab's adapter is cast to SharedForm. A row of another kind would
     * make this throw.
     */
    private fun rows(list: RecyclerView) = (list.adapter as DashboardFormAdapter).arrayDashboard.map { it as SharedForm }

    /** Jorge opens [uuid] from his shared tab. */
    private fun openAsJorge(uuid: String): AppCompatActivity {
        val list = sharedTab("jorge.quispe@andina.example", "Quispe#2024")
        // The list's context may be wrapped, so the ContextWrapper chain is walked down to the
        // activity that hosts it.
        val main = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }.first { it is AppCompatActivity } as AppCompatActivity
        // The lambda reads the adapter anew on each call, because the rows arrive after the tab
        // opens.
        val rows = { rows(list).map { it.uuid } }
        assertTrue(AppDriver.runUntil { uuid in rows() })
        val position = rows().indexOf(uuid)
        // After the scroll, an explicit measure and layout at 1080x1920 gives the list real views.
        // Without a view holder for that position, the click on the next line would have nothing
        // to act on.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The page is whichever activity the main screen starts. Up to 30 seconds are allowed for
        // it to load the form from the server.
        return AppDriver.follow(main, java.time.Duration.ofSeconds(30))!!.get() as AppCompatActivity
    }

    @Test
    fun receivedFormIsRebuiltLocallyWithTheServersEditableItemsAndItsMessages() {
        val uuid = shareToJorge("Completa la inspección")
        val page = openAsJorge(uuid)
        assertTrue(page is EZFormSharePageActivity)
        // Lucía's answers are read-only for Jorge, the empty ones his to fill
        val items = app.io { app.db.myFormDao().getMyFormItemsOnlyFather(uuid) }.associate { it.id_item_formulario to it.estado }
        // Item 1001102 holds the sender's answer, so it is read-only ("1"). Item 1001103 was left
        // empty in the draft, so the receiver can fill it ("2").
        assertEquals(listOf("1", "2"), listOf(items["1001102"], items["1001103"]))
        AppDriver.runUntil(java.time.Duration.ofSeconds(2)) { false }
        // The message menu opens a dialog that must quote the message sent along with the share.
        shadowOf(page).clickMenuItem(R.id.action_wf_message)
        assertNotNull(AppDriver.shown(page.supportFragmentManager, MessageWorkflowDialog::class.java))
        assertTrue(AppDriver.texts(page).toString(), "Completa la inspección" in AppDriver.texts(page))
    }

    @Test
    fun rejectNeedsAReasonAndReturnsTheFormToTheSenderWithIt() {
        val uuid = shareToJorge("Firma el acta")
        val page = openAsJorge(uuid)
        page.findViewById<Button>(R.id.butActionReceived).performClick()
        AppDriver.shown(page.supportFragmentManager, WorkFlowReceivedBottomSheetFragment::class.java)!!.requireView().findViewById<View>(R.id.tviReject).performClick()
        val sheet = AppDriver.shown(page.supportFragmentManager, RejectBottomSheetFragment::class.java)!!.requireView()
        // A reason of only spaces counts as none, so the reject is refused with the reject
        // validation message and the sheet stays open.
        sheet.findViewById<EditText>(R.id.eteMessage).setText("   ")
        sheet.findViewById<Button>(R.id.butReject).performClick()
        AppDriver.runUntil(java.time.Duration.ofSeconds(1)) { false }
        assertTrue(AppDriver.app.getString(R.string.wf_validation_reject) in AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().dismiss()
        sheet.findViewById<EditText>(R.id.eteMessage).setText("Falta la firma del supervisor")
        sheet.findViewById<Button>(R.id.butReject).performClick()
        // The rejection goes to the server, so up to 20 seconds are allowed for the confirmation
        // title.
        assertTrue(AppDriver.runUntil(java.time.Duration.ofSeconds(20)) { AppDriver.app.getString(R.string.wf_reject_title) in AppDriver.texts(page) })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.butAction).performClick()
        assertTrue(AppDriver.runUntil { page.isFinishing })

        // On the sender's side, the form comes back as RECHAZADO, and the rejection reason appears
        // among its messages.
        val list = sharedTab("lucia.ramirez@andina.example", "Andina2024*")
        assertTrue(AppDriver.runUntil { rows(list).any { it.uuid == uuid } })
        val back = rows(list).first { it.uuid == uuid }
        assertEquals("RECHAZADO", back.estado_compartido)
        assertTrue(back.mensajes.toString(), back.mensajes.any { it.mensaje == "Falta la firma del supervisor" })
    }

    @Test
    fun finishingAReceivedFormCompletesItOnTheServerWithItsPdf() {
        // Lucía answers every required item; Jorge only closes it
        val uuid = shareToJorge("Cierra la inspección", mapOf("1001103" to "24/12/2026", "1001105" to "10011051", "1001106" to "10011061",
            "1001201" to "0", "1001205" to "4", "1001301" to "24/12/2026 10:30", "1001306" to app.file("firma.png").path))
        val page = openAsJorge(uuid)
        AppDriver.runUntil(java.time.Duration.ofSeconds(2)) { false }
        // Finishing asks for confirmation first. The dialog's action button confirms it, and the
        // page then ends with RESULT_OK.
        page.findViewById<Button>(R.id.butFinishFormReceived).performClick()
        assertTrue(AppDriver.runUntil { AppDriver.app.getString(R.string.pregunta_finalizar_formulario) in AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView) })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.butAction).performClick()
        assertTrue(AppDriver.runUntil(java.time.Duration.ofSeconds(30)) { page.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        val list = sharedTab("lucia.ramirez@andina.example", "Andina2024*")
        assertTrue(AppDriver.runUntil { rows(list).any { it.uuid == uuid } })
        val done = rows(list).first { it.uuid == uuid }
        // The sender sees COMPLETADO, and the pdf link must download bytes, so the finished form
        // produced a non-empty document.
        assertEquals("COMPLETADO", done.estado_compartido)
        assertTrue(java.net.URL(done.pdf!!).readBytes().isNotEmpty())
    }

    @Test
    fun sharedTabFiltersByStateFormSenderTextPeriodAndCompany() {
        val uuid = shareToJorge("Para filtrar")
        val tab = sharedFragment("lucia.ramirez@andina.example", "Andina2024*")
        val view = tab.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rviForm)
        // Waits until the form's presence in the list equals `shown`, so the same check serves for
        // both appearing and disappearing.
        val listed = { shown: Boolean -> AppDriver.runUntil { rows(list).any { it.uuid == uuid } == shown } }
        assertTrue(listed(true))

        // The state dialog: received ones only, then every state again
        fun state(title: Int) {
            view.findViewById<View>(R.id.tviFilterWorkflowState).performClick()
            val dialog = AppDriver.shown(tab.childFragmentManager, FilterWorkflowStateDialog::class.java)!!.requireView()
            AppDriver.runUntil(java.time.Duration.ofSeconds(1)) { false }
            AppDriver.tap(dialog, AppDriver.app.getString(title))
        }
        // The sender's own shared form is ENVIADO, not received, so the "received" state filter
        // hides it. "All" brings it back.
        state(R.string.wf_filter_received)
        assertTrue(listed(false))
        assertEquals(AppDriver.app.getString(R.string.wf_filter_received), view.findViewById<TextView>(R.id.tviFilterWorkflowState).text.toString())
        state(R.string.wf_filter_all)
        assertTrue(listed(true))

        // The filter sheet: the form, its sender, a text among its answers and a month (the tab's tag, 1024 for all)
        fun sheet(form: String, sender: String, text: String, month: Int) {
            view.findViewById<View>(R.id.iviFilter).performClick()
            val sheet = AppDriver.shown(tab.childFragmentManager, WorkFlowFilterBottomSheetFragment::class.java)!!.requireView()
            val forms = sheet.findViewById<android.widget.Spinner>(R.id.spiForm)
            // Picks the spinner position whose FormEntity has the wanted id. `first` throws if the
            // form is not offered.
            forms.setSelection((0 until forms.count).first { (forms.getItemAtPosition(it) as FormEntity).id_formulario == form })
            sheet.findViewById<EditText>(R.id.eteSendBy).setText(sender)
            sheet.findViewById<EditText>(R.id.eteOutstanding).setText(text)
            val months = sheet.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabsPeriod)
            (0 until months.tabCount).map { months.getTabAt(it)!! }.first { it.tag == month }.select()
            sheet.findViewById<Button>(R.id.butFilter).performClick()
        }
        // fecha_registro reads as "dd/MM/yyyy HH:mm", so characters 3 to 5 are the month.
        // Subtracting 1 gives the zero-based tab tag; for a March date, "03" gives tag 2.
        val month = rows(list).first { it.uuid == uuid }.fecha_registro.substring(3, 5).toInt() - 1
        // Each call changes one criterion from the matching set. Another form id, a sender text
        // naming the recipient instead of the sharer, or a text absent from the answers each hide
        // the row; restoring the criterion shows it again.
        sheet("1002", "Ramírez", "Ana Torres", month)
        assertTrue(listed(false))
        sheet("1001", "Ramírez", "Ana Torres", month)
        assertTrue(listed(true))
        sheet("1001", "Jorge", "Ana Torres", month)
        assertTrue(listed(false))
        sheet("1001", "Ramírez", "Juan Pérez", month)
        assertTrue(listed(false))
        sheet("1001", "Ramírez", "Ana Torres", 1024)
        assertTrue(listed(true))
        // An earlier month of this year, which January lacks
        if (month > 0) {
            sheet("1001", "Ramírez", "Ana Torres", month - 1)
            assertTrue(listed(false))
            sheet("1001", "Ramírez", "Ana Torres", 1024)
            assertTrue(listed(true))
        }

        // Only the selected company's forms: Los Pinos has none
        val main = tab.requireActivity() as AppCompatActivity
        // The company is switched from the dashboard's company spinner and its bottom sheet.
        main.supportFragmentManager.fragments.first { it is DashboardFragment }.requireView().findViewById<View>(R.id.spiCompany).performClick()
        AppDriver.tap(AppDriver.shown(main.supportFragmentManager, CompanyBottomSheetFragment::class.java)!!.requireView(), "Constructora Los Pinos E.I.R.L.")
        assertTrue(app.shows(main, AppDriver.app.getString(R.string.dashboard_shared), AppDriver.app.getString(R.string.general_empty_form)))
        // After the switch, a new shared-tab fragment replaces `tab`, and its list holds no forms
        // for the other company.
        val pinos = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is DashboardStateWorkflowFragment && it != tab }
        assertEquals(emptyList<SharedForm>(), rows(pinos.requireView().findViewById(R.id.rviForm)))
    }

    @Test
    fun forwardingAReceivedFormHandsItToAThirdUserWithTheMessage() {
        val uuid = shareToJorge("Revísalo y pásalo")
        val page = openAsJorge(uuid)
        page.findViewById<Button>(R.id.butActionReceived).performClick()
        // The received sheet's share option opens the same user search sheet as the share screen,
        // so sendTo drives it here too.
        AppDriver.shown(page.supportFragmentManager, WorkFlowReceivedBottomSheetFragment::class.java)!!.requireView().findViewById<View>(R.id.tviShare).performClick()
        sendTo(page, "pedro", "Para tu firma, Pedro")
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        val list = sharedTab("pedro.condori@andina.example", "Condori2024!")
        assertTrue(AppDriver.runUntil { rows(list).any { it.uuid == uuid } })
        val received = rows(list).first { it.uuid == uuid }
        // The third user sees the form as RECIBIDO, with the forwarding user, not the creator, as
        // usuario_envia, and with the forwarding message attached.
        assertEquals(listOf("RECIBIDO", "Jorge Quispe Mamani"), listOf(received.estado_compartido, received.usuario_envia))
        assertTrue(received.mensajes.toString(), received.mensajes.any { it.mensaje == "Para tu firma, Pedro" })
    }
}
