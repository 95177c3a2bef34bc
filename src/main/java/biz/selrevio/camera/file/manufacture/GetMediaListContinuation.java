/*
 * Continuation for CameraFileApi.getMediaList: it keeps label, I$0 and L$0 while suspended and,
 * when resumed, calls the method again with itself.
 */
package biz.selrevio.camera.file.manufacture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GetMediaListContinuation extends ContinuationImpl {
    final CameraFileApi cameraFileApi;
    int I$0;
    Object L$0;
    int label;
    Object result;

    public GetMediaListContinuation(CameraFileApi cameraFileApi, Continuation continuation) {
        super(continuation);
        this.cameraFileApi = cameraFileApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On every resume the int argument is 0 and both object arguments are null.
        return this.cameraFileApi.getMediaList(null, null, 0, this);
    }
}
