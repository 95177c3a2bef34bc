/*
 * Keeps the key-setting screen's state in three flows: the device type, starting at MK15, and the
 * key and dial settings, both starting empty. Three coroutines launched in the view-model scope as
 * the object is built fill these flows. setDialWheelAutoCenter runs a DialWheelAutoCenterUpdater
 * on the calling thread. It then reports the outcome to eventReportHandle, either as a success
 * event with the settings or as a SETTING_FAILED event that carries the exception.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent;
import biz.selrevio.pilot.common.tts.TtsController;
import biz.selrevio.pilot.bu.rcu.model.DeviceType;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo;
import biz.selrevio.protocol.bu.rcu.RCDialWheelType;

import app.rcu.RcuServiceController;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import util.ModelUtil;

import java.util.List;
import java.util.Map;

public final class KeySettingViewModel extends ViewModel {
    public final EventReportHandle eventReportHandle;
    public final StateFlow keySettings;
    public final MutableStateFlow deviceTypeState;
    public final MutableStateFlow dialSettingsState;
    public final MutableStateFlow keySettingsState;
    public final StateFlow deviceType;
    public final RcuRepository rcuRepository;
    public final RcuServiceController serviceController;
    public final TtsController ttsController;
    public final StateFlow dialSettings;

    /** The controller under the name the setting actions read it by (the same as serviceController). */
    public final RcuServiceController getRcuServiceController() {
        return serviceController;
    }

    /** The dial-wheel auto-centre settings as a mutable flow, the name DialWheelAutoCenterUpdater writes them by. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<List<RCDialWheelAutoCenterInfo>> getDialState() {
        // The unchecked cast only relabels the same flow; nothing checks element types, so a
        // wrongly typed list written through it shows up only when it is read.
        return (MutableStateFlow<List<RCDialWheelAutoCenterInfo>>) dialSettingsState;
    }

    public KeySettingViewModel(RcuRepository rcuRepository, TtsController ttsController, EventReportHandle eventReportHandle) {
        this.rcuRepository = rcuRepository;
        this.ttsController = ttsController;
        this.eventReportHandle = eventReportHandle;
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(DeviceType.MK15);
        this.deviceTypeState = MutableStateFlow;
        this.deviceType = FlowKt.asStateFlow(MutableStateFlow);
        // serviceController is set after the device-type flow and before the list flows; no
        // coroutine is launched until every flow is assigned.
        this.serviceController = rcuRepository.getRcuServiceController();
        // Both list flows start from the same immutable EmptyList singleton, so adding to that
        // initial value throws rather than changing it.
        EmptyList emptyList = EmptyList.INSTANCE;
        MutableStateFlow MutableStateFlow2 = StateFlowKt.MutableStateFlow(emptyList);
        this.keySettingsState = MutableStateFlow2;
        this.keySettings = FlowKt.asStateFlow(MutableStateFlow2);
        MutableStateFlow MutableStateFlow3 = StateFlowKt.MutableStateFlow(emptyList);
        this.dialSettingsState = MutableStateFlow3;
        this.dialSettings = FlowKt.asStateFlow(MutableStateFlow3);
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadDeviceTypeCoroutineKt.loadDeviceTypeCoroutine(this, cont));
        // KeySettingLoader is a shared singleton that is handed this view model. The other two
        // coroutines use a top-level function and a per-call KeySettingLoadJob.
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> KeySettingLoader.INSTANCE.load(this, cont));
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new KeySettingLoadJob(this).invoke(scope, cont));
    }

    /**
     * targetValue is built before the try so that the failure report can include it. For example,
     * autoCenter=true and speed=3 give "<type>: center=true, speed=3", with the type printed
     * through its toString.
     */
    public final void setDialWheelAutoCenter(RCDialWheelType type, boolean autoCenter, int speed) {
        EventReportHandle eventReportHandle = this.eventReportHandle;
        RCEvent.EventType eventType = RCEvent.EventType.DIAL_AUTO_CENTER_SET;
        String targetValue = type + ": center=" + autoCenter + ", speed=" + speed;
        Function0 action = new DialWheelAutoCenterUpdater(type, autoCenter, speed, this);
        // Run the setting and report success, or report the failure with its cause.
        try {
            // invoke runs synchronously. Any Exception from it, or from building and sending the
            // success report, falls to the catch, so a failing success report is reported as a
            // failed setting.
            action.invoke();
            String value = eventType.getValue();
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.SUCCESS;
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("dialType", type);
            pairs[1] = new Pair("center", Boolean.valueOf(autoCenter));
            pairs[2] = new Pair("speed", Integer.valueOf(speed));
            // The success map has three entries, dialType, center and speed, holding the enum, a
            // Boolean and an Integer exactly as passed in.
            Map map = MapsKt.mapOf(pairs);
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        } catch (Exception e) {
            String value = RCEvent.EventType.SETTING_FAILED.getValue();
            Pair[] pairs = new Pair[4];
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.FAIL;
            pairs[0] = new Pair("settingType", "dial_auto_center");
            pairs[1] = new Pair("targetValue", targetValue);
            // errorCode is the exception's simple class name, such as IllegalStateException, and
            // errorMsg may be null because getMessage can return null.
            pairs[2] = new Pair("errorCode", e.getClass().getSimpleName());
            pairs[3] = new Pair("errorMsg", e.getMessage());
            Map map = MapsKt.mapOf(pairs);
            // An exception thrown by reportEvent here is not caught and leaves the method.
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        }
    }
}
