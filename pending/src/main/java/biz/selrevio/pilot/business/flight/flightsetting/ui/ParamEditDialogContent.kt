/*
 * Hosts the parameter selection dialog with the same eh.a call as the confirm dialog, but with 0.8
 * for both fractions. Every constructor value goes unchanged into a SelectionDialogContent keyed
 * 941185642, including the d0_2 of selected Long items, the bitmask flag, the coroutine scope and
 * the edit, confirm and dismiss callbacks.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.eh
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.d0_2
import androidx.compose.runtime.w_2
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.CoroutineScope

/** 弹窗内容，宽高各占 80%。 */
class ParamEditDialogContent(
    private val name: String,
    private val dirty: Int,
    private val onEdit: () -> Unit,
    private val valueMap: Map<String, String>,
    private val selectedItems: d0_2<Long>,
    private val isBitMask: Boolean,
    private val scope: CoroutineScope,
    private val onConfirm: (String) -> Unit,
    private val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, i: Int) {
        // Same skip test as the confirm dialog; for example i = 10 gives 10 & 0b1011 = 10, not 2,
        // so the dialog is composed.
        if ((i and 0b1011) == 0b0010 && (p1 as w_2).H()) {
            p1.V()
            return
        }
        // 12582918 is 12582912 plus 6, the same sum SearchInnerTextFieldContent builds from dirty
        // when dirty is 6.
        eh.a(
            q3_2.c(
                q3_2.f(
                    androidx.compose.ui.p.b,
                    0.800000f,
                ), 0.800000f
            ),
            z_2.J(p1).b,
            0L, 0L, 0.0f, 0.0f, null,
            k_2.s(
                p1, 941185642, SelectionDialogContent(
                    name,
                    dirty,
                    onEdit,
                    valueMap,
                    selectedItems,
                    isBitMask,
                    scope,
                    onConfirm,
                    onDismiss,
                )
            ),
            p1, 12582918, 124,
        )
    }
}
