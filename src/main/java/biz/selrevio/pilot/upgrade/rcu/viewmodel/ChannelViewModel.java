/*
 * Holds the channel screen's state: the device type, a list of ChannelInfo, a channel map, the
 * airplane mode and the selected channel. All but the device type are exposed through read-only
 * StateFlow views. The constructor sets every flow to a default, then launches three
 * viewModelScope coroutines, each preceded by a debug log line: a device-type loader, a
 * channel-state collector and a channel-info parser. clear only stops monitoring on the service
 * controller.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.rcu.model.DeviceType;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.protocol.bu.rcu.AirPlaneMode;
import biz.selrevio.protocol.bu.rcu.RCChannel;

import app.rcu.RcuServiceController;
import app.log.Log2;

import java.util.LinkedHashMap;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChannelViewModel extends ViewModel {

    public final RcuRepository rcuRepository;
    public final EventReportHandle eventReportHandle;
    public final RcuServiceController rcuServiceController;

    /**
     * Starts as MK15 and, unlike the other flows, has no read-only view.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow deviceTypeFlow;

    public final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<biz.selrevio.pilot.bu.rcu.model.ChannelInfo>> appStateFlow;
    public final kotlinx.coroutines.flow.StateFlow appStateState;

    public final kotlinx.coroutines.flow.MutableStateFlow channelMapFlow;
    public final kotlinx.coroutines.flow.StateFlow channelMapState;

    public final kotlinx.coroutines.flow.MutableStateFlow airPlaneModeFlow;
    public final kotlinx.coroutines.flow.StateFlow airPlaneModeState;

    public final kotlinx.coroutines.flow.MutableStateFlow channelFlow;
    public final kotlinx.coroutines.flow.StateFlow channelState;

    /** The analytics reporter (the event report handle) the channel screen reports through. */
    public final EventReportHandle getAnalyticsEventReporter() { return this.eventReportHandle; }

    public ChannelViewModel(RcuRepository rcuRepository, EventReportHandle eventReportHandle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rcuRepository, "rcuRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.eventReportHandle = eventReportHandle;

        this.deviceTypeFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(DeviceType.MK15);

        this.rcuServiceController = rcuRepository.getRcuServiceController();

        this.appStateFlow = ViewModelUtilsKt.emptyListFlow();
        this.appStateState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.appStateFlow);

        // Starts empty. LinkedHashMap keeps its entries in insertion order for anything that
        // iterates over it.
        this.channelMapFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new LinkedHashMap<>());

        this.channelMapState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.channelMapFlow);

        // The defaults are AirPlaneMode.OFF here and RCChannel.CHANNEL_5 for the selected channel
        // below.
        this.airPlaneModeFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(AirPlaneMode.OFF);

        this.airPlaneModeState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.airPlaneModeFlow);

        this.channelFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(RCChannel.CHANNEL_5);

        this.channelState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.channelFlow);

        // Each debug line is logged just before the launch it names.
        Log2 log2 = Log2.INSTANCE;
        Log2.debugDefault(log2, "getDeviceType", "ChannelViewModel", 4);

        // All three launches follow the flow assignments, because viewModelScope's Main.immediate
        // dispatcher can start a coroutine before the constructor returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceTypeLoader(this));

        Log2.debugDefault(log2, "requestAllChannelValue", "ChannelViewModel", 4);

        // A fresh ChannelStateCollector is built for this launch and given the continuation to
        // run.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ChannelStateCollector(this).run(cont));

        Log2.debugDefault(log2, "getAllChannelInfo", "ChannelViewModel", 4);

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ChannelInfoParseCoroutineKt.parseChannelInfo(this, cont));
    }

    /**
     * Only stops monitoring, and does nothing when the repository gave no controller. This class
     * never calls it, so the owner must.
     */
    public final void clear() {
        RcuServiceController rcuServiceController = this.rcuServiceController;
        if (rcuServiceController != null) {
            rcuServiceController.stopMonitoring();
        }
    }
}
