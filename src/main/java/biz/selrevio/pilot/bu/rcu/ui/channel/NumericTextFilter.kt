/*
 * Checks typed text before passing it to valueChange. Text is forwarded only if it is empty, or if
 * it has at most four characters that are all digits after the first character is dropped whenever
 * a '-' appears anywhere. Text that fails the check is not forwarded, and nothing else happens.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

class NumericTextFilter(
    private val valueChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // 新文本如果带负号 要过滤掉再 判断是否为数字
        val beforeDigits = if (text.contains('-')) {
            text.drop(1)
        } else {
            text
        }
        // 只允许数字输入且最大长度为4位
        val isDigits = beforeDigits.all { it.isDigit() }
        // For example, "-1234" becomes "1234" and passes, while "12345" fails the length check.
        // "-" becomes "", which passes because all on an empty string is true.
        if (text.isEmpty() || (
                    beforeDigits.length <= 4 &&
                            isDigits
            )
        ) {
            valueChange(text)
        }
    }
}
