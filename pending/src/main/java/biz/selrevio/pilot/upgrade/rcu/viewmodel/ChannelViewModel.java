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

/**
 * Holds the channel screen state: device type, app state list, channel map, airplane mode and the
 * selected channel. Three coroutines are launched at construction.
 */
public final class ChannelViewModel extends ViewModel {

    public final RcuRepository rcuRepository;
    public final EventReportHandle eventReportHandle;
    public final RcuServiceController rcuServiceController;

    /**
     * Unlike the other flows here, the device type has no paired state object.
     */
    public final kotlinx.coroutines.flow.u2_2 deviceTypeFlow;

    public final kotlinx.coroutines.flow.u2_2 appStateFlow;
    public final kotlinx.coroutines.flow.a2_2 appStateState;

    public final kotlinx.coroutines.flow.u2_2 channelMapFlow;
    public final kotlinx.coroutines.flow.a2_2 channelMapState;

    public final kotlinx.coroutines.flow.u2_2 airPlaneModeFlow;
    public final kotlinx.coroutines.flow.a2_2 airPlaneModeState;

    public final kotlinx.coroutines.flow.u2_2 channelFlow;
    public final kotlinx.coroutines.flow.a2_2 channelState;

    public ChannelViewModel(RcuRepository rcuRepository, EventReportHandle eventReportHandle) {
        r7.b_2.i2(rcuRepository, "rcuRepository");
        r7.b_2.i2(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.eventReportHandle = eventReportHandle;

        this.deviceTypeFlow = kotlinx.coroutines.flow.p.c(DeviceType.MK15);

        this.rcuServiceController = rcuRepository.getRcuServiceController();

        this.appStateFlow = ViewModelUtilsKt.emptyListFlow();
        this.appStateState = new kotlinx.coroutines.flow.a2_2(this.appStateFlow);

        // The map starts empty. A LinkedHashMap keeps entries in insertion order.
        this.channelMapFlow = kotlinx.coroutines.flow.p.c(new LinkedHashMap<>());

        this.channelMapState = new kotlinx.coroutines.flow.a2_2(this.channelMapFlow);

        // Observers see airplane mode OFF and CHANNEL_5 until other values are published.
        this.airPlaneModeFlow = kotlinx.coroutines.flow.p.c(AirPlaneMode.OFF);

        this.airPlaneModeState = new kotlinx.coroutines.flow.a2_2(this.airPlaneModeFlow);

        this.channelFlow = kotlinx.coroutines.flow.p.c(RCChannel.CHANNEL_5);

        this.channelState = new kotlinx.coroutines.flow.a2_2(this.channelFlow);

        Log2 log2 = Log2.INSTANCE;
        // Each log line names the coroutine launched right after it. Keep them paired if the
        // launch order changes.
        Log2.log(log2, "getDeviceType", "ChannelViewModel", 4);

        // All launches come after every flow is assigned, so no coroutine can reach an unset
        // field.
        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this), null, null, new DeviceTypeLoader(this, null), 3);

        Log2.log(log2, "requestAllChannelValue", "ChannelViewModel", 4);

        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this), null, null, new ChannelStateCollector(this, null), 3);

        Log2.log(log2, "getAllChannelInfo", "ChannelViewModel", 4);

        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this), null, null, new ChannelInfoParseCoroutine(this, null), 3);
    }

    /**
     * Only stops monitoring. With a null controller this does nothing.
     */
    public final void clear() {
        RcuServiceController rcuServiceController = this.rcuServiceController;
        if (rcuServiceController != null) {
            rcuServiceController.stopMonitoring();
        }
    }
}
