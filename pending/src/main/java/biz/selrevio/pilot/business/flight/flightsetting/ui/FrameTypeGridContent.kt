/*
 * Fills a lazy grid with one cell per frame class that has at least one frame type. It reads the
 * current FrameData from a State and gives FrameTypeGridItem the view model and the frame type and
 * class states that a cell can change.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameData
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightFrameTypeViewModel

class FrameTypeGridContent(
    private val frameData: State<FrameData?>,
    private val viewModel: FlightFrameTypeViewModel,
    private val frameType: MutableState<Int>,
    private val frameClass: MutableState<Int>
) : (LazyGridScope) -> Unit {

    override fun invoke(thisLazyVerticalGrid: LazyGridScope) {
        // When frameData holds null, nothing is added. Otherwise the same filter gives the count,
        // the content-type lookup and the item content, so index i points to the same class in all
        // three. For example, classes with 3, 0 and 2 types give 2 cells. Key and span are passed
        // as null, so the grid's defaults apply.
        frameData.value?.let { frameData ->
            thisLazyVerticalGrid.items(
                frameData.frameClassList.filter { it.frameTypeList.isNotEmpty() }.size,
                null,
                null,
                ItemContentTypeLookup(
                    IgnoreValueLambda,
                    frameData.frameClassList.filter { it.frameTypeList.isNotEmpty() }
                ),
                composableLambdaInstance(
                    699646206,
                    true,
                    FrameTypeGridItem(
                        frameData.frameClassList.filter { it.frameTypeList.isNotEmpty() },
                        viewModel,
                        frameType,
                        frameClass
                    )
                )
            )
        }
    }

}
