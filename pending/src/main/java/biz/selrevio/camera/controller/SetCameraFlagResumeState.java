/*
 * Holds a suspended setCameraFlag call with just the controller, the label and the last result;
 * resuming stores the result and calls setCameraFlag again with this object.
 */
package biz.selrevio.camera.controller;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class SetCameraFlagResumeState extends BaseContinuation
{

    final /* synthetic */ BaseCameraController controller;
    int label;
    Object result;

    public SetCameraFlagResumeState(BaseCameraController controller, Continuation continuation)
    {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Adds only the sign bit (0x80000000) to label and keeps the bits below it.
        label |= 0x80000000;
        return BaseCameraController.setCameraFlag(controller, this);
    }

}
