/*
 * Carries the suspension state of ObstacleAvoidanceViewModel.syncToDevice: the label and saved
 * value survive across suspensions. On resume it records the result and re-enters syncToDevice
 * with itself, so that method continues from its saved label.
 */
package biz.selrevio.pilot.app.viewmodels;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ObstacleAvoidanceContinuation extends BaseContinuation {

    Object savedValue;
    int label;
    Object result;

    final ObstacleAvoidanceViewModel viewModel;

    public ObstacleAvoidanceContinuation(ObstacleAvoidanceViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return ObstacleAvoidanceViewModel.syncToDevice(this.viewModel, null, this);
    }

}
