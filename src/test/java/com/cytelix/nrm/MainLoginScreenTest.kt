/*
 * Checks, under Robolectric, where the login screen's buttons lead: skip starts the main screen
 * and finishes the login screen, while terms and privacy each start a view of a document address.
 * Each test builds a fresh, fully set up activity, so its views exist before they are clicked.
 */
package com.cytelix.nrm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainLoginScreenTest {

    @Test
    fun skipOpensMainScreen() {
        val activity = Robolectric.buildActivity(MainLoginScreenActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.skip_button)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun termsAndPrivacyOpenInACustomTab() {
        val activity = Robolectric.buildActivity(MainLoginScreenActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.terms_btn)!!.performClick()
        assertEquals("https://docs.example/terms/pub", shadowOf(activity).nextStartedActivity.dataString)
        // nextStartedActivity removes the intent it returns, so this read sees the privacy click's
        // start and not the terms one checked above.
        activity.findViewById<android.view.View>(R.id.privacy_btn)!!.performClick()
        assertEquals("https://docs.example/privacy/pub", shadowOf(activity).nextStartedActivity.dataString)
    }
}
