package biz.selrevio.network.http

/**
 * A percentage computed as a float, given to DownloadCallback.onProgress as a whole number
 * (the fraction is dropped).
 */
fun format(percent: Float): Int = percent.toInt()
