/*
 * Keeps a reference to a FlightControlSettingViewModel in a final field and has no other
 * behaviour.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

public final class FlightControlSettingHolder {

    public final FlightControlSettingViewModel viewModel;

    public FlightControlSettingHolder(FlightControlSettingViewModel flightControlSettingViewModel) {
        this.viewModel = flightControlSettingViewModel;
    }
}
