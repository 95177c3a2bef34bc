/*
 * Error handler that first sets showProgress to false and then shows the given message in a short
 * Android Toast built with context.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class ShowErrorToast(
    private val context: Context,
    private val showProgress: MutableState<Boolean>,
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        showProgress.value = false
        Toast.makeText(context, message, Toast.LENGTH_SHORT)
            .show()
    }
}
