/*
 * Adapts a dismiss callback into a function object that just calls it.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

class ClosePopupAction(
        private val onDismiss: () -> Unit
) : () -> Unit {
        override fun invoke() {
                onDismiss();
        }
}
