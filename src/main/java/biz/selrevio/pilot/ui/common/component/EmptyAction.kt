/*
 * A singleton () -> Unit whose invoke returns immediately and has no side effects.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * 空操作
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
