/*
 * Passes the snack bar's key to the optional action-click callback; with a null callback, clicking
 * does nothing.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * Action 按钮点击 - 调用 onActionClick(snackBar.key)
 */
class SnackBarActionClick(
    private val onActionClick: ((Any?) -> Unit)?,
    private val snackBar: SnackBarData,
) : () -> Unit {
    override fun invoke() {
        onActionClick?.invoke(snackBar.key)
    }
}
