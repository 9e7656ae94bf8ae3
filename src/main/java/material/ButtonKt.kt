@file:JvmName("ButtonKt")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Adapts androidx.compose.material3.Button for compiled-form Kotlin callers, which hold the Composer
// and pass placeholders (null, false) for the parameters whose $default bit is set.
@Suppress("UNCHECKED_CAST")
fun Button(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: @Composable RowScope.() -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val call: @Composable () -> Unit = {
        androidx.compose.material3.Button(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            enabled = default and 4 != 0 || enabled,
            shape = shape ?: ButtonDefaults.shape,
            colors = colors ?: ButtonDefaults.buttonColors(),
            elevation = elevation ?: ButtonDefaults.buttonElevation(),
            border = border,
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
            interactionSource = interactionSource,
            content = content,
        )
    }
    (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
