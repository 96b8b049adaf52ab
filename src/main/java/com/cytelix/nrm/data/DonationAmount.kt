package com.cytelix.nrm.data

/**
 * Both fields are nullable; the adapter displays only amount, and value is passed through to the
 * listener untouched.
 */
data class DonationAmount(val value: String?, val amount: String?)
