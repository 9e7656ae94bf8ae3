/*
 * Turns callers' FilterChip and AssistChip arguments into material3's longer JVM calls. It passes
 * null for the two newer parameters and flags them in the default mask, so the library supplies
 * its own arrangement and padding. filterChip remaps the mask it is given, while assistChip, which
 * receives none, builds one from the missing arguments. Both forward the first change mask and
 * pass 0 for the second.
 */
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapts androidx.compose.material3.FilterChip and AssistChip for compiled-form Kotlin callers: their
 * parameter lists lack the later horizontalArrangement and contentPadding, which take their defaults.
 */
public final class Chips {
    private Chips() {
    }

    public static void filterChip(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled,
            Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors,
            SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource,
            Composer composer, int changed, int changed1, int defaults) {
        // Parameters 11 on (interactionSource) move two places up; arrangement and padding use defaults.
        int realDefaults = (defaults & 0x7FF) | ((defaults & 0x800) << 2) | 0x1800;
        // Example: a caller mask of 0x818 (modifier, enabled, interactionSource) keeps 0x018,
        // moves bit 11 to 0x2000 and adds 0x1800, giving 0x3818; any caller bits above 11 are
        // dropped.
        ChipKt.FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation,
                border, null, null, interactionSource, composer, changed, 0, realDefaults);
    }

    public static void assistChip(Function0 onClick, Function2 label, Modifier modifier, boolean enabled,
            Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation,
            BorderStroke border, MutableInteractionSource interactionSource, Composer composer, int changed, int changed1) {
        // The callers pass no default mask: every parameter after the label that is null or false takes its default.
        int defaults = (modifier == null ? 0x4 : 0) | (enabled ? 0 : 0x8) | (leadingIcon == null ? 0x10 : 0)
                | (trailingIcon == null ? 0x20 : 0) | (shape == null ? 0x40 : 0) | (colors == null ? 0x80 : 0)
                | (elevation == null ? 0x100 : 0) | (border == null ? 0x200 : 0) | 0x400 | 0x800
                | (interactionSource == null ? 0x1000 : 0);
        // Example: a modifier and enabled true, with every other optional argument null, yields
        // 0x1FF0, so leadingIcon through interactionSource all take material3's defaults.
        ChipKt.AssistChip(onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, null,
                null, interactionSource, composer, changed, 0, defaults);
    }
}
