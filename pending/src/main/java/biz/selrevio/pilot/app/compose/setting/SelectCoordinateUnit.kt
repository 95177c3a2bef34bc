/*
 * Applies a coordinate unit chosen by position: it maps the index to a CoordinateUnit entry, saves
 * it through a view-model coroutine and closes the menu.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.CoordinateUnitChangeEvent
import kotlinx.coroutines.launch
import app.logfile.CoordinateUnit

class SelectCoordinateUnit(
    private val viewModel: AppSettingViewModel,
    private val index: Int,
    private val expanded: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        // An index outside the enum throws here, before the launch, which leaves the menu open.
        val coordinateUnit = CoordinateUnit.entries[this.index]
        this.viewModel.viewModelScope.launch(
            block = CoordinateUnitChangeEvent(
                this@SelectCoordinateUnit.viewModel,
                coordinateUnit,
            )
        )
        this.expanded.value = false
    }
}
