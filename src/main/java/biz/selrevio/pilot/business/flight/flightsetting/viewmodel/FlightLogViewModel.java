/*
 * Holds the flight-log screen state as state flows: the log list plus loading, error and selection
 * flags. It fills that state through coroutines in viewModelScope. The constructor launches
 * FlightLogCollector2 straight away, and refreshLogs launches FlightLogLoadCoroutine on demand;
 * each is given this instance. Each mutable flow is paired with a read-only view, made by
 * asStateFlow, for readers. The date formatter is built lazily by FlightLogInitializer the first
 * time it is used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Lazy;
import app.ui.screens.SettingsComposablesKt;
import flightsetting.ui.ComposeTextUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;

public final class FlightLogViewModel extends ViewModel {
    public final Context context;

    public final FlyControlRepository flyControlRepository;

    public final EventReportHandle eventReportHandler;

    public LogDownloadController logController;

    public final MutableStateFlow logListFlow;

    public final StateFlow logListState;

    public final MutableStateFlow logLoadingFlow;

    public final StateFlow logLoadingState;

    public final MutableStateFlow logErrorFlow;

    public final StateFlow logErrorState;

    public final MutableStateFlow logSelectionFlow;

    public final StateFlow logSelectionState;

    /**
     * LazyKt.lazy runs FlightLogInitializer once, on the first getValue call, and caches the
     * result; in its default mode that first call is synchronized across threads.
     */
    public final Lazy logDateFormatter;

    public FlightLogViewModel(FlyControlRepository flyControlRepository, Context context, EventReportHandle eventReportHandle) {
        super();
        this.flyControlRepository = flyControlRepository;
        this.context = context;
        this.eventReportHandler = eventReportHandle;
        // The list starts empty rather than null, and the three flags start false, so readers see
        // a complete state before any load runs.
        this.logListFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.logListState = FlowKt.asStateFlow(this.logListFlow);
        this.logLoadingFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
        this.logLoadingState = FlowKt.asStateFlow(this.logLoadingFlow);
        this.logErrorFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
        this.logErrorState = FlowKt.asStateFlow(this.logErrorFlow);
        this.logSelectionFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
        this.logSelectionState = FlowKt.asStateFlow(this.logSelectionFlow);
        this.logDateFormatter = LazyKt.lazy(new FlightLogInitializer(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlightLogCollector2(this, null));
    }

    public final void refreshLogs() {
        // There is no connection check here. Each call launches a new load, so calls made in quick
        // succession can run loads side by side.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlightLogLoadCoroutine(this, null));
    }
}
