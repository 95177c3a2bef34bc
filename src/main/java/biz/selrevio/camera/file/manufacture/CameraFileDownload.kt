package biz.selrevio.camera.file.manufacture

import biz.selrevio.network.http.DownloadCallback

/**
 * Written for the rebuild (missing from the first commit): downloads the camera file at [url] (a full url, as
 * the media list gives it) into [localFilePath] through this API's HTTP client; [callback] gets the progress
 * and the end (success or failure). Nothing is thrown.
 */
suspend fun CameraFileApi.downloadFile(localFilePath: String, url: String, callback: DownloadCallback) {
    httpClient.getInputStream(localFilePath, url, callback)
}
