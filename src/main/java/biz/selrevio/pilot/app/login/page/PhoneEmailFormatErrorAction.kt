/*
 * Callback that, on each call, passes the phone or email format error string together with the
 * context to m1_2.x.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import com.reebot.unigcs.R

class PhoneEmailFormatErrorAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        androidx.compose.foundation.text.m1_2.x(context, R.string.phone_email_format_error, context, 0)
    }
}
