/*
 * Sets a composable as an activity's content. If the content frame's first child is already a
 * ComposeView, that view gets the new content; otherwise a new ComposeView is built and installed.
 * Either way the view gets no parent composition context.
 */
package androidx.activity.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

public abstract class ComposeContentSetter
{
    public static final ViewGroup.LayoutParams a;
    
    static {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, for both width and height.
        a = new ViewGroup.LayoutParams(-2, -2);
    }
    
    public static void a(final ComponentActivity activity, final Function2 content) {
        // getChildAt(0) returns null when the frame is empty, which leads to the new-view branch.
        final View child = ((ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView;
        if (child instanceof ComposeView) {
            composeView = (ComposeView)child;
        }
        else {
            composeView = null;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        }
        else {
            final ComposeView composeView2 = new ComposeView(activity);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(content);
            final View decorView = activity.getWindow().getDecorView();
            // Each owner is set only when the decor view has none, so owners set earlier are kept;
            // they have to be present before setContentView attaches the view.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, activity);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, activity);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, activity);
            }
            activity.setContentView(composeView2, ComposeContentSetter.a);
        }
    }
}
