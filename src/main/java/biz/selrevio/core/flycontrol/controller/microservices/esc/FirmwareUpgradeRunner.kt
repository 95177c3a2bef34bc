/*
 * Opens a new CAN link and resets the controller's paused flag and state. It then repeats the
 * begin-update request until a reply arrives, and posts FAILED_TIMEOUT when the outcome is not
 * ERROR_OK.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import biz.selrevio.client.flycontrol.can.mavlink.CanMavlinkLink
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import messages.UpgradeResult
import upgrade.UpgradeStatus

object FirmwareUpgradeRunner {

    suspend fun upgrade(escController: EscController, path: String, destNodeId: Int) {

        Log2.debug("MavCanUpgradeClient()", "EscController")

        escController.mavlinkClient = CanMavlinkLink()

        escController.mavlinkClient?.open(path)

        escController.paused = false
        escController.state = 0

        var resultCode: UpgradeResult? = null

        // There are up to 10 attempts of 1000 ms each. withTimeoutOrNull gives null on timeout, so
        // the loop tries again. If all ten attempts time out, resultCode stays null. Each attempt
        // replaces upgradeJob with a new deferred.
        for (attempt in 1..10) {
            val result = withTimeoutOrNull(1000) {
                FirmwarePathSender.send(escController, destNodeId)
            } as UpgradeResult?

            Log2.debug("sendFirmwareUpdateCode, code:$result", "EscController")

            if (result != null) {
                resultCode = result
                break
            }
        }

        Log2.debug("sendFirmwareUpdateCode:$resultCode", "EscController")

        // Any reply other than ERROR_OK is reported as FAILED_TIMEOUT with 0, not only a missing
        // reply.
        if (resultCode == UpgradeResult.ERROR_OK) {
            Log2.debug("BEGIN_FIRMWARE_UPDATE, OK, start prepareUpgrade", "EscController")
        } else {
            escController.postStatus(UpgradeStatus.FAILED_TIMEOUT, 0)
        }
    }
}
