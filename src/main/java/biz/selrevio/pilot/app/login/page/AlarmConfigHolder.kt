package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R

/** A LOGIN verify-code request for a number that is neither a phone number nor an email. */
internal class AlarmConfigHolder(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        m1_2.x(context, R.string.phone_email_format_error, context, 0)
    }
}
