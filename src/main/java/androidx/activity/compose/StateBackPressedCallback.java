/*
 * A back-press callback that reads the current function from a Compose state on every press. The
 * newest handler therefore runs without the callback being registered again.
 */
package androidx.activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateBackPressedCallback extends OnBackPressedCallback
{
    public final State d;
    
    public StateBackPressedCallback(final boolean enabled, final MutableState onBackState) {
        super(enabled);
        this.d = onBackState;
    }
    
    @Override
    public final void handleOnBackPressed() {
        ((Function0)this.d.getValue()).invoke();
    }
}
