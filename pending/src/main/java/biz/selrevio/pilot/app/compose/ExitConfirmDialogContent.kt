package biz.selrevio.pilot.app.compose

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.x1

/**
 * Hosts ExitConfirmCardContent and forwards all four constructor values to it unchanged.
 */
class ExitConfirmDialogContent(
    private val checkState: x1<Boolean>,
    private val onDismissRequest: () -> Unit,
    private val dirty: Int,
    private val onConfirmation: (Boolean) -> Unit,
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        composer: androidx.compose.runtime.p,
        fixed: Int
    ) {
        // 0xB keeps bits 0, 1 and 3. Skipping needs bit 1 alone among them (e.g. fixed = 2) and
        // H() returning true.
        if ((fixed and 0xB) == 2 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V()
        } else {
            val widthFraction = 0.8f
            val heightFraction = 0.6f
            val padding = 16f
            z_2.c(
                a_2.t(
                    q3_2.c(
                        q3_2.f(androidx.compose.ui.p.b, widthFraction),
                        heightFraction
                    ), padding
                ),
                o.f_2.a(padding),
                null,
                null,
                null,
                kotlin.jvm.internal.k_2.s(
                    composer,
                    1853504516,
                    ExitConfirmCardContent(
                        checkState,
                        onDismissRequest,
                        dirty,
                        onConfirmation
                    )
                ),
                composer,
                196614,
                28
            )
        }
    }
}
