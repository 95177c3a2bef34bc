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
import messages.EscNode
import org.slf4j.helpers.A

/**
 * The lazy list content for FC upgrade: a header row + one row per CAN ESC node (id, name, mode,
 * health, up time, versions, CRC), each with a dropdown that starts a release or beta upgrade.
 */
class FlightControlListBuilder(
    private val escNodeList: State<SnapshotStateList<EscNode>>,
    private val dropItems: Array<String>,
    private val viewModel: FlightControlSettingViewModel,
    private val updateBeta: MutableState<Boolean>,
    private val selectedNode: MutableState<EscNode?>,
    private val showUpdateTypeDialog: MutableState<Boolean>,
    private val showCanNotUpgradeDialog: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * The header is always the first item, even when the node list is empty; data rows follow in
     * list order.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // 表头
        lazyListScope.item { EscInfoStickyHeader() }
        // 数据行
        val userList = escNodeList.value
        // Rows are addressed by index with no key, so row state follows position, not node, if the
        // list reorders. The row's dropdown offers dropItems (release, beta) as upgrade choices.
        lazyListScope.items(userList.count(), itemContent = {index ->
            val bean = userList[index]
            // Each choice selects this node and sets the beta flag from the chosen item (index 1 is
            // beta) before raising exactly one of the two dialogs, so whichever opens sees both.
            A(bean, dropItems) { choice ->
                selectedNode.value = bean
                updateBeta.value = choice == 1
                // An armed vehicle cannot be upgraded.
                viewModel.checkCanFly { canUpdate ->
                    if (canUpdate) {
                        showUpdateTypeDialog.value = true
                    } else {
                        showCanNotUpgradeDialog.value = true
                    }
                }
            }
        })
    }
}
