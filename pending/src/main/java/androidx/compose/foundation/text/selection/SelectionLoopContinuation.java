/*
 * Continuation state for the suspending call b1_2.j, keeping a resume label, the last result and
 * two saved values between suspensions.
 */
package androidx.compose.foundation.text.selection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionLoopContinuation extends ContinuationImpl {
    Object savedFirst;
    Object savedSecond;
    int label;
    Object result;

    public SelectionLoopContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits, then re-enters b1_2.j with four null
        // arguments and this object, which now carries the result.
        this.label |= Integer.MIN_VALUE;
        return b1_2.j(null, null, null, null, this);
    }
}
