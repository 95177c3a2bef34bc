/*
 * Handles a switch change by passing its value to setActive on the view model's service, or shows
 * the rcu_not_connect toast when no service is present.
 */
package biz.selrevio.pilot.app.debug.page

import android.content.Context
import android.widget.Toast
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import com.reebot.unigcs.R

/**
 * 与 ConnectionToggleCallback 相同，但调用 setActive(boolean) 而非 setReverse
 */

class ConnectionToggleCallback2(
    private val rcuDebugViewModel: RcuDebugViewModel,
    private val context: Context
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        // A null rcuService ends the call with no toast, unlike a null service.
        val connectionService = rcuDebugViewModel.rcuService ?: return
        val networkManager = connectionService.service

        fun report(){
            // Duration 0 is the short toast length.
            Toast.makeText(
                context,
                context.getText(R.string.rcu_not_connect),
                0
            ).show()
        }

        if (networkManager==null){
            report()
        }else{
            networkManager.setActive(enabled)
        }
    }
}
