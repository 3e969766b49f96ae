package pe.zaldeza.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start (build/start.sh), not a test of the suite: opens the app from its launcher activity
 * with nothing else done and follows it from screen to screen, printing each activity with the texts
 * it shows and saving a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        var controller = AppDriver.start(AppDriver.launcherIntent())
        var screen = 1
        while (true) {
            val activity = controller.get()
            AppDriver.runUntil(java.time.Duration.ofSeconds(2)) { false }
            println("== screen $screen: ${activity.javaClass.name}")
            AppDriver.texts(activity).forEach { println("   $it") }
            AppDriver.screenshot(activity, File("target/screens/%02d-%s.png".format(screen, activity.javaClass.simpleName)))
            controller = AppDriver.follow(activity) ?: break
            screen++
        }
        println("== the app stays on this screen")
    }
}
