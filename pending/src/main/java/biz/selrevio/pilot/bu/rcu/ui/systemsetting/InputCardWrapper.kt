/*
 * Composable content lambda that draws a z_2.c container, colored from z_2.J(composer).b, and
 * places InputCardContent inside it with the same six values it was given.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import g9.TwoArgCallback
import g9.ValueCallback
import kotlin.jvm.internal.Lambda

class InputCardWrapper(
    private val inputText: MutableState<String>,
    private val minInput: Int,
    private val maxInput: Int,
    private val showChannelValueInputDialog: MutableState<Boolean>,
    onClick: ValueCallback,
    context: Context
) : Lambda<Any?>(2), TwoArgCallback {

    private val onClick = onClick
    private val context = context

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Composition is skipped only when changed masked with 0xb equals 2 and the composer's H()
        // check returns true; otherwise the container is rebuilt.
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as androidx.compose.runtime.w_2
            if (skipComposer.H()) {
                skipComposer.V()
                return
            }
        }

        // 输入面板背景
        androidx.compose.material3.z_2.c(
            null,
            androidx.compose.material3.z_2.J(composer).b,
            null,
            null,
            null,
            kotlin.jvm.internal.k_2.s(
                composer,
                -1394956537,
                InputCardContent(inputText, minInput, maxInput, showChannelValueInputDialog, onClick, context)
            ),
            composer,
            196608,
            29
        )
    }
}
