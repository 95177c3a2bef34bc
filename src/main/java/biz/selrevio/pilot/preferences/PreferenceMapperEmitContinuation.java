/*
 * A Kotlin ContinuationImpl that keeps PreferenceMapper.emit's paused state. Resuming calls emit
 * again with this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PreferenceMapperEmitContinuation extends ContinuationImpl {

	final PreferenceMapper outer;

	Object result;
	int label;
	Object savedValue;

	public PreferenceMapperEmitContinuation(PreferenceMapper outer, Continuation completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// By Kotlin convention, the sign bit marks this call as a resumption for emit to detect.
		this.label |= Integer.MIN_VALUE;
		return this.outer.emit((Object)null, this);
	}
}
