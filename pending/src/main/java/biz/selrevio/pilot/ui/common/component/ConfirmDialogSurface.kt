/*
 * Builds the outer container of the confirm dialog. After the flag check, it reads AppTheme's
 * content color and passes it to z_2.c with a small-size modifier and a lambda that k_2.s wraps
 * around a ConfirmDialogContent. That content object receives all seven captured values in the
 * same order they were given.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.k_2

/**
 * 确认对话框的外层容器，内部内容由 [ConfirmDialogContent] 提供。
 */
class ConfirmDialogSurface(
    private val title: String,
    private val dirty: Int,
    private val content: String,
    private val cancelText: String,
    private val onConfirmation: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val confirmText: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // This check masks with 0xb and compares to 2, unlike the 0x51 and 16 used by the label
        // objects; when it matches, V() runs and no container is built.
        if ((i and 0xb) == 2 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }

        // The color is read on each run that gets past the check, not stored as a field.
        val contentColor = AppTheme.getContentColor(composer)
        z_2.c(
            AppTheme.sizeModifier(ComponentSize.SMALL),
            contentColor,
            null,
            null,
            null,
            k_2.s(
                composer, 356212382,
                ConfirmDialogContent(
                    title,
                    dirty,
                    content,
                    cancelText,
                    onConfirmation,
                    onDismissRequest,
                    confirmText
                )
            ),
            composer,
            196608,
            28
        )
    }
}
