/*
 * Downloads fileUrl into localFilePath through HttpClientWrapper. Completion is reported through a
 * CallbackAdapter built from completeCallback, the view model and the fixed argument 5.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.pilot.app.viewmodels.CallbackAdapter

suspend fun fileDownload(
    localFilePath: String,
    fileUrl: String,
    completeCallback: (Boolean) -> Unit,
    viewModel: DeviceInfoViewModel
) {
    HttpClientWrapper("").getInputStream(
        localFilePath,
        fileUrl,
        CallbackAdapter(completeCallback, viewModel, 5),
        null
    )
}
