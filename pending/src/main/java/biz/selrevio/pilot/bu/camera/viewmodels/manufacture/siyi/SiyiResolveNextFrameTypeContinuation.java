/*
 * Continuation state object for the suspending resolveNextFrameType on SiyiCameraViewModel,
 * holding two saved slots, the resume result and the state label.
 */
package biz.selrevio.pilot.bu.camera.viewmodels.manufacture.siyi;

import coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

// Continuation for resolveNextFrameType
public final class SiyiResolveNextFrameTypeContinuation extends BaseContinuation {
    Object L$0; Object L$1;
    int label;
    Object result;
    final SiyiCameraViewModel viewModel;

    public SiyiResolveNextFrameTypeContinuation(SiyiCameraViewModel siyiCameraViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = siyiCameraViewModel;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of the state held in the low bits, so label 2 becomes
        // Integer.MIN_VALUE | 2. Both arguments are passed as null, and this object carries the
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.resolveNextFrameType(null, null, this);
    }
}
