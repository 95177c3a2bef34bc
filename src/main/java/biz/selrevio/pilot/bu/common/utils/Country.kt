package biz.selrevio.pilot.bu.common.utils

/**
 * Written for the rebuild (missing from the first commit): the countries of the region checks, with their ISO
 * country code, language code and a coarse outline (vertex i is (polygonLat[i], polygonLng[i])). The outlines are
 * hand-drawn coarse polygons of about a dozen vertices: they follow the borders only to within tens of kilometres
 * and take in coastal sea. CHINA_MAINLAND leaves out Taiwan and Hong Kong/Macau, keeps Hainan.
 */
enum class Country(
    val isoCode: String,
    val languageCode: String,
    val polygonLat: DoubleArray,
    val polygonLng: DoubleArray,
) {
    CHINA_MAINLAND(
        "CN", "zh",
        doubleArrayOf(
            49.2, 53.6, 53.3, 48.4, 42.4, 39.8, 37.4, 31.0, 27.0, 25.5, 24.5, 22.6, 22.6, 21.6,
            19.6, 18.1, 18.1, 21.5, 22.9, 21.1, 23.5, 28.3, 27.9, 30.2, 32.5, 35.7, 37.0, 39.4, 42.8, 45.0,
        ),
        doubleArrayOf(
            87.3, 121.0, 125.5, 135.1, 130.6, 124.2, 122.7, 122.2, 120.5, 119.9, 118.3, 114.5, 113.8, 112.0,
            111.1, 110.0, 108.6, 108.0, 105.5, 101.8, 97.6, 97.4, 88.8, 81.3, 79.0, 77.8, 74.9, 73.6, 80.2, 82.5,
        ),
    ),
    JAPAN(
        "JP", "ja",
        doubleArrayOf(45.6, 45.6, 43.3, 35.0, 27.0, 24.0, 24.0, 27.0, 30.5, 33.0, 34.7, 35.6, 37.8, 41.5),
        doubleArrayOf(141.5, 146.0, 146.0, 141.2, 142.5, 141.5, 122.9, 127.5, 129.5, 128.5, 129.2, 132.5, 138.2, 139.5),
    ),
}
