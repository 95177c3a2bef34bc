/*
 * Handles a switch change by launching rcuDebugToggleJob in the view model's scope with the new
 * value, the view model and an observer that shows the rcu_not_connect toast.
 */
package biz.selrevio.pilot.app.debug.page

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import biz.selrevio.pilot.app.debug.viewmodel.rcuDebugToggleJob
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

/**
 * 开关回调 lambda：
 * 在 viewModelScope 中启动 rcuDebugToggleJob(boolean, RcuDebugViewModel, Function0)
 * 負責把后臺Job丟到Coroutine中執行
 */

class ViewModelToggleCallback(
    private val rcuDebugViewModel: RcuDebugViewModel,
    private val context: Context) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {

        // Toast duration 0 is the short length.
        fun toast(){
            Toast.makeText(
                /* context = */ context,
                /* text = */ context.getText(R.string.rcu_not_connect),
                /* duration = */ 0
            ).show()
        }

        rcuDebugViewModel.viewModelScope.launch {
            rcuDebugToggleJob(
                enabled=enabled,
                model = rcuDebugViewModel,
                observer = { toast() }
            )
        }
    }
}
