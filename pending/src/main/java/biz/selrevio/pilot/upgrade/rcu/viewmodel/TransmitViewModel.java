package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.rcu.model.DeviceType;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.bu.rcu.model.UdpServiceHelper;
import biz.selrevio.protocol.bu.rcu.ConnectType;
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType;
import app.rcu.RcuServiceController;
import app.ui.screens.SettingsComposablesKt;

import androidx.lifecycle.ViewModel;
import kotlin.collections.a0_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import r7.b_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Each u2_2 field is paired with an a2_2 built from it, except externalConnectTypeFlow, which has
 * no wrapper.
 */
public final class TransmitViewModel extends ViewModel {
    public final RcuRepository rcuRepository;
    public final Context context;
    public final EventReportHandle eventReportHandle;
    public final RcuServiceController rcuServiceController;
    public final u2_2 deviceTypeFlow;
    public final a2_2 deviceTypeState;
    public final u2_2 textFlow;
    public final a2_2 textState;
    public final u2_2 connectTypeFlow;
    public final a2_2 connectTypeState;
    public final u2_2 deviceMapFlow;
    public final a2_2 deviceMapState;
    public final u2_2 routeMapFlow;
    public final a2_2 routeMapState;
    public final u2_2 externalConnectTypeFlow;
    public final u2_2 sourceFlow;
    public final a2_2 sourceState;
    public final u2_2 itemsFlow;
    public final a2_2 itemsState;
    public final u2_2 selectedItemFlow;
    public final a2_2 selectedItemState;
    /**
     * Not final and not set in the constructor, so it stays null until something assigns it.
     */
    public UdpServiceHelper udpServiceHelper;

    public TransmitViewModel(RcuRepository rcuRepository, Context context, EventReportHandle eventReportHandle) {
        super();
        b_2.i2(rcuRepository, "rcuRepository");
        b_2.i2(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.context = context;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        // Starting values: MK15 device type, empty text, empty maps, A_USB_CONNECT and no selected
        // item.
        this.deviceTypeFlow = p.c(DeviceType.MK15);
        this.deviceTypeState = new a2_2(deviceTypeFlow);
        this.textFlow = p.c("");
        this.textState = new a2_2(textFlow);
        this.connectTypeFlow = p.c(new LinkedHashMap());
        this.connectTypeState = new a2_2(connectTypeFlow);
        this.deviceMapFlow = p.c(new LinkedHashMap());
        this.deviceMapState = new a2_2(deviceMapFlow);
        this.routeMapFlow = p.c(new LinkedHashMap());
        this.routeMapState = new a2_2(routeMapFlow);
        this.externalConnectTypeFlow = p.c(ExternalSdkConnectType.A_USB_CONNECT);
        this.sourceFlow = ViewModelUtilsKt.emptyListFlow();
        this.sourceState = new a2_2(sourceFlow);
        this.itemsFlow = p.c(a0_2.INSTANCE);
        this.itemsState = new a2_2(itemsFlow);
        this.selectedItemFlow = p.c(null);
        this.selectedItemState = new a2_2(selectedItemFlow);
        // TransmitTypesLoader is handed off only after every flow and wrapper exists.
        i0_2.B(SettingsComposablesKt.getViewModelScope(this), null, null, new TransmitTypesLoader(this, null), 3);
    }

    /**
     * True when any connect-type entry is UDP or the external SDK link is UDP_CONNECT. With the
     * starting values, an empty map and A_USB_CONNECT, it returns false.
     */
    public static final boolean isUdpConnected(TransmitViewModel model) {
        Map value = (Map) model.connectTypeState.a.getValue();
        // The filtered copy is only tested for emptiness; its entries are never read.
        Map map = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) value.entrySet()) {
            // Identity comparison against the ConnectType.UDP constant.
            if (entry.getValue() == ConnectType.UDP) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        boolean hasUdp = !map.isEmpty();
        // Read straight from the flow because this value has no a2_2 wrapper.
        int udpExternal = model.externalConnectTypeFlow.getValue() == ExternalSdkConnectType.UDP_CONNECT ? 1 : 0;
        return hasUdp || udpExternal != 0;
    }
}
