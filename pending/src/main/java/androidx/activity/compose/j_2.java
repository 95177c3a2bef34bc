package androidx.activity.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

public abstract class j_2
{
    public static final ViewGroup.LayoutParams a;
    
    static {
        // WRAP_CONTENT in both directions.
        a = new ViewGroup.LayoutParams(-2, -2);
    }
    
    /**
     * Reuses a ComposeView already at index 0 of the content frame; otherwise creates one and
     * installs it as the content view.
     */
    public static void a(final androidx.activity.n_2 activity, final androidx.compose.runtime.internal.g_2 content) {
        final View child = ((ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView;
        if (child instanceof ComposeView) {
            composeView = (ComposeView)child;
        }
        else {
            composeView = null;
        }
        if (composeView != null) {
            // Clears any parent composition context before setting the new content.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        }
        else {
            final ComposeView composeView2 = new ComposeView(activity, null, 6, 0);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(content);
            final View decorView = activity.getWindow().getDecorView();
            // Each of the three decor-view lookups is filled with the activity only when it
            // returns null, so earlier values are kept; all run before setContentView attaches the
            // new view.
            if (r7.b_2.N2(decorView) == null) {
                r7.b_2.L3(decorView, activity);
            }
            if (ub.b_2.K1(decorView) == null) {
                ub.b_2.b3(decorView, activity);
            }
            if (ub.b_2.L1(decorView) == null) {
                ub.b_2.c3(decorView, activity);
            }
            activity.setContentView(composeView2, j_2.a);
        }
    }
}
