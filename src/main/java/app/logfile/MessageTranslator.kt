/*
 * Translates log messages through the replaceable translations map. translate tries an exact key
 * first, then a {x} digit pattern or a case-insensitive substring key. formatMessage fills
 * placeholders with numbers taken from the message and moves text from around certain keys.
 */
package app.logfile

object MessageTranslator {

    /**
     * Read on each call, so assigning a new map takes effect at once; its iteration order decides
     * which key wins when several match.
     */
    var translations = mapOf<String, String>()

    fun translate(msg: String): String {
        var translation = msg
        try {
            val text = translations[msg]
            if (text != null) {
                translation = formatMessage(text, msg, null, false)
            } else {
                // Entries are scanned in map order, and the first one whose pattern or substring
                // matches returns at once.
                for (entry in translations.entries) {
                    val key = entry.key
                    val trans = entry.value
                    if (key.contains("{x}")) {
                        // Key "WP {x}" becomes the regex WP (\d+), so msg "reached WP 7" returns
                        // trans with every {x} replaced by 7.
                        val pattern = key.replace("{x}", "(\\d+)").toRegex()
                        val match = pattern.find(msg)
                        if (match != null) {
                            return trans.replace("{x}", match.groupValues[1])
                        }
                    }
                    if (msg.contains(key, true)) {
                        return formatMessage(trans, msg, key, false)
                    }
                }
            }
        } catch (e: Exception) {
            // On any exception, such as a format needing more numbers than msg holds, msg is
            // returned unchanged.
            e.printStackTrace()
        }
        return translation
    }

    fun formatMessage(str: String, msg: String, key: String?, includeMessage: Boolean): String {
        var formatted = str
        // Each digit run becomes a String argument, so "Arm 3 of 12" supplies "3" and "12" for %s
        // placeholders; with none, str skips format.
        val values = "\\d+".toRegex().findAll(msg).map(MatchValueMapper).toList()
        if (values.isNotEmpty()) {
            formatted = String.format(formatted, *values.toTypedArray())
        }
        if (key != null && msg.contains(key, true) && (key == "Frame:" || key == "No ap_message for mavlink id")) {
            val additionalInfo = msg.substringAfter(key).trim()
            if (additionalInfo.isNotEmpty()) {
                formatted += " $additionalInfo"
            }
        }
        if (key != null && msg.contains(key, true) && (key == " is using GPS" || key == " origin set" || key == " initial" ||
                        key == ": SaveWaypoint LOW" || key == ": DCM active" || key == ": EKF3 active" ||
                        key == ": probing for u-blox at " || key == ": fast sampling enabled" ||
                        key == "initial yaw alignment complete" || key == "AvoidProximity HIGH" ||
                        key == "AvoidProximity LOW")) {
            // For these keys, the text of msg before the key is put in front of the translation.
            formatted = msg.substringBefore(key).trim() + " $formatted"
        }
        return if (includeMessage) "$formatted ($msg)" else formatted
    }
}
