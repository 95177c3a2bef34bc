package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem

class ParamItemCard(
    private val item3: CompassItem,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Draws for the compass item given at construction; a different item needs a new instance.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, param: Int) {
        // When the composer is skipping and the change flags match, the previous output is kept.
        if ((param and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val valueProvider = ItemValueProvider(item3)
            val modifier = androidx.compose.foundation.layout.q3_2.h(Modifier, 15)
            val color = androidx.compose.material3.z_2.G(composer).a
            val trackColor = androidx.compose.ui.graphics.u_2.c
            val indicatorDefault = androidx.compose.material3.yd.a
            androidx.compose.material3.ue.d(
                valueProvider,
                modifier,
                color,
                trackColor,
                0,
                composer,
                3120,
                0
            )
        }
    }
}
