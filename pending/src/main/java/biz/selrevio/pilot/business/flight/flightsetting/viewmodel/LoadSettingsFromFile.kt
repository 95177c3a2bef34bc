/*
 * Reads a parameter file line by line into a name-to-value map, then compares it with the view
 * model's current parameter values. Matching values are dropped. Differing ones become
 * ParamCompareItem entries, and names with no current parameter are listed as unknown. Both lists
 * go to the view model's state flows before the completion callback runs on the main dispatcher.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamCompareItem
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadSettingsFromFile(
    private val file: File,
    private val viewModel: FlightControlSettingViewModel,
    private val completeCallback: () -> Unit,
) {
    suspend operator fun invoke() {
        val inputStream = FileInputStream(file)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // Later rows with the same name overwrite earlier ones, so the last value in the file
        // wins.
        val hashMap = HashMap<String, Float>()
        bufferedReader.use {
        var nextLine = bufferedReader.readLine()
        while (nextLine != null) {
            // The format check runs for every line, and rows with any other column count are
            // skipped without notice.
            if (viewModel.isTabFormat()) {
                // Tab-separated rows: name in the third column, value in the fourth
                val data = nextLine.split("\t")
                if (data.size == 5) {
                    // Example: "a\tb\tRATE\t0.5\tx" maps RATE to 0.5. A non-numeric value throws,
                    // is printed and skipped, and reading goes on.
                    try {
                        val name = data[2]
                        val valueStr = data[3]
                        hashMap[name] = valueStr.toFloat()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Comma-separated rows: name,value
                val data = nextLine.split(",")
                if (data.size == 2) {
                    try {
                        val name = data[0]
                        val valueStr = data[1]
                        hashMap[name] = valueStr.toFloat()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            nextLine = bufferedReader.readLine()
        }
        }
        val paramCompareData = SnapshotStateList<ParamCompareItem>()
        val unknownParams = SnapshotStateList<String>()
        for ((name, value) in hashMap) {
            // Linear search of the current values for each file entry, using the first parameter
            // with a matching name.
            val paramValue = viewModel.mav.valuesFlow.value.find { paramValue2 ->
                paramValue2.name == name
            }
            if (paramValue != null) {
                // Exact float equality, so only identical values are left out of the compare list.
                if (paramValue.value == value) continue
                paramCompareData.add(ParamCompareItem(paramValue, value))
            } else {
                unknownParams.add(name)
            }
        }
        viewModel.snapshotState2.update { unknownParams }
        viewModel.snapshotState.update { paramCompareData }
        withContext(Dispatchers.Main) { CompleteCallbackContinuation(completeCallback)() }
    }
}
