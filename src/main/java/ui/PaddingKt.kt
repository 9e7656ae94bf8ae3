@file:JvmName("PaddingKt")

package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Adapts androidx.compose.foundation.layout.padding(all: Dp) for Java callers (its JVM name is
// mangled): the padding comes in as dp.
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
