package biz.selrevio.pilot.ui.common.component

/**
 * Shared no-op whose non-null parameter type rejects null at the call.
 */
class NonNullCheckLambda() : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Accepts any non-null value and does nothing with it.
    }

    companion object {
        @JvmField
        val INSTANCE = NonNullCheckLambda()
    }
}
