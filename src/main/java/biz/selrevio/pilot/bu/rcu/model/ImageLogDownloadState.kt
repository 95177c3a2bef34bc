/*
 * Loading flag and description, both defaulted so no-arg construction works.
 */
package biz.selrevio.pilot.bu.rcu.model

data class ImageLogDownloadState(
    val downloadLoading: Boolean = false,
    val downloadDesc: String = "",
)
