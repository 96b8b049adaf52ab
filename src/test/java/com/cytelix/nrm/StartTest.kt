/*
 * Launches the splash activity under Robolectric and checks where it leads once its timer has run:
 * a language dialog and then the login screen on a first launch, the main screen once user details
 * are saved, and nothing if the splash is left before the timer ends. Each test idles the main
 * looper for three seconds so the timer can fire, then reads the next started activity from the
 * shadow.
 */
package com.cytelix.nrm

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun firstLaunchAsksForLanguageThenOpensLogin() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // No user is saved in this test's fresh application, so the timer shows the language
        // dialog instead of starting a screen.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 is the second language, which is saved as "lg".
        dialog.listView.performItemClick(null, 1, 1)
        assertEquals("lg", NrmPreferences(context).languagePref)
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainLoginScreenActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun savedUserOpensMainScreen() {
        NrmPreferences(context).saveUserDetails("7", "Ann", "ann@example.org", "secret", "Kampala", "", "")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertNotNull(Robolectric.buildActivity(MainActivity::class.java).setup().get())
    }

    @Test
    fun leavingTheSplashEarlyOpensNothing() {
        NrmPreferences(context).saveUserDetails("7", "Ann", "ann@example.org", "secret", "Kampala", "", "")
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        controller.get().onBackPressed()
        // Back and the rest of the lifecycle all happen before the three seconds pass.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        // null means nothing was started after the splash was gone.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
