/*
 * Calls ButtonComponents.SnackBarHost again with the arguments captured at construction, so the
 * host can be recomposed on its own. The dirty argument passed in is ignored.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import ui.ButtonComponents

/**
 * 重组时重新调用 SnackBarHost
 */
class SnackBarHostContent(
    private val manager: MessageQueue,
    private val modifier: Modifier,
    private val topBarHeight: Float,
    private val snackGap: Float,
    private val onActionClick: ((Any?) -> Unit)?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        dirty1: Int,
    ) {
        // The stored changed flags get their lowest bit forced on before they go to y_2.r, so 6
        // becomes 7; defaults are passed through unchanged.
        ButtonComponents.SnackBarHost(
            manager,
            modifier,
            topBarHeight,
            snackGap,
            onActionClick,
            composer,
            y_2.r(changed or 1),
            defaults,
        )
    }
}
