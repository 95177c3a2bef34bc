/*
 * Keeps DroneInfo.emit's paused state across a suspension and resumes it by calling emit again
 * with this object.
 */
package biz.selrevio.pilot.preferences;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class DroneInfoEmitContinuation extends BaseContinuation {
	final DroneInfo outer;

	Object result;
	int label;
	Object savedValue;

	public DroneInfoEmitContinuation(DroneInfo outer, Continuation completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Stored first, so that on re-entry emit can read the value or failure it was resumed
		// with.
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.outer.emit((Object)null, this);
	}
}
