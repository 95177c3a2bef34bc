package biz.selrevio.pilot.app.debug;

/**
 * Each field is built once at class load and pairs a fixed integer with one singleton content
 * object.
 */
public abstract class DebugComposables
{
    public static final androidx.compose.runtime.internal.g_2 debugHomeComposable;
    public static final androidx.compose.runtime.internal.g_2 debugLogComposable;
    public static final androidx.compose.runtime.internal.g_2 debugNetComposable;
    public static final androidx.compose.runtime.internal.g_2 debugTestComposable;
    public static final androidx.compose.runtime.internal.g_2 debugToolComposable;
    
    static {
        final DebugPreviewContent debugPreviewContent = DebugPreviewContent.INSTANCE;
        debugHomeComposable = new androidx.compose.runtime.internal.g_2(false, 437497120, debugPreviewContent);
        final DebugDividerContent debugDividerContent = DebugDividerContent.INSTANCE;
        // Go by the content, not the name: DebugActivity shows debugLogComposable, which wraps
        // DebugDividerContent. Likewise debugToolComposable wraps SettingsNavDestination.
        debugLogComposable = new androidx.compose.runtime.internal.g_2(false, 414449861, debugDividerContent);
        final IndentRightIconContent indentRightIconContent = IndentRightIconContent.INSTANCE;
        debugNetComposable = new androidx.compose.runtime.internal.g_2(false, 2075837997, indentRightIconContent);
        final DebugNavDestination debugNavDestination = DebugNavDestination.INSTANCE;
        debugTestComposable = new androidx.compose.runtime.internal.g_2(false, -1222198829, debugNavDestination);
        final SettingsNavDestination settingsNavDestination = SettingsNavDestination.INSTANCE;
        debugToolComposable = new androidx.compose.runtime.internal.g_2(false, 1192800027, settingsNavDestination);
    }
}
