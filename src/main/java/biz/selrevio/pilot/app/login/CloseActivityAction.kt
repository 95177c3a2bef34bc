/*
 * A no-argument callback that finishes the Context it holds when invoked.
 */
package biz.selrevio.pilot.app.login

import android.app.Activity
import android.content.Context

// 关闭当前页面（仅当 context 是 Activity 时）
class CloseActivityAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Any Context that is not an Activity, such as the application context, makes invoke do
        // nothing.
        if (context is Activity) {
            context.finish()
        }
    }
}
