/*
 * Continuation for CameraFileApi.deleteMediaList that carries label, I$0 and L$0 through a
 * suspension and, on resume, calls the method again with itself.
 */
package biz.selrevio.camera.file.manufacture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DeleteMediaListContinuation extends ContinuationImpl {
    final CameraFileApi cameraFileApi;
    int I$0;
    Object L$0;
    int label;
    Object result;

    public DeleteMediaListContinuation(CameraFileApi cameraFileApi, Continuation continuation) {
        super(continuation);
        this.cameraFileApi = cameraFileApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets just the top bit of label, leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.cameraFileApi.deleteMediaList(null, null, this);
    }
}
