/*
 * Names a category and the candidates listed under it.
 */
package com.cytelix.nrm.ui.main.home.activities.candidates

data class CandidateCategory(
    val id: Int,
    val name: String,
    val candidates: List<Candidate>,
)
