package com.cytelix.nrm.ui.main.leaders

/**Holds details of a leader for a NRM_office.*/
class NrmLeader {

    val position: String
    val name: String
    val image: String
    val about: String

    /**
     * Arguments come name first, then position, which is not the field order. All four must be
     * non-null.
     */
    constructor(name: String, position: String, image: String, about: String) {
        this.name = name
        this.position =  position
        this.image = image
        this.about = about
    }
}
