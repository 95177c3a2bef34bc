package biz.selrevio.network.http

/**
 * Progress and outcome of a download or other file operation: onProgress gets a percentage
 * (0..100), then exactly one of onSuccess / onFailure ends it.
 */
interface DownloadCallback {
    fun onProgress(progress: Int)

    fun onSuccess()

    fun onFailure()
}
