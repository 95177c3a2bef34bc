/*
 * Creates five shared composable lambdas once, when the class loads, each wrapping a singleton
 * content object under a fixed key with tracking off. The content each field holds follows the
 * code, not the field name: debugLogComposable wraps DebugDividerContent, and DebugActivity passes
 * it to setContent.
 */
package biz.selrevio.pilot.app.debug;

public abstract class DebugComposables
{
    public static final androidx.compose.runtime.internal.ComposableLambda debugHomeComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda debugLogComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda debugNetComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda debugTestComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda debugToolComposable;
    
    static {
        final DebugPreviewContent debugPreviewContent = DebugPreviewContent.INSTANCE;
        // The int is the lambda's fixed key; each of the five fields uses a different key, and
        // each content object is one shared INSTANCE.
        debugHomeComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(437497120, false, debugPreviewContent);
        final DebugDividerContent debugDividerContent = DebugDividerContent.INSTANCE;
        debugLogComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(414449861, false, debugDividerContent);
        final IndentRightIconContent indentRightIconContent = IndentRightIconContent.INSTANCE;
        debugNetComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2075837997, false, indentRightIconContent);
        final DebugNavDestination debugNavDestination = DebugNavDestination.INSTANCE;
        // debugTestComposable wraps DebugNavDestination and debugToolComposable wraps
        // SettingsNavDestination.
        debugTestComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1222198829, false, debugNavDestination);
        final SettingsNavDestination settingsNavDestination = SettingsNavDestination.INSTANCE;
        debugToolComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1192800027, false, settingsNavDestination);
    }
}
