/*
 * Base activity for screens to extend, supplying shared setup and UI helpers. On creation it
 * attaches a preference helper, loads the stored user id and gets a Room database that all
 * activities share through a companion field. `setContentView(layout, id)` adds a full-screen
 * loading overlay that the show, update and hide methods then toggle, so it must run before any of
 * them. The remaining helpers cover slide animations, video playback, keyboard hiding and message
 * dialogs.
 */
package pe.zaldeza.app.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.room.Room
import com.afollestad.materialdialogs.MaterialDialog
import java.io.File
import pe.zaldeza.app.R
import pe.zaldeza.app.database.Database
import pe.zaldeza.app.database.DatabaseMigrations
import pe.zaldeza.app.util.Convert
import pe.zaldeza.app.util.SharedPreference
import pe.zaldeza.app.util.SharedPreferenceConstant
import pe.zaldeza.app.util.callback.ILoadingViewProtocol
import pe.zaldeza.styles.component.LoadingView
import pe.zaldeza.styles.enum_.EnumViewLoading

open class BaseActivity: AppCompatActivity(), ILoadingViewProtocol {

    var contextActivity: Context? = null
    lateinit var db: Database

    private lateinit var vLoading: LoadingView
    var sharedPreference: SharedPreference? = null
    var idUser: String = ""

    private var materialDialog: MaterialDialog? = null

    /**
     * The companion field lets the first activity build the database and every later activity
     * reuse that instance for the rest of the process.
     */
    companion object {
        private var sharedDb: Database? = null
    }

    /**
     * Runs before every touch is dispatched, so a focused EditText loses focus on any touch, even
     * one on the field itself.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        clearFocusOnOutsideClick()
        return super.dispatchTouchEvent(ev)
    }

    private fun clearFocusOnOutsideClick() {
        val currentFocus = currentFocus
        if (currentFocus is EditText) {
            currentFocus.clearFocus()
        }
    }

    /**
     * `idView` must name a ConstraintLayout in the inflated layout, or the cast throws. This
     * overload is the one that creates `vLoading`, so the loading-view methods need it to run
     * first.
     */
    fun setContentView(layoutResID: Int, idView: Int) {
        super.setContentView(layoutResID)
        val view = findViewById<View>(idView)
        setupLoadingView(view as ConstraintLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreference = SharedPreference(this)
        contextActivity = this

        // Builds the database only when `sharedDb` is null, storing the result through `also`. It
        // registers the listed migrations and allows main-thread queries. If no migration path
        // exists, Room recreates the database instead.
        db = sharedDb ?: Room.databaseBuilder(applicationContext,
            Database::class.java, "zaldeza-db")
            .addMigrations(*DatabaseMigrations.getMIGRATIONS()).allowMainThreadQueries().fallbackToDestructiveMigration().build()
            .also { sharedDb = it }


        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The local shadows the property, hence `this.idUser`. The property keeps its empty
        // default when the stored value is null or empty.
        val idUser = sharedPreference?.getValueString(SharedPreferenceConstant().USER_ID)
        if (idUser != null && idUser.isNotEmpty()){
            this.idUser = idUser
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Makes the action-bar up arrow behave like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun slideDown(view: View) {
        val animation = AnimationUtils.loadAnimation(contextActivity, R.anim.slide_down)

        if (animation != null) {
            // Resetting the animation and clearing the view's current one makes each call replay
            // from the start, replacing any slide already running.
            animation.reset()
            view.clearAnimation()

            view.startAnimation(animation)
        }
    }

    fun slideUp(view: View) {
        val animation = AnimationUtils.loadAnimation(contextActivity, R.anim.slide_up)

        if (animation != null) {
            animation.reset()
            view.clearAnimation()

            view.startAnimation(animation)
        }
    }

    fun setVideo(videoView: VideoView, file: File) {
        videoView.visibility = View.VISIBLE
        videoView.setVideoURI(Convert().fileToUri(file))
        val mediaController = MediaController(contextActivity)
        videoView.setMediaController(mediaController)
        mediaController.setAnchorView(videoView)
        videoView.start()

        // Seeking to 1 ms right after `start` moves playback to the first millisecond. The tag
        // then records which file's absolute path the view is showing.
        videoView.seekTo(1)
        videoView.tag = file.absolutePath
    }

    fun hideKeyboard(view: View) {
        val imm: InputMethodManager = contextActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Setup Initial Loading View
     */
    override fun setupLoadingView(layout: ConstraintLayout) {
        // A fresh id is needed so ConstraintSet can refer to the new view. Connecting all four
        // edges to the parent with zero margin stretches the overlay over the whole layout, and
        // elevation 10 raises it above its siblings. It stays GONE until shown.
        vLoading = LoadingView(this, null)
        vLoading.id = View.generateViewId()

        layout.addView(vLoading)

        val constraintSet = ConstraintSet()

        constraintSet.connect(vLoading.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(vLoading.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        constraintSet.connect(vLoading.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        constraintSet.connect(vLoading.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

        constraintSet.applyTo(layout)

        vLoading.elevation = 10F

        vLoading.visibility = View.GONE
    }

    override fun showLoadingView(message: String) {
        vLoading.initializeUI(message)
        vLoading.visibility = View.VISIBLE

        // While visible, the overlay is clickable and focusable, so touches are consumed by it
        // rather than reaching the views underneath.
        vLoading.isFocusable = true
        vLoading.isClickable = true
    }

    override fun showLoadingView(message: String, backgroundLoader: EnumViewLoading) {
        vLoading.initializeUI(message, backgroundLoader)
        vLoading.visibility = View.VISIBLE

        vLoading.isFocusable = true
        vLoading.isClickable = true
    }

    override fun updateTextLoadingView(message: String) {
        vLoading.updateText(message)
    }

    /**
     * Hiding also clears the touch flags that the show methods set.
     */
    override fun hideLoadingView() {
        vLoading.visibility = View.GONE

        vLoading.isFocusable = false
        vLoading.isClickable = false
    }

    fun showErrorDialog(errorBody: String) {
        // Each call builds a new dialog and overwrites the reference. An earlier dialog is not
        // dismissed here.
        materialDialog = MaterialDialog(this)
        materialDialog!!.title(R.string.general_message)
        materialDialog!!.message(text = errorBody)
        materialDialog!!.positiveButton(R.string.general_ok)
        materialDialog!!.show()
    }

    /**
     * `message` is a string resource id, unlike the text overload above.
     */
    fun showErrorDialog(message: Int) {
        materialDialog = MaterialDialog(this)
        materialDialog!!.title(R.string.general_message)
        materialDialog!!.message(message)
        materialDialog!!.positiveButton(R.string.general_ok)
        materialDialog!!.show()
    }

}
