/*
 * Click handler that calls airSpeedCalibration on the AirspeedCalibrationViewModel each time it is
 * invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirspeedCalibrationViewModel

class AirspeedCalibrationClick(
    private val viewModel: AirspeedCalibrationViewModel
) : () -> Unit {
        override fun invoke() {
            viewModel.airSpeedCalibration()
        }
    }
