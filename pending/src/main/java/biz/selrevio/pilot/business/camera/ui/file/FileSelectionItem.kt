/*
 * Carries a row's name, checked state and callbacks, and on invoke passes them to
 * CheckableParamRow.
 */
package biz.selrevio.pilot.business.camera.ui.file

/**
 * 文件选择项
 */
class FileSelectionItem(val name: String, val checked: Boolean, val onCheckedChange: callbacks.ValueCallback<Boolean, Unit>, val onClick: callbacks.NoArgAction<Unit>, val changed: Int) :
    callbacks.TwoArgCallback<androidx.compose.runtime.p, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.p, p2: Int) {
        // Only p1 is forwarded; the final argument is y_2.r of changed with bit 0 set.
        app.ui.screens.CheckableParamRow(
            name,
            checked,
            onCheckedChange,
            onClick,
            p1, androidx.compose.runtime.y_2.r(changed or 1))
    }


}
