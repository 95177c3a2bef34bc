package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import app.ui.screens.SettingsComposablesKt;
import kotlinx.coroutines.i0_2;
import mavlink.listeners.MessageListener;
import packets.RcChannels;

/**
 * Each RcChannels message creates a new CheckRcChannelsCoroutine tied to the view model scope.
 * This handler keeps no state of its own.
 */
public final class FlightControlSettingEventHandler implements MessageListener {

    public final FlightControlSettingViewModel viewModel;

    public FlightControlSettingEventHandler(FlightControlSettingViewModel flightControlSettingViewModel) {
        this.viewModel = flightControlSettingViewModel;
    }

    @Override
    public final void onMessage(RcChannels rcChannels) {
        i0_2.B(SettingsComposablesKt.getViewModelScope(this.viewModel), null, null, new CheckRcChannelsCoroutine(rcChannels, this.viewModel, null), 3);
    }
}
