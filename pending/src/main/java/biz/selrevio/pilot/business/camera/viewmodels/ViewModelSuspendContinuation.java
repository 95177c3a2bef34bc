/*
 * Holds the suspended state of the view model's awaitResult so that it can resume. invokeSuspend
 * saves the incoming result, flags the label and calls awaitResult again with this same object,
 * which carries the saved label and fields.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ViewModelSuspendContinuation extends BaseContinuation {
    Object L$0;
    int label;
    Object result;
    final CameraViewModel this$0;

    public ViewModelSuspendContinuation(CameraViewModel cameraViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = cameraViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption so awaitResult continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitResult(this);
    }
}
