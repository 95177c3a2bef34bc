/*
 * A no-argument callback that passes R.string.phone_email_format_error and the context to m1_2.x
 * each time it runs.
 */
package biz.selrevio.pilot.app.login.page

import android.content.Context
import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R

internal class FormatErrorHandler(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        m1_2.x(context, R.string.phone_email_format_error, context, 0)
    }
}
