package androidx.activity.compose;

import u8.d0_2;

public final class a_2
{
    public d.b_2 a;
    
    /**
     * Throws when no launcher is set yet; result stays null only on that path.
     */
    public final void a(final Object input) {
        d0_2 result = null;
        // Reads the field once, so the null check and the call use the same launcher.
        final d.b_2 launcher = this.a;
        if (launcher != null) {
            launcher.a(input);
            result = d0_2.a;
        }
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
