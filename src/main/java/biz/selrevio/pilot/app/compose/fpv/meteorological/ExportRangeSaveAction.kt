/*
 * Builds the suggested file name meteorological_<start>_<end>.csv from both range ends formatted
 * with exportSdf and hands it to the save-file launcher.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import java.text.SimpleDateFormat

/** 选定范围后保存 CSV。 */
class ExportRangeSaveAction(
    private val rangeState: ExportDateState,
    private val exportSdf: SimpleDateFormat,
    private val saveFileLauncher: androidx.activity.result.ActivityResultLauncher<String>,
) : () -> Unit {
    override fun invoke(
    ) {
        val s = rangeState.startDate; val e = rangeState.endDate
        // If either date is still unset, the call does nothing.
        if (s != null && e != null) {
            saveFileLauncher.launch("meteorological_${exportSdf.format(s.timeInMillis)}_${exportSdf.format(e.timeInMillis)}.csv")
        }
    }
}
