package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.gestures.j5_2
import androidx.compose.ui.input.pointer.f0_2

/**
 * Passes scope and a PanelStateToggleHandler built from the captured panelState, so a new
 * panelState needs a new handler.
 */
class PanelDragGestureHandler(
    private val onPanelStateChange: (ExportViewMode) -> Unit,
    private val panelState: ExportViewMode,
) {
    suspend operator fun invoke(scope: f0_2) {
        j5_2.d(
            scope,
            onDrag = PanelStateToggleHandler(onPanelStateChange, panelState),
        )
    }
}
