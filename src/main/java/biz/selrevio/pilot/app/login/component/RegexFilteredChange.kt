/*
 * Wraps onValueChange so it receives only text that regex matches in full; any other input is
 * dropped silently.
 */
package biz.selrevio.pilot.app.login.component

class RegexFilteredChange(
    private val regex: Regex,
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        if (regex.matches(p1)) {
            onValueChange.invoke(p1)
        }
    }
}
