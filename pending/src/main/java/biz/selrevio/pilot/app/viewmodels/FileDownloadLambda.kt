/*
 * Downloads the file at fileUrl to localFilePath, reporting through a DownloadProgressCallback
 * that wraps completeCallback and the view model.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.network.http.HttpClientWrapper
import kotlinx.coroutines.CoroutineScope

class FileDownloadLambda(
    private val localFilePath: String,
    private val fileUrl: String,
    private val completeCallback: (Any?) -> Unit,
    private val viewModel: AppSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new client is built on each invocation, so separate downloads share no client.
        val httpClient = HttpClientWrapper("")
        httpClient.downloadFile(
            localFilePath,
            fileUrl,
            DownloadProgressCallback(completeCallback, viewModel, 0),
            null,
        )
    }
}
