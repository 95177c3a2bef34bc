/*
 * Swipe confirmation handler: only a StartToEnd swipe calls onDismiss and returns true to accept
 * the new state; every other value is refused.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.SwipeToDismissBoxValue

class SwipeDismissCallback(private val onDismiss: () -> Unit) :
    (SwipeToDismissBoxValue) -> Boolean {
    override fun invoke(value: SwipeToDismissBoxValue): Boolean {
        if (value == SwipeToDismissBoxValue.StartToEnd) {
            onDismiss()
            return true
        }
        return false
    }
}
