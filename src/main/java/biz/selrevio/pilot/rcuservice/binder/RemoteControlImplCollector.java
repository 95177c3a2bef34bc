/*
 * One FlowCollector type serves several of RemoteControlImpl's flows, and each instance picks its
 * behaviour from the index given at construction: ten numbered cases plus a default. emit casts
 * the incoming value to the type its index expects, wraps it in the matching broadcast object and
 * hands it to broadcastToListeners along with the implementation's callbackList. The helpers for
 * binding states, calibration steps and lists switch on the same index again, choosing between two
 * wrappers that share a value type. Each path passes COROUTINE_SUSPENDED back unchanged and
 * otherwise returns Unit, so collection resumes only after the broadcast finishes.
 */
package biz.selrevio.pilot.rcuservice.binder;

import app.log.Log2;
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo;
import biz.selrevio.protocol.bu.rcu.BindingState;
import biz.selrevio.protocol.bu.rcu.CalibrationStep;
import biz.selrevio.protocol.bu.rcu.LinkInfo;
import biz.selrevio.protocol.bu.rcu.MultiAirUnitModeStatus;
import biz.selrevio.protocol.bu.rcu.SystemLedStatus;
import biz.selrevio.protocol.bu.rcu.TransFileProgress;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class RemoteControlImplCollector implements FlowCollector {
    /**
     * Set once by the creator and never changed. It must match the element type of the flow being
     * collected, or the casts in emit throw ClassCastException. Any value outside 0 to 9 falls
     * through to the TransFileProgress case.
     */
    public final int index;
    public final RemoteControlImpl remoteImpl;

    public RemoteControlImplCollector(RemoteControlImpl remoteControlImpl, int i) {
        this.index = i;
        this.remoteImpl = remoteControlImpl;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        RemoteControlImpl remoteControlImpl = this.remoteImpl;
        // Example: index 4 casts the value to List and goes to emitList. Since 4 is not 1,
        // emitList takes its default branch and broadcasts a ChannelValuesCallback.
        switch (this.index) {
            case 0:
                {
                    MultiAirUnitModeStatus status = (MultiAirUnitModeStatus) obj;
                    Object broadcastToListeners = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new MultiAirUnitModeSetter(status), continuation);
                    // Returning COROUTINE_SUSPENDED straight back tells the caller that the
                    // broadcast will resume this collector later. Any other result means the
                    // broadcast has finished, so Unit is returned.
                    return broadcastToListeners == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners : unit;
                }
            case 1:
                // Indexes 1 and 4 both carry lists and differ only in the wrapper that emitList
                // picks.
                return this.emitList((List) obj, continuation);
            case 2:
                {
                    AutoFrequencyInfo info = (AutoFrequencyInfo) obj;
                    Object broadcastToListeners = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new AutoFrequencyInfoBroadcast(info), continuation);
                    return broadcastToListeners == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners : unit;
                }
            case 3:
                // Indexes 3 and 6 share BindingState: emitBindingState uses BindingStateNotifier
                // for 3 and BindingStateCallback for 6.
                return this.emitBindingState((BindingState) obj, continuation);
            case 4:
                return this.emitList((List) obj, continuation);
            case 5:
                // Indexes 5 and 8 share CalibrationStep: 5 is logged and sent as a dial-wheel
                // step, and 8 as a stick step.
                return this.emitCalibrationStep((CalibrationStep) obj, continuation);
            case 6:
                return this.emitBindingState((BindingState) obj, continuation);
            case 7:
                {
                    LinkInfo info = (LinkInfo) obj;
                    Object broadcastToListeners = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new LinkInfoCallback(info), continuation);
                    return broadcastToListeners == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners : unit;
                }
            case 8:
                return this.emitCalibrationStep((CalibrationStep) obj, continuation);
            case 9:
                {
                    SystemLedStatus systemLedStatus = (SystemLedStatus) obj;
                    Object broadcastToListeners = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new SystemLedStatusNotifier(systemLedStatus), continuation);
                    return broadcastToListeners == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners : unit;
                }
            // Reached for index 10 or any other unlisted value, so the incoming value must be a
            // TransFileProgress.
            default:
                {
                    TransFileProgress transFileProgress = (TransFileProgress) obj;
                    Object broadcastToListeners = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new BroadcastTransFileProgress(transFileProgress), continuation);
                    return broadcastToListeners == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners : unit;
                }
        }
    }

    /**
     * Called from emit only with index 3 or 6. With any index other than 3 it takes the default
     * branch and sends a BindingStateCallback.
     */
    public final Object emitBindingState(BindingState bindingState, Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        RemoteControlImpl remoteControlImpl = this.remoteImpl;
        switch (this.index) {
            case 3:
                {
                    Object broadcastToListeners = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new BindingStateNotifier(bindingState), continuation);
                    return broadcastToListeners == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners : unit;
                }
            default:
                {
                    Object broadcastToListeners2 = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new BindingStateCallback(bindingState), continuation);
                    return broadcastToListeners2 == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners2 : unit;
                }
        }
    }

    /**
     * Logs the step before broadcasting, so the log line is written even when the broadcast then
     * suspends.
     */
    public final Object emitCalibrationStep(CalibrationStep calibrationStep, Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        CalibrationStep it = calibrationStep;
        RemoteControlImpl remoteControlImpl = this.remoteImpl;
        switch (this.index) {
            case 5:
                {
                    Log2.debugDefault(Log2.INSTANCE, "getDialWheelCalibrationStep step: " + it, "RemoteControlImpl", 4);
                    Object broadcastToListeners = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new DialWheelCalibrationStepBroadcast(it), continuation);
                    return broadcastToListeners == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners : unit;
                }
            default:
                {
                    Log2.debugDefault(Log2.INSTANCE, "getStickCalibrationStep step: " + it, "RemoteControlImpl", 4);
                    Object broadcastToListeners2 = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new StickCalibrationStepBroadcast(it), continuation);
                    return broadcastToListeners2 == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners2 : unit;
                }
        }
    }

    /**
     * Index 1 yields BroadcastChannelValues; every other index, which from emit means 4, yields
     * ChannelValuesCallback.
     */
    public final Object emitList(List list, Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        RemoteControlImpl remoteControlImpl = this.remoteImpl;
        switch (this.index) {
            case 1:
                {
                    Object broadcastToListeners = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new BroadcastChannelValues(list), continuation);
                    return broadcastToListeners == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners : unit;
                }
            default:
                {
                    Object broadcastToListeners2 = remoteControlImpl.broadcastToListeners(remoteControlImpl.callbackList, new ChannelValuesCallback(list), continuation);
                    return broadcastToListeners2 == CoroutineSingletons.COROUTINE_SUSPENDED ? broadcastToListeners2 : unit;
                }
        }
    }
}
