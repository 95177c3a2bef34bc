/*
 * Transmission-settings screen model. It seeds a set of flows with defaults, exposes most of them
 * as read-only StateFlows, and launches TransmitTypesLoader in the view model's scope as the last
 * step of construction. isUdpConnected combines two of these flows: the per-type connect map and
 * the external SDK connect type.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.rcu.model.DeviceType;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.bu.rcu.model.UdpServiceHelper;
import biz.selrevio.protocol.bu.rcu.ConnectType;
import biz.selrevio.protocol.bu.rcu.DataTransferType;
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType;
import app.rcu.RcuServiceController;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each MutableStateFlow field is paired with a StateFlow built from it, except externalConnectTypeFlow, which has
 * no wrapper.
 */
public final class TransmitViewModel extends ViewModel {
    public final RcuRepository rcuRepository;
    public final Context context;
    public final EventReportHandle eventReportHandle;
    /**
     * Taken once from the repository at construction time.
     */
    public final RcuServiceController rcuServiceController;
    /**
     * Starts as DeviceType.MK15 until another value is written.
     */
    public final MutableStateFlow deviceTypeFlow;
    public final StateFlow deviceTypeState;
    public final MutableStateFlow textFlow;
    public final StateFlow textState;
    /**
     * Maps each DataTransferType to its current ConnectType. It starts empty, so isUdpConnected
     * sees no UDP entries until the map is filled.
     */
    public final MutableStateFlow<Map<DataTransferType, ConnectType>> connectTypeFlow;
    public final StateFlow connectTypeState;
    public final MutableStateFlow deviceMapFlow;
    public final StateFlow deviceMapState;
    public final MutableStateFlow routeMapFlow;
    public final StateFlow routeMapState;
    /**
     * Starts as A_USB_CONNECT. This is the only one of these flows read directly, in
     * isUdpConnected.
     */
    public final MutableStateFlow externalConnectTypeFlow;
    public final MutableStateFlow<List<DataTransfer>> sourceFlow;
    public final StateFlow sourceState;
    public final MutableStateFlow itemsFlow;
    public final StateFlow itemsState;
    public final MutableStateFlow selectedItemFlow;
    /**
     * Holds the selected index, or null when nothing is selected, which is the starting state.
     */
    public final StateFlow<Integer> selectedItemState;
    /**
     * Not set in the constructor, so it holds null until someone assigns it.
     */
    public UdpServiceHelper udpServiceHelper;

    public TransmitViewModel(RcuRepository rcuRepository, Context context, EventReportHandle eventReportHandle) {
        super();
        Intrinsics.checkNotNullParameter(rcuRepository, "rcuRepository");
        Intrinsics.checkNotNullParameter(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.context = context;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        this.deviceTypeFlow = StateFlowKt.MutableStateFlow(DeviceType.MK15);
        this.deviceTypeState = FlowKt.asStateFlow(deviceTypeFlow);
        this.textFlow = StateFlowKt.MutableStateFlow("");
        this.textState = FlowKt.asStateFlow(textFlow);
        this.connectTypeFlow = StateFlowKt.MutableStateFlow(new LinkedHashMap());
        this.connectTypeState = FlowKt.asStateFlow(connectTypeFlow);
        this.deviceMapFlow = StateFlowKt.MutableStateFlow(new LinkedHashMap());
        this.deviceMapState = FlowKt.asStateFlow(deviceMapFlow);
        this.routeMapFlow = StateFlowKt.MutableStateFlow(new LinkedHashMap());
        this.routeMapState = FlowKt.asStateFlow(routeMapFlow);
        this.externalConnectTypeFlow = StateFlowKt.MutableStateFlow(ExternalSdkConnectType.A_USB_CONNECT);
        // Unlike the other list flow, this one comes from ViewModelUtilsKt.emptyListFlow rather
        // than StateFlowKt.MutableStateFlow.
        this.sourceFlow = ViewModelUtilsKt.emptyListFlow();
        this.sourceState = FlowKt.asStateFlow(sourceFlow);
        this.itemsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.itemsState = FlowKt.asStateFlow(itemsFlow);
        this.selectedItemFlow = StateFlowKt.MutableStateFlow(null);
        this.selectedItemState = FlowKt.asStateFlow(selectedItemFlow);
        // Started after every flow is assigned, so the loader can read and write any of them. The
        // job is bound to viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new TransmitTypesLoader(this).load(cont));
    }

    /**
     * Returns true if any data type is mapped to ConnectType.UDP, or if the external SDK connect
     * type is UDP_CONNECT. With the constructor defaults (an empty map and A_USB_CONNECT) it
     * returns false. With a map of {X to UDP, Y to something else}, the filtered map is {X to
     * UDP}, hasUdp is true, and the result is true whatever the external type is.
     */
    public static final boolean isUdpConnected(TransmitViewModel model) {
        // Reads the current snapshot from the read-only view, which holds the same value as
        // connectTypeFlow.
        Map value = (Map) model.connectTypeState.getValue();
        Map map = new LinkedHashMap();
        // Builds a new map holding only the UDP entries; the map in the flow is not changed.
        for (Map.Entry entry : (Set<Map.Entry>) value.entrySet()) {
            if (entry.getValue() == ConnectType.UDP) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        boolean hasUdp = !map.isEmpty();
        // Read straight from the flow because this value has no StateFlow wrapper.
        int udpExternal = model.externalConnectTypeFlow.getValue() == ExternalSdkConnectType.UDP_CONNECT ? 1 : 0;
        // udpExternal is 1 or 0, so a nonzero value means the external connection is UDP.
        return hasUdp || udpExternal != 0;
    }
}
