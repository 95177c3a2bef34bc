package biz.selrevio.core.flycontrol.controller.microservices.motor;

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;

import client.FlyControlClientBase;

import heartbeat.VehicleState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.i0_2;

import scopes.ClientCoroutineContext;

public final class MotorController {
    public final CommandController commandController;
    public final CoroutineScope scope;

    /**
     * A null vehicleState is reported under the name heartBeatController, not under its parameter
     * name.
     */
    public MotorController(FlyControlClientBase flyControlClientBase, VehicleState vehicleState, CommandController commandController, ClientCoroutineContext clientCoroutineContext) {
        r7.b_2.i2(vehicleState, "heartBeatController");
        r7.b_2.i2(commandController, "commandController");
        r7.b_2.i2(clientCoroutineContext, "scope");
        this.commandController = commandController;
        this.scope = clientCoroutineContext;
    }

    /**
     * Builds a new MotorThrottleTest for each call, carrying motorIndex, throttle and timeout, and
     * hands it to this controller's scope.
     */
    public static void launchCommand(MotorController motorController, int motorIndex, int throttle, int timeout) {
        MotorThrottleTest task = new MotorThrottleTest(motorController, motorIndex, throttle, timeout, null);
        i0_2.B(motorController.scope, null, null, task, 3);
    }
}
