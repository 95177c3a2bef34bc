/*
 * Exposes the airframe frame type to the UI as one nullable state flow and loads it through
 * coroutines in viewModelScope. The constructor starts flightFrameTypeCollector at once.
 * loadFrameType starts a FrameTypeLoadContinuation only while the repository reports a live
 * connection. The three controller fields are not set here and stay null until they are assigned
 * elsewhere.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameConfigController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import vehicle.VehicleState;
import kotlinx.coroutines.flow.FlowKt;

public final class FlightFrameTypeViewModel extends ViewModel {
    public final Context context;

    public final FlyControlRepository flyControlRepository;

    public final EventReportHandle eventReportHandler;

    /**
     * frameController, commandController and calibrationController all start null, so any code
     * that uses them must check them or assign them first.
     */
    public FrameConfigController frameController;

    public CommandController commandController;

    public VehicleState calibrationController;

    public final MutableStateFlow frameTypeFlow;

    public final StateFlow frameTypeState;

    public FlightFrameTypeViewModel(FlyControlRepository flyControlRepository, Context context, EventReportHandle eventReportHandle) {
        super();
        this.flyControlRepository = flyControlRepository;
        this.context = context;
        this.eventReportHandler = eventReportHandle;
        // The frame type is null until one is loaded; frameTypeState is the read-only view that
        // readers get.
        this.frameTypeFlow = StateFlowKt.MutableStateFlow(null);
        this.frameTypeState = FlowKt.asStateFlow(this.frameTypeFlow);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FlightFrameTypeCollectorKt.flightFrameTypeCollector(this, cont));
    }

    public final void loadFrameType() {
        // The connection value is read once, at call time; when it is false the call does nothing.
        // The repository must be a MavFlyControlRepository, or the cast throws ClassCastException.
        if (((MavFlyControlRepository) this.flyControlRepository).getConnectionStatusFlow().getValue().booleanValue()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new FrameTypeLoadContinuation(this).invoke(cont));
        }
    }
}
