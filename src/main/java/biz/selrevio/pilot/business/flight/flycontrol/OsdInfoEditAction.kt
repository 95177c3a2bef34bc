package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoType

// OSD编辑点击
class OsdInfoEditAction(
    private val setting: OsdInfoSetting,
    private val idx: Int,
    private val editFlyInfoOSDSetting: MutableState<OsdInfoSetting>,
    private val showChangeInfoDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Starts from setting, not the current edit value, so earlier unsaved edits are replaced;
        // index becomes idx.
        editFlyInfoOSDSetting.value = setting.copy(infoType = OsdInfoType.INFO, index = idx)
        // Set after the edit value, so the dialog opens with the new setting already in place.
        showChangeInfoDialog.value = true
    }
}
