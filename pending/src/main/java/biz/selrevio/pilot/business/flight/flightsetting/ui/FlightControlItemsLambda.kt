/*
 * Builds the item lambda for a lazy list of ESC nodes: for an index it picks the node and passes
 * it, the drop-down items and a firmware update click handler for that node to g_2.A.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import messages.EscNode
import org.slf4j.helpers.g_2

/**
 * The index must lie within items or items[it] throws; each row gets its own handler bound to its
 * node, while the view model and the four states are shared by all rows.
 */
internal fun FlightControlItemsLambda(
    items: List<EscNode>,
    dropItems: Array<String>,
    viewModel: FlightControlSettingViewModel,
    updateBeta: MutableState<Boolean>,
    selectedNode: MutableState<EscNode?>,
    showUpdateTypeDialog: MutableState<Boolean>,
    showCanNotUpgradeDialog: MutableState<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit = {
    // 获取当前节点
    val node = items[it]
    g_2.A(
        // 当前设备节点
        node,
        dropItems,
        // 固件升级回调
        FirmwareUpdateClickHandler(
            viewModel,
            node,
            updateBeta,
            selectedNode,
            showUpdateTypeDialog,
            showCanNotUpgradeDialog
        )
    )
}
