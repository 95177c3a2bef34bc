/*
 * A Kotlin ContinuationImpl that keeps StringPreferenceCollector.emit's paused state. Resuming
 * re-enters emit with this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StringPreferenceCollectorEmitContinuation extends ContinuationImpl {
	final StringPreferenceCollector outer;

	Object result;
	int label;
	/**
	 * A slot for a value that emit needs after its pause, since its Java locals end at return.
	 */
	Object savedValue;

	public StringPreferenceCollectorEmitContinuation(StringPreferenceCollector outer, Continuation completion) {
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
