/*
 * Recomposition lambda that calls TerrainRadar again with the modifier, colour, both view models
 * and the onlyShowCenter flag it captured. It ignores the marker it receives and passes changed
 * with bit 0 set through y_2.r.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel

/**
 * 重组时重新调用 TerrainRadar。
 */
internal class TerrainRadarWrapper(
    private val modifier: s_2,
    private val contentColor: Long,
    private val viewModel: FlyControlViewModel,
    private val terrainViewModel: TerrainViewModel,
    private val onlyShowCenter: Boolean,
    private val changed: Int,
    private val changedDefault: Int,
    ) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, marker: Int) {
        TerrainRadar(modifier, contentColor, viewModel, terrainViewModel, onlyShowCenter, composer, y_2.r(changed or 1), changedDefault)
    }
}
