/*
 * Collects gimbal upgrade states and chains the camera upgrade after them. Each state is copied
 * into stateFlow and logged. Only TRANSFERRED_SUCCEED starts the handoff, which resolves the
 * camera address and stores it in addressRef for the caller. The handoff then either fails flow or
 * launches CameraUpgradeStarter on the manager's scope; launch returns at once, so the gimbal
 * collection does not wait for the camera upload.
 */
package biz.selrevio.camera.upgrade

import app.camera.Manufacturer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import upgrade.UpgradeState
import upgrade.UpgradeStatus

internal class UpgradeStateCollector2(
    private val stateFlow: MutableStateFlow<UpgradeState>,
    private val addressRef: Ref.ObjectRef<String>,
    private val config: CameraCommonUpgradeConfig,
    private val flow: MutableStateFlow<UpgradeState>,
    private val manager: UpgradeSession
) : FlowCollector<UpgradeState> {

    override suspend fun emit(value: UpgradeState) {
        stateFlow.update { value }
        Log2.debug("gimbal upgrade state:${value.status}")
        if (value.status == UpgradeStatus.TRANSFERRED_SUCCEED) {
            Log2.debug("gimbal upgrade complete", "CameraCommonUpgrade")
            var serverAddress = config.cameraAddress
            // SIYI devices without a configured address use the session's camera address
            if (config.manufacturer == Manufacturer.SIYI && serverAddress.isEmpty()) {
                serverAddress = manager.cameraAddress
            }
            // The address is stored even when empty, so the caller sees the resolved value before
            // the early return below.
            addressRef.element = serverAddress
            // Example: if the configured address is empty and the manufacturer differs from the
            // one checked above, the address stays empty and the handoff ends here with the camera
            // flow failed, while stateFlow keeps TRANSFERRED_SUCCEED.
            if (serverAddress.isEmpty()) {
                flow.update {
                    UpgradeState(
                        status = UpgradeStatus.FAILED_TIMEOUT,
                        progress = 0,
                        error = "camera address is empty",
                    )
                }
                return
            }
            val client = manager.client
            if (client != null) {
                manager.scope.launch {
                    CameraUpgradeStarter(client, config, flow, manager).run {
                        run()
                    }

                }
            } else {
                // With no client to upload with, the camera flow is failed with an init error
                // instead of starting the camera stage.
                flow.update {
                    UpgradeState(
                        status = UpgradeStatus.FAILED_TIMEOUT,
                        progress = 0,
                        error = "init error",
                    )
                }
            }
        }
    }
}
