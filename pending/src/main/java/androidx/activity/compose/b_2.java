package androidx.activity.compose;

import androidx.compose.runtime.v4_2;

public final class b_2 implements d.a_2
{
    public final v4_2 a;
    
    /**
     * The state is read on every call, so a replaced callback takes effect without re-creating
     * this object.
     */
    public b_2(final v4_2 callbackState) {
        super();
        this.a = callbackState;
    }
    
    @Override
    public final void a(final Object invoke) {
        ((g9.c_2)this.a.getValue()).invoke(invoke);
    }
}
