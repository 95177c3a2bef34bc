/*
 * Exposes the view model's mutable coordinate-unit flow as a read-only StateFlow through a
 * no-argument function object.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logfile.CoordinateUnit

internal class AppSettingFlowProvider2(
    private val viewModel: AppSettingViewModel,
) : () -> StateFlow<CoordinateUnit> {
    override fun invoke(): StateFlow<CoordinateUnit> {
        return viewModel.mutableCoordinateUnit.asStateFlow()
    }
}
