/*
 * Fills the screen inside the system bar insets with a surface in the theme's surface colour. Its
 * content is DebugComposableSingletons.surfaceContent.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun DebugDividerContent() {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        color = MaterialTheme.colorScheme.surface,
        content = DebugComposableSingletons.surfaceContent,
    )
}
