/*
 * Receives RcChannels messages as a MessageListener and hands each one to a new coroutine, so
 * onMessage returns without waiting for checkRcChannels.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import mavlink.listeners.MessageListener;
import com.divpundir.mavlink.definitions.common.RcChannels;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each RcChannels message launches checkRcChannels tied to the view model scope.
 * This handler keeps no state of its own.
 */
public final class FlightControlSettingEventHandler implements MessageListener {

    public final FlightControlSettingViewModel viewModel;

    public FlightControlSettingEventHandler(FlightControlSettingViewModel flightControlSettingViewModel) {
        this.viewModel = flightControlSettingViewModel;
    }

    @Override
    public final void onMessage(RcChannels rcChannels) {
        // Each launch captures its own rcChannels, so checks for successive messages are separate
        // jobs; they stop when the view model scope is cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> CheckRcChannelsCoroutineKt.checkRcChannels(rcChannels, this.viewModel, cont));
    }
}
