package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import app.ui.screens.SettingsComposablesKt;
import kotlinx.coroutines.i0_2;
import mavlink.listeners.MessageListener;
import packets.RcChannels;

/**
 * Each RcChannels message creates a new RcChannelsUpdater tied to the view model scope. This
 * listener keeps no state of its own.
 */
public final class FlightModeEventHandler implements MessageListener {

    public final FlightModeViewModel viewModel;

    public FlightModeEventHandler(FlightModeViewModel flightModeViewModel) {
        this.viewModel = flightModeViewModel;
    }

    @Override
    public final void onMessage(RcChannels rcChannels) {
        i0_2.B(SettingsComposablesKt.getViewModelScope(this.viewModel), null, null, new RcChannelsUpdater(rcChannels, this.viewModel, null), 3);
    }
}
