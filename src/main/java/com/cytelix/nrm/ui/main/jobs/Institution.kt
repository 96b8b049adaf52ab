package com.cytelix.nrm.ui.main.jobs

/**
 * An institution offering jobs as retrieve_job_institutions.php lists it: what
 * single_job_institution shows, and the id its jobs name.
 */
data class Institution(
    val id: String,
    val name: String,
    val address: String,
    val logo: String
)
