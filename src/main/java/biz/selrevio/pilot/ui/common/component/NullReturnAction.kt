/*
 * A singleton function that ignores its argument and returns null for every input.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * 空返回 - 对任意输入都返回 null
 */
object NullReturnAction : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
