/*
 * A Flow set up by kind. Collecting it either feeds table into a UserInfoContinuation built around
 * the downstream collector, value and mapper, or collects what mapper makes of table combined with
 * value. A suspended inner collect passes COROUTINE_SUSPENDED up; otherwise collect returns Unit.
 */
package biz.selrevio.pilot.preferences;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CombinedFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow table;
    public final Object value;
    public final Object mapper;

    public CombinedFlow(kotlinx.coroutines.flow.Flow table, Object value, Serializable mapper, int kind) {
        this.kind = kind;
        this.table = table;
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        Object mapper = this.mapper;
        Object value = this.value;
        kotlinx.coroutines.flow.Flow table = this.table;
        // kind 0 wraps the collector; any other kind combines both flows
        switch (kind) {
            case 0: {
                // Kind 0 needs mapper to be a String, or the cast throws as collect starts.
                Object o = table.collect(new UserInfoContinuation(collector, value, (String) mapper), continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            default: {
                // Other kinds need value to be a Flow and mapper a three-argument function.
                // combine waits until both flows have emitted, then calls mapper with their latest
                // values on each new emission.
                Object o = kotlinx.coroutines.flow.FlowKt.combine(table, (kotlinx.coroutines.flow.Flow) value,
                        (kotlin.jvm.functions.Function3) mapper).collect(collector, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
        }
    }
}
