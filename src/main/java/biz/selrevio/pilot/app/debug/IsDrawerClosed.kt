/*
 * Returns true only when the drawer's current value is Closed, and false for Open; drawerState is
 * read again on each call.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlin.jvm.internal.Lambda

class IsDrawerClosed(
    private val drawerState: DrawerState
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return drawerState.currentValue == DrawerValue.Closed
    }
}
