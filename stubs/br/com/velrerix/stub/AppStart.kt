// The app's start under Robolectric (not a test): `mvn -q test -Dtest=AppStart`.
package br.com.velrerix.stub

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AndroidLauncher.useBackend()
        var activity: Activity = AndroidLauncher.launch<Activity>(AndroidLauncher.launcherIntent()).get()
        while (true) {
            AndroidLauncher.idleUntil(1000) { false }
            val next = AndroidLauncher.nextStarted() ?: break
            activity = AndroidLauncher.launch<Activity>(next).get()
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName} (${activity.title})")
        AndroidLauncher.visibleTexts(root).forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
