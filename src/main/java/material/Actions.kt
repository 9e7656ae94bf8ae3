/*
 * Turns calls that arrive with every parameter spelled out, together with a composer and bit
 * masks, back into ordinary material3 AlertDialog, Button and OutlinedButton calls. Each method
 * builds a composable lambda in which a null object parameter becomes the material3 default.
 * Primitive parameters cannot be null, so a bit in defaults decides whether each keeps the passed
 * value or takes the default. Slot objects are wrapped as composable lambdas, and the built lambda
 * is then invoked with the caller's composer. Colors arrive as raw Long bits and are rebuilt into
 * Color values.
 */
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

// Adapts androidx.compose.material3.AlertDialog, Button and OutlinedButton for compiled-form Kotlin
// callers: slots come as composable lambda objects, and a parameter flagged in the default mask takes
// the material3 default.
@Suppress("UNCHECKED_CAST")
object Actions {
    /**
     * The dialog is built as a composable lambda and then invoked directly with the caller's
     * composer and 0 as changed flags, so it composes into the caller's current group.
     */
    @JvmStatic
    fun alertDialog(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: DialogProperties?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Bits 8 to 12 of defaults select the material3 default for the five primitive parameters.
        // For example, defaults = 1 shl 9 keeps the passed containerColor but uses the default
        // iconContentColor. Color(x.toULong()) rebuilds a color from its packed bits.
        // confirmButton must not be null, because slot returns null for null and the !! then
        // throws.
        val dialog: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                confirmButton = slot(confirmButton)!!,
                modifier = modifier ?: Modifier,
                dismissButton = slot(dismissButton),
                icon = slot(icon),
                title = slot(title),
                text = slot(text),
                shape = shape ?: AlertDialogDefaults.shape,
                containerColor = if (defaults.flags(8)) AlertDialogDefaults.containerColor else Color(containerColor.toULong()),
                iconContentColor = if (defaults.flags(9)) AlertDialogDefaults.iconContentColor else Color(iconContentColor.toULong()),
                titleContentColor = if (defaults.flags(10)) AlertDialogDefaults.titleContentColor else Color(titleContentColor.toULong()),
                textContentColor = if (defaults.flags(11)) AlertDialogDefaults.textContentColor else Color(textContentColor.toULong()),
                tonalElevation = if (defaults.flags(12)) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
                properties = properties ?: DialogProperties(),
            )
        }
        (dialog as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // enabled is true whenever bit 2 of defaults is set, whatever the enabled argument holds:
        // defaults = 4 with enabled false still gives an enabled button. Bit 5 picks
        // buttonElevation(); otherwise elevation passes through as given, null included. content
        // must be a ComposableLambda that takes the RowScope.
        val button: @Composable () -> Unit = {
            Button(
                onClick = { onClick() },
                modifier = modifier ?: Modifier,
                enabled = defaults.flags(2) || enabled,
                shape = shape ?: ButtonDefaults.shape,
                colors = colors ?: ButtonDefaults.buttonColors(),
                elevation = if (defaults.flags(5)) ButtonDefaults.buttonElevation() else elevation,
                border = border,
                contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
                interactionSource = interactionSource,
                content = rowSlot(content),
            )
        }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun outlinedButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Unlike button, elevation has no default bit and passes straight through. Bit 6 builds
        // the outlined border from the same resolved enabled value, so the default border follows
        // the enabled state.
        val button: @Composable () -> Unit = {
            OutlinedButton(
                onClick = { onClick() },
                modifier = modifier ?: Modifier,
                enabled = defaults.flags(2) || enabled,
                shape = shape ?: ButtonDefaults.outlinedShape,
                colors = colors ?: ButtonDefaults.outlinedButtonColors(),
                elevation = elevation,
                border = if (defaults.flags(6)) ButtonDefaults.outlinedButtonBorder(defaults.flags(2) || enabled) else border,
                contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
                interactionSource = interactionSource,
                content = rowSlot(content),
            )
        }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Tests one bit of a mask: 0b100.flags(2) is true and 0b100.flags(1) is false.
     */
    private fun Int.flags(bit: Int) = this and (1 shl bit) != 0

    /**
     * Null stays null, which leaves an optional slot absent. Any other object is invoked as a
     * function of the current composer and 0.
     */
    private fun slot(content: Any?): (@Composable () -> Unit)? = content?.let {
        { (it as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) }
    }

    /**
     * Invokes the ComposableLambda with the RowScope receiver first, then the current composer and
     * 0; an object of any other type fails the cast.
     */
    private fun rowSlot(content: Any): @Composable RowScope.() -> Unit =
        { (content as ComposableLambda).invoke(this, currentComposer, 0) }
}
