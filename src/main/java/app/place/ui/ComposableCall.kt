package app.place.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] on this composer: how compiled-form code, which holds its Composer, calls a composable. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.runComposable(content: @Composable () -> T): T =
    (content as Function2<Composer, Int, T>).invoke(this, 0)
