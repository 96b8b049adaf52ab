/*
 * Holds one candidate's fields as nullable strings, which CandidateAdapter shows, searches and
 * passes on as JSON.
 */
package com.cytelix.nrm.ui.main.home.activities.candidates

data class Candidate(
    val id: String?,
    val name: String?,
    val gender: String?,
    val category_id: String?,
    val district_id: String?,
    val constituency: String?,
    val picture: String?,
)
