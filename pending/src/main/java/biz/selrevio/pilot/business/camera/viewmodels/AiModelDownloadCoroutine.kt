/*
 * Asks the server which license-plate AI model fits the given country code and the view model's
 * current AI type, then acts on the answer. A built-in model is loaded directly. An online model
 * is loaded from its local file if that file already exists; if not, camera recording is started.
 * Nothing else happens when the response code is not success.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.app.AppComponent2
import biz.selrevio.pilot.bu.common.intent.http.model.AIModelRequest
import biz.selrevio.pilot.bu.common.intent.http.model.AIModelTypeStr
import biz.selrevio.pilot.airspace.database.getAiModelFile
import biz.selrevio.protocol.camera.siyi.AiModelType
import entry.EntryPointLookup
import errors.ErrorCode
import kotlinx.coroutines.flow.update
import app.log.Log2
import startup.StartupListener

suspend fun CameraViewModel.AiModelDownloadCoroutine(countryCode: String) {
    val code = countryCode
    val type = this.aiType
    // An UNDEFINED type stops here, before the component lookup or any network request.
    if (type == AiModelType.UNDEFINED) return
    // The HTTP API factory comes from the app component found by the entry-point lookup, and the
    // cast requires that component to be an AppComponent2.
    val intentRequest = EntryPointLookup.get(this.context, StartupListener::class.java) as AppComponent2
    val webApi = intentRequest.httpRequestFactory.get()
    val intentRequestBody = AIModelRequest(
        nationalCode = code,
        task = "plate",
        type = type,
    )
    val aiModelResp = webApi.getAiModelInfo(intentRequestBody = intentRequestBody)
    if (aiModelResp.code == ErrorCode.SUCCESS.code) {
        aiModelResp.data?.let {
            // Null data, or a type that is neither BUILT_IN nor ON_LINE, leads to no action.
            if (it.type == AIModelTypeStr.BUILT_IN) {
                loadRecordingPath(modelInfo = it)
            } else if (it.type == AIModelTypeStr.ON_LINE) {
                it.pkgFile?.let { pkgFile ->
                    val localAIModelFile = getAiModelFile(this.context, fileName = pkgFile)
                    Log2.debug("localAIModelFile:$localAIModelFile", "ConnectionViewModel")

                    if (localAIModelFile.exists()) {
                        // aiModelLoaded is set only in the local-file branch, and it is set before
                        // loadRecordingPath runs; built-in models leave the flag as it was.
                        this.aiModelLoaded.update { true }
                        loadRecordingPath(modelInfo = it, filePath = localAIModelFile.canonicalPath)
                    } else {
                        this.cameraController?.startCameraRecording()
                    }
                }
            }
        }
    }
}
