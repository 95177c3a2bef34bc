/*
 * Suspends while listening for taps in the given pointer scope. Each tap goes to a
 * PanelStateToggleHandler built from the stored callback and the panelState captured at
 * construction.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class PanelDragGestureHandler(
    private val onPanelStateChange: (ExportViewMode) -> Unit,
    private val panelState: ExportViewMode,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = PanelStateToggleHandler(onPanelStateChange, panelState),
        )
    }
}
