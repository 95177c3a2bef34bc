/*
 * Draws a Material3 button whose click goes straight to the supplied dismiss callback. Its label
 * is taken from the dismissButtonContent slot in PageComposableSingletons.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class DismissibleDialogWrapper(
    private val onDismiss: () -> Unit,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0xb != 2 || !composer.skipping) {
            Button(
                onClick = onDismiss,
                content = PageComposableSingletons.dismissButtonContent
            )
        } else composer.skipToGroupEnd()
    }
}
