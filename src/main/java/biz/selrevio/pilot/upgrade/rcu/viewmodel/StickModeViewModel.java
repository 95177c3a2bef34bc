/*
 * Stick-mode screen model: it takes the RCU repository, speech, context and event-report handles
 * and derives the service controller from the repository. It exposes a nullable status through a
 * read-only StateFlow and starts a load job in the view model's scope as soon as it is built.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.common.tts.TtsController;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import app.rcu.RcuServiceController;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the stick-mode screen state; every dependency except context is passed through Intrinsics.checkNotNullParameter
 * before it is stored.
 */
public final class StickModeViewModel extends ViewModel {
    public final RcuRepository rcuRepository;
    public final TtsController ttsController;
    public final Context context;
    public final EventReportHandle eventReportHandle;
    public final RcuServiceController rcuServiceController;
    public final MutableStateFlow statusFlow;
    public final StateFlow statusState;

    public StickModeViewModel(RcuRepository rcuRepository, TtsController ttsController, Context context, EventReportHandle eventReportHandle) {
        super();
        Intrinsics.checkNotNullParameter(rcuRepository, "rcuRepository");
        Intrinsics.checkNotNullParameter(ttsController, "ttsController");
        Intrinsics.checkNotNullParameter(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.ttsController = ttsController;
        this.context = context;
        this.eventReportHandle = eventReportHandle;
        // The controller is fetched once here, so later changes to the repository's controller are
        // not picked up.
        this.rcuServiceController = rcuRepository.getRcuServiceController();
        // Status starts as null until the load job or another writer sets it.
        this.statusFlow = StateFlowKt.MutableStateFlow(null);
        // Callers observe statusState; only this class holds the writable statusFlow.
        this.statusState = FlowKt.asStateFlow(statusFlow);
        // Launched last so the job sees every field already assigned. It runs in viewModelScope,
        // which androidx cancels when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> StickModeLoadJobKt.StickModeLoadJob(this, cont));
    }
}
