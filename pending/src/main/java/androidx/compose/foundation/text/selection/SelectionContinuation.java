/*
 * Continuation state for the suspending call b1_2.i, keeping a resume label, the last result and
 * one saved value between suspensions.
 */
package androidx.compose.foundation.text.selection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionContinuation extends ContinuationImpl {

    int label;
    Object result;
    Object savedValue;

    public SelectionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits, then re-enters b1_2.i with this same
        // object, which now carries the result.
        this.label |= Integer.MIN_VALUE;
        return b1_2.i(null, this);
    }
}
