package com.cytelix.nrm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds: replies come from the backend on OkHttp's threads. */
fun waitUntil(done: () -> Boolean) {
    // Fifteen seconds of real time, not looper time. Replies come on real threads, so the loop
    // sleeps between idles to give them time.
    val end = System.currentTimeMillis() + 15000
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("timed out")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Creates, starts and resumes an activity as the system would. */
fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().get()

/**
 * !! turns a missing view into an immediate failure at the call.
 */
fun <T : View> Activity.view(id: Int): T = findViewById(id)!!

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** The next activity the screen started. */
fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!
