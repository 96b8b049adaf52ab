package com.cytelix.nrm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import backend.Backend
import com.cytelix.nrm.ui.main.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command's host (not a test; surefire runs it only when named): launches the app's
 * launcher under Robolectric with the backend stand-in running, lets the splash timer run, and
 * saves a PNG of each screen shown under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Started before the splash, so requests made once the timer runs have something to answer
        // them.
        Backend.start()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        save(splash.window.decorView, "start-1-splash")
        // StartTest waits the same three seconds of looper time for the splash to move on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val dialog = ShadowDialog.getLatestDialog()
        val next = shadowOf(splash).nextStartedActivity
        // No started activity means the splash stopped at the first-launch language dialog.
        if (next == null) {
            save(dialog.window!!.decorView, "start-2-language-dialog")
        } else {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            // Built from the started intent, so the next screen gets the extras the splash passed.
            val activity = Robolectric.buildActivity(type, next).setup().get()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            save(activity.window.decorView, "start-2-" + type.simpleName)
        }
    }

    private fun save(view: View, name: String) {
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target directory must exist, or opening the stream throws.
        val file = File("target", "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved " + file.absolutePath)
    }
}
