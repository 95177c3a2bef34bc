package biz.selrevio.pilot.app.login

import android.content.Context
import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R

/** A failed protocol-list request: any code shows intent_connect_error. */
internal class ConnectErrorToast(
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        m1_2.x(context, R.string.intent_connect_error, context, 0)
    }
}
