/*
 * Builds the popup content for choosing gripper hooks: a lazy column 80 dp wide and 45 to 228 dp
 * tall, whose items come from GripperLazyListContent.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity

fun GripperListContent(
    gripperDeviceOnlineList: State<List<GripperDeviceEntity>>,
    selectedGripper: MutableState<GripperDeviceEntity?>,
    showGripperHook: MutableState<Boolean>
): @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier.heightIn(45.dp, 228.dp).width(80.dp),
        content = remember(gripperDeviceOnlineList, selectedGripper, showGripperHook) {
            // The remember call is keyed on the three state objects themselves, not their current
            // values, so the list builder is only recreated when a different holder is passed in.
            GripperLazyListContent(
                gripperDeviceOnlineList,
                selectedGripper,
                showGripperHook
            )
        }
    )
}
