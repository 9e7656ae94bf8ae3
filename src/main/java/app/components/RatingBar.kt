/*
 * Draws a row of five star icons, filled up to the rounded rating; the stars are clickable and
 * described only when a change callback is given.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rallenex.app.R
import kotlin.math.roundToInt

/**
 * Five stars for [rating] (rounded to whole stars), [size] dp or [starSize] each. With
 * [onRatingChange] each star sets the rating to its number and is described by it ("4 stars").
 */
@Composable
fun RatingBar(
    rating: Number,
    size: Int = 16,
    starSize: Dp = size.dp,
    onRatingChange: ((Int) -> Any?)? = null,
) {
    // roundToInt rounds halves up, so 3.5 fills four stars and 3.4 fills three. A rating of 0 or
    // less leaves all five hollow, 5 or more fills all five, and NaN throws.
    val filled = rating.toDouble().roundToInt()
    Row {
        for (star in 1..5) {
            Icon(
                imageVector = if (star <= filled) Icons.Filled.Star else Icons.Filled.StarBorder,
                contentDescription = onRatingChange?.let { pluralStringResource(R.plurals.rating_stars, star, star) },
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(starSize)
                    .then(if (onRatingChange != null) Modifier.clickable { onRatingChange(star) } else Modifier),
            )
        }
    }
}
