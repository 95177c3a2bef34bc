/*
 * Asks the HTTP API for the plate-recognition AI model that matches the device locale's country
 * and the given platform. If no local copy exists, it downloads the model package in the
 * background. Nothing happens unless the response code is success and both the data and its
 * package file name are present.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.AIModelRequest
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.protocol.camera.siyi.AiModelType
import extensions.component
import injection.StartupListener
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Log2
import status.ErrorCode

internal suspend fun CameraControlViewModel.fetchAiModelCoroutine(aiPlatform: AiModelType) {
    val locale = Locale.getDefault()
    val countryCode = locale.country
    val componentApi = context.component(StartupListener::class.java)
    val aiModelApi = componentApi.httpRequestFactory.get()
    val request = AIModelRequest(countryCode = countryCode, aiType = "plate", platform = aiPlatform)
    val response = aiModelApi.getAiModelInfo(request)
    if (response.code == ErrorCode.SUCCESS.code && response.data != null) {
        val pkgFile = response.data.pkgFile
        if (pkgFile != null) {
            val localAIModelFile = CameraDatabase.localAiModelFile(context, pkgFile)
            Log2.debug("localAIModelFile:$localAIModelFile")
            // An existing local file is kept as it is, so the download runs only when the file is
            // absent or the URL is non-blank.
            if (!localAIModelFile.exists()) {
                val pkgUrl = response.data.pkgUrl
                if (!pkgUrl.isNullOrBlank()) {
                    val localPath = localAIModelFile.canonicalPath
                    // The download is launched on IO in viewModelScope, so this function returns
                    // without waiting for it; the completion callback does nothing.
                    viewModelScope.launch(Dispatchers.IO) {
                        downloadFileCoroutine(localPath, pkgUrl) {

                        }
                    }
                }
            }
        }
    }
}
