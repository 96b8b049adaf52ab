/*
 * Sub-organ record tied to its parent organ by organ_id and holding its executives; private
 * setters leave its fields read-only to callers.
 */
package com.cytelix.nrm.network

class NrmSubOrgan {
    var id: String? = null; private set
    var name: String? = null; private set
    var created_at: String? = null; private set
    var organ_id: String? = null; private set
    var about: String? = null; private set
    val executives: MutableList<OrganExecutive> = ArrayList()
}
