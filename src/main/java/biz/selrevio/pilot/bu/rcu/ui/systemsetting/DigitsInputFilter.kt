/*
 * Text-field change handler that only lets inputText hold empty text or up to two digits.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DigitsInputFilter(
    private val inputText: MutableState<String>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        invoke(o as String)
        return Unit
    }

    fun invoke(newValue: String) {
        // Empty text is stored so the field can be cleared; "42" is stored, while "123" or "4a" is
        // dropped and the old value stays.
        when {
            newValue.isEmpty() -> inputText.value = newValue
            newValue.length > 2 -> return
            !newValue.all { Character.isDigit(it) } -> return
            else -> inputText.value = newValue
        }
    }
}
