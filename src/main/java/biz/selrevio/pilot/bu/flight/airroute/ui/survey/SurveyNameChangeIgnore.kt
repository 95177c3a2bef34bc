/*
 * Text-change callback that ignores every value passed to it.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

internal object SurveyNameChangeIgnore : Function1<String, Unit> {

    override fun invoke(it: String) {}
}
