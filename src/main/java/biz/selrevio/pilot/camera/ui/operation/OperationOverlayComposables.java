/*
 * Builds two shared ComposableLambda instances when the class loads, one for the add icon and one
 * for the search icon. Each has its own fixed key and tracking off, so every caller reuses the
 * same pair.
 */
package biz.selrevio.pilot.camera.ui.operation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OperationOverlayComposables {
    public static final ComposableLambda content1;
    public static final ComposableLambda content2;
    
    static {
        content1 = ComposableLambdaKt.composableLambdaInstance(-64951240, false, AddIconKt.getAddIcon());
        content2 = ComposableLambdaKt.composableLambdaInstance(1833900198, false, SearchIconKt.getSearchIcon());
    }
}
