package pe.zaldeza.app.workflow

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.zaldeza.app.AppDriver
import pe.zaldeza.app.R
import pe.zaldeza.app.ui.activity.form.EZFormSharePageActivity
import pe.zaldeza.app.upload.UploadFormTest
import pe.zaldeza.app.util.bottomSheet.workflow.UserSearchBottomSheetFragment

/**
 * Issue 12: workflow jobs between two users of the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowTest {

    private val app = UploadFormTest()

    @Before
    fun freshProcess() = AppDriver.freshProcess()

    @Test
    fun shareSendsTheFormWithItsMediaToAnotherUserAndDropsTheLocalCopy() {
        app.logIn("lucia.ramirez@andina.example", "Andina2024*")
        val photo = app.file("foto.png")
        val id = app.draft("1001", mapOf("1001102" to "Ana Torres", "1001208" to photo.path))
        val form = app.io { app.db.myFormDao().getMyForm(id)!! }
        // As the dashboard opens a form whose template allows sharing
        val page = AppDriver.start(Intent(AppDriver.app, EZFormSharePageActivity::class.java)
            .putExtra("intentValue", form).putExtra("KEY_ONLY_VIEW", false)).get() as AppCompatActivity
        AppDriver.runUntil(java.time.Duration.ofSeconds(2)) { false }
        page.findViewById<Button>(R.id.butShare).performClick()
        AppDriver.runUntil { page.supportFragmentManager.fragments.any { it is UserSearchBottomSheetFragment && it.view != null } }
        val sheet = page.supportFragmentManager.fragments.first { it is UserSearchBottomSheetFragment }.requireView()
        val search = sheet.findViewById<EditText>(R.id.eteCollaborator)
        val list = sheet.findViewById<RecyclerView>(R.id.rviCollaborator)

        search.setText("nadie")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDriver.runUntil(java.time.Duration.ofSeconds(2)) { false }
        assertEquals("no one to pick", 0, list.adapter!!.itemCount)

        search.setText("jorge")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppDriver.runUntil { list.adapter!!.itemCount > 0 && list.childCount > 0 })
        list.getChildAt(0).performClick()
        sheet.findViewById<EditText>(R.id.eteMessage).setText("Revisa la foto, por favor")
        sheet.findViewById<Button>(R.id.butSend).performClick()
        assertTrue(AppDriver.runUntil(java.time.Duration.ofSeconds(30)) {
            AppDriver.app.getString(R.string.wf_form_send_title) in AppDriver.texts(page) })
        assertNull(app.io { app.db.myFormDao().getMyForm(id) })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.butAction).performClick()
        AppDriver.runUntil { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
