/*
 * Carries one entry of the documents list; every field may be null.
 */
package com.cytelix.nrm.ui.main.about.documents

data class Document(
    val id:String?,
    val title:String?,
    val image:String?,
    val document_url:String?
)
