/*
 * Powers the service on, then collects RCU status in the view model's scope.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun RcuViewModel.stopRcu() {
    serviceController?.service?.powerOn()
    viewModelScope.launch {
        RcuStatusCollector(this@stopRcu)
            .collect()
    }
}
