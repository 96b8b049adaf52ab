package com.cytelix.nrm.ui.main.achievements

/**
 * Holds one parsed category: a full image URL, a name and a description.
 */
class AchievementCategories(val image: String, val title: String, val desc: String) {

}
