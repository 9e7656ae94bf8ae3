package app.place.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import material.FloatingActionButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * kind picks the button: 0 is an IconButton with ScreenLambdas.backIcon, 1 a TextButton with
 * cancelText (the cancel label), 2 the map FloatingActionButton, and any other value an
 * IconButton with backArrow. All forms share the same onClick.
 */
public final class OnboardingButtonLambda implements Function2 {

    public final int kind;
    public final Function0 onClick;

    public OnboardingButtonLambda(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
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
                        // Case 0 and default differ only in the content they pass:
                        // backIcon here, backArrow there. Both mark the content static.
                        Function2 backButton = ScreenLambdas.backIcon;
                        IconButtonKt.IconButton(onClick, null, false, null, null, null, backButton, composer, 1572864, 62);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Function3 cancelText = ScreenLambdas.cancelText;
                        // This TextButton call takes 805306368. FavoriteButtonLambda passes 805306374
                        // to the same method.
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, cancelText, composer,
                                805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Function2 mapIcon = ComposableLambdaHolder.mapIcon;
                        FloatingActionButtonKt.FloatingActionButton(onClick, null, null, 0L, 0L, null, null, mapIcon, composer, 12582912, 126);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reading this field runs the whole ComposableLambdaHolder static
                        // initializer on first use.
                        Function2 backArrow = ComposableLambdaHolder.backArrow;
                        IconButtonKt.IconButton(onClick, null, false, null, null, null, backArrow, composer, 1572864, 62);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
