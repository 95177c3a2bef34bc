/*
 * Reports a parameter-import event carrying the plane's basic info and the imported file's name;
 * only the name is read, not the file contents.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import java.io.File

class ParamImportEventJob(
    private val viewModel: FlightControlSettingViewModel,
    private val file: File
) {
    suspend operator fun invoke() {
        viewModel.eventReporter.reportEvent(
            FlyEvent.ParamImportParam(
                viewModel.planeBasicInfo,
                file.name
            ),
            FlyEvent.EvenType.PARAM_IMPORT.value
        )
    }
}
