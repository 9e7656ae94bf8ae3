/*
 * Builds two parts of a favourite toggle, chosen by kind. Kind 0 draws a heart icon whose shape,
 * content description and tint all follow the Boolean in isFavorite. Any other kind draws a
 * TextButton with the closeText content. That button's click action is a FilterToggleAction
 * created once and then kept in the composer's remembered slot. Both branches begin with the same
 * skip check on the low two bits of changed and composer.getSkipping().
 */
package app.place.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.rallenex.app.R;

import material.ColorRoles;
import material.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FavoriteButtonLambda implements Function2 {

    public final int kind;
    /**
     * Expected to hold a Boolean. Each read casts the value, so any other type throws
     * ClassCastException during composition.
     */
    public final MutableState isFavorite;

    public FavoriteButtonLambda(MutableState isFavorite, int kind) {
        this.kind = kind;
        this.isFavorite = isFavorite;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The state is read three times in this branch, once each for icon,
                        // description and tint.
                        State favoriteState = this.isFavorite;
                        // icon, description and tint all follow the same boolean from isFavorite.
                        // True picks Favorite, remove_from_favorites and the primary colour. False
                        // picks FavoriteBorder, add_to_favorites and onSurfaceVariant.
                        ImageVector icon = ((Boolean) favoriteState.getValue()).booleanValue()
                                ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE)
                                : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
                        String description = StringResources_androidKt.stringResource(((Boolean) favoriteState.getValue()).booleanValue()
                                ? R.string.remove_from_favorites
                                : R.string.add_to_favorites, composer, 0);
                        long tint;
                        // Each branch calls composer.startReplaceGroup with its own constant and
                        // then composer.endReplaceGroup exactly once. Keep that pairing if either branch
                        // changes.
                        if ((Boolean) favoriteState.getValue()) {
                            composer.startReplaceGroup(-227766952);
                            tint = ColorRoles.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-227764861);
                            tint = ColorRoles.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
                            composer.endReplaceGroup();
                        }
                        // Passes the chosen icon, description and tint with flags 0 and 4.
                        IconKt.Icon(icon, description, null, tint, composer, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Opens the group that wraps the remembered-value lookup, and the group
                        // closes at endReplaceGroup below. The constant differs from both
                        // constants used in the icon branch.
                        composer.startReplaceGroup(-184043091);
                        // Reuse the remembered click action, creating it on first composition
                        Object remembered = composer.rememberedValue();
                        // The action is built only when the stored slot is Composer.Empty. Later
                        // passes keep the first FilterToggleAction, along with the isFavorite it
                        // captured on that first pass.
                        if (remembered == Composer.Companion.getEmpty()) {
                            // The 4 is passed through to FilterToggleAction as its last argument,
                            // and it is stored in the slot right away so later compositions find
                            // it instead of Empty.
                            remembered = new FilterToggleAction(this.isFavorite, 4);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        // Closes the group before TextButton is called, so the button sits outside
                        // the replace group.
                        composer.endReplaceGroup();
                        // The remembered action becomes the button's click handler, and its
                        // content is the static closeText lambda.
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ScreenLambdas.closeText,
                                composer, 805306374, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
