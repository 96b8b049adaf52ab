/*
 * Checks how Constants formats server timestamps into day, month and full date, including the ISO
 * form with T and Z, and that text it cannot parse is returned unchanged.
 */
package com.cytelix.nrm

import com.cytelix.nrm.ui.main.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class ConstantsTest {

    @Test
    fun formatsTheServersDatesAndPassesOthersThrough() {
        // Fixes the default locale so month names are English whatever the machine's locale is.
        Locale.setDefault(Locale.UK)
        assertEquals("03 May 2024", Constants.formatDate("2024-05-03 14:30:00"))
        assertEquals("03", Constants.formatDay("2024-05-03 14:30:00"))
        assertEquals("May", Constants.formatMonth("2024-05-03 14:30:00"))
        assertEquals("03 May 2024", Constants.formatVideoDate("2024-05-03T14:30:00Z"))
        assertEquals("next week", Constants.formatDate("next week"))
    }
}
