/*
 * No-argument callback that sets showProgress to false; ShowToastMessageAction clears the same
 * kind of flag after showing its toast.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 关闭进度弹框
 */
class HideProgressAction(
    private val showProgress: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        showProgress.value = false
    }
}
