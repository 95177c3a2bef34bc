/*
 * Continuation for DeviceCheckRunner.runCheck: invokeSuspend keeps the resume value in result,
 * sets the sign bit of label, and calls runCheck on the stored runner with null and this object.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class DeviceCheckRunnerContinuation extends y8.c_2 {

    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final DeviceCheckRunner runner;

    public DeviceCheckRunnerContinuation(DeviceCheckRunner deviceCheckRunner, Continuation continuation) {
        super(continuation);
        this.runner = deviceCheckRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return runner.runCheck(null, this);
    }
}
