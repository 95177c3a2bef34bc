/*
 * Composer-taking function that renders InfoSection with a stored title and content string.
 */
package biz.selrevio.pilot.bu.rcu.ui.linkinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import screens.InfoSection

internal class LinkInfoSection(
    private val title: String,
    private val content: String,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed value, with its lowest bit set, is passed through y_2.r, and the
        // flags argument is not used.
        InfoSection(title, content, composer, y_2.r(changed or 1))
    }
}
