/*
 * Applies the theme to the system status bar as a callback. It paints the bar with the scheme's
 * primary color and sets the light-status-bar appearance flag from darkTheme.
 */
package biz.selrevio.pilot.app.theme

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

internal class StatusBarEffect(
    private val view: View,
    private val colorScheme: ColorScheme,
    private val darkTheme: Boolean
) : () -> Unit {

    override fun invoke() {
        // The cast needs the view's context to be an Activity itself; any other context throws
        // ClassCastException.
        val window = (view.context as Activity).window

        window.statusBarColor = colorScheme.primary.toArgb()

        // 设置状态栏图标颜色
        val insetsController = WindowCompat.getInsetsController(window, view)
        insetsController.isAppearanceLightStatusBars = darkTheme
    }
}
