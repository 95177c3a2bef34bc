/*
 * Carries the state of CameraConnRepository.updateResolution between suspensions; invokeSuspend
 * stores the resumed value and calls back into that method with itself.
 */
package biz.selrevio.pilot.camera.model;

import kotlin.coroutines.Continuation;

public final class CameraConnPollContinuation extends y8.c_2 {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final CameraConnRepository repository;

    public CameraConnPollContinuation(CameraConnRepository cameraConnRepository, Continuation continuation) {
        super(continuation);
        this.repository = cameraConnRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, the usual coroutine marker for a resumed
        // call, so the null and zero arguments are not taken as fresh input.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateResolution(null, 0, 0, this);
    }
}
