/*
 * Decides whether a place is open at a given moment from free-text hours. isOpen parses every line
 * into a per-day map of minute ranges, using ranges and minutes for times and osmDayList for
 * OpenStreetMap day specs. It then checks today's ranges and any overnight range left from
 * yesterday.
 */
package app.util

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Reads opening hours as PlaceMapper stores them: Google `weekdayDescriptions` lines
 * ("Monday: 11:00 AM – 10:00 PM", "Montag: 11:00–22:00", "Tuesday: Closed") and OpenStreetMap
 * `opening_hours` rules ("Mo-Fr 10:00-22:00", "Sa,Su 12:00-23:00", "Su off", "24/7").
 */
object OpeningHours {
    /**
     * Google-format day names in English and German, looked up lowercased from the text before the
     * first colon.
     */
    private val dayNames = mapOf(
        "monday" to 1, "tuesday" to 2, "wednesday" to 3, "thursday" to 4, "friday" to 5, "saturday" to 6, "sunday" to 7,
        "montag" to 1, "dienstag" to 2, "mittwoch" to 3, "donnerstag" to 4, "freitag" to 5, "samstag" to 6, "sonntag" to 7,
    )
    /**
     * Index + 1 gives ISO day numbers, matching DayOfWeek.value.
     */
    private val osmDays = listOf("mo", "tu", "we", "th", "fr", "sa", "su")
    /**
     * Groups: hour, optional minutes, optional AM/PM mark with optional dots and spaces.
     */
    private val time = Regex("""(\d{1,2})(?::(\d{2}))?\s*([AaPp]\.?\s*[Mm]\.?)?""")
    /**
     * Two such times joined by an en dash, em dash or hyphen.
     */
    private val range = Regex("""(\d{1,2}(?::\d{2})?\s*(?:[AaPp]\.?\s*[Mm]\.?)?)\s*[–—-]\s*(\d{1,2}(?::\d{2})?\s*(?:[AaPp]\.?\s*[Mm]\.?)?)""")

    /** True or false when the hours say so for [now], null when they are missing or unreadable. */
    fun isOpen(lines: List<String>, now: LocalDateTime): Boolean? {
        // day (1 = Monday) -> that day's ranges in minutes; an empty list means closed all day
        val week = HashMap<Int, MutableList<IntRange>>()
        for (raw in lines) {
            val line = raw.trim()
            if (line.isEmpty()) continue
            // 0..1440 counts as the whole day, since minute never exceeds 1439.
            if (line == "24/7") { (1..7).forEach { week.getOrPut(it) { mutableListOf() } += 0..1440 }; continue }
            val colon = line.indexOf(':')
            // "Mo-Fr 10:00-22:00" also has a colon, but "mo-fr 10" is no day name, so the line
            // falls through to the OSM branch.
            val googleDay = if (colon > 0) dayNames[line.substring(0, colon).trim().lowercase()] else null
            if (googleDay != null) {
                // Google lines add to a day's ranges, so two Monday lines both count.
                week.getOrPut(googleDay) { mutableListOf() } += ranges(line.substring(colon + 1))
                continue
            }
            val parts = line.split(Regex("\\s+"), limit = 2)
            val days = osmDayList(parts[0]) ?: continue
            // "off" or no times gives an empty list, which marks those days closed.
            val rest = parts.getOrElse(1) { "" }
            // A later rule for a day replaces an earlier one ("Sa,Su 12:00-23:00; Su off").
            days.forEach { week[it] = ranges(rest).toMutableList() }
        }
        // No readable line gives null rather than false.
        if (week.isEmpty()) return null
        // Minutes since midnight: 14:30 gives 870.
        val minute = now.hour * 60 + now.minute
        val today = now.dayOfWeek.value
        // minus wraps, so Monday's yesterday is Sunday (7).
        val yesterday = now.dayOfWeek.minus(1).value
        // 22:00-02:00 becomes 1320..120: at 23:00 (1380) today's check succeeds, at 01:00 (60)
        // only yesterday's does.
        val openToday = week[today].orEmpty().any { r ->
            if (r.last >= r.first) minute in r.first until r.last else minute >= r.first
        }
        // A range past midnight (22:00-02:00) keeps the place open into the next morning.
        val openFromYesterday = week[yesterday].orEmpty().any { r -> r.last < r.first && minute < r.last }
        return openToday || openFromYesterday
    }

    private fun ranges(text: String): List<IntRange> {
        val lower = text.lowercase()
        if ("24 hours" in lower || "24 stunden" in lower || "00:00-24:00" in lower) return listOf(0..1440)
        // Gives 1020..1320 for that example; "11:00 AM – 10:00 PM" keeps its own mark and gives
        // 660..1320.
        val found = range.findAll(text).toList()
        // The first time of "5:00 – 10:00 PM" takes the half of day given after the dash.
        return found.map { m ->
            val endMark = time.matchEntire(m.groupValues[2].trim())?.groupValues?.get(3).orEmpty()
            minutes(m.groupValues[1].trim(), endMark)..minutes(m.groupValues[2].trim(), "")
        }
    }

    private fun minutes(text: String, fallbackMark: String): Int {
        // Text the pattern cannot read counts as 0.
        val m = time.matchEntire(text) ?: return 0
        var hour = m.groupValues[1].toInt()
        val minute = m.groupValues[2].ifEmpty { "0" }.toInt()
        val mark = m.groupValues[3].ifEmpty { fallbackMark }.lowercase().replace(".", "").replace(" ", "")
        // 12 PM stays 12 and 12 AM becomes 0.
        if (mark == "pm" && hour < 12) hour += 12
        if (mark == "am" && hour == 12) hour = 0
        // 24:00 becomes 1440, since LocalTime cannot hold hour 24.
        return LocalTime.of(hour % 24, minute).toSecondOfDay() / 60 + if (hour == 24) 1440 else 0
    }

    /** "Mo-Fr", "Sa,Su", "Mo-We,Fr" as day numbers, or null when the text names no days. */
    private fun osmDayList(text: String): List<Int>? {
        val days = mutableListOf<Int>()
        for (part in text.lowercase().split(',')) {
            // An unknown abbreviation has index -1, so 0 after + 1, which rejects the whole text,
            // as does "Mo-We-Fr".
            val ends = part.split('-').map { osmDays.indexOf(it.trim()) + 1 }
            if (ends.any { it == 0 } || ends.size > 2) return null
            val (from, to) = ends.first() to ends.last()
            var day = from
            // plus wraps, so "Sa-Mo" yields 6, 7, 1.
            while (true) {
                days += day
                if (day == to) break
                day = DayOfWeek.of(day).plus(1).value
            }
        }
        return days
    }
}
