/*
 * Fills a lazy list with one row per online gripper device, building every row from the same list
 * and the same selection and hook states.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity

class GripperLazyListContent(
    private val gripperDeviceOnlineList: State<List<GripperDeviceEntity>>,
    private val selectedGripper:         MutableState<GripperDeviceEntity?>,
    private val showGripperHook:         MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read from state once per call, so the count and the rows that index into it
        // come from the same snapshot and cannot disagree in length.
        val items: List<GripperDeviceEntity> = gripperDeviceOnlineList.value
        // With a null key, items are keyed by position, so per-item state follows the index rather
        // than the gripper when the online list changes order.
        scope.items(
            count = items.size,
            key = null,
            contentType = { null },
            itemContent = GripperListItem(items, selectedGripper, showGripperHook),
        )
    }
}
