package biz.selrevio.core.flycontrol.controller.microservices.airspeed;

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;

import checks.NullChecks;
import coroutinescope.ClientCoroutineContext;
import flyclient.FlyControlClientBase;
import heartbeat.VehicleState;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;

public final class AirspeedMicroservice {
    public final CommandController commandController;
    public final VehicleState heartBeatController;
    public final e0_2 scope;
    public final u2_2 state;

    public AirspeedMicroservice(FlyControlClientBase link, VehicleState heartBeatController, CommandController commandController, ClientCoroutineContext scope) {
        // heartBeatController, commandController and scope must be non-null; they are checked
        // before any field is set.
        NullChecks.checkParameterNotNull(heartBeatController, "heartBeatController");
        NullChecks.checkParameterNotNull(commandController, "commandController");
        NullChecks.checkParameterNotNull(scope, "scope");
        this.heartBeatController = heartBeatController;
        this.commandController = commandController;
        this.scope = scope;
        // Calibration always starts from NOT_START.
        this.state = p.c(CalibrationState.NOT_START);
    }
}
