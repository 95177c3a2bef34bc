package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.protocol.bu.rcu.ProtectType;
import biz.selrevio.protocol.bu.rcu.RCChannel;

import app.rcu.RcuServiceController;

import java.util.Map;

/**
 * Holds the protect enabled flag and the protect settings as flows. Applying a setting reports
 * success, or a setting failure.
 */
public final class ControlProtectViewModel extends ViewModel {

    public final RcuRepository rcuRepository;

    public final EventReportHandle eventReportHandle;

    public final RcuServiceController rcuServiceController;

    public final kotlinx.coroutines.flow.u2_2 enabledFlow;

    public final kotlinx.coroutines.flow.a2_2 enabledState;

    public final kotlinx.coroutines.flow.u2_2 protectSettingsFlow;

    public final kotlinx.coroutines.flow.a2_2 protectSettingsState;

    public ControlProtectViewModel(RcuRepository rcuRepository, EventReportHandle eventReportHandle) {
        r7.b_2.i2(rcuRepository, "rcuRepository");
        r7.b_2.i2(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        // Protection reads as disabled until a collected value replaces it.
        this.enabledFlow = kotlinx.coroutines.flow.p.c(Boolean.FALSE);
        this.enabledState = new kotlinx.coroutines.flow.a2_2(this.enabledFlow);
        this.protectSettingsFlow = kotlinx.coroutines.flow.p.c(kotlin.collections.a0_2.INSTANCE);
        this.protectSettingsState = new kotlinx.coroutines.flow.a2_2(this.protectSettingsFlow);
        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this), null, null, new ControlProtectPairCollector(this, null), 3);
    }

    // Applies the protect setting and reports success, or the failure as a setting error.
    public final void setChannelProtect(final RCChannel rcChannel, final ProtectType protectType, final int protectValue) {

        r7.b_2.i2(rcChannel, "channel");
        r7.b_2.i2(protectType, "type");
        EventReportHandle eventReportHandle = this.eventReportHandle;
        RCEvent.EventType eventType = RCEvent.EventType.CONTROL_PROTECT_SET;
        // Built before the action runs so the failure report can quote it. For CHANNEL_5 and value
        // 30 it reads CHANNEL_CHANNEL_5-><type>,value=30, because name() already carries the
        // prefix.
        String targetValue = "CHANNEL_" + rcChannel.name() + "->" + protectType + ",value=" + protectValue;
        g9.a_2 action = new SetProtectLambda(rcChannel, protectType, protectValue, this);
        try {
            // If the action throws, the success report is skipped. Only Exception subclasses reach
            // the catch.
            action.invoke();
            String value = eventType.getValue();
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.SUCCESS;
            v8.h_2 builder = new v8.h_2();
            // Takes the flag's current value when the report is built, which the action may
            // already have changed.
            builder.put("enabled", enabledFlow.getValue());
            builder.put("channel", rcChannel);
            builder.put("type", protectType);
            // HOLD success reports omit value. The failure report's targetValue always includes
            // it.
            if (protectType != ProtectType.HOLD) {
                builder.put("value", protectValue);
            }
            Map<Object, Object> map = builder.build();
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        } catch (Exception e) {
            String value = RCEvent.EventType.SETTING_FAILED.getValue();
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.FAIL;
            u8.l_2[] pairs = new u8.l_2[4];
            pairs[0] = new u8.l_2("settingType", "control_protect");
            pairs[1] = new u8.l_2("targetValue", targetValue);
            String simpleName = e.getClass().getSimpleName();
            pairs[2] = new u8.l_2("errorCode", simpleName);
            // getMessage can return null. The null goes into the map as it is.
            String message = e.getMessage();
            pairs[3] = new u8.l_2("errorMsg", message);
            Map map = kotlin.collections.h0_2.h4(pairs);
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        }
    }
}
