/*
 * Holds resume state for ObstacleAvoidanceDistanceSaver.saveDistance, including a spilled float;
 * on resumption it stores the incoming result, sets the sign bit of label and re-enters
 * saveDistance with 0.0f and itself.
 */
package biz.selrevio.pilot.app.viewmodels;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ObstacleAvoidanceContinuation2 extends BaseContinuation {
    float spilledDistance;
    Object result;
    Object spilled;
    final ObstacleAvoidanceDistanceSaver saver;
    int label;

    public ObstacleAvoidanceContinuation2(ObstacleAvoidanceDistanceSaver saver, Continuation continuation) {
        super(continuation);
        this.saver = saver;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return saver.saveDistance(0.0f, this);
    }
}
