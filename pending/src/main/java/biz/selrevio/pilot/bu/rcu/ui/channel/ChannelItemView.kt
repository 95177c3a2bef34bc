/*
 * Holds every argument of one channel row so that the row can be composed again later. When
 * invoked, it passes them all in order to g_2.m and ignores the incoming flags. changed gets bit 1
 * set before it goes through y_2.r, changed1 goes through y_2.r as it is, and default is passed
 * unchanged.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import org.slf4j.helpers.g_2

/**
 * Recomposition callback that renders a single RC channel entry again with the captured arguments.
 */
class ChannelItemView(
    private val modifier: s_2,
    private val backgroundColor: Long,
    private val progressColor: Long,
    private val channelIndex: Int,
    private val channelName: String,
    private val isFlightChannel: Boolean,
    private val progress: Int?,
    private val minProgress: Int,
    private val maxProgress: Int,
    private val reverse: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val nameClick: () -> Unit,
    private val moreClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, flags: Int) {
        // Several neighbouring arguments share a type, such as the two Long colours and
        // minProgress and maxProgress, so a reordering here would still compile.
        g_2.m(
            modifier, backgroundColor, progressColor, channelIndex, channelName,
            isFlightChannel, progress, minProgress, maxProgress, reverse, onCheckedChange,
            nameClick, moreClick, composer,
            y_2.r(changed or 1), y_2.r(changed1), default
        )
    }
}
