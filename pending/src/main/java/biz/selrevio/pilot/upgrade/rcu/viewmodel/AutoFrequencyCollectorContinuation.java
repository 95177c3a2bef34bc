/*
 * Carries suspended state for AutoFrequencyCollector.handleAutoFrequencyInfo; invokeSuspend saves
 * the resume value, marks label, and re-enters that method with a null first argument and this
 * object as continuation.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import kotlin.coroutines.Continuation;

public final class AutoFrequencyCollectorContinuation extends y8.c_2 {

    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final AutoFrequencyCollector collector;

    public AutoFrequencyCollectorContinuation(AutoFrequencyCollector autoFrequencyCollector, Continuation continuation) {
        super(continuation);
        this.collector = autoFrequencyCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit; the lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return collector.handleAutoFrequencyInfo(null, this);
    }
}
