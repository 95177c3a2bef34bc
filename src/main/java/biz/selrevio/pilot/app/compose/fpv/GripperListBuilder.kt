/*
 * LazyColumn content builder that emits one GripperItemContent row per hook of the selected
 * gripper, each built from the view model and the same selection state.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity

// 按所选抓手的数量生成列表项
class GripperListBuilder(private val selectedGripper: MutableState<GripperDeviceEntity?>, private val viewModel: FpvViewModel) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A selected gripper is required, since null throws here; a hookCount of 0 emits no rows.
        val hookCount = selectedGripper.value!!.hookCount
        scope.items(count = hookCount, itemContent = GripperItemContent(viewModel, selectedGripper))
    }
}
