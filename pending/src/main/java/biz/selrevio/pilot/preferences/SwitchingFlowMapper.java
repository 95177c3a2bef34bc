package biz.selrevio.pilot.preferences;

import core.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.k_2;
import kotlinx.coroutines.flow.l_2;

// Collects the upstream flow through the collector wrapper picked by the selector
public final class SwitchingFlowMapper implements k_2 {
	/**
	 * Fixed at construction; values 0 to 10 pick a collector wrapper, and any other value uses the
	 * default.
	 */
	public final int selector;
	public final k_2 upstream;

	public SwitchingFlowMapper(k_2 upstream, int selector) {
		this.selector = selector;
		this.upstream = upstream;
	}

	/**
	 * Each collection wraps the given collector anew, so no wrapper is shared between collections.
	 */
	@Override
	public final Object a(l_2 collector, Continuation continuation) {
		Object unit = Unit.INSTANCE;
		k_2 upstream = this.upstream;
		switch (this.selector) {
			case 0: {
				Object result = upstream.a(new PreferenceValueMapper(collector), continuation);
				// A suspension marker from upstream must be passed up unchanged; any other result
				// completes with Unit.
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 1: {
				Object result = upstream.a(new PreferenceMapper(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 2: {
				Object result = upstream.a(new MapManufacturerMapper(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 3: {
				Object result = upstream.a(new CoordinateUnitPreferenceCollector(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 4: {
				Object result = upstream.a(new StringPreferenceCollector(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 5: {
				Object result = upstream.a(new ConnectionTypeFlow(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 6: {
				Object result = upstream.a(new MutableStateValue(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 7: {
				Object result = upstream.a(new SetBooleanSettingViewModelJob(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 8: {
				Object result = upstream.a(new BooleanPreferenceMapper(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 9: {
				Object result = upstream.a(new coil.compose.r(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			case 10: {
				Object result = upstream.a(new coil.compose.y_2(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
			// Negative selectors and selectors above 10 all land here.
			default: {
				Object result = upstream.a(new kotlinx.coroutines.flow.n1_2(collector), continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
			}
		}
	}
}
