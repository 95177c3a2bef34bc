/*
 * Returns a lambda that passes each new text value straight to onValueChange.
 */
package biz.selrevio.pilot.ui.common.component

fun TextValueChangeForwarder(onValueChange: (String) -> Unit): (String) -> Unit = { newValue ->
    onValueChange(newValue)
}
