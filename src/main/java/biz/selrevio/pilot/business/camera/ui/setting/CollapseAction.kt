/*
 * Closes an expandable menu by calling setExpanded with false.
 */
package biz.selrevio.pilot.business.camera.ui.setting

// 文件: CollapseAction.kt
class CollapseAction(
    private val setExpanded: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        setExpanded(false)
    }
}
