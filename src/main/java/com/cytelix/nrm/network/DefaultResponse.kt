/*
 * Success flag and message returned by the group join and exit endpoints.
 */
package com.cytelix.nrm.network

data class DefaultResponse (
    var success: Boolean,
    var message: String
)
