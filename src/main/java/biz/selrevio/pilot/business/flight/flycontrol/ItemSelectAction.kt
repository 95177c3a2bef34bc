/*
 * Marks an OSD item as selected by copying the edit setting with that item's type, leaving its
 * other fields unchanged.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

class ItemSelectAction(
    private val item: OsdItem,
    private val editSetting: MutableState<OsdInfoSetting>, // 选项配置
) : () -> Unit {
    override fun invoke() {
        editSetting.value = editSetting.value.copy(flightOSDType = item.type)
    }
}
