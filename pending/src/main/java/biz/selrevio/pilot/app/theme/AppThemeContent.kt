package biz.selrevio.pilot.app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart callback that calls AppTheme again with the same captured arguments and the given
 * composer.
 */
private class AppThemeContent(
    private val darkTheme: Boolean,
    private val dynamicColor: Boolean,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        AppTheme(
            darkTheme = darkTheme,
            dynamicColor = dynamicColor,
            content = content,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaultFlags = defaultFlags
        )
    }
}
