/*
 * On each invoke, creates a fresh Intent for UserProtocolActivity, sets its "title" extra from
 * service_title, and launches it with the captured context.
 */
package biz.selrevio.pilot.app.login.component

import android.content.Context
import android.content.Intent
import biz.selrevio.pilot.app.login.UserProtocolActivity
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import com.reebot.unigcs.R

class OpenServiceProtocolLinkAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(context, UserProtocolActivity::class.java)
        intent.putExtra("title", context.getText(R.string.service_title))
        // The type is encoded as the ordinal of ProtocolType.SERVICE, so the receiving screen must
        // decode it by ordinal.
        intent.putExtra("ProtocolType", ProtocolType.SERVICE.ordinal)
        context.startActivity(intent)
    }
}
