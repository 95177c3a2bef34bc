/*
 * A Kotlin ContinuationImpl that keeps SpeechConfigFlow.emit's paused state. Resuming calls emit
 * again with this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SpeechConfigFlowEmitContinuation extends ContinuationImpl {
	final SpeechConfigFlow outer;

	Object result;
	/**
	 * Records where emit paused; the sign bit is added on resumption.
	 */
	int label;
	Object savedValue;

	public SpeechConfigFlowEmitContinuation(SpeechConfigFlow outer, Continuation completion) {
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
