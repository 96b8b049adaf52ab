package com.cytelix.nrm.data

/**
 * Both fields are nullable; the adapter displays only mount, and value is passed through to the
 * listener untouched.
 */
data class DonationAmount(val value: String?, val mount: String?)
