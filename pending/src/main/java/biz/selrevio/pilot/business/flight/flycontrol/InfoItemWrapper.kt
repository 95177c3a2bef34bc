/*
 * Recomposition lambda that calls InfoItem again with the arguments it captured. It ignores the
 * marker it receives and passes changed with bit 0 set through y_2.r, with changedDefault
 * unchanged.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting

/**
 * 重组时重新调用 InfoItem。
 */
internal class InfoItemWrapper(
    private val iconRes: Int?,
    private val info: String,
    private val reverse: Boolean,
    private val iconRotation: Int,
    private val infoSetting: OsdInfoSetting,
    private val onInfoChangeClick: (() -> Unit)?,
    private val changed: Int,
    private val changedDefault: Int,
    ) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, marker: Int) {
        InfoItem(iconRes, info, reverse, iconRotation, infoSetting, onInfoChangeClick, composer, y_2.r(changed or 1), changedDefault)
    }
}
