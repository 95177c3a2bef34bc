/*
 * Holds the resume state for CalibrationResultReporter.reportStep. invokeSuspend records the
 * result and calls reportStep again with this object, which carries the label and the two saved
 * values.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ContinuationForHandler extends BaseContinuation {
    Object result;
    int label;
    final CalibrationResultReporter reporter;
    Object savedValue0;
    Object savedValue1;

    public ContinuationForHandler(CalibrationResultReporter x$0, Continuation x$1) {
        super(x$1);
        this.reporter = x$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportStep(null, this);
    }
}
