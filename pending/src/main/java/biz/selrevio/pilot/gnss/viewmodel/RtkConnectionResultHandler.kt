package biz.selrevio.pilot.gnss.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.m_2
import kotlinx.coroutines.flow.update
import app.log.Log2

// Connection result callback: reports a failure on the main thread and stores the connected state.
internal class RtkConnectionResultHandler(
    private val model: RTKControlViewModel,
    private val failCallback: (String?) -> Unit,
) : Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, error: String?) {
        Log2.debug("connectionCallback: $success error: $error", "RTKControlViewModel")
        if (!success) {
            // Failure is posted to the main looper, so the callback runs on the UI thread whatever
            // thread reports the result.
            Handler(Looper.getMainLooper())
                .post(m_2(failCallback, 13, model))
        }
        // Stored on success and failure alike, so a failed attempt also clears the connected
        // state.
        model._connectedState.update { success }
    }
}
