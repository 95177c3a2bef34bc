/*
 * Forwards its arguments unchanged to g_2.v, except changed, which gets its lowest bit set and
 * goes through y_2.r first.
 */
package biz.selrevio.pilot.ui.common.component

fun StyledTextComposable(
    modifier: androidx.compose.ui.s_2,
    style: androidx.compose.ui.text.y1_2,
    text: String,
    color: Long,
    onClick: () -> Unit,
    changed: Int,
    default: Int,
    composer: androidx.compose.runtime.p
) {
    org.slf4j.helpers.g_2.v(
        modifier,
        style,
        text,
        color,
        onClick,
        composer,
        androidx.compose.runtime.y_2.r(changed or 1),
        default
    )
}
