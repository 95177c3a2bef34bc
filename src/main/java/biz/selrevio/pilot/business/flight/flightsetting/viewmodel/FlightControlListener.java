/*
 * Implements CalibrationTarget for a FlightControlSettingViewModel and keeps the view model it was
 * built with in a final field.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import mavlink.listeners.CalibrationTarget;

public final class FlightControlListener implements CalibrationTarget {
    public final FlightControlSettingViewModel viewModel;
    public FlightControlListener(FlightControlSettingViewModel flightControlSettingViewModel) {
        this.viewModel = flightControlSettingViewModel;
    }

}
