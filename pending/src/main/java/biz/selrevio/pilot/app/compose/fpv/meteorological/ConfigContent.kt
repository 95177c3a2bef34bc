package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Content lambda delegating to [MeteorologicalPanel] with the captured arguments
 * and a pre-captured [outerChanged] value.
 */
class ConfigContent(
    private val isCompact: Boolean,
    private val config: ExportUiConfig,
    private val outerChanged: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes outerChanged with the lowest bit set, which Compose treats as forced, so the
        // panel re-runs on this call.
        MeteorologicalPanel(
            isCompact,
            config,
            composer,
            updateChangedFlags(outerChanged or 1),
        )
    }
}
