/*
 * A Kotlin ContinuationImpl that keeps SpeedUnitFlow.emit's paused state. Resuming calls emit
 * again with this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SpeedUnitFlowEmitContinuation extends ContinuationImpl {
	final SpeedUnitFlow outer;

	Object result;
	int label;
	Object savedValue;

	public SpeedUnitFlowEmitContinuation(SpeedUnitFlow outer, Continuation completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Whatever emit returns, including the suspension marker, passes straight back to the
		// resumer.
		this.label |= Integer.MIN_VALUE;
		return this.outer.emit(null, this);
	}
}
