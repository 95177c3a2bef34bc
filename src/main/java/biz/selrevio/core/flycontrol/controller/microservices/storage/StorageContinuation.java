/*
 * Holds the suspended state of StorageController.isStorageBusy: the label and the last result.
 * invokeSuspend stores the result, sets the top bit of label and re-enters isStorageBusy with a
 * zero byte argument and this continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageContinuation extends ContinuationImpl {
    int label;
    Object result;
    final StorageController this$0;

    public StorageContinuation(StorageController storageController, Continuation continuation) {
        super(continuation);
        this.this$0 = storageController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isStorageBusy((byte) 0, this);
    }
}
