/*
 * A zero-argument action that sends GimbalDirection.UP, together with false, to the two-argument
 * gimbal move callback.
 */
package biz.selrevio.pilot.app.compose.fpv

import callbacks.NoArgAction
import callbacks.TwoArgCallback
import kotlin.jvm.internal.Lambda

class UpMoveAction(
    private val onGimbalMove: TwoArgCallback
) : Lambda<Any?>(0), NoArgAction {

    override fun invoke() {
        onGimbalMove.invoke(GimbalDirection.UP, false)
    }

}
