package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import static kotlinx.coroutines.i0_2.B;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.core.flycontrol.controller.microservices.servo.ServoController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import kotlin.collections.a0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import messages.VehicleType;
import r7.b_2;
import app.ui.screens.h0_2;

public final class ServoOutputViewModel extends ViewModel {
    public final FlyControlRepository repository;
    /**
     * Both controllers stay null until ServoOutputCollector sees a connection and a fly controller
     * is present.
     */
    public ServoController servoState;
    public ParameterController parameterService;
    public final MutableStateFlow channelsState;
    public final a2_2 channelsFlow;
    public final MutableStateFlow airframeState;
    public final a2_2 airframeFlow;
    public ServoOutputViewModel(Context context, FlyControlRepository flyControlRepository) {
        b_2.i2(flyControlRepository, "flyControlRepository");
        repository = flyControlRepository;
        // Channels start empty and the airframe starts as MultiRotor until the first values
        // arrive.
        channelsState = p.c(a0_2.INSTANCE);
        channelsFlow = new a2_2(channelsState);
        airframeState = p.c(VehicleType.MultiRotor);
        airframeFlow = new a2_2(airframeState);
        B(h0_2.z3(this), null, null, new CollectServoStateJob(this, null), 3);
    }

}
