package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R

/** Success of a LOGIN verify-code request: the code is on its way. */
internal class CheckVerifyCodeContinuation(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        m1_2.x(context, R.string.operate_success, context, 0)
    }
}
