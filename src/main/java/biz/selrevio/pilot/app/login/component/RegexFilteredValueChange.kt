/*
 * Passes a new text value on only when regex matches the whole string; any other edit is dropped
 * silently.
 */
package biz.selrevio.pilot.app.login.component

class RegexFilteredValueChange(
    private val regex: Regex,
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(value: String) {
        // matches requires a full match, so a digits-only pattern drops "12a" entirely rather than
        // keeping its digits.
        if (regex.matches(value)) {
            onValueChange.invoke(value)
        }
    }
}
