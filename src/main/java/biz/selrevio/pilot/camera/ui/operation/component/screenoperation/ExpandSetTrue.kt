/*
 * Wraps a caller-owned boolean MutableState as a () -> Unit that sets the state to true each time
 * it is invoked.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState

class ExpandSetTrue(private val expand: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        setExpandTrue()
    }

    fun setExpandTrue() {
        this@ExpandSetTrue.expand.value = true
    }

}
