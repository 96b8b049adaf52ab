/*
 * One listed achievement: its title, image file name, about text and raw category JSON.
 */
package com.cytelix.nrm.ui.main.achievements

class Achievements(val title: String, val image: String, val about: String, val achieves: String) {

}
