/*
 * Renders a side panel as the body of an animated-visibility block and gives it a click action
 * that is kept in the composition. The start and end group calls wrap the remember logic and must
 * stay paired.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class AnimatedPanelContent(
    private val panelConfig: PanelConfig,
    private val panelState: MutableState<Boolean>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(1157296644)

        // Remembered action, recreated when the panel state object changes.
        val panelStateChanged = composer.changed(panelState)
        var showDetail = composer.rememberedValue()
        // Composer.Empty marks a slot that has never been written, so the first composition always
        // builds the action, even when the state reports no change.
        if (panelStateChanged || showDetail === Composer.Empty) {
            showDetail = ShowDetailPanelAction(panelState)
            composer.updateRememberedValue(showDetail)
        }

        composer.endReplaceableGroup()

        SidePanel(panelConfig, showDetail as () -> Unit, composer, 8)
    }
}
