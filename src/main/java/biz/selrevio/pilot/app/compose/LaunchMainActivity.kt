/*
 * Starts MainActivity from the given context.
 */
package biz.selrevio.pilot.app.compose

import android.content.Context
import android.content.Intent
import biz.selrevio.pilot.app.MainActivity

internal class LaunchMainActivity(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(context.applicationContext, MainActivity::class.java).apply {
            // NEW_TASK is set because Android requires it when an activity is started from a
            // context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
