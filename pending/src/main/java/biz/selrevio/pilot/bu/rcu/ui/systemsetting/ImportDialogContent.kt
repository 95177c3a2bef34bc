/*
 * Places ImportProgressContent, built from the same three constructor values, inside an eh.a call
 * that gets a RoundedShapes.rounded(28f) shape; the content is registered through k_2.s under a
 * fixed key.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.material3.eh
import shapes.RoundedShapes

/**
 * 导入对话框
 */
internal class ImportDialogContent(
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val currentModule: String?
) : (androidx.compose.runtime.p, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // The body runs unless changed and 11 is exactly 2 while H() is true; e.g. changed = 3
        // gives 3 and always runs it.
        if (!((changed and 11) == 2 && (composer as androidx.compose.runtime.w_2).H())) {
            eh.a(null, RoundedShapes.rounded(28f), 0L, 0L, 0.0f, 0.0f, null,
                kotlin.jvm.internal.k_2.s(
                    composer,
                    1615208164,
                    ImportProgressContent(onDismiss, dirty, currentModule)
                ),
                composer, 12582912, 125)
        } else {
            (composer as androidx.compose.runtime.w_2).V()
        }
    }
}
