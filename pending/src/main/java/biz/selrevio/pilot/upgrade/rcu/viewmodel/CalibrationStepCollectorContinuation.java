/*
 * Continuation for CalibrationStepCollector.handleStep, built around the caller's continuation;
 * when resumed it stores the value in result, sets label's sign bit, and calls handleStep on the
 * stored collector with null and itself.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class CalibrationStepCollectorContinuation extends y8.c_2 {

    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final CalibrationStepCollector collector;

    public CalibrationStepCollectorContinuation(CalibrationStepCollector calibrationStepCollector, Continuation continuation) {
        super(continuation);
        this.collector = calibrationStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.handleStep(null, this);
    }
}
