/*
 * Checks OpeningHours.isOpen at fixed times within one week on two text formats. The first is
 * weekday lines in English and German, the second is rule strings with day ranges. It also checks
 * the null result when no hours can be read. The last test checks which Overpass elements
 * PlaceMapper keeps and how it fills the kept place.
 */
package app.util

import app.place.mapping.PlaceMapper
import com.rallenex.app.data.remote.OverpassElement
import com.rallenex.app.domain.model.Category
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OpeningHoursTest {
    // 2026-12-14 is a Monday.
    private fun at(day: Int, hour: Int, minute: Int = 0) = LocalDateTime.of(2026, 12, 13 + day, hour, minute)

    /**
     * at counts days from Monday as 1 through Sunday as 7.
     */
    @Test fun googleWeekdayLines() {
        val week = listOf("Monday: 11:00 AM – 2:00 PM, 5:00 – 10:00 PM", "Tuesday: Closed", "Mittwoch: 24 Stunden geöffnet", "Donnerstag: 18:00–02:00")
        assertEquals(true, OpeningHours.isOpen(week, at(1, 12)))
        // Monday at 15:00 falls between the two ranges, 11:00 to 14:00 and 17:00 to 22:00.
        assertEquals(false, OpeningHours.isOpen(week, at(1, 15)))
        // Monday at 18:00 falls in the second range, because 5:00 to 10:00 PM is read as 17:00 to
        // 22:00.
        assertEquals(true, OpeningHours.isOpen(week, at(1, 18)))
        assertEquals(false, OpeningHours.isOpen(week, at(2, 12)))
        // Wednesday at 3:00 is open because of the German line for 24 hours.
        assertEquals(true, OpeningHours.isOpen(week, at(3, 3)))
        // Friday at 1:00 falls in Thursday's 18:00 to 02:00 span, which runs past midnight.
        assertEquals(true, OpeningHours.isOpen(week, at(5, 1)))
    }

    @Test fun osmRules() {
        val rules = listOf("Mo-Fr 10:00-22:00", "Sa,Su 12:00-23:00", "Su off")
        assertEquals(true, OpeningHours.isOpen(rules, at(5, 21)))
        assertEquals(false, OpeningHours.isOpen(rules, at(5, 9)))
        assertEquals(true, OpeningHours.isOpen(rules, at(6, 13)))
        // Saturday at 13:00 is open, but on Sunday the later "Su off" rule overrides the Sa,Su
        // rule.
        assertEquals(false, OpeningHours.isOpen(rules, at(7, 13)))
        assertEquals(true, OpeningHours.isOpen(listOf("24/7"), at(7, 4)))
    }

    @Test fun unknownHoursGiveNull() {
        assertNull(OpeningHours.isOpen(emptyList(), at(1, 12)))
        // Text with no recognisable hours gives null, not false.
        assertNull(OpeningHours.isOpen(listOf("nach Vereinbarung"), at(1, 12)))
    }

    @Test fun overpassElementsWithoutNameOrCoordinatesAreDropped() {
        val tags = mapOf("name" to "Imbiss", "opening_hours" to "Mo-Su 10:00-22:00; PH off")
        assertNull(PlaceMapper.fromOverpassElement(OverpassElement(1, null, 13.4, tags), Category.DONER, 0))
        // A missing latitude or a missing name tag drops the element.
        assertNull(PlaceMapper.fromOverpassElement(OverpassElement(2, 52.5, 13.4, tags - "name"), Category.DONER, 0))
        val kept = PlaceMapper.fromOverpassElement(OverpassElement(3, 52.5, 13.4, tags), Category.DONER, 7)!!
        // The id gets an osm_ prefix, and the last argument becomes cachedAt.
        assertEquals("osm_3" to 7L, kept.id to kept.cachedAt)
        // Rules separated by semicolons become separate trimmed lines.
        assertEquals(listOf("Mo-Su 10:00-22:00", "PH off"), kept.openingHours)
    }
}
