/*
 * Tracks the remote control's device info, binding state, bound flag, error and write progress as
 * writable flows with read-only views. The constructor seeds these flows and builds the receiver
 * listener lazily. It launches a device-info fetch and a parameter-config load, plus an
 * interconnection loader on 94/Pro94 and 10-inch A2 models. updateProgress turns a shared
 * completion counter into the progress fraction and shows a completion toast on the main
 * dispatcher once the fraction reaches 1. clear() disables the link and detaches the listener, and
 * onCleared() detaches it again.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.rcu.model.RcParameterConfig;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.rcuservice.IRemoteControl;
import biz.selrevio.protocol.bu.rcu.BindingState;
import biz.selrevio.protocol.bu.rcu.DeviceInfo;

import app.log.Log2;
import app.rcu.RcuServiceController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import util.ModelUtil;

import java.util.concurrent.atomic.AtomicInteger;

public final class RcuViewModel extends ViewModel {
    public final StateFlow binding;
    /**
     * bindingState starts null while bindingStateFlow starts at BindingState.UNBOUND; they are
     * separate flows, and nothing here keeps them in step.
     */
    public final MutableStateFlow bindingState;
    public final StateFlow bindingStateValue;
    public final MutableStateFlow bindingStateFlow;
    public final StateFlow bound;
    public final MutableStateFlow boundState;
    public final Context context;
    public final StateFlow deviceInfo;
    public final EventReportHandle eventReportHandle;
    public final Lazy listener$delegate;
    public final MutableStateFlow deviceInfoState;
    public final MutableStateFlow errorState;
    public final StateFlow error;
    public long lastProgressTime;
    public Job progressJob;
    public final StateFlow progress;
    public final MutableStateFlow progressState;
    public final RcuRepository rcuRepository;
    public final RcuServiceController receiverController;
    public final RcuServiceController serviceController;

    /** The RC parameter file read from the secondary storage (rc_parameter_config.json); null until one is read. */
    public final MutableStateFlow<RcParameterConfig> rcParameterConfigFlow = StateFlowKt.MutableStateFlow(null);

    /** The device info as a mutable flow, the name fetchDeviceInfoCoroutine writes it by. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<DeviceInfo> getDeviceInfoFlow() {
        return (MutableStateFlow<DeviceInfo>) deviceInfoState;
    }

    public RcuViewModel(RcuRepository rcuRepository, Context context, EventReportHandle eventReportHandle) {
        this.rcuRepository = rcuRepository;
        this.context = context;
        this.eventReportHandle = eventReportHandle;
        // The two controller fields come from separate calls to getRcuServiceController(). clear()
        // uses serviceController to disable the link and receiverController to remove the
        // listener.
        this.receiverController = rcuRepository.getRcuServiceController();
        this.serviceController = rcuRepository.getRcuServiceController();
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(new DeviceInfo());
        this.deviceInfoState = MutableStateFlow;
        this.deviceInfo = FlowKt.asStateFlow(MutableStateFlow);
        this.bindingState = StateFlowKt.MutableStateFlow(null);
        this.binding = FlowKt.asStateFlow(this.bindingState);
        this.bindingStateFlow = StateFlowKt.MutableStateFlow(BindingState.UNBOUND);
        this.bindingStateValue = FlowKt.asStateFlow(this.bindingStateFlow);
        this.boundState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.bound = FlowKt.asStateFlow(this.boundState);
        this.errorState = StateFlowKt.MutableStateFlow(null);
        this.error = FlowKt.asStateFlow(this.errorState);
        // Progress starts at 0.0, and within this class only updateProgress writes it.
        this.progressState = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
        this.progress = FlowKt.asStateFlow(this.progressState);
        this.listener$delegate = LazyKt.lazy(new RcuStateFactory(this));
        Log2.debugDefault(Log2.INSTANCE, "init RcuViewModel", "RcuViewModel", 4);
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FetchDeviceInfoCoroutineKt.fetchDeviceInfoCoroutine(this, cont));
        // loadRcuParameterConfig takes no continuation, so that coroutine ends as soon as the call
        // returns.
        BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> { RcuParameterConfigLoaderKt.loadRcuParameterConfig(this); return Unit.INSTANCE; });
        if (ModelUtil.isStandard94OrPro94Model() || ModelUtil.isStandard10InchA2Model()) {
            BuildersKt.launch(ModelUtil.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RcuInterconnectionLoaderKt.RcuInterconnectionLoader(this, cont));
        }
    }

    // Publishes the finished fraction; once it reaches 1, continues on the main dispatcher.
    public static final Object updateProgress(RcuViewModel rcuViewModel, AtomicInteger atomicInteger, int i, Continuation continuation) {
        // incrementAndGet keeps the count atomic across concurrent callers; for example, with i=4
        // the third caller publishes 3/4 = 0.75 and the fourth publishes 1.0.
        float fIncrementAndGet = (float) atomicInteger.incrementAndGet() / i;
        MutableStateFlow mutableStateFlow = rcuViewModel.progressState;
        do {
        } while (!mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), Float.valueOf(fIncrementAndGet)));
        // The test is >= rather than ==, so a fraction above 1 from extra calls also shows the
        // toast, once for each such call.
        if (fIncrementAndGet >= 1.0f) {
            Object objWithContext = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> { WriteCompleteToast.INSTANCE.show(rcuViewModel); return Unit.INSTANCE; }, continuation);
            // withContext returns COROUTINE_SUSPENDED when it must wait for the main dispatcher.
            // Passing that marker up suspends the caller, which later resumes through
            // continuation.
            if (objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objWithContext;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Disables the link through serviceController first, then removes the listener through
     * receiverController; each step is skipped when its controller or remoteControl is null.
     */
    public final void clear() {
        RcuServiceController rcuServiceController = this.serviceController;
        if (rcuServiceController != null) {
            IRemoteControl remoteControl = rcuServiceController.remoteControl;
            if (remoteControl != null) {
                remoteControl.disableLink();
            }
        }
        RcuServiceController rcuServiceController2 = this.receiverController;
        if (rcuServiceController2 != null) {
            rcuServiceController2.removeReceiverListener((RcuStateListener) this.listener$delegate.getValue());
        }
    }

    @Override
    public final void onCleared() {
        // super.onCleared() runs first. The listener is removed even if clear() already removed
        // it, and reading the Lazy builds the listener if it was never read.
        super.onCleared();
        RcuServiceController rcuServiceController = this.receiverController;
        if (rcuServiceController != null) {
            rcuServiceController.removeReceiverListener((RcuStateListener) this.listener$delegate.getValue());
        }
    }
    /** The receiver-state registry RegisterReceiverListenerCoroutine adds [getReceiverListener]'s listener to. */
    public final RcuServiceController getReceiverManager() { return this.receiverController; }

    /** The lazily made receiver-state listener (the one clear() and onCleared() remove). */
    @SuppressWarnings("unchecked") public final Lazy<rclistener.ReceiverListener> getReceiverListener() { return (Lazy<rclistener.ReceiverListener>) this.listener$delegate; }
}
