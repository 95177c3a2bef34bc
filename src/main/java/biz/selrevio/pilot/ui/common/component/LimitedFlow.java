/*
 * A Flow of lists that wraps the downstream collector in a new CyclicListFlow, built with count
 * and keys, each time it is collected. It then collects the upstream into that wrapper, so every
 * collection gets its own collector state.
 */
package biz.selrevio.pilot.ui.common.component;

import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * 经 CyclicListFlow 收集上游数据的 flow
 * @param upstream 原 flow
 */
public final class LimitedFlow implements Flow<List> {

    public final Flow upstream;
    public final int count;
    public final List keys;

    public LimitedFlow(final Flow upstream, final int count, final List keys){
        this.upstream = upstream;
        this.count = count;
        this.keys = keys;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation actionContinuation) {
        final CyclicListFlow collector =
                new CyclicListFlow(flowCollector, count, keys);
        Object flow = this.upstream.collect(collector, actionContinuation);
        return flow == CoroutineSingletons.COROUTINE_SUSPENDED ? flow : Unit.INSTANCE;
    }
}
