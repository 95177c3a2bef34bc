/*
 * Starts a download from fileUrl into localFilePath, wrapping completeCallback in a
 * CallbackAdapter bound to this view model for the HTTP client.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.pilot.app.viewmodels.CallbackAdapter

private suspend fun CameraSettingViewModel.downloadFileTask(localFilePath: String,
    fileUrl: String, completeCallback: (Any?) -> Unit) {
    val client = HttpClientWrapper("")
    val callback = CallbackAdapter(completeCallback, this, 2)
    client.downloadFile(localFilePath, fileUrl, callback, null)
}
