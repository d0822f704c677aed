package app.base

import kotlinx.coroutines.Job

// Keeps launched jobs in a list so they can be cancelled later.
fun trackJob(job: Job, jobs: MutableList<Job>) {
    // Appends without checking for duplicates; the same job can appear twice.
    addJob(job, jobs)
}

fun addJob(job: Job, jobs: MutableList<Job>) {
    jobs.add(job)
}
