/*
 * Reacts to system LED status updates by mapping the two firmware-mismatch LED states to
 * FirmwareMismatchType values and publishing them to firmwareMismatchTypes. If the firmware check
 * is not yet handled, it then launches FirmwareMismatchHandler. A null status, a null
 * rcSystemLedStatus, or one whose value is zero or negative is ignored after logging.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus
import biz.selrevio.protocol.bu.rcu.SystemLedStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2

class LedStatusCollector(private val viewModel: FirmwareMismatchViewModel) : FlowCollector<SystemLedStatus?> {

    override suspend fun emit(value: SystemLedStatus?) {
        Log2.debug(
            "observeRcSystemLedStatus, status:$value",
            "FirmwareMismatchViewModel"
        )
        if (value == null) {
            return
        }
        val rcuLedStatus = value.rcSystemLedStatus
        if (rcuLedStatus == null
            || rcuLedStatus.value <= 0
        ) {
            return
        }
        // A fresh set per emission means the update below replaces the previous types instead of
        // adding to them. A status holds one value, so at most one type is added.
        val mismatchTypes = LinkedHashSet<FirmwareMismatchType>()
        if (rcuLedStatus == RcSystemLedStatus.RED_SLOW_BLINK_FW_MISMATCH) {
            mismatchTypes.add(FirmwareMismatchType.MCU_MISMATCH)
        }
        if (rcuLedStatus == RcSystemLedStatus.YELLOW_TRIPLE_BLINK_VD_FW_MISMATCH) {
            mismatchTypes.add(FirmwareMismatchType.SKY_IMG_MISMATCH)
        }
        // Any other positive status leaves firmwareMismatchTypes as it was.
        if (mismatchTypes.isNotEmpty()) {
            Log2.debug(
                "firmwareMismatchTypes.update: $mismatchTypes",
                "FirmwareMismatchViewModel"
            )
            viewModel.firmwareMismatchTypes.update { mismatchTypes }
        }
        if (rcuLedStatus != RcSystemLedStatus.RED_SLOW_BLINK_FW_MISMATCH
            && rcuLedStatus != RcSystemLedStatus.YELLOW_TRIPLE_BLINK_VD_FW_MISMATCH
        ) {
            return
        }
        Log2.debug(
            "current rcSystemLedStatus: $rcuLedStatus",
            "FirmwareMismatchViewModel"
        )
        // Every matching emission launches a new handler for as long as isHandled returns false.
        if (!viewModel.firmwareCheck.isHandled()) {
            viewModel.viewModelScope.launch(block = FirmwareMismatchHandler(viewModel))
        }
    }
}
