/*
 * Turns each (connected, error) report into view-model state: it logs the report and copies the
 * flag into isConnected. A disconnection also posts a ConnectErrorRunnable to the main thread,
 * passing failCallback, the view model and whether an error message was present.
 */
package biz.selrevio.pilot.gnss.viewmodel

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.update
import logging.Logger

class ConnectionStateCallback(
    private val viewModel: RTKControlViewModel,
    private val failCallback: (error: String, retry: Boolean) -> Unit
) : (Boolean, String?) -> Unit {
    override fun invoke(connected: Boolean, error: String?) {
        Logger.debug(
            "connectionCallback: $connected error: $error",
            "RTKControlViewModel"
        )
        if (!connected) {
            Handler(Looper.getMainLooper()).post(
                ConnectErrorRunnable(
                    1,
                    failCallback,
                    viewModel,
                    error != null
                )
            )
        }
        viewModel.isConnected.update { connected }
    }
}
