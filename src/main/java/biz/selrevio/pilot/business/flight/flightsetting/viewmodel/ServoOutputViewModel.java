/*
 * View model for servo output. On construction it starts CollectServoStateJob in its scope and
 * exposes read-only channel and airframe flows. ServoOutputCollector fills in the controller
 * fields and the refresh job when a true status arrives.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.core.flycontrol.controller.microservices.servo.ServoController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import messages.VehicleType;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

public final class ServoOutputViewModel extends ViewModel {
    public final FlyControlRepository repository;
    public ServoController servoState;
    public ParameterController parameterService;
    /**
     * Holds at most one refresh job; ServoOutputCollector cancels it before launching a
     * replacement.
     */
    public kotlinx.coroutines.Job refreshJob;
    public final MutableStateFlow channelsState;
    public final StateFlow channelsFlow;
    public final MutableStateFlow airframeState;
    public final StateFlow airframeFlow;
    public ServoOutputViewModel(Context context, FlyControlRepository flyControlRepository) {
        Intrinsics.checkNotNullParameter(flyControlRepository, "flyControlRepository");
        repository = flyControlRepository;
        // Channels start as an empty list, and the airframe starts as MultiRotor.
        channelsState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        channelsFlow = FlowKt.asStateFlow(channelsState);
        airframeState = StateFlowKt.MutableStateFlow(VehicleType.MultiRotor);
        airframeFlow = FlowKt.asStateFlow(airframeState);
        // Launched from the constructor, so collection begins as soon as the view model exists and
        // stops with its scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CollectServoStateJob(this, null));
    }

}
