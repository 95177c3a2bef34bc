package biz.selrevio.pilot.app.compose.fpv

import callbacks.NoArgAction
import kotlin.jvm.internal.Lambda

/**
 * Forwards each call to onClick unchanged, as a separate object with the same effect.
 */
class ClickDelegate(private val onClick: NoArgAction) : Lambda<Any?>(0), NoArgAction {

    override fun invoke() {
        onClick.invoke()
    }
}
