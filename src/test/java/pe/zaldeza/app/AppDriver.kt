package pe.zaldeza.app

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.ui.activity.BaseActivity
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.ui.activity.login.LoginActivity
import java.io.File
import java.time.Duration

/**
 * Drives the app under Robolectric as a person would: starts an activity, lets the main looper and
 * the app's background work run, and follows the activity that it starts next.
 */
object AppDriver {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The app's process-wide singletons outlive a test's application under Robolectric (Room's
     * databases, the view-model factory's application, FileProvider's folder roots): each test that
     * runs the app starts them afresh, as a new process would.
     */
    fun freshProcess() {
        ZaldeZaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        BaseActivity::class.java.getDeclaredField("sharedDb").apply { isAccessible = true }.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName).let {
            val info = app.packageManager.resolveActivity(it, 0)!!.activityInfo
            it.setClassName(info.packageName, info.name)
        }

    fun start(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper (and the clock) while background threads work, until [done] or [timeout]. */
    fun runUntil(timeout: Duration = Duration.ofSeconds(20), done: () -> Boolean): Boolean {
        val end = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The next activity that [activity] (or the application) starts, waiting for it. */
    fun nextStarted(activity: Activity, timeout: Duration = Duration.ofSeconds(20)): Intent? {
        var next: Intent? = null
        runUntil(timeout) {
            next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        }
        return next
    }

    fun follow(activity: Activity, timeout: Duration = Duration.ofSeconds(20)): ActivityController<Activity>? =
        nextStarted(activity, timeout)?.let { start(it) }

    /** Logs in on the login screen as a person does, then walks Onboarding into Main. */
    fun logInToMain(email: String, password: String): FragmentActivity {
        val login = start(Intent(app, LoginActivity::class.java)).get()
        login.findViewById<EditText>(R.id.eteEmail).setText(email)
        login.findViewById<EditText>(R.id.etePassword).setText(password)
        login.findViewById<Button>(R.id.butLogin).performClick()
        val onboarding = follow(login, Duration.ofSeconds(40))!!.get()
        onboarding.findViewById<Button>(R.id.butAction).performClick()
        return follow(onboarding)!!.get() as MainActivity
    }

    /** The texts a person sees on the activity's window and on a dialog shown over it. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, out) }
        return out
    }

    /** The texts a person sees in [view]. */
    fun texts(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Taps the view showing [text] in [root], or its nearest clickable parent (a list row). */
    fun tap(root: View, text: String) {
        fun find(v: View): View? {
            if (v.isShown && v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View = find(root) ?: error("no \"$text\" on screen")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** The [cls] fragment that [fragments] holds once its view shows, waiting for it. */
    fun <T : Fragment> shown(fragments: FragmentManager, cls: Class<T>): T? {
        var found: T? = null
        runUntil { found = fragments.fragments.filterIsInstance(cls).firstOrNull { it.view?.isShown == true }; found != null }
        return found
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
