/*
 * Hands localFilePath and fileUrl to HttpClientWrapper.getInputStream, reporting completion
 * through completeCallback wrapped in a CallbackAdapter together with the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.pilot.app.viewmodels.CallbackAdapter

suspend fun downloadFile(
    localFilePath: String,
    fileUrl: String,
    completeCallback: (Boolean) -> Unit,
    viewModel: FlightControlSettingViewModel
) {
    HttpClientWrapper("").getInputStream(
        localFilePath,
        fileUrl,
        CallbackAdapter(completeCallback, viewModel, 4), null
    )
}
