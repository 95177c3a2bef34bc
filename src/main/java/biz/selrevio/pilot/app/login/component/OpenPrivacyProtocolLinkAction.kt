/*
 * Builds an Intent for UserProtocolActivity on the captured context, adds "title" from
 * privacy_title, and starts the activity when invoked.
 */
package biz.selrevio.pilot.app.login.component

import android.content.Context
import android.content.Intent
import biz.selrevio.pilot.app.login.UserProtocolActivity
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import com.reebot.unigcs.R

class OpenPrivacyProtocolLinkAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(context, UserProtocolActivity::class.java)
        intent.putExtra("title", context.getText(R.string.privacy_title))
        // ProtocolType.PRIVACY travels as its ordinal int, which makes the enum's declaration
        // order part of the contract with the opened screen.
        intent.putExtra("ProtocolType", ProtocolType.PRIVACY.ordinal)
        context.startActivity(intent)
    }
}
