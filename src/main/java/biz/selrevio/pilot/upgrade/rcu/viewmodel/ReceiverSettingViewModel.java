/*
 * Shows receiver settings: a receivers flow that starts empty, a loading flag, a fixed copy of the
 * channel list and the repository's device info. The constructor registers the lazily made
 * receiver listener with the controller and launches one refresh action; onCleared() removes that
 * same listener.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository;

import app.rcu.RcuServiceController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import util.ModelUtil;

import java.util.List;

public final class ReceiverSettingViewModel extends ViewModel {
    public final StateFlow loading;
    public final MutableStateFlow loadingState;
    public final RcuRepository rcuRepository;
    public final EventReportHandle eventReportHandle;
    public final RcuServiceController rcuServiceController;
    public final StateFlow deviceInfoState;
    public final MutableStateFlow receiversState;
    public final StateFlow receivers;
    public final List receiverList;
    public final Lazy receiverListener$delegate;

    public ReceiverSettingViewModel(RcuRepository rcuRepository, EventReportHandle eventReportHandle) {
        this.rcuRepository = rcuRepository;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        // The cast requires the repository to be a SIYISerialRcuConnRepository; any other type
        // throws ClassCastException during construction.
        this.deviceInfoState = ((SIYISerialRcuConnRepository) rcuRepository).getDeviceInfo();
        this.receiversState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.receivers = FlowKt.asStateFlow(this.receiversState);
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = MutableStateFlow;
        this.loading = FlowKt.asStateFlow(MutableStateFlow);
        // toList copies RcChannelLookup.rcChannels at construction, so later changes to that
        // source do not reach receiverList.
        this.receiverList = CollectionsKt.toList(RcChannelLookup.rcChannels);
        this.receiverListener$delegate = LazyKt.lazy(new ReceiverSettingFactory(this));
        RcuServiceController rcuServiceController = this.rcuServiceController;
        if (rcuServiceController != null) {
            // Reading the Lazy here builds the listener at once. The Lazy returns that same
            // instance in onCleared(), so the removal matches this registration.
            rcuServiceController.addReceiverListener((rclistener.ReceiverListener) this.receiverListener$delegate.getValue());
        }
        // The refresh is launched after the listener is registered, so the listener is already in
        // place when the refresh starts.
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ReceiverSettingRefreshAction(this).run(cont));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        RcuServiceController rcuServiceController = this.rcuServiceController;
        if (rcuServiceController != null) {
            rcuServiceController.removeReceiverListener((rclistener.ReceiverListener) this.receiverListener$delegate.getValue());
        }
    }
}
