/*
 * Continuation for the suspending CameraFileApi.deleteMediaDirectories call: it keeps label, I$0
 * and L$0 across a suspension and, when resumed, hands control back to that method.
 */
package biz.selrevio.camera.file.manufacture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DeleteMediaDirectoriesContinuation extends ContinuationImpl {
    final CameraFileApi cameraFileApi;
    int I$0;
    Object L$0;
    int label;
    Object result;

    public DeleteMediaDirectoriesContinuation(CameraFileApi cameraFileApi, Continuation continuation) {
        super(continuation);
        this.cameraFileApi = cameraFileApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; the lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.cameraFileApi.deleteMediaDirectories(null, null, this);
    }
}
