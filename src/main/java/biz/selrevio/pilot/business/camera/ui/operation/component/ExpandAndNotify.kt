/*
 * Sets the shared expand state to true first and then invokes expandClick, so the callback runs
 * after the state has been expanded.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

class ExpandAndNotify(private val expand: MutableState<Boolean>, private val expandClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        expand.value = true
        expandClick.invoke()
    }
}
