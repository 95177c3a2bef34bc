/*
 * Keeps the channel protect state: an enabled flag that starts false and a list of OOCProtectInfo
 * that starts empty, each with a read-only StateFlow view. A collector launched in the constructor
 * runs in viewModelScope. setChannelProtect runs a protect-setting action for one channel. It
 * reports a CONTROL_PROTECT_SET event on success, or a SETTING_FAILED event carrying the target
 * and the error on failure.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.protocol.bu.rcu.ProtectType;
import biz.selrevio.protocol.bu.rcu.RCChannel;

import app.rcu.RcuServiceController;

import java.util.Map;

public final class ControlProtectViewModel extends ViewModel {

    public final RcuRepository rcuRepository;

    public final EventReportHandle eventReportHandle;

    public final RcuServiceController rcuServiceController;

    public final kotlinx.coroutines.flow.MutableStateFlow enabledFlow;

    public final kotlinx.coroutines.flow.StateFlow enabledState;

    public final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<biz.selrevio.protocol.bu.rcu.OOCProtectInfo>> protectSettingsFlow;

    public final kotlinx.coroutines.flow.StateFlow protectSettingsState;

    public ControlProtectViewModel(RcuRepository rcuRepository, EventReportHandle eventReportHandle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rcuRepository, "rcuRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        this.enabledFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.enabledState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.enabledFlow);
        this.protectSettingsFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.protectSettingsState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.protectSettingsFlow);
        // Launched after all flows are assigned, since viewModelScope's immediate dispatcher may
        // start it before the constructor returns.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ControlProtectPairCollector(this).run(cont));
    }

    // Applies the protect setting and reports success, or the failure as a setting error.
    public final void setChannelProtect(final RCChannel rcChannel, final ProtectType protectType, final int protectValue) {

        // The null-check messages name the arguments channel and type rather than their parameter
        // names.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rcChannel, "channel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protectType, "type");
        EventReportHandle eventReportHandle = this.eventReportHandle;
        RCEvent.EventType eventType = RCEvent.EventType.CONTROL_PROTECT_SET;
        // Built before the try so the catch can use it. For CHANNEL_5 and value 300 it reads
        // CHANNEL_CHANNEL_5->, then protectType's string, then ,value=300, because name() already
        // starts with CHANNEL_.
        String targetValue = "CHANNEL_" + rcChannel.name() + "->" + protectType + ",value=" + protectValue;
        kotlin.jvm.functions.Function0 action = new SetProtectLambda(rcChannel, protectType, protectValue, this);
        try {
            // The action runs synchronously. The success event is built only if the action returns
            // normally, and only Exception is caught.
            action.invoke();
            String value = eventType.getValue();
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.SUCCESS;
            kotlin.collections.builders.MapBuilder builder = new kotlin.collections.builders.MapBuilder();
            // enabled is read after the action has run, so it reports the flag as it stands at
            // that moment.
            builder.put("enabled", enabledFlow.getValue());
            builder.put("channel", rcChannel);
            builder.put("type", protectType);
            // HOLD events omit value, so they carry three keys; every other type carries four.
            if (protectType != ProtectType.HOLD) {
                builder.put("value", protectValue);
            }
            Map<Object, Object> map = builder.build();
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, (Map) map), value);
        } catch (Exception e) {
            String value = RCEvent.EventType.SETTING_FAILED.getValue();
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.FAIL;
            // The failure map holds settingType, targetValue, errorCode from the exception's
            // simple class name, and errorMsg from its message, which may be null.
            kotlin.Pair[] pairs = new kotlin.Pair[4];
            pairs[0] = new kotlin.Pair("settingType", "control_protect");
            pairs[1] = new kotlin.Pair("targetValue", targetValue);
            String simpleName = e.getClass().getSimpleName();
            pairs[2] = new kotlin.Pair("errorCode", simpleName);
            String message = e.getMessage();
            pairs[3] = new kotlin.Pair("errorMsg", message);
            Map map = kotlin.collections.MapsKt.mapOf(pairs);
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map), value);
        }
    }
}
