/*
 * Holds the vehicle state, the command controller and a coroutine scope, each checked to be
 * non-null, together with a mutable state flow that begins at CalibrationState.NOT_START.
 */
package biz.selrevio.core.flycontrol.controller.microservices.airspeed;

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import flyclient.FlyControlClientBase;
import vehicle.VehicleState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AirspeedMicroservice {
    public final CommandController commandController;
    public final VehicleState heartBeatController;
    public final CoroutineScope scope;
    public final MutableStateFlow state;

    public AirspeedMicroservice(FlyControlClientBase link, VehicleState heartBeatController, CommandController commandController, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(heartBeatController, "heartBeatController");
        Intrinsics.checkNotNullParameter(commandController, "commandController");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.heartBeatController = heartBeatController;
        this.commandController = commandController;
        this.scope = scope;
        // Each new instance starts at NOT_START; collectors see that value until the public flow
        // is set to another.
        this.state = StateFlowKt.MutableStateFlow(CalibrationState.NOT_START);
    }
}
