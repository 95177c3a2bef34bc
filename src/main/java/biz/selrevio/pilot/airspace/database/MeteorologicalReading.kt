package biz.selrevio.pilot.airspace.database

/**
 * Written for the rebuild (missing from the first commit): one weather reading as `MeteoRepository`
 * buffers it in MMKV (as Gson JSON) and maps it to [MeteorologicalEntity], field for field in the
 * entity's order; `ReadingCsvFormatter` reads the fields directly.
 */
data class MeteorologicalReading(
    @JvmField val timestamp: Long,
    @JvmField val relativeWindDirection: Float? = null,
    @JvmField val relativeWindSpeed: Float? = null,
    @JvmField val temperature: Float? = null,
    @JvmField val humidity: Float? = null,
    @JvmField val pressure: Float? = null,
    @JvmField val electronicCompass: Float? = null,
    @JvmField val positioningStatus: Int? = null,
    @JvmField val speed: Float? = null,
    @JvmField val heading: Float? = null,
    @JvmField val longitude: Double? = null,
    @JvmField val latitude: Double? = null,
    @JvmField val visibility: Float? = null,
    @JvmField val trueWindSpeed: Float? = null,
    @JvmField val trueWindDirection: Float? = null,
    @JvmField val altitude: Float? = null,
    @JvmField val dustConcentration: Float? = null,
    @JvmField val pm1_0: Float? = null,
    @JvmField val pm10: Float? = null,
    @JvmField val uvRadiation: Float? = null,
    @JvmField val uvIndex: Float? = null,
    @JvmField val illuminance: Float? = null,
    @JvmField val dailyRadiation: Float? = null,
    @JvmField val solarRadiationPower: Float? = null
) {
    /**
     * The form in which the reading is buffered. No caller shows a scaling of the values, so the
     * reading is returned as it is (a copy).
     */
    fun scaled(): MeteorologicalReading = copy()
}
