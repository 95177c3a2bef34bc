package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries

/**
 * Fills the mission chart with one line series for the heights and one for the route speeds,
 * both numbered from 1.
 */
internal class MissionContentTransaction(
    private val heights: List<Float>,
    private val routeSpeeds: List<Float>
) : (CartesianChartModelProducer.Transaction) -> Unit {

    override fun invoke(transaction: CartesianChartModelProducer.Transaction) {
        transaction.lineSeries {
            // x values run 1..size, so three heights plot at x = 1, 2, 3; the two lists may differ
            // in length.
            series((1..heights.size).toList(), heights)
        }
        // A second lineSeries call adds its own layer, so speeds are not drawn in the heights
        // layer.
        transaction.lineSeries {
            series((1..routeSpeeds.size).toList(), routeSpeeds)
        }
    }
}
