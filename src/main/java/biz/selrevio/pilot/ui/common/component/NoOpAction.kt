/*
 * A singleton () -> Unit whose invoke does nothing at all.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * 空操作
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
