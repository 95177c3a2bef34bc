/*
 * Checks the text entered in the secret dialog against a fixed string, using exact, case-sensitive
 * comparison. A match hides the dialog, opens DebugActivity and resets the click counter; anything
 * else passes R.string.password_error to m1_2.x and leaves the dialog and counter as they are.
 */
package biz.selrevio.pilot.app.compose.setting

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.debug.DebugActivity
import com.reebot.unigcs.R

class PasswordCheck(
    private val context: Context,
    private val showSecretDialog: MutableState<Boolean>,
    private val clickCount: MutableState<Int>,
): (String) -> Unit {
    override fun invoke(password: String) {
        if (password == "0615") {
            this.showSecretDialog.value = false
            val intent = Intent(
                this.context,
                DebugActivity::class.java
            )
            // No new-task flag is added to the intent, so context is expected to be an Activity
            // context when startActivity is called.
            this.context.startActivity(
                intent
            )
            this.clickCount.value = 0
        } else {
            m1_2.x(this.context, R.string.password_error, this.context, 0)
        }
    }
}
