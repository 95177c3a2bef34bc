/*
 * Handles the result of connecting to the camera. If the connection succeeded and the session has
 * a client, it launches CameraUpgradeCollector on the session scope to stream the upload into
 * flow. Otherwise it sets flow to an init-error failure, and when the connection itself failed it
 * also logs the address and the message.
 */
package biz.selrevio.camera.upgrade

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import upgrade.UpgradeState
import upgrade.UpgradeStatus

internal class CameraConnectCallback(
    private val session: UpgradeSession,
    private val serverAddress: String,
    private val config: CameraCommonUpgradeConfig,
    private val flow: MutableStateFlow<UpgradeState>,
) : (Boolean, String?) -> Unit {
    override fun invoke(status: Boolean, message: String?) {
        if (status) {
            val client = session.client
            if (client != null) {
                // launch returns at once, so the callback never waits for the upload, and the
                // upload runs for as long as session.scope lets it.
                session.scope.launch {
                    CameraUpgradeCollector(client, config, flow, session).run {
                        run()
                    }

                }
            } else {
                // The connection succeeded but session.client is null, so there is no client to
                // upload with.
                flow.update {
                    UpgradeState(
                        status = UpgradeStatus.FAILED_TIMEOUT,
                        progress = 0,
                        error = "init error",
                    )
                }
            }
        } else {
            Log2.debug("failed to connect($serverAddress) for $message", "CameraCommonUpgrade")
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
