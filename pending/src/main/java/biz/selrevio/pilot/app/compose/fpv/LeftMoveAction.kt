/*
 * A zero-argument action that reports a single step toward GimbalDirection.LEFT through the
 * supplied value callback; it keeps no state of its own.
 */
package biz.selrevio.pilot.app.compose.fpv

import callbacks.NoArgAction
import callbacks.ValueCallback
import kotlin.jvm.internal.Lambda

class LeftMoveAction(
    private val onStepMove: ValueCallback
) : Lambda<Any?>(0), NoArgAction {

    override fun invoke() {
        onStepMove.invoke(GimbalDirection.LEFT)
    }
}
