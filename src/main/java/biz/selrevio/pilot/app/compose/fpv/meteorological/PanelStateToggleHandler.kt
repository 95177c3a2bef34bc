package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.ui.geometry.Offset

/**
 * Switches the panel state: Icon and Preview swap, Detail goes back to Preview.
 */
class PanelStateToggleHandler(
    private val onPanelStateChange: (ExportViewMode) -> Unit,
    private val panelState: ExportViewMode,
) : Function1<Offset, Unit> {
    /**
     * The tap offset is ignored. A tap from Detail lands on Preview, so reaching Icon takes a
     * second tap.
     */
    override fun invoke(offset: Offset) {
        onPanelStateChange.invoke(
            when (panelState) {
                ExportViewMode.Icon -> ExportViewMode.Preview
                ExportViewMode.Preview -> ExportViewMode.Icon
                ExportViewMode.Detail -> ExportViewMode.Preview
            }
        )
    }
}
