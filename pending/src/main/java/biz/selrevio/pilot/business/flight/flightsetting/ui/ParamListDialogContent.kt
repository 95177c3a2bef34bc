/*
 * Recomposition callback that draws DataListDialog again with the captured list and dismiss
 * callback. It ignores the flags passed to invoke and uses the stored changed value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcChannelData
import shared.DataListDialog

/**
 * 数据列表弹窗的重组回调。
 *
 * @param dataList 数据列表
 * @param onDismiss 关闭回调
 * @param changed 重组标记
 */
internal class ParamListDialogContent(
    private val dataList: List<RcChannelData>,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val buttonContent = composer
        // changed or 1 always sets bit 0 before y_2.r; for example, changed = 6 becomes 7.
        val compositionLocals = y_2.r(changed or 1)
        DataListDialog(dataList, onDismiss, buttonContent, compositionLocals)
    }
}
