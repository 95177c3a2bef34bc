/*
 * One flow collector class serves several TopBarViewModel streams, and the kind given at
 * construction decides how each emitted value is handled. Aircraft models set the progress flow to
 * a fixed number. Integer streams go through setSelectedIndex. Radio parameter sets update link
 * state and can trigger speech. App messages and LED statuses start view-model-scoped jobs. The
 * methods share no state of their own; all writes land in the view model's flows or scope.
 */
package biz.selrevio.pilot.app.viewmodels;

import app.log2.AppMessage;
import biz.selrevio.pilot.bu.flight.di.AircraftInfo;
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus;
import biz.selrevio.protocol.bu.rcu.SkySystemLedStatus;
import biz.selrevio.protocol.bu.rcu.SystemLedStatus;
import app.logfile.BatteryDisplayType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.u2_2;
import app.log.Log2;
import params.SiyiParamSet;
import app.ui.screens.SettingsComposablesKt;
import alarm.alert.CustomWarnMessage;
import alarm.alert.SpeechMessageType;
import u8.d0_2;
import u9.e_2;
import u9.f_2;

import java.util.List;

public final class TopBarStatusCollector implements FlowCollector {
    // Selects which upstream flow this collector handles.
    public final int kind;
    public final TopBarViewModel viewModel;

    public TopBarStatusCollector(TopBarViewModel topBarViewModel, int kind) {
        this.kind = kind;
        this.viewModel = topBarViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Dispatch on kind. Kind 0 expects AircraftInfo, 1 and 4 expect numbers, 2 expects
        // SiyiParamSet, and 3 expects AppMessage. Every other kind is treated as a SystemLedStatus
        // stream.
        switch (this.kind) {
            case 0:
                AircraftInfo aircraft = (AircraftInfo) obj;
                // The null check comes before the enum switch because switching on a null enum
                // throws.
                if (aircraft != null) {
                    switch (aircraft) {
                        case UNI_DRONE_E900:
                        case UNI_DRONE_E1000:
                            u2_2 mutableStateFlow = this.viewModel.mutableProgress;
                            Object expected;
                            Object value;
                            do {
                                expected = value = mutableStateFlow.getValue();
                            } while (!StateFlowUpdates.compareAndSetInt((Number) value, 12, mutableStateFlow, expected));
                            break;
                        case UNI_DRONE_E600:
                        case UNI_VTOL_2200:
                            u2_2 mutableStateFlow2 = this.viewModel.mutableProgress;
                            Object expected2;
                            Object value2;
                            do {
                                expected2 = value2 = mutableStateFlow2.getValue();
                            } while (!StateFlowUpdates.compareAndSetInt((Number) value2, 6, mutableStateFlow2, expected2));
                            break;
                        default:
                            break;
                    }
                }
                return d0_2.a;
            case 1:
                setSelectedIndex(((Number) obj).intValue(), continuation);
                return d0_2.a;
            case 2:
                SiyiParamSet siyiParamSet = (SiyiParamSet) obj;
                if (siyiParamSet != null) {
                    u2_2 mutableStateFlow3 = this.viewModel.mutableLinkState;
                    Object value3;
                    do {
                        value3 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.j(value3, new SignalData(siyiParamSet.strength, siyiParamSet.quality)));
                    int i = siyiParamSet.quality;
                    // Only a positive quality is spoken. For example, quality 0 updates the link
                    // state but produces no speech.
                    if (i > 0) {
                        Object speak = this.viewModel.ttsController.speak(new CustomWarnMessage(i, SpeechMessageType.RC_SIGNAL_QUALITY), continuation);
                        // If speak suspends, its suspension marker is returned so this emit
                        // suspends too. Otherwise the call completes right away.
                        return speak == CoroutineSingletons.COROUTINE_SUSPENDED ? speak : d0_2.a;
                    }
                }
                return d0_2.a;
            case 3:
                AppMessage appMessage = (AppMessage) obj;
                if (appMessage != null) {
                    String str = appMessage.info;
                    // Messages with empty info text are dropped. Non-empty ones are handed to a
                    // TopBarMessageEnqueueJob started in the view model's scope.
                    if (str.length() > 0) {
                        e0_2 messageScope = SettingsComposablesKt.getViewModelScope(this.viewModel);
                        f_2 messageDispatcher = r0_2.a;
                        i0_2.B(messageScope, e_2.c, null, new TopBarMessageEnqueueJob(this.viewModel, appMessage, str, null), 2);
                    }
                }
                return d0_2.a;
            case 4:
                setSelectedIndex(((Number) obj).intValue(), continuation);
                return d0_2.a;
            default:
                SystemLedStatus systemLedStatus = (SystemLedStatus) obj;
                // Every status is logged, including null, before the two parts are examined.
                Log2.debug$default(Log2.INSTANCE, "observeRcSystemLedStatus, status:" + systemLedStatus, "TopBarViewModel", 4);
                if (systemLedStatus != null) {
                    RcSystemLedStatus rcSystemLedStatus = systemLedStatus.rcSystemLedStatus;
                    // The RC and sky LED parts are checked independently. One emission can
                    // therefore start both notice jobs, one, or none; a part whose value is 0 or
                    // below starts nothing.
                    if (rcSystemLedStatus != null && rcSystemLedStatus.getValue() > 0) {
                        e0_2 rcScope = SettingsComposablesKt.getViewModelScope(this.viewModel);
                        f_2 rcDispatcher = r0_2.a;
                        i0_2.B(rcScope, e_2.c, null, new LedStatusNoticeLambda(this.viewModel, rcSystemLedStatus, null), 2);
                    }
                }
                if (systemLedStatus != null) {
                    SkySystemLedStatus skySystemLedStatus = systemLedStatus.skySystemLedStatus;
                    if (skySystemLedStatus != null && skySystemLedStatus.getValue() > 0) {
                        e0_2 skyScope = SettingsComposablesKt.getViewModelScope(this.viewModel);
                        f_2 skyDispatcher = r0_2.a;
                        i0_2.B(skyScope, e_2.c, null, new TopBarLedNoticeCoroutine(this.viewModel, skySystemLedStatus, null), 2);
                    }
                }
                return d0_2.a;
        }
    }

    /**
     * Behaves differently by kind. Kind 1 writes the index into mutableProgress. Every other kind,
     * which in emit means kind 4, emits the BatteryDisplayType entry at that position.
     */
    public final Object setSelectedIndex(int index, Continuation continuation) {
        switch (this.kind) {
            case 1:
                u2_2 mutableStateFlow = this.viewModel.mutableProgress;
                Object expected;
                Object value;
                do {
                    expected = value = mutableStateFlow.getValue();
                } while (!StateFlowUpdates.compareAndSetInt((Number) value, index, mutableStateFlow, expected));
                return d0_2.a;
            default:
                // The index selects by enum order. For example, index 2 emits the third
                // BatteryDisplayType entry. An index outside the entry list makes List.get throw.
                this.viewModel.mutableFlightMode.emit(((List) BatteryDisplayType.getEntries()).get(index), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return d0_2.a;
        }
    }
}
