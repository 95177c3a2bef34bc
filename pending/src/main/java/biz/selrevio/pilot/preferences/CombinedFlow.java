package biz.selrevio.pilot.preferences;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CombinedFlow implements kotlinx.coroutines.flow.k_2 {
    public final int kind;
    public final kotlinx.coroutines.flow.k_2 table;
    public final Object value;
    public final Object mapper;

    /**
     * Types are not checked here. Kind 0 needs a String mapper; other kinds need a flow as value
     * and a g9.f_2 mapper. A mismatch fails only on collection, with a ClassCastException.
     */
    public CombinedFlow(kotlinx.coroutines.flow.k_2 table, Object value, Serializable mapper, int kind) {
        this.kind = kind;
        this.table = table;
        this.value = value;
        this.mapper = mapper;
    }

    /**
     * COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any completed result is
     * replaced by the unit value.
     */
    @Override
    public final Object a(kotlinx.coroutines.flow.l_2 collector, Continuation continuation) {
        Object unit = u8.d0_2.a;
        int kind = this.kind;
        Object mapper = this.mapper;
        Object value = this.value;
        kotlinx.coroutines.flow.k_2 table = this.table;
        // kind 0 wraps the collector; any other kind combines both flows
        switch (kind) {
            case 0: {
                Object o = table.a(new UserInfoContinuation(collector, value, (String) mapper), continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            default: {
                kotlinx.coroutines.flow.k_2[] flows = {table, (kotlinx.coroutines.flow.k_2) value};
                Object o = androidx.work.impl.model.f_2.o(flows, kotlinx.coroutines.flow.w1_2.a,
                        new kotlinx.coroutines.flow.v1_2((g9.f_2) mapper, null), collector, continuation);
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
        }
    }
}
