/*
 * Keeps PreferenceValueCollector.emit's state while it is suspended, then resumes it by calling
 * emit again with this object.
 */
package biz.selrevio.pilot.preferences;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class PreferenceValueCollectorEmitContinuation extends BaseContinuation {
	final PreferenceValueCollector outer;

	Object result;
	int label;
	Object savedValue;

	public PreferenceValueCollectorEmitContinuation(PreferenceValueCollector outer, Continuation completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// By Kotlin convention, this sign bit marks a resumption for emit to detect.
		this.label |= Integer.MIN_VALUE;
		return this.outer.emit((Object)null, this);
	}
}
