/*
 * Shows message as a short Toast on the captured context and then clears showProgress, so
 * reporting any message also turns the progress flag off.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 显示消息提示
 */
class ShowToastMessageAction(
    private val context: Context,
    private val showProgress: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        showProgress.value = false
    }
}
