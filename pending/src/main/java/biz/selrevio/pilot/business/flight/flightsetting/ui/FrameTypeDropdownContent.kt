/*
 * Fills a dropdown column by making one g_2.v call per frame type in a FrameClassData, passing a
 * width modifier, the type's name alias and a FrameTypeSelectAction that carries the selection
 * callback and the shared expanded state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClassData
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import org.slf4j.helpers.g_2

class FrameTypeDropdownContent(
    private val frameClassData: FrameClassData,
    private val cardWidth: MutableState<Dp>,
    private val selectedFrameTypeCallback: (FrameType) -> Unit,
    private val expanded: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
        override fun invoke(
            thisDropdownLayout: ColumnScope,
            p1: Composer,
            i: Int
        ) {
            // The entries are left out only when the flags masked with 0x51 equal 16 and the
            // composer is skipping.
            if ((i and 0x51) == 16) {
                if (p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
            }
            // The width is cardWidth minus 12 dp and is read on each call, so a 200 dp card gives
            // 188 dp entries; an empty frameTypeList adds nothing.
            frameClassData.frameTypeList.forEach { frameType ->
                g_2.v(
                    Modifier.width(cardWidth.value - 12.dp),
                    null,
                    frameType.getNameAlias(),
                    0L,
                    FrameTypeSelectAction(
                        selectedFrameTypeCallback,

                        frameType,

                        expanded
                    ),
                    p1,
                    0,
                    10
                )
            }
        }
    }
