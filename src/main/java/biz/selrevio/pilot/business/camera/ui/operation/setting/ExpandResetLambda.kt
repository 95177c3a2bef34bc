/*
 * A zero-argument action that sets the captured expand state to false on every invocation,
 * whatever its prior value.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

public class ExpandResetLambda(expand: MutableState<Boolean>) : Lambda<Unit>(
    arity = 0,
), Function0<Unit> {
    private val expand = expand

    override fun invoke() {
        this@ExpandResetLambda.expand.value = false
    }
}
