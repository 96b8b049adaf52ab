package com.cytelix.nrm.ui.main.jobs

/**
 * A job opening as retrieve_jobs.php lists it: what single_job_layout shows, the link its
 * check-out button opens and the institution offering it.
 */
data class Job(
    val title: String,
    val place: String,
    val deadline: String,
    val link: String,
    val institution_id: String
)
