/*
 * Renders a container whose content is an ObstacleAvoidanceCard built from onDismiss and dirty.
 * When the incoming flags and the composer allow it, the container is skipped entirely.
 */
package biz.selrevio.pilot.app.compose.fpv

/**
 * 卡片布局，宽度为 90%，四周留 16dp 间距
 */
class ConfirmDialogContent2(
    private val onDismiss: () -> Unit,
    private val dirty: Int
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, flags: Int) {
        // Because infix and binds tighter than ==, this tests (flags and 0xb) == 2. For example,
        // flags 2 qualifies and flags 3 gives 3 and does not. Skipping also requires the
        // composer's H() to return true.
        if (flags and 0xb == 2 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V() // Skip composition.
            return
        }

        // Each pass past the skip check builds a new ObstacleAvoidanceCard and hands it to k_2.s
        // with a fixed key. A theme value c is read through z_2.J on the composer.
        androidx.compose.material3.z_2.c(
            androidx.compose.foundation.layout.a_2.t(
                androidx.compose.foundation.layout.q3_2.f(androidx.compose.ui.p.b, 0.9f),
                16f
            ),
            androidx.compose.material3.z_2.J(composer).c,
            null,
            null,
            null,
            kotlin.jvm.internal.k_2.s(composer, 785211304, ObstacleAvoidanceCard(onDismiss, dirty)),
            composer,
            196614,
            28
        )
    }
}
