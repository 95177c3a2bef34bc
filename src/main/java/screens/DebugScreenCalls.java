package screens;

import androidx.compose.runtime.Composer;

/**
 * Written for the rebuild (missing from the first commit): AppSettingScreens.DebugHome/DebugPreview
 * are called from Kotlin with an explicit (Composer, int), which Kotlin cannot pass to a composable;
 * these forward to the compiled composables of DebugScreen.kt. DebugHome is the content of the debug
 * nav's "camera" route (DebugNavDestination), DebugPreview the whole debug screen (DebugPreviewContent).
 */
public final class DebugScreenCalls {

    private DebugScreenCalls() {
    }

    public static void DebugHome(Composer composer, int changed) {
        DebugScreenKt.DebugCameraScreen(composer, changed);
    }

    public static void DebugPreview(Composer composer, int changed) {
        DebugScreenKt.DebugScreen(composer, changed);
    }

    /** The "log_setting" route's content (ComposeTextUtils.SettingsScreen). */
    public static void LogSetting(Composer composer, int changed) {
        DebugScreenKt.DebugLogSettingScreen(composer, changed);
    }
}
