/*
 * Switches the shared panel state to ExportViewMode.Detail whatever its current value.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState

/** 打开详情面板。 */
class ShowDetailPanelAction(
    private val panelState: MutableState<ExportViewMode>,
) : () -> Unit {
    override fun invoke(
    ) {
        panelState.value = ExportViewMode.Detail
    }
}
