/*
 * Forwards each RcChannels message to RcChannelsUpdaterKt.UpdateRcChannels for
 * FlightModeViewModel, running it in a coroutine of the view model scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import androidx.lifecycle.ViewModelKt;
import com.divpundir.mavlink.definitions.common.RcChannels;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import mavlink.listeners.MessageListener;

public final class FlightModeEventHandler implements MessageListener {

    public final FlightModeViewModel viewModel;

    public FlightModeEventHandler(FlightModeViewModel flightModeViewModel) {
        this.viewModel = flightModeViewModel;
    }

    @Override
    public final void onMessage(RcChannels rcChannels) {
        // One coroutine per message, so onMessage does not wait for the update; pending updates
        // end when the view model scope is cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RcChannelsUpdaterKt.UpdateRcChannels(this.viewModel, rcChannels, cont));
    }
}
