/*
 * Downloads fileUrl to localFilePath through a new HttpClientWrapper, handing completeCallback
 * over wrapped in a DeleteFilesCallback built with 1.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.camera.file.manufacture.DeleteFilesCallback
import biz.selrevio.network.http.HttpClientWrapper

/**
 * Suspend 函数：HTTP 下载文件到本地路径，完成后回调
 */
internal suspend fun fileDownload(localFilePath: String, fileUrl: String, completeCallback: (Any) -> Unit) {
    val client = HttpClientWrapper("")
    client.downloadFile(localFilePath, fileUrl, DeleteFilesCallback(1, completeCallback), null)
}
