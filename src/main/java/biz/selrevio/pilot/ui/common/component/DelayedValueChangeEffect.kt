/*
 * Suspends for 500 ms when a delay is requested, then reports inputString's value as read after
 * the wait. Edits made during the delay are therefore included.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

/**
 * 延迟输入 - 根据 needDelayInput 决定是否先延迟 500ms 再回调
 */
suspend fun DelayedValueChangeEffect(
    needDelayInput: Boolean,
    onValueChange: (String) -> Unit,
    inputString: MutableState<String>,
) {
    if (needDelayInput) kotlinx.coroutines.delay(500)
    onValueChange.invoke(inputString.value)
}
