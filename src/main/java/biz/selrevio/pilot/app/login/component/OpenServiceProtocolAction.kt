/*
 * Starts UserProtocolActivity from the captured context, with the service_title string under
 * "title" and the service protocol type under "ProtocolType".
 */
package biz.selrevio.pilot.app.login.component

import android.content.Context
import android.content.Intent
import biz.selrevio.pilot.app.login.UserProtocolActivity
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import com.reebot.unigcs.R

class OpenServiceProtocolAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(context, UserProtocolActivity::class.java)
        intent.putExtra("title", context.getText(R.string.service_title))
        // The type is sent as ProtocolType.SERVICE.ordinal, so any change to the enum's order
        // would change what the activity receives.
        intent.putExtra("ProtocolType", ProtocolType.SERVICE.ordinal)
        context.startActivity(intent)
    }
}
