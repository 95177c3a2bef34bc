/*
 * A semantics block that, when Compose builds this node's semantics, sets the receiver's
 * designInfoProvider to the captured ConstraintLayout Measurer.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/** 将 ConstraintLayout 测量器绑定到语义属性。 */
internal class ConstraintSemanticsApplier(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }
}
