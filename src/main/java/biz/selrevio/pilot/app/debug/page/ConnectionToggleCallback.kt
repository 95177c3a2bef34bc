/*
 * Handles a switch change by forwarding the new value to setReverse on the view model's service,
 * and warns with a toast when that service is absent.
 */
package biz.selrevio.pilot.app.debug.page

import android.content.Context
import android.widget.Toast
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import com.reebot.unigcs.R

/**
 * 开关回调 lambda：
 * rcuService 为 null 时不做任何事；
 * 否则调用 rcuService.service?.setReverse(boolean)，
 * 若 service 为 null，显示 Toast（R.string.rcu_not_connect）
 */

class ConnectionToggleCallback(
    private val rcuDebugViewModel: RcuDebugViewModel,
    private val context: Context
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {

        // With no rcuService the switch change is dropped silently, without the toast shown below.
        val connectionService = rcuDebugViewModel.rcuService ?: return
        val networkManager = connectionService.service

        fun report(){
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(
                context,
                context.getText(R.string.rcu_not_connect),
                0
            ).show()
        }

        if (networkManager==null){
            report()
        }else{
            networkManager.setReverse(enabled)
        }
    }
}
