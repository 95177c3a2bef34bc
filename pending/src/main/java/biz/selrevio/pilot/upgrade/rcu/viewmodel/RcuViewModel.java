package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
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
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.a2_2;
import util.ModelUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binding, device info and write progress for the remote control unit. receiverController and
 * serviceController both come from the same repository getter.
 */
public final class RcuViewModel extends ViewModel {
    public final a2_2 binding;
    public final MutableStateFlow bindingState;
    public final a2_2 bindingStateValue;
    public final MutableStateFlow bindingStateFlow;
    public final a2_2 bound;
    public final MutableStateFlow boundState;
    public final Context context;
    public final a2_2 deviceInfo;
    public final EventReportHandle eventReportHandle;
    public final Lazy listener$delegate;
    public final MutableStateFlow deviceInfoState;
    public final MutableStateFlow errorState;
    public final a2_2 error;
    public long lastProgressTime;
    public Job progressJob;
    public final a2_2 progress;
    public final MutableStateFlow progressState;
    public final RcuRepository rcuRepository;
    public final RcuServiceController receiverController;
    public final RcuServiceController serviceController;

    public RcuViewModel(RcuRepository rcuRepository, Context context, EventReportHandle eventReportHandle) {
        this.rcuRepository = rcuRepository;
        this.context = context;
        this.eventReportHandle = eventReportHandle;
        this.receiverController = rcuRepository.getRcuServiceController();
        this.serviceController = rcuRepository.getRcuServiceController();
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(new DeviceInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null));
        this.deviceInfoState = MutableStateFlow;
        this.deviceInfo = new a2_2(MutableStateFlow);
        this.bindingState = StateFlowKt.MutableStateFlow(null);
        this.binding = new a2_2(this.bindingState);
        this.bindingStateFlow = StateFlowKt.MutableStateFlow(BindingState.UNBOUND);
        this.bindingStateValue = new a2_2(this.bindingStateFlow);
        this.boundState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.bound = new a2_2(this.boundState);
        this.errorState = StateFlowKt.MutableStateFlow(null);
        this.error = new a2_2(this.errorState);
        // Progress is the completed fraction, written by updateProgress.
        this.progressState = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
        this.progress = new a2_2(this.progressState);
        this.listener$delegate = LazyKt.lazy(new RcuStateFactory(this));
        Log2.log$default(Log2.INSTANCE, "init RcuViewModel", "RcuViewModel", 4);
        i0_2.B(ModelUtil.getViewModelScope(this), null, null, new FetchDeviceInfoCoroutine(this, null), 3);
        i0_2.B(ModelUtil.getViewModelScope(this), null, null, new RcuParameterConfigLoader(this, null), 3);
        // Interconnection loading runs only on 94/Pro94 and 10-inch A2 models.
        if (ModelUtil.isStandard94OrPro94Model() || ModelUtil.isStandard10InchA2Model()) {
            i0_2.B(ModelUtil.getViewModelScope(this), null, null, new RcuInterconnectionLoader(this, null), 3);
        }
    }

    // Publishes the finished fraction; once it reaches 1, continues on the main dispatcher.
    public static final Object updateProgress(RcuViewModel rcuViewModel, AtomicInteger atomicInteger, int i, Continuation continuation) {
        // Completed count over the total. With i = 4, the third call stores 0.75 and the fourth
        // stores 1.0. If i is 0, the float division gives Infinity, which also counts as complete.
        float fIncrementAndGet = (float) atomicInteger.incrementAndGet() / i;
        MutableStateFlow mutableStateFlow = rcuViewModel.progressState;
        do {
        } while (!mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), Float.valueOf(fIncrementAndGet)));
        // Every call at or past the total reaches this branch, not only the first one.
        if (fIncrementAndGet >= 1.0f) {
            Object objWithContext = i0_2.K(Dispatchers.getMain(), new WriteCompleteToast(rcuViewModel, null), continuation);
            // Handing the suspension marker back lets the caller resume after the main-dispatcher
            // block finishes.
            if (objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objWithContext;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Disables the link and unregisters the listener. Each step is skipped when its controller is
     * null.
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
        // Removes the listener again so it is unregistered even when clear() never ran. Reading
        // the lazy here creates the listener if nothing used it before.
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
