/*
 * Gathers what a flight summary screen shows: frame data, summary values, four channel states,
 * motor states and several flags. Each is a mutable state flow with a read-only asStateFlow view.
 * The constructor launches FlightSummaryCollector at once. refreshSummary branches on the
 * repository's current connection flag. When disconnected, it resets every flow to its starting
 * value; when connected, it launches ten coroutines, four loaders plus six UpdateModeCommandJob
 * runs, which all run side by side with no order between them.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameConfigController;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class FlightSummaryViewModel extends ViewModel {
    public final FlyControlRepository flyControlRepository;

    /**
     * Both controllers start null and are not set here, so they must be assigned before anything
     * uses them.
     */
    public ParameterController parameterController;

    public FrameConfigController frameController;

    public final MutableStateFlow frameDataFlow;

    public final StateFlow frameDataState;

    /**
     * loadingFlow, refreshingFlow and activeFlow all start false, and refreshSummary puts them
     * back to false when disconnected.
     */
    public final MutableStateFlow loadingFlow;

    public final StateFlow loadingState;

    public final MutableStateFlow summaryValueFlow;

    public final StateFlow summaryValueState;

    public final MutableStateFlow channelOneFlow;

    public final StateFlow channelOneState;

    public final MutableStateFlow channelTwoFlow;

    public final StateFlow channelTwoState;

    public final MutableStateFlow channelThreeFlow;

    public final StateFlow channelThreeState;

    public final MutableStateFlow channelFourFlow;

    public final StateFlow channelFourState;

    public final MutableStateFlow refreshingFlow;

    public final StateFlow refreshingState;

    public final MutableStateFlow motorStatesFlow;

    public final StateFlow motorStatesState;

    public final MutableStateFlow activeFlow;

    public final StateFlow activeState;

    public FlightSummaryViewModel(Context context, FlyControlRepository flyControlRepository) {
        super();
        this.flyControlRepository = flyControlRepository;
        this.frameDataFlow = StateFlowKt.MutableStateFlow(null);
        this.frameDataState = FlowKt.asStateFlow(this.frameDataFlow);
        this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
        this.loadingState = FlowKt.asStateFlow(this.loadingFlow);
        this.summaryValueFlow = StateFlowKt.MutableStateFlow(null);
        this.summaryValueState = FlowKt.asStateFlow(this.summaryValueFlow);
        this.channelOneFlow = StateFlowKt.MutableStateFlow(null);
        this.channelOneState = FlowKt.asStateFlow(this.channelOneFlow);
        this.channelTwoFlow = StateFlowKt.MutableStateFlow(null);
        this.channelTwoState = FlowKt.asStateFlow(this.channelTwoFlow);
        this.channelThreeFlow = StateFlowKt.MutableStateFlow(null);
        this.channelThreeState = FlowKt.asStateFlow(this.channelThreeFlow);
        this.channelFourFlow = StateFlowKt.MutableStateFlow(null);
        this.channelFourState = FlowKt.asStateFlow(this.channelFourFlow);
        this.refreshingFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
        this.refreshingState = FlowKt.asStateFlow(this.refreshingFlow);
        // Six null entries at indexes 0 to 5 let motors be set by position; the reset in
        // refreshSummary walks the same size.
        SnapshotStateList motorStates = new SnapshotStateList();
        for (int index = 0; index < 6; index++) {
            motorStates.add(null);
        }
        this.motorStatesFlow = StateFlowKt.MutableStateFlow(motorStates);
        this.motorStatesState = FlowKt.asStateFlow(this.motorStatesFlow);
        this.activeFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
        this.activeState = FlowKt.asStateFlow(this.activeFlow);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FlightSummaryCollectorKt.FlightSummaryCollector(this, cont));
    }

    public final void refreshSummary() {
        // The connection flag is read once, at call time, and the cast requires a
        // MavFlyControlRepository.
        if (!((MavFlyControlRepository) this.flyControlRepository).getConnectionStatusFlow().getValue().booleanValue()) {
            // Disconnected: clear every displayed value.
            do {
            } while (!this.frameDataFlow.compareAndSet(this.frameDataFlow.getValue(), null));
            // This empty loop, like each one here, retries compareAndSet until the value it read
            // is still current, which amounts to an atomic set of the reset value. For example, if
            // a collector writes between getValue and compareAndSet, the swap fails and the loop
            // reads again.
            do {
            } while (!this.summaryValueFlow.compareAndSet(this.summaryValueFlow.getValue(), null));
            do {
            } while (!this.channelOneFlow.compareAndSet(this.channelOneFlow.getValue(), null));
            do {
            } while (!this.channelTwoFlow.compareAndSet(this.channelTwoFlow.getValue(), null));
            do {
            } while (!this.channelThreeFlow.compareAndSet(this.channelThreeFlow.getValue(), null));
            do {
            } while (!this.channelFourFlow.compareAndSet(this.channelFourFlow.getValue(), null));
            // The three Boolean flags go back to false, the same values they had at construction.
            do {
            } while (!this.refreshingFlow.compareAndSet(this.refreshingFlow.getValue(), Boolean.valueOf(false)));
            do {
            } while (!this.activeFlow.compareAndSet(this.activeFlow.getValue(), Boolean.valueOf(false)));
            do {
            } while (!this.loadingFlow.compareAndSet(this.loadingFlow.getValue(), Boolean.valueOf(false)));
            // The size comes from motorStatesState, which views the same flow as motorStatesFlow;
            // with the six entries from construction, the loop sets indexes 0 to 5 to null.
            int size = ((SnapshotStateList) this.motorStatesState.getValue()).size();
            // Entries are cleared inside the existing SnapshotStateList rather than by emitting a
            // new list, so the flow keeps the same list object and Compose sees each element
            // change.
            for (int index = 0; index < size; index++) {
                ((SnapshotStateList) this.motorStatesFlow.getValue()).set(index, null);
            }
            return;
        }
        // Each launch returns at once. The coroutines run concurrently in viewModelScope and are
        // cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SummaryRefreshContinuation(this).invoke(cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FlightSummaryUpdaterKt.FlightSummaryUpdater(this, cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ChannelStateLoadJobKt.channelStateLoadJob(this, cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new FlightSummarySyncCoroutine(this).run(cont));
        // The loop runs for modeNumber 1 through 6, one job each, and stops when index reaches 7.
        for (int index = 1; index < 7; index++) {
            // The lambda needs a final copy because Java lambdas may capture only effectively
            // final locals, and index changes on every turn.
            final int modeNumber = index;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new UpdateModeCommandJob(this, modeNumber).invoke(cont));
        }
    }
}
