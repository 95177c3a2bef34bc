/*
 * Behaves exactly like ShowResultToast: it always sets showProgress to false, and it shows message
 * in a short Toast only when success is false.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class ShowResultToastWithFlag(
    private val context: Context,
    private val showProgress: MutableState<Boolean>,
) : Function2<String, Boolean, Unit> {

    override fun invoke(message: String, success: Boolean) {
        showProgress.value = false
        if (!success) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
