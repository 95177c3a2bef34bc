package biz.selrevio.pilot.rcuservice.overlay

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * Theme of the overlay window. The overlay is a ComposeView added to the WindowManager outside any
 * Activity, so it carries its own (dark) MaterialTheme.
 */
@Composable
fun OverlayTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(), content = content)
}
