/*
 * Success flag and message, with optional string data that may be null.
 */
package com.cytelix.nrm.network

data class NetworkResponseFile (
    var success: Boolean,
    var message: String,
    var data: String?
)
