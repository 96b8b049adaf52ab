/*
 * Holds one numbered question with its answer as immutable values.
 */
package com.cytelix.nrm.ui.main

data class QnAndAns (val id:Int, val question:String, val answer:String)
