@file:JvmName("PaddingKt")

package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Adapts androidx.compose.foundation.layout.padding(all: Dp) for Java callers (its JVM name is
// mangled): the padding comes in as dp.
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

// Adapts androidx.compose.foundation.layout.padding(horizontal: Dp, vertical: Dp) the same way.
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
