/*
 * Organ record with a nested list of sub-organs; private setters leave it read-only to callers.
 */
package com.cytelix.nrm.network

class NrmOrgan {
    var id: String? = null; private set
    var name: String? = null; private set
    var created_at: String? = null; private set
    val sub_organs: MutableList<NrmSubOrgan> = ArrayList()
}
