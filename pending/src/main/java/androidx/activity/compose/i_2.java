package androidx.activity.compose;

import androidx.activity.r;
import androidx.compose.runtime.v4_2;
import androidx.compose.runtime.x1;

public final class i_2 extends r
{
    public final v4_2 d;
    
    /**
     * The state is read on each back event, so the latest handler runs without re-registering the
     * callback.
     */
    public i_2(final boolean enabled, final x1 onBackState) {
        super(enabled);
        this.d = onBackState;
    }
    
    @Override
    public final void a() {
        ((g9.a_2)this.d.getValue()).invoke();
    }
}
