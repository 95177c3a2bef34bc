/*
 * Holds the suspended state of ObstacleAvoidanceToggleCollector.applyToggle. When it resumes,
 * invokeSuspend records the result, sets the sign bit of label and calls applyToggle again,
 * passing false as the first argument and this object as the continuation.
 */
package biz.selrevio.pilot.app.viewmodels;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ModelSuspendContinuation extends BaseContinuation {
    Object spilled;
    int label;
    Object result;

    final ObstacleAvoidanceToggleCollector collector;

    public ModelSuspendContinuation(ObstacleAvoidanceToggleCollector obstacleAvoidanceToggleCollector, Continuation continuation) {
        super(continuation);
        this.collector = obstacleAvoidanceToggleCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.applyToggle(false, this);
    }
}
