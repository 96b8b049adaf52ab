/*
 * Executive entry tied to a sub-organ by sub_organ_id, with position, name, image and about text;
 * private setters leave it read-only to callers.
 */
package com.cytelix.nrm.network

class OrganExecutive {
    var id: String? = null; private set
    var sub_organ_id: String? = null; private set
    var position: String? = null; private set
    var name: String? = null; private set
    var image: String? = null; private set
    var created_at: String? = null; private set

    var about: String? = null; private set
}
