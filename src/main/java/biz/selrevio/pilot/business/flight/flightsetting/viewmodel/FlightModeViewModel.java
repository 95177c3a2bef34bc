/*
 * Keeps flight-mode settings for the UI as a set of state flows and loads them through
 * viewModelScope coroutines. The constructor gives every flow a fixed starting shape: a Disabled
 * mode, sixteen zero slots, six null values and an empty flag list. It then launches
 * collectConnectionStatus. When connected, refreshFlightModes launches LoadFlightModesJob and
 * loadFlightModeState side by side, so neither may rely on the other finishing first.
 * paramRepository is created lazily by FlightModeStateFactory.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import messages.FlightModeChannel;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;

import biz.selrevio.pilot.app.viewmodels.FlightModeItem;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.FlowKt;

public final class FlightModeViewModel extends ViewModel {
    public final FlyControlRepository flyControlRepository;

    public final EventReportHandle eventReportHandler;

    /**
     * This is not set in the constructor and stays null until it is assigned elsewhere.
     */
    public ParameterController parameterController;

    public final MutableStateFlow modeFlow;

    public final StateFlow modeState;

    public final MutableStateFlow slotListFlow;

    public final StateFlow slotListState;

    public final MutableStateFlow switchFlow;

    public final StateFlow switchState;

    public final MutableStateFlow channelFlow;

    public final StateFlow channelState;

    /**
     * The flow holds a SnapshotStateList, so elements can be replaced in place and Compose
     * observes the change without the flow emitting a new list.
     */
    public final MutableStateFlow<SnapshotStateList<FlightModeItem>> valueListFlow;

    public final StateFlow<SnapshotStateList<FlightModeItem>> valueListState;

    public final MutableStateFlow<List<FlightModeItem>> flagListFlow;

    public final StateFlow<List<FlightModeItem>> flagListState;

    public final Lazy paramRepository;

    public FlightModeViewModel(FlyControlRepository flyControlRepository, Context context, EventReportHandle eventReportHandle) {
        super();
        this.flyControlRepository = flyControlRepository;
        this.eventReportHandler = eventReportHandle;
        // The mode starts as FlightModeChannel.Disabled, not null, so it always holds a state.
        this.modeFlow = StateFlowKt.MutableStateFlow(FlightModeChannel.Disabled);
        this.modeState = FlowKt.asStateFlow(this.modeFlow);
        // The list holds sixteen Integer zeros at indexes 0 to 15; any code that sets a slot by
        // index must stay inside that range, or the list throws.
        ArrayList aList = new ArrayList(16);
        for (int index = 0; index < 16; index++) {
            aList.add(Integer.valueOf(0));
        }
        this.slotListFlow = StateFlowKt.MutableStateFlow(aList);
        this.slotListState = FlowKt.asStateFlow(this.slotListFlow);
        // The switch and channel have no value until they are loaded, so readers must handle null.
        this.switchFlow = StateFlowKt.MutableStateFlow(null);
        this.switchState = FlowKt.asStateFlow(this.switchFlow);
        this.channelFlow = StateFlowKt.MutableStateFlow(null);
        this.channelState = FlowKt.asStateFlow(this.channelFlow);
        // Six null entries fill indexes 0 to 5, so items can later be set by position without
        // first growing the list.
        SnapshotStateList valueList = new SnapshotStateList();
        for (int index = 0; index < 6; index++) {
            valueList.add(null);
        }
        this.valueListFlow = StateFlowKt.MutableStateFlow(valueList);
        this.valueListState = FlowKt.asStateFlow(this.valueListFlow);
        // EmptyList is immutable, so flags must be changed by assigning a new list to the flow,
        // not by adding to this one.
        this.flagListFlow = StateFlowKt.MutableStateFlow((List) EmptyList.INSTANCE);
        this.flagListState = FlowKt.asStateFlow(this.flagListFlow);
        // FlightModeStateFactory runs only on the first getValue of paramRepository; its result is
        // reused after that.
        this.paramRepository = LazyKt.lazy(new FlightModeStateFactory(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FlightModeCollectorKt.collectConnectionStatus(this, cont));
    }

    public final void refreshFlightModes() {
        // The connection flag is read once. When disconnected, nothing is launched and the current
        // flow values stay as they are. The cast requires a MavFlyControlRepository.
        if (((MavFlyControlRepository) this.flyControlRepository).getConnectionStatusFlow().getValue().booleanValue()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadFlightModesJob(this).invoke(cont));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadFlightModeStateKt.loadFlightModeState(this, cont));
        }
    }
}
