package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import composables.RcuComposables

/**
 * 菜单项内容包装
 *
 * @property iconResId 图标资源Id
 * @property title 标题
 * @property onClick 菜单项点击触发器
 * @property changed 变动
 */
class MenuItemWrapper(
    private val iconResId: Int,
    private val title: String,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The argument order differs from the constructor: flags and composer come before title
        // and onClick.
        RcuComposables.MenuItem(iconResId, updateChangedFlags(changed or 1), composer, title, onClick)
    }
}
