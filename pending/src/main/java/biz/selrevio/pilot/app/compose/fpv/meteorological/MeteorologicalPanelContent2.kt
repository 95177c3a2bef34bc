/*
 * Composable-lambda adapter that draws ActionButton with the captured panel state and callbacks,
 * ignoring the incoming flags.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import g9.TwoArgCallback
import g9.ValueCallback

class MeteorologicalPanelContent2(
    private val panelState: ExportViewMode,
    private val onPanelStateChange: ValueCallback<ExportViewMode>,
    private val onDragDelta: ValueCallback<Float>,
    private val changed: Int
) : TwoArgCallback<p, Int, Unit> {
    override fun invoke(composer: p, flags: Int) {
        // The captured changed value goes to y_2.r with bit 0 forced on; for example, changed = 6
        // is passed as 7.
        ActionButton(
            panelState,
            onPanelStateChange,
            onDragDelta,
            composer,
            y_2.r(changed or 1)
        )
    }
}
