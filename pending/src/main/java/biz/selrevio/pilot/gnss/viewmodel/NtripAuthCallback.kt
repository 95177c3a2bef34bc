/*
 * Turns a received RtkConfig, which may be null, into a coroutine in the view model's scope that
 * runs ntripConnect with the stored url, host, port and callbacks, so invoke returns at once.
 */
package biz.selrevio.pilot.gnss.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rtk.RtkConfig

class NtripAuthCallback(
    private val viewModel: RTKControlViewModel,
    private val url: String,
    private val host: String,
    private val port: Int,
    private val failCallback: (String, Boolean) -> Unit,
    private val finishCallback: () -> Unit
) : (RtkConfig?) -> Unit {
    override fun invoke(config: RtkConfig?) {
        viewModel.viewModelScope.launch {
            viewModel.ntripConnect(config, url, host, port, failCallback, finishCallback)
        }
    }
}
