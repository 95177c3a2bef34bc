/*
 * Wraps a fixed set of PreviewPane arguments in a composable lambda object so the same call can be
 * replayed whenever the composer re-invokes it. Each call passes the stored changed flags OR-ed
 * with 1 through updateChangedFlags, rather than any flags supplied at invocation.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * 重组时以相同参数重新调用 PreviewPane。
 */
private class DetailSizeEditorContent(
    private val config: PanelConfig,
    private val detailWidthDp: Dp,
    private val detailHeightDp: Dp,
    private val onDetailWidthChange: (Dp) -> Unit,
    private val onDetailHeightChange: (Dp) -> Unit,
    private val density: Density,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        PreviewPane(config,
            detailWidthDp,
            detailHeightDp,
            onDetailWidthChange,
            onDetailHeightChange,
            density,
            composer,
            updateChangedFlags(changed or 1) )
    }
}
