/*
 * Sends the enable command to the camera, then waits on the controller's carPlateResponse deferred
 * for the outcome. If the response has a non-null enabled value, it is pushed into
 * cameraEnabledState. If the result is COUNTRY_CODE_MISMATCH, follow-up work is launched in
 * viewModelScope. That work is FetchCameraInfo when isAuthorized() on the view model's context
 * returns false, and AirspeedParamKey with the returned country code otherwise.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import app.camera.SetResult
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.isAuthorized

internal class SetEnabledAndCheckCountryLambda(
    private val viewModel: CameraControlViewModel,
    private val enable: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.cameraController?.let { controller ->
            controller.controlClient.protocolWrer?.let {
                (it as SIYICameraControl).let { control ->
                    control.resolveProtocol()
                        .let { protocol ->
                            control.sendProtocol(protocol.setEnabled(enable))
                        }
                }
            }

            controller.carPlateResponse = CompletableDeferred()

            // return@let passes the awaited result down the chain. With no controller the chain
            // stops and nothing is updated.
            return@let controller.carPlateResponse.await()
        }
            ?.apply {
                enabled?.let { value ->
                    viewModel.cameraEnabledState.update {
                        value
                    }
                }
            }?.let {
                if (it.result == SetResult.COUNTRY_CODE_MISMATCH) {
                    // 国家码不匹配：按判断结果获取相机信息或处理返回的国家码
                    if (!viewModel.context.isAuthorized()) {
                        // launch returns at once, so invoke finishes without waiting for the
                        // follow-up work.
                        viewModel.viewModelScope.launch {
                            FetchCameraInfo(viewModel)()
                        }
                    } else {
                        // A null country code skips the follow-up entirely.
                        it.countryCode?.let { code ->
                            viewModel.viewModelScope.launch {
                                AirspeedParamKey(viewModel, code).invoke()
                            }
                        }
                    }
                }
            }
    }
}
