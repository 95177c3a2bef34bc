/*
 * Shared function object that ignores its argument and returns null for every input, including
 * null.
 */
package biz.selrevio.pilot.ui.common.component

class NullResultLambda() : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda()
    }
}
