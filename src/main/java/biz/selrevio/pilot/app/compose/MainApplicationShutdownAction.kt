/*
 * A lambda that exits the app through MainApplication; the cast throws if the application is
 * another class.
 */
package biz.selrevio.pilot.app.compose

import android.content.Context
import biz.selrevio.pilot.app.MainApplication

private class MainApplicationShutdownAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        (context.applicationContext as MainApplication).exitApp()
    }
}
