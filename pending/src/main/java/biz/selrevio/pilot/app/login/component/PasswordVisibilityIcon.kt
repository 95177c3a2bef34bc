/*
 * Draws a clickable icon whose drawable follows passwordVisible.value: ic_visibility when true and
 * ic_visibility_off when false. The click handler is a TogglePasswordVisibility over the same
 * state object. It is stored through the composer and rebuilt only when needed, then passed with
 * the icon content to z_2.i.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import com.reebot.unigcs.R

class PasswordVisibilityIcon(
    private val passwordVisible: x1<Boolean>,
) : (p?, Int) -> Unit {
    override fun invoke(p1: p?, p2: Int) {
        // Skip test: p2 = 2 or 6 leaves 2 after masking with 0xb, so if H() is also true only V()
        // runs. p2 = 3 leaves 3 and falls through.
        if ((p2 and 0xb) == 2 && (p1 as w_2).H()) {
            p1.V()
            return
        }
        val passwordVisibilityIcon =
            if (passwordVisible.value) {
                R.drawable.ic_visibility
            } else {
                R.drawable.ic_visibility_off
            }
        val composer = p1 as w_2
        composer.b0(1157296644)
        // Reuse the remembered click handler unless the state object changed
        val changed = composer.h(passwordVisible)
        var onClick = composer.Q()
        if (changed || onClick == androidx.compose.runtime.o_2.a) {
            onClick = TogglePasswordVisibility(passwordVisible)
            composer.n0(onClick)
        }
        composer.u(false)
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.z_2.i(
            onClick as () -> Unit,
            null,
            false,
            null,
            null,
            kotlin.jvm.internal.k_2.s(composer, -233338301, ImageIconContent(passwordVisibilityIcon)),
            composer,
            196608,
            30
        )
    }
}
