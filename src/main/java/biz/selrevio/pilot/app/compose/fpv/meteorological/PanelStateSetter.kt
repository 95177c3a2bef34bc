/*
 * Replaces the shared panel state with the chosen ExportViewMode, so composables reading that
 * state recompose.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState

/** 切换面板视图。 */
class PanelStateSetter(
    private val panelState: MutableState<ExportViewMode>,
) : Function1<ExportViewMode, Unit> {
    override fun invoke(
        it: ExportViewMode
     ) { panelState.value = it }
}
