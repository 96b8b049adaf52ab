package com.cytelix.nrm

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: replies come from the backend on OkHttp's threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("timed out")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
