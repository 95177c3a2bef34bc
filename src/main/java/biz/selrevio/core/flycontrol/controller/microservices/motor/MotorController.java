/*
 * Starts motor throttle tests as coroutines: launchCommand packs a motor index, throttle and
 * timeout into a MotorThrottleTest and launches it in the stored scope, returning at once. The
 * test receives this controller, which gives it commandController and scope.
 */
package biz.selrevio.core.flycontrol.controller.microservices.motor;

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;

import flyclient.FlyControlClientBase;

import vehicle.VehicleState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MotorController {
    public final CommandController commandController;
    public final CoroutineScope scope;

    public MotorController(FlyControlClientBase flyControlClientBase, VehicleState vehicleState, CommandController commandController, CoroutineScope clientCoroutineContext) {
        // A null vehicleState, commandController or scope throws; flyControlClientBase is accepted
        // without a check.
        Intrinsics.checkNotNullParameter(vehicleState, "heartBeatController");
        Intrinsics.checkNotNullParameter(commandController, "commandController");
        Intrinsics.checkNotNullParameter(clientCoroutineContext, "scope");
        this.commandController = commandController;
        this.scope = clientCoroutineContext;
    }

    public final void launchCommand(int motorIndex, int throttle, int timeout) {
        MotorThrottleTest task = new MotorThrottleTest(this, motorIndex, throttle, timeout);
        // EmptyCoroutineContext adds nothing, so the task runs in the scope's own context; the
        // returned Job is discarded, so callers can wait on or cancel a single test only through
        // the scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> task.invoke(cont));
    }
}
