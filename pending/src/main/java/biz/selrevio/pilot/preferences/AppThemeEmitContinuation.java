/*
 * Keeps AppTheme.emit's paused state across a suspension and resumes it by calling emit again with
 * this object.
 */
package biz.selrevio.pilot.preferences;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class AppThemeEmitContinuation extends BaseContinuation {

	final AppTheme outer;

	Object result;
	int label;
	Object savedValue;

	public AppThemeEmitContinuation(AppTheme outer, Continuation completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// By Kotlin convention, the sign bit tells emit that this call is a resumption.
		this.label |= Integer.MIN_VALUE;
		return this.outer.emit((Object)null, this);
	}
}
