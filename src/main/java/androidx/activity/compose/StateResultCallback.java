/*
 * An activity-result callback that passes each result to whatever one-argument function the state
 * holds when the result arrives, so the handler can change without re-registering.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class StateResultCallback implements ActivityResultCallback
{
    public final State a;
    
    public StateResultCallback(final State callbackState) {
        super();
        this.a = callbackState;
    }
    
    @Override
    public final void onActivityResult(final Object invoke) {
        ((Function1)this.a.getValue()).invoke(invoke);
    }
}
