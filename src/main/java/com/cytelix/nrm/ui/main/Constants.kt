package com.cytelix.nrm.ui.main

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random

/**
 * Shared helpers. The server sends dates as "yyyy-MM-dd HH:mm:ss" (videos as ISO 8601); a date
 * that doesn't parse is shown as it came.
 */
object Constants {

    /** A six-digit code, such as the sign-up verification code. */
    val randomNumberString: String
        get() = String.format(Locale.US, "%06d", Random().nextInt(1000000))

    fun formatDate(date: String): String = format(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")

    fun formatDay(date: String): String = format(date, "yyyy-MM-dd HH:mm:ss", "dd")

    fun formatDateTime(date: String): String = format(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, HH:mm")

    fun formatMonth(date: String): String = format(date, "yyyy-MM-dd HH:mm:ss", "MMM")

    fun formatVideoDate(date: String): String = format(date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")

    /**
     * Parsing uses Locale.US so the server's digits and separators read the same on any device;
     * the output follows the device locale. A video date's text after the seconds is ignored by
     * parse().
     */
    private fun format(date: String, from: String, to: String): String {
        return try {
            SimpleDateFormat(to, Locale.getDefault()).format(SimpleDateFormat(from, Locale.US).parse(date)!!)
        } catch (e: Exception) {
            date
        }
    }
}
