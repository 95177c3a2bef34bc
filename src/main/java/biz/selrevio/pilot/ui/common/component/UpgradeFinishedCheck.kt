/*
 * Reports whether the current upgrade status is INIT, SUCCEED, FAILED_TIMEOUT,
 * FAILED_FIRMWARE_INVALID or CANCELED. Any other status gives false, and the state is read again
 * on each call.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.State
import upgrade.UpgradeState
import upgrade.UpgradeStatus

class UpgradeFinishedCheck(private val upgradeInfo: State<UpgradeState>) : () -> Boolean {
    override fun invoke(): Boolean {
        val status = upgradeInfo.value.status
        return status == UpgradeStatus.INIT
                || status == UpgradeStatus.SUCCEED
                || status == UpgradeStatus.FAILED_TIMEOUT
                || status == UpgradeStatus.FAILED_FIRMWARE_INVALID
                || status == UpgradeStatus.CANCELED
    }
}
