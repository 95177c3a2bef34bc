/*
 * Converts a slider value with UnitConverter.convertByUnit, using the unit from
 * getSpeedUnit(speedUnit), then truncates it with toInt() and sends the whole number to
 * viewModel.updateExtension.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.v4_2

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

import units.UnitConverter

internal class ExtensionChangeAction(
    private val viewModel: TiltViewModel,
    private val speedUnit: v4_2
) : (Float) -> Unit {

    override fun invoke(value: Float) = viewModel.updateExtension(
        UnitConverter.convertByUnit(
            value,
            getSpeedUnit(speedUnit)
        ).toInt()
    )
}
