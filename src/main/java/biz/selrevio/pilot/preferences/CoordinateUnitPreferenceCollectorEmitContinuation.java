/*
 * A Kotlin ContinuationImpl that holds CoordinateUnitPreferenceCollector.emit's state while it is
 * suspended. When resumed, invokeSuspend calls emit again with this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CoordinateUnitPreferenceCollectorEmitContinuation extends ContinuationImpl {
	final CoordinateUnitPreferenceCollector outer;

	Object result;
	/**
	 * Records where emit paused; its sign bit is set on resumption.
	 */
	int label;
	Object savedValue;

	public CoordinateUnitPreferenceCollectorEmitContinuation(CoordinateUnitPreferenceCollector outer, Continuation completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.outer.emit(null, this);
	}
}
