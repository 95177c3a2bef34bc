/*
 * Resume state for TemperatureUnitFlow.emit: on resumption through ContinuationImpl, invokeSuspend
 * stores the result, adds the sign bit to label and re-enters emit with null as the value and
 * itself as continuation.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfTemperatureUnitFlow extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final TemperatureUnitFlow outer;

    public EmitContinuationOfTemperatureUnitFlow(TemperatureUnitFlow temperatureUnitFlow, Continuation continuation) {
        super(continuation);
        this.outer = temperatureUnitFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
