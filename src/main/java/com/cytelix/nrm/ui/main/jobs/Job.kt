package com.cytelix.nrm.ui.main.jobs

/**
 * A job opening as retrieve_jobs.php lists it: what single_job_layout shows.
 */
data class Job(
    val title: String,
    val place: String,
    val deadline: String
)
