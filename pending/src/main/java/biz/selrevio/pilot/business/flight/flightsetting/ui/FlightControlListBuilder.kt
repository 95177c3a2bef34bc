package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R

/**
 * The lazy list content for FC upgrade: a header row + ESC node items (model/version/progress/
 * status/error), each with a per-row Upgrade button.
 */
class FlightControlListBuilder(
    private val escNodeList: State<SnapshotStateList<EscNodeInfo>>,
    private val dropItems: Array<String>,
    private val viewModel: FlightControlSettingViewModel,
    private val updateBeta: MutableState<Boolean>,
    private val selectedNode: MutableState<EscNodeInfo?>,
    private val showUpdateTypeDialog: MutableState<Boolean>,
    private val showCanNotUpgradeDialog: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * The header is always the first item, even when the node list is empty; data rows follow in
     * list order.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // 表头
        lazyListScope.item { FlightControlTableHeader() }
        // 数据行
        val userList = escNodeList.value
        // Rows are addressed by index with no key, so row state follows position, not node, if the
        // list reorders. Each node's getModule() must lie in 1..dropItems.size, because the model
        // cell indexes dropItems with it minus one.
        lazyListScope.items(userList.count(), itemContent = {index ->
            val bean = userList[index]
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(53.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 电调Model
                FlightControlTableCell(dropItems[bean.getModule() - 1],Modifier.weight(1f))
                // 当前版本
                FlightControlTableCell(bean.getCurrentVersion().ifEmpty { stringResource(id = R.string.flight_control_current_version_none) },Modifier.weight(1f))
                // 升级进度
                FlightControlTableCell("", Modifier.weight(1f)) {
                    FlightControlUpgradeProgressView(progress = bean.getProgress(),
                        error = bean.getError())
                }
                // Recomputed only when progress or error changes; other changes on the same bean
                // don't refresh the status label or the button.
                val upgradeModuleState = remember(bean.getProgress(), bean.getError()) {
                    bean.getModuleUpgradeState()
                }
                // 升级状态
                FlightControlTableCell(stringResource(when(upgradeModuleState) {
                    // Both success states share one label, and every label is formatted with the
                    // node name as its argument.
                    ModuleUpgradeState.IDLE -> R.string.flight_control_upgrade_status_none
                    ModuleUpgradeState.UPGRADING -> R.string.flight_control_upgrading
                    ModuleUpgradeState.OFFLINE_UPGRADE_SUCCESS,ModuleUpgradeState.UPGRADE_SUCCESS ->
                        R.string.flight_control_upgrade_success
                    ModuleUpgradeState.UPGRADE_ERROR -> R.string.upgrade_status_error
                    ModuleUpgradeState.UPGRADE_TIMEOUT -> R.string.time_out
                },
                    bean.getName()
                ), Modifier.weight(1f))
                // 操作
                Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) {
                    // Each click selects this node and resets the beta flag before raising exactly
                    // one of the two dialogs, so whichever opens sees both.
                    ComponentButton(
                        text = stringResource(id = R.string.btn_upgrade),
                        enable = remember(upgradeModuleState) {
                            // Disabled only while upgrading, so a node can be retried after an
                            // error, a timeout or a success.
                            upgradeModuleState != ModuleUpgradeState.UPGRADING
                        },
                        onClick = {
                            selectedNode.value = bean
                            updateBeta.value = false
                            FlightModeStore.checkMCMode()
                            if (FlightModeStore.getCanUpdate()) {
                                showUpdateTypeDialog.value = true
                            } else {
                                showCanNotUpgradeDialog.value = true
                            }
                        }
                    )
                }
            }
        })
    }
}
