/*
 * Room type converters that let entities store a List<String> as one string. listToString joins
 * the entries with SEPARATOR, and stringToList splits them back when a row is read.
 */
package com.rallenex.app.data.local

import androidx.room.TypeConverter

class Converters {
    // Trennzeichen (Symbol für Unit Separator) zwischen den Listeneinträgen
    private companion object {
        const val SEPARATOR = "␟"
    }

    @TypeConverter
    fun listToString(value: List<String>): String {
        return value.joinToString(SEPARATOR)
    }

    @TypeConverter
    fun stringToList(value: String): List<String> {
        // A blank string yields an empty list, so an empty list and a list holding one blank entry
        // both read back as empty. Entries must not contain SEPARATOR, because a stored "a␟b"
        // reads back as two entries.
        return if (value.isBlank()) emptyList() else value.split(SEPARATOR)
    }
}
