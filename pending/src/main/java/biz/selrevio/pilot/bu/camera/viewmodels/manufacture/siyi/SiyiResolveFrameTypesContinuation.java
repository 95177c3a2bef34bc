/*
 * Continuation state object for the suspending resolveFrameTypes on SiyiCameraViewModel, holding
 * one saved slot, the resume result and the state label.
 */
package biz.selrevio.pilot.bu.camera.viewmodels.manufacture.siyi;

import coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

// Continuation for resolveFrameTypes
public final class SiyiResolveFrameTypesContinuation extends BaseContinuation {
    Object L$0;
    int label;
    Object result;
    final SiyiCameraViewModel viewModel;

    public SiyiResolveFrameTypesContinuation(SiyiCameraViewModel siyiCameraViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = siyiCameraViewModel;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the state in the low bits, so label 1 becomes
        // Integer.MIN_VALUE | 1, before re-entering with null as the argument.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.resolveFrameTypes(null, this);
    }
}
