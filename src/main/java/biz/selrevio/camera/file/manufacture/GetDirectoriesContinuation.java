/*
 * Continuation for CameraFileApi.getDirectories: it holds label, I$0 and L$0 while the call is
 * suspended and, when resumed, re-enters the method with itself.
 */
package biz.selrevio.camera.file.manufacture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GetDirectoriesContinuation extends ContinuationImpl {
    final CameraFileApi cameraFileApi;
    int I$0;
    Object L$0;
    int label;
    Object result;

    public GetDirectoriesContinuation(CameraFileApi cameraFileApi, Continuation continuation) {
        super(continuation);
        this.cameraFileApi = cameraFileApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in, so the rest of label is kept.
        this.label |= Integer.MIN_VALUE;
        return this.cameraFileApi.getDirectories(null, this);
    }
}
