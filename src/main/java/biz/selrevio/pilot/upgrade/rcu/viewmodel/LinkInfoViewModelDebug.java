/*
 * Holds one link-info flow that starts as an empty LinkInfo and launches no loader, so its value
 * changes only when other code writes linkInfoState. When the ViewModel is cleared, it stops the
 * remote control service if both the controller and its service are present, then calls
 * super.onCleared().
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.rcuservice.IRemoteControl;
import biz.selrevio.protocol.bu.rcu.LinkInfo;

import app.rcu.RcuServiceController;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class LinkInfoViewModelDebug extends ViewModel {
    public final StateFlow linkInfo;
    public final MutableStateFlow linkInfoState;
    public final RcuRepository rcuRepository;
    public final RcuServiceController rcuServiceController;

    public LinkInfoViewModelDebug(RcuRepository rcuRepository) {
        this.rcuRepository = rcuRepository;
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(new LinkInfo());
        this.linkInfoState = MutableStateFlow;
        this.linkInfo = FlowKt.asStateFlow(MutableStateFlow);
    }

    @Override
    public final void onCleared() {
        RcuServiceController rcuServiceController = this.rcuServiceController;
        // Either the controller or getService() may be null; each one skips the stop, and
        // super.onCleared() still runs.
        if (rcuServiceController != null) {
            IRemoteControl remoteControl = rcuServiceController.getService();
            if (remoteControl != null) {
                remoteControl.stopService();
            }
        }
        super.onCleared();
    }
}
