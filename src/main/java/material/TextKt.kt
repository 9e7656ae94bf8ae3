/*
 * Turns each packed or boxed argument back into its Compose type and forwards everything to
 * material3's Text. Colours go through their ULong bits, sizes and spacing through textUnit, and
 * overflow through a small integer code; font style and alignment arrive boxed and are cast back.
 * Nulls become the empty Modifier or the ambient text style.
 */
@file:JvmName("TextKt")

package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Adapts androidx.compose.material3.Text(String, ...) for Java callers: its JVM name is mangled, so
// colours and text units come in as their packed longs, font style and text align as objects.
@Composable
fun Text(
    text: String,
    modifier: Modifier? = null,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = 0L,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: Any? = null,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = null,
) {
    // overflow maps 2 to Ellipsis, 3 to Visible, and every other value, including the default 1,
    // to Clip. fontStyle and textAlign must be a boxed FontStyle and TextAlign or null, otherwise
    // the cast throws ClassCastException.
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = Color(color.toULong()),
        fontSize = textUnit(fontSize),
        fontStyle = fontStyle as FontStyle?,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = textUnit(letterSpacing),
        textDecoration = textDecoration,
        textAlign = textAlign as TextAlign?,
        lineHeight = textUnit(lineHeight),
        overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style ?: LocalTextStyle.current,
    )
}

// A TextUnit's packed long: the unit type in bits 32-39 (1 = sp, 2 = em), the float value below.
private fun textUnit(packed: Long): TextUnit = when (packed and (0xFFL shl 32)) {
    // Example: 0x1_4160_0000 has unit bits 1 and low word 0x41600000, the bits of 14.0f, giving
    // 14.sp; the default 0L has unit bits 0 and becomes Unspecified.
    1L shl 32 -> Float.fromBits(packed.toInt()).sp
    2L shl 32 -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}
