/*
 * Wraps PasswordDialogCard in z_2.c with a 300f modifier. Inside, the card is built from the same
 * text state, the dismiss and confirm callbacks and the dirty value, and is passed as content
 * through k_2.s under a fixed group key.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class PasswordDialogContent(
    private val textDelegate: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val onConfirm: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The content is skipped when the changed bits masked with 0xb equal 2 and the composer is
        // skipping. In that case the card is not rebuilt.
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        androidx.compose.material3.z_2.c(
            androidx.compose.foundation.layout.q3_2.u(Modifier, 300f),
            null,
            null,
            null,
            null,
            kotlin.jvm.internal.k_2.s(
                composer,
                -323256867,
                PasswordDialogCard(textDelegate, onDismiss, dirty, onConfirm),
            ),
            composer,
            196614,
            30,
        )
    }
}
