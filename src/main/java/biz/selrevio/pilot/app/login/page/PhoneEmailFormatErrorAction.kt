package biz.selrevio.pilot.app.login.page

import android.content.Context
import com.reebot.unigcs.R

class PhoneEmailFormatErrorAction(
    private val context: Context,
) : () -> Unit {
    /**
     * Uses the same message call as the other login handlers, with the format-error text.
     */
    override fun invoke() {
        android.widget.Toast.makeText(context, R.string.phone_email_format_error, 0).show()
    }
}
