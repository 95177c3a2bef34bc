/*
 * Recomposition lambda that calls OsdSettingDialog again with the item list, the setting and both
 * callbacks it captured. It ignores the marker it receives and passes changed with bit 0 set
 * through y_2.r.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

/**
 * 重组时重新调用 OsdSettingDialog。
 */
internal class OsdSettingDialogWrapper(
    private val flightOsdTypeItemList: List<OsdItem>,
    private val osdInfoSetting: OsdInfoSetting,
    private val onDismiss: () -> Unit,
    private val onConfirm: (OsdInfoSetting) -> Unit,
    private val changed: Int,
    ) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, marker: Int) {
        OsdSettingDialog(flightOsdTypeItemList, osdInfoSetting, onDismiss, onConfirm, composer, y_2.r(changed or 1))
    }
}
