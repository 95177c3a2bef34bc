/*
 * Keeps SettingValueCollector.emit's state while it is suspended and resumes it by calling emit
 * again with this object.
 */
package biz.selrevio.pilot.preferences;

import coroutine.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class SettingValueCollectorEmitContinuation extends BaseContinuation {

	final SettingValueCollector outer;

	Object result;
	int label;
	Object savedValue;

	public SettingValueCollectorEmitContinuation(SettingValueCollector outer, Continuation completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Passes null as the value, because on resumption emit's state comes from this object's
		// fields.
		this.label |= Integer.MIN_VALUE;
		return this.outer.emit((Object)null, this);
	}
}
