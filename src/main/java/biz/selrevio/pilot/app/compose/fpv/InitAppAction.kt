/*
 * Casts the application context to MainApplication and calls exitApp; any other application type
 * throws ClassCastException.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.content.Context
import biz.selrevio.pilot.app.MainApplication

/**
 * 通知 [MainApplication.exitApp] 退出应用
 */
class InitAppAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        (context.applicationContext as MainApplication).exitApp()
    }
}
