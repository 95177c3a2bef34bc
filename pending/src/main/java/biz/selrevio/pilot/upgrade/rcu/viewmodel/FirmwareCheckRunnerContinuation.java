/*
 * Continuation for FirmwareCheckRunner.runCheck: invokeSuspend stores the resume value in result,
 * sets the sign bit of label, and calls runCheck on the stored runner with null and this object.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class FirmwareCheckRunnerContinuation extends y8.c_2 {

    Object savedArg0;

    int label;

    Object result;

    final FirmwareCheckRunner runner;

    public FirmwareCheckRunnerContinuation(FirmwareCheckRunner firmwareCheckRunner, Continuation continuation) {
        super(continuation);
        this.runner = firmwareCheckRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return runner.runCheck(null, this);
    }
}
