/*
 * A Flow whose collect passes the upstream flow to a different wrapping FlowCollector, chosen by
 * an int fixed at construction, so that one class serves eleven wrapper stages plus a null filter.
 * Selector values 0 to 10 each wrap the downstream collector in a specific class; any other value
 * collects filterNotNull(upstream) directly into the collector. The flow is cold: nothing runs
 * until collect is called, and each collect builds a fresh wrapper around that call's collector.
 */
package biz.selrevio.pilot.preferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the upstream flow through the collector wrapper picked by the selector
public final class SwitchingFlowMapper implements Flow {
	/**
	 * Values 0 to 10 pick a wrapper and anything else, negatives included, falls to the default.
	 * For example, 3 gives CoordinateUnitPreferenceCollector and 42 gives the null filter.
	 */
	public final int selector;
	public final Flow upstream;

	public SwitchingFlowMapper(Flow upstream, int selector) {
		this.selector = selector;
		this.upstream = upstream;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		// Returned when upstream finishes without suspending, so that callers get Unit instead of
		// the upstream's own result.
		Object unit = Unit.INSTANCE;
		Flow upstream = this.upstream;
		switch (this.selector) {
			case 0: {
				Object result = upstream.collect(new PreferenceValueMapper(collector), continuation);
				// COROUTINE_SUSPENDED is passed through so that the caller waits for a later
				// resumption; any other value means collection has already finished.
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 1: {
				Object result = upstream.collect(new PreferenceMapper(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 2: {
				Object result = upstream.collect(new MapManufacturerMapper(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 3: {
				Object result = upstream.collect(new CoordinateUnitPreferenceCollector(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 4: {
				Object result = upstream.collect(new StringPreferenceCollector(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 5: {
				Object result = upstream.collect(new ConnectionTypeFlow(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 6: {
				Object result = upstream.collect(new MutableStateValue(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 7: {
				Object result = upstream.collect(new SetBooleanSettingViewModelJob(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 8: {
				Object result = upstream.collect(new BooleanPreferenceMapper(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 9: {
				Object result = upstream.collect(new coil.compose.DrawSizeCollector(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 10: {
				Object result = upstream.collect(new coil.compose.ConstraintsSizeCollector(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			default: {
				// Drops null items and passes the rest on unchanged: upstream null, 5, null, 7
				// delivers 5 and then 7.
				Object result = kotlinx.coroutines.flow.FlowKt.filterNotNull(upstream).collect(collector, continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
		}
	}
}
