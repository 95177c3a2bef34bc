/*
 * Of the SystemEventListener callbacks, only onMissionAck has an effect: it publishes the received
 * message into the TopBarViewModel's mutableSkyStatus. The other callbacks have empty bodies.
 */
package biz.selrevio.pilot.app.viewmodels;

import mavlink.listeners.SystemEventListener;
import com.divpundir.mavlink.definitions.common.Attitude;
import com.divpundir.mavlink.definitions.common.ScaledImu3;
import com.divpundir.mavlink.definitions.common.Vibration;
import com.divpundir.mavlink.definitions.common.RawImu;
import com.divpundir.mavlink.definitions.common.ScaledImu2;

public final class TopBarFlightStatusListener implements SystemEventListener {

    public final TopBarViewModel viewModel;

    public TopBarFlightStatusListener(TopBarViewModel topBarViewModel) {
        this.viewModel = topBarViewModel;
    }

    @Override
    public final void onCommandLong(ScaledImu3 commandLong) {
    }

    @Override
    public final void onHeartbeatExtra(Attitude attitudeState) {
    }

    @Override
    public final void onMissionAck(Vibration missionAckMessage) {
        Object previous;
        do {
            previous = this.viewModel.mutableSkyStatus.getValue();
        } while (!this.viewModel.mutableSkyStatus.compareAndSet(previous, missionAckMessage));
    }

    @Override
    public final void onModeChange(int customMode) {
    }

    @Override
    public final void onParamValue(RawImu paramValue) {
    }

    @Override
    public final void onStatusMessage(ScaledImu2 statusMessage) {
    }
}
