/*
 * Function object returning the fixed bar progress it was built with.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

internal class LinearProgressLambda(
    // capture list
    private val progress: Float,
) : () -> Float {
    override fun invoke() = progress
}
