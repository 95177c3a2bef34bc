/*
 * Opens UserProtocolActivity from the captured context, passing the privacy_title string as
 * "title" and an int as "ProtocolType".
 */
package biz.selrevio.pilot.app.login.component

import android.content.Context
import android.content.Intent
import biz.selrevio.pilot.app.login.UserProtocolActivity
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import com.reebot.unigcs.R

class OpenPrivacyProtocolAction(
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(context, UserProtocolActivity::class.java)
        intent.putExtra("title", context.getText(R.string.privacy_title))
        // The enum is passed by ordinal, so the receiver must map the int back the same way, and
        // reordering ProtocolType would change which protocol opens.
        intent.putExtra("ProtocolType", ProtocolType.PRIVACY.ordinal)
        context.startActivity(intent)
    }
}
