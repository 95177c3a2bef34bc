package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

class NumericInputFilter(
    private val inputString: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Accept only digits with an optional decimal part
        if (input.matches(Regex("^(\\d+)?(\\.\\d*)?$"))) {
            inputString.value = input
        }
    }
}
