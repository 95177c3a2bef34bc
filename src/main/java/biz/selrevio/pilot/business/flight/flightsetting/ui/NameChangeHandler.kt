/*
 * Text-change callback that stores each new string in the shared name state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 含义：NameChangeHandler 类型，把输入的名称写入状态。
 */
internal class NameChangeHandler(private val name: MutableState<String>) : (String) -> Unit {
    /**
     * 更新名称。
     */
    override fun invoke(it: String) {
        name.value = it
    }
}
