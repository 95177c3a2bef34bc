/*
 * Drops any edit longer than 200 characters as a whole rather than truncating it, so the previous
 * text stays.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

class ReasonTextLimiter(private val onReasonTextChange: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(newValue: String) {
        if (newValue.length <= 200) {
            onReasonTextChange(newValue)
        }
    }
}
