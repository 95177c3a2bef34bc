package biz.selrevio.pilot.app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * The app's Material 3 theme. Missing from the first commit: written from its callers
 * (`AppTheme(content = ...)`, `AppTheme { ... }`), its restart lambda AppThemeContent (parameters
 * darkTheme, dynamicColor, content) and StatusBarEffect (status bar in the primary colour, light
 * status bar icons in the dark theme). On Android 12 and later the colours follow the wallpaper
 * unless dynamicColor is false; the app's own colour values are not in the tree, so Material 3's
 * light and dark schemes stand for them, and so does Material 3's typography for AppTypography
 * (which Java cannot build against Compose 1.7.6; it stays pending).
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect(StatusBarEffect(view, colorScheme, darkTheme))
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
