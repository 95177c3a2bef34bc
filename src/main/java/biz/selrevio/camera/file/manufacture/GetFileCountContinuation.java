/*
 * Continuation for CameraFileApi.getFileCount that stores label, I$0 and L$0 across a suspension
 * and passes itself back into the method on resume.
 */
package biz.selrevio.camera.file.manufacture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GetFileCountContinuation extends ContinuationImpl {
    final CameraFileApi cameraFileApi;
    int I$0;
    Object L$0;
    int label;
    Object result;

    public GetFileCountContinuation(CameraFileApi cameraFileApi, Continuation continuation) {
        super(continuation);
        this.cameraFileApi = cameraFileApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set; its other bits are not touched.
        this.label |= Integer.MIN_VALUE;
        return this.cameraFileApi.getFileCount(null, null, this);
    }
}
