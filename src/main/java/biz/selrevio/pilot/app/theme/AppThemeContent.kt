package biz.selrevio.pilot.app.theme

import androidx.compose.runtime.Composable

/**
 * Restart callback that calls AppTheme again with the same captured arguments (as a composable
 * lambda: the composer and flags are the runtime's).
 */
private fun AppThemeContent(
    darkTheme: Boolean,
    dynamicColor: Boolean,
    content: @Composable () -> Unit,
    changed: Int,
    defaultFlags: Int
): @Composable () -> Unit = {
        AppTheme(
            darkTheme = darkTheme,
            dynamicColor = dynamicColor,
            content = content
        )
}
