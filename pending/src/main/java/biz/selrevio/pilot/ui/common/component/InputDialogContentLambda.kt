/*
 * Passes a size modifier for ComponentSize.MEDIUM and the value from AppTheme.getContentColor to
 * z_2.c. Along with them goes an InputDialogContent built from all seven stored fields and wrapped
 * by k_2.s under key 595369917. This is how the dialog body receives the title, the shared input
 * text state, the tip and both callbacks.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class InputDialogContentLambda(
    private val title: String,
    private val dirty: Int,
    private val inputTextDelegate: MutableState<String>,
    private val tip: String,
    private val dismissCallback: () -> Unit,
    private val confirmToClose: Boolean,
    private val confirmCallback: (String) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Flags 2 or 6 mask with 11 to 2 and may skip when the composer is skipping; flags 3 masks
        // to 3 and always draws.
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val cardShape = AppTheme.getContentColor(composer)
        androidx.compose.material3.z_2.c(
            AppTheme.sizeModifier(ComponentSize.MEDIUM),
            cardShape,
            null,
            null,
            null,
            kotlin.jvm.internal.k_2.s(
                composer,
                595369917,
                InputDialogContent(title, dirty, inputTextDelegate, tip, dismissCallback, confirmToClose, confirmCallback)
            ),
            composer,
            196608,
            28
        )
    }
}
