/*
 * Wraps the connecting dialog body in a Material3 Surface with the theme's small shape. It passes
 * its callback, dirty value and countdown state straight through to ConnectingDialogContent.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

class ConnectingDialogSurface(
    private val dismissCallback: () -> Unit,
    private val dirty: Int,
    private val connectCountDown: MutableIntState
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0xb != 2 || !composer.skipping) {
            Surface(
                shape = MaterialTheme.shapes.small
            ) {
                // The content is invoked directly with this composer rather than called as a
                // separate composable, so it composes inside the Surface's content.
                ConnectingDialogContent(dismissCallback, dirty, connectCountDown).invoke(composer, 0)
            }
        } else composer.skipToGroupEnd()
    }
}
