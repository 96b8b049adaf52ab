/*
 * District id, name and coordinates; the constructor's lon fills the long field.
 */
package com.cytelix.nrm.ui.main.home

class District(id: Int, name: String, lat: Double, lon: Double) {
    var id: Int?= null
    var name: String
    var lat: Double?= null
    var long: Double ?= null

    init {
        this.id = id
        this.name = name
        this.lat = lat
        this.long = lon
    }
    /**
     * Only the name is used when a District is shown as text.
     */
    override fun toString(): String {
        return name
    }
}
