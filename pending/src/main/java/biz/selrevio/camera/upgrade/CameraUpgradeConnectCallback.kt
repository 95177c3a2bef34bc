/*
 * Acts as the (Boolean, String?) callback for a connection attempt and, on success, launches the
 * session's upgrade of gimbal and camera in the session scope, passing both configs, both state
 * flows and the server address. A failed attempt, or a success with no client in the session, sets
 * only the camera flow to FAILED_TIMEOUT with progress 0, and the gimbal flow stays unchanged.
 */
package biz.selrevio.camera.upgrade

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import model.UpgradeState
import model.UpgradeStatus

/**
 * 连接服务器的 Callback, 连接成功后开始升级
 */
internal class CameraUpgradeConnectCallback(
    private val upgradeSession: UpgradeSession,
    private val cameraFlow: MutableStateFlow<UpgradeState>,
    private val serverAddress: String,
    private val gimbalConfig: CameraCommonUpgradeConfig,
    private val gimbalFlow: MutableStateFlow<UpgradeState>,
    private val cameraConfig: CameraCommonUpgradeConfig,
) : (Boolean, String?) -> Unit {
    override operator fun invoke(isSuccess: Boolean, errorMsg: String?){
        if (isSuccess){
            // The client is read when the callback runs, so the session must already hold it by
            // then.
            upgradeSession.client?.let { client ->
                upgradeSession.scope.launch {
                    upgradeSession.startUpgrade(
                        client,
                        gimbalConfig, gimbalFlow,
                        serverAddress,
                        cameraConfig, cameraFlow
                    )
                }
            } ?: run {
                cameraFlow.update { UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, "init error") }
            }
        } else {
            Log2.debug("failed to connect($serverAddress) for $errorMsg", "CameraCommonUpgrade")
            cameraFlow.update { UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, "init error") }
        }
    }
}
