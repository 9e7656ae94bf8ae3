/*
 * Each getter returns the Color's ULong bits reinterpreted as Long; Color(value.toULong())
 * restores the same colour.
 */
@file:JvmName("ColorRoles")

package material

import androidx.compose.material3.ColorScheme

// Adapts the colour getters of androidx.compose.material3.ColorScheme for Java callers (their JVM
// names are mangled): each returns the colour's packed long.
fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
