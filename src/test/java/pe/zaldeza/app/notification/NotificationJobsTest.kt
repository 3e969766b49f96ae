/*
 * Drives the notification features end to end under Robolectric as the seeded user 102. One test
 * opens the notification tab and pulls it to refresh. The other feeds data-only push messages into
 * the messaging service, reads back the notification it posted, and starts that notification's
 * content intent as a tap would. `push` and `pull` are the two helpers: `push` checks the posted
 * title and returns the wrapped intent, and `pull` fakes the drag gesture and then fires the
 * refresh callback itself. Every test starts from `AppDriver.freshProcess()` and logs in to the
 * main screen first.
 */
package pe.zaldeza.app.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.zaldeza.app.AppDriver
import pe.zaldeza.app.R
import pe.zaldeza.app.database.ZaldeZaDatabase
import pe.zaldeza.app.ui.splash.viewmodel.SplashZaldeZaViewModel
import androidx.lifecycle.ViewModelProvider
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.ui.activity.login.LoginActivity
import pe.zaldeza.app.ui.activity.notification.NotificationFragment
import pe.zaldeza.app.util.notification.MyFirebaseMessagingService
import java.time.Duration

/** Notification jobs, as Jorge (user 102), whose only seeded notification is "Bienvenido". */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    @org.junit.Before
    fun freshProcess() = AppDriver.freshProcess()

    private fun logIn(): FragmentActivity = AppDriver.logInToMain("jorge.quispe@andina.example", "Quispe#2024")

    private fun push(data: Map<String, String>): Intent {
        // Each push builds its own service instance, and `create()` runs its `onCreate` before the
        // message arrives.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("server").setData(data).build())
        val manager = shadowOf(AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // `last()` takes the notification this message just posted; if the service posted nothing,
        // it throws and the test fails here.
        val posted = manager.allNotifications.last()
        // The message's `title` entry must end up as the notification's title extra
        // (`Notification.EXTRA_TITLE`).
        assertEquals(data["title"], posted.extras.getString("android.title"))
        // The content intent is a `PendingIntent`; its shadow exposes the `Intent` inside, which
        // the caller then starts.
        return shadowOf(posted.contentIntent).savedIntent
    }

    private fun pull(layout: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        // The finger goes down 10 px from the top. Twenty moves 40 px apart take it to y = 810,
        // and it lifts there, an 800 px drag that must leave the layout refreshing, as the assert
        // checks.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (i in 1..20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10f + i * 40, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 810f, 0))
        assertTrue(layout.isRefreshing)
        // On a device the spinner's settle animation, run by drawn frames, then calls the layout's
        // refresh listener; Robolectric draws no frames, so the test makes that call.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun notificationTabListsTheUsersNotificationsAndPullReloadsThem() {
        val main = logIn()
        main.findViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId = R.id.notificationFragment
        lateinit var fragment: NotificationFragment
        // The fragment may not be attached yet, so the lambda returns false and the loop keeps
        // polling until it is there and shows the seeded title; `lateinit` keeps the found
        // fragment for the later checks.
        assertTrue(AppDriver.runUntil {
            fragment = main.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().firstOrNull() ?: return@runUntil false
            "Bienvenido" in AppDriver.texts(fragment.requireView())
        })
        // The body text and the date, shown as dd/MM/yyyy HH:mm, must appear alongside the title.
        assertTrue(AppDriver.texts(fragment.requireView()).containsAll(listOf("Ya puedes registrar pedidos de venta en ruta desde tu celular.", "03/04/2023 09:15")))

        val layout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        pull(layout)
        // The reload is over once the spinner stops; the list must still hold the seeded
        // notification afterwards.
        assertTrue(AppDriver.runUntil { !layout.isRefreshing })
        assertTrue("Bienvenido" in AppDriver.texts(fragment.requireView()))
    }

    @Test
    fun pushMessageOpensTheNotificationTabOrUpdatesTheForms() {
        val main = logIn()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-102")
        // `onNewToken` must write the token into the service's preferences.
        assertEquals("fcm-token-102", service.preferences.tokenNotification)

        val lecture = push(mapOf("title" to "Nuevo mensaje", "body" to "Revisa tus notificaciones", "module" to "main",
            "submodule" to "notification", "action" to "lecture", "date" to "17/12/2026 10:00"))
        // A `lecture` message for the `notification` submodule must open `MainActivity` with the
        // notification tab selected.
        val opened = AppDriver.start(lecture).get() as FragmentActivity
        assertTrue(opened is MainActivity)
        assertEquals(R.id.notificationFragment, opened.findViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId)
        assertTrue(AppDriver.runUntil { "Bienvenido" in AppDriver.texts(opened) })

        // A forms-update message downloads the forms and their HTML again and marks the synchronization.
        val update = push(mapOf("title" to "Formularios actualizados", "body" to "Sincroniza", "module" to "main",
            "submodule" to "profile", "action" to "formsUpdate", "date" to "17/12/2026 10:05"))
        val updating = AppDriver.start(update).get() as FragmentActivity
        // `ViewModelProvider` on that activity returns the same activity-scoped view model the
        // screen uses, so its LiveData can be polled.
        val flow = ViewModelProvider(updating)[SplashZaldeZaViewModel::class.java]
        // `syncLastFormUpdate` being set marks the end of the update; by then the first fetched
        // entry must hold 2 forms.
        assertTrue(AppDriver.runUntil { flow.syncLastFormUpdate.value != null })
        assertEquals(2, flow.fetchForms.value!!.first().forms!!.size)
        main.finish()
    }
}
