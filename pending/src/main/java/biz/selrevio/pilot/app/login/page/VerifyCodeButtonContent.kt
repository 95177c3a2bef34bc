/*
 * Draws the verify-code button content. It shows the send-code string while verifyCodeEnable is
 * true, and otherwise the verifyCodeTimer value with an s suffix. Both state holders are read on
 * every call, so each drawing reflects their current values.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.foundation.layout.o3_2
import androidx.compose.runtime.v4_2
import com.reebot.unigcs.R

class VerifyCodeButtonContent(
    private val verifyCodeEnable: v4_2<Boolean>,
    private val verifyCodeTimer: v4_2<Int>
) : (o3_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(buttonScope: o3_2, composer: androidx.compose.runtime.p, changed: Int) {
        composer as androidx.compose.runtime.w_2
        // The body runs unless the flags masked with 81 equal 16 and H() is true. changed 16 gives
        // 16, so H() decides; changed 0 always runs the body.
        if ((changed and 81) != 16 || !composer.H()) {
            composer.b0(949846912)
            // While sending is disabled the remaining seconds are shown
            val buttonText = if (verifyCodeEnable.value) {
                androidx.work.impl.model.f_2.v0(R.string.send_verify_code, composer)
            } else {
                "${verifyCodeTimer.value}s"
            }
            composer.u(false)
            val q = androidx.compose.foundation.layout.q3_2.f(androidx.compose.ui.p.b, 1.0f)
            androidx.compose.material3.el.b(
                buttonText, q, 0L, ub.b_2.b2(12),
                null, null, null, 0L, null, androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130548
            )
        } else {
            composer.V()
        }
    }
}
