package app.place.ui;

import androidx.compose.foundation.layout.PaddingKt;
import com.google.common.util.concurrent.StringsKt;
import com.google.common.util.concurrent.TopBarIconsKt;
import graphics.ColorCompanion;
import graphics.SolidColor;
import history.HistoryIconCache;
import icons.FilledIconCache;
import maps.MapIcons;
import material.IconKt;
import material.TextKt;
import material.TypeScale;
import material.TypeScaleKt;
import paths.PathBuilder;
import runtime.Composer;
import text.TextStyle;
import ui.ModifierCompanion;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import vector.ClosePath;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.RelativeHorizontalTo;
import vector.RelativeVerticalTo;
import vector.VectorDefaults;

import java.util.ArrayList;

/**
 * Composable lambda bodies for the place screens; the id chooses which one runs.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Each field below is bound to one id in the static block at the bottom, and that id selects
     * the branch in invoke. Renumbering a field without also changing its switch case makes the
     * field draw a different body.
     */
    public static final ScreenLambda backIcon;
    public static final ScreenLambda writeReviewText;
    public static final ScreenLambda yourCommentText;
    public static final ScreenLambda qrCodeIcon;
    public static final ScreenLambda shareIcon;
    public static final ScreenLambda mapIcon;
    public static final ScreenLambda offlineBanner;
    public static final ScreenLambda searchHint;
    public static final ScreenLambda leadingIcon;
    public static final ScreenLambda backIcon2;
    public static final ScreenLambda filtersIcon;
    public static final ScreenLambda openNowText;
    public static final ScreenLambda deliveryText;
    public static final ScreenLambda parkingText;
    public static final ScreenLambda wifiText;
    public static final ScreenLambda certificateText;
    public static final ScreenLambda offlineBanner2;
    public static final ScreenLambda searchHint2;
    public static final ScreenLambda leadingIcon2;
    public static final ScreenLambda historyIcon;
    public final int id;

    /**
     * The id is not checked here. Any value other than 0 to 18 falls through to the default branch
     * and draws the history icon.
     */
    public ScreenLambda(int i) {
        this.id = i;
    }

    // Each body skips when its parameters are unchanged and the composer allows skipping.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the offline banner branches, ids 6 and 16, pad this modifier. The other branches
        // pass no modifier.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the low two bits of the flags are tested. Flags of 6 give 6 & 3 = 2, so the
                // body may skip if the composer allows it. Flags of 3 or 0 always run the body.
                // Skipping still has to call skipToGroupEnd so the composer's group stays
                // balanced.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The final 12 is 0b1100, bits 2 and 3. It leaves the third and fourth Icon
                    // arguments, passed here as null and 0L, to their defaults. The image and the
                    // description are always supplied.
                    IconKt.Icon(StringsKt.backIcon(), StringsKt.stringResource(com.rallenex.app.R.string.back, composer), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // 131070 is 0x1FFFE, bits 1 to 16. One bit is set for every Text argument
                    // after the string, so only the string is taken from this call and the null
                    // and zero placeholders are left to defaults.
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.write_review, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.your_comment, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The vector is built on first use only and stored in a static field. Every
                    // later composition on this path reuses that stored instance instead of
                    // rebuilding it.
                    ImageVector imageVector = StringsKt.qrCodeIcon;
                    if (imageVector == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.QrCode", false);
                        EmptyList emptyPath = VectorDefaults.EmptyPath;
                        long black;
                        SolidColor solidColor = new SolidColor(black = ColorCompanion.Black);
                        PathBuilder pathBuilder = new PathBuilder(20);
                        // First block: start at (3,11), go 8 right to (11,11), up to y 3, back to
                        // x 3, and close. This gives the square from 3 to 11 on both axes.
                        pathBuilder.moveTo(3.0f, 11.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.verticalLineTo(3.0f);
                        pathBuilder.horizontalLineTo(3.0f);
                        pathBuilder.verticalLineTo(11.0f);
                        pathBuilder.close();
                        // The inner square runs from 5 to 9 on both axes and sits inside the first
                        // block's outline.
                        pathBuilder.moveTo(5.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, (ArrayList) pathBuilder.nodes, solidColor);
                        SolidColor solidColor2 = new SolidColor(black);
                        PathBuilder pathBuilder2 = new PathBuilder(20);
                        // Second block: from (3,21), go 8 right and 8 up, which is x 3 to 11 and y
                        // 13 to 21. Its inner square is 5 to 9 by 15 to 19.
                        pathBuilder2.moveTo(3.0f, 21.0f);
                        pathBuilder2.horizontalLineToRelative(8.0f);
                        pathBuilder2.verticalLineToRelative(-8.0f);
                        pathBuilder2.horizontalLineTo(3.0f);
                        pathBuilder2.verticalLineTo(21.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(5.0f, 15.0f);
                        pathBuilder2.horizontalLineToRelative(4.0f);
                        pathBuilder2.verticalLineToRelative(4.0f);
                        pathBuilder2.horizontalLineTo(5.0f);
                        pathBuilder2.verticalLineTo(15.0f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(builder, (ArrayList) pathBuilder2.nodes, solidColor2);
                        SolidColor solidColor3 = new SolidColor(black);
                        PathBuilder pathBuilder3 = new PathBuilder(20);
                        // Third block: from (13,3), go 8 down and 8 right, which is x 13 to 21 and
                        // y 3 to 11. Its inner square is 15 to 19 by 5 to 9.
                        pathBuilder3.moveTo(13.0f, 3.0f);
                        pathBuilder3.verticalLineToRelative(8.0f);
                        pathBuilder3.horizontalLineToRelative(8.0f);
                        pathBuilder3.verticalLineTo(3.0f);
                        pathBuilder3.horizontalLineTo(13.0f);
                        pathBuilder3.close();
                        pathBuilder3.moveTo(19.0f, 9.0f);
                        pathBuilder3.horizontalLineToRelative(-4.0f);
                        pathBuilder3.verticalLineTo(5.0f);
                        pathBuilder3.horizontalLineToRelative(4.0f);
                        pathBuilder3.verticalLineTo(9.0f);
                        pathBuilder3.close();
                        ImageVectorBuilder.addPath(builder, (ArrayList) pathBuilder3.nodes, solidColor3);
                        SolidColor solidColor4 = new SolidColor(black);
                        ArrayList arrayList2 = new ArrayList<>(32);
                        // Each small cell moves to its corner, steps 2 right, 2 down and 2 left.
                        // ClosePath then draws the fourth side back up. From (19,19) this fills 19
                        // to 21 on both axes.
                        arrayList2.add(new MoveTo(19.0f, 19.0f));
                        arrayList2.add(new RelativeHorizontalTo(2.0f));
                        arrayList2.add(new RelativeVerticalTo(2.0f));
                        arrayList2.add(new RelativeHorizontalTo(-2.0f));
                        ClosePath closePath = ClosePath.INSTANCE;
                        // One ClosePath instance is reused by every cell list that follows.
                        arrayList2.add(closePath);
                        ImageVectorBuilder.addPath(builder, arrayList2, solidColor4);
                        SolidColor solidColor5 = new SolidColor(black);
                        ArrayList arrayList3 = new ArrayList<>(32);
                        arrayList3.add(new MoveTo(13.0f, 13.0f));
                        arrayList3.add(new RelativeHorizontalTo(2.0f));
                        arrayList3.add(new RelativeVerticalTo(2.0f));
                        arrayList3.add(new RelativeHorizontalTo(-2.0f));
                        arrayList3.add(closePath);
                        ImageVectorBuilder.addPath(builder, arrayList3, solidColor5);
                        SolidColor solidColor6 = new SolidColor(black);
                        ArrayList arrayList4 = new ArrayList<>(32);
                        arrayList4.add(new MoveTo(15.0f, 15.0f));
                        arrayList4.add(new RelativeHorizontalTo(2.0f));
                        arrayList4.add(new RelativeVerticalTo(2.0f));
                        arrayList4.add(new RelativeHorizontalTo(-2.0f));
                        arrayList4.add(closePath);
                        ImageVectorBuilder.addPath(builder, arrayList4, solidColor6);
                        SolidColor solidColor7 = new SolidColor(black);
                        ArrayList arrayList5 = new ArrayList<>(32);
                        arrayList5.add(new MoveTo(13.0f, 17.0f));
                        arrayList5.add(new RelativeHorizontalTo(2.0f));
                        arrayList5.add(new RelativeVerticalTo(2.0f));
                        arrayList5.add(new RelativeHorizontalTo(-2.0f));
                        arrayList5.add(closePath);
                        ImageVectorBuilder.addPath(builder, arrayList5, solidColor7);
                        SolidColor solidColor8 = new SolidColor(black);
                        ArrayList arrayList6 = new ArrayList<>(32);
                        arrayList6.add(new MoveTo(15.0f, 19.0f));
                        arrayList6.add(new RelativeHorizontalTo(2.0f));
                        arrayList6.add(new RelativeVerticalTo(2.0f));
                        arrayList6.add(new RelativeHorizontalTo(-2.0f));
                        arrayList6.add(closePath);
                        ImageVectorBuilder.addPath(builder, arrayList6, solidColor8);
                        SolidColor solidColor9 = new SolidColor(black);
                        ArrayList arrayList7 = new ArrayList<>(32);
                        arrayList7.add(new MoveTo(17.0f, 17.0f));
                        arrayList7.add(new RelativeHorizontalTo(2.0f));
                        arrayList7.add(new RelativeVerticalTo(2.0f));
                        arrayList7.add(new RelativeHorizontalTo(-2.0f));
                        arrayList7.add(closePath);
                        ImageVectorBuilder.addPath(builder, arrayList7, solidColor9);
                        SolidColor solidColor10 = new SolidColor(black);
                        ArrayList arrayList8 = new ArrayList<>(32);
                        arrayList8.add(new MoveTo(17.0f, 13.0f));
                        arrayList8.add(new RelativeHorizontalTo(2.0f));
                        arrayList8.add(new RelativeVerticalTo(2.0f));
                        arrayList8.add(new RelativeHorizontalTo(-2.0f));
                        arrayList8.add(closePath);
                        ImageVectorBuilder.addPath(builder, arrayList8, solidColor10);
                        SolidColor solidColor11 = new SolidColor(black);
                        ArrayList arrayList9 = new ArrayList<>(32);
                        arrayList9.add(new MoveTo(19.0f, 15.0f));
                        arrayList9.add(new RelativeHorizontalTo(2.0f));
                        arrayList9.add(new RelativeVerticalTo(2.0f));
                        arrayList9.add(new RelativeHorizontalTo(-2.0f));
                        arrayList9.add(closePath);
                        ImageVectorBuilder.addPath(builder, arrayList9, solidColor11);
                        // The icon is published to the cache only after all paths have been added,
                        // so the cached vector always holds the full set of paths.
                        ImageVector built = builder.build();
                        StringsKt.qrCodeIcon = built;
                        imageVector = built;
                    }
                    IconKt.Icon(imageVector, StringsKt.stringResource(com.rallenex.app.R.string.qr_code, composer4), null, 0L, composer4, 0, 12);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // This is the same build-once pattern as the QR code, cached in a separate
                    // field.
                    ImageVector imageVector2 = FilledIconCache.shareIcon;
                    if (imageVector2 == null) {
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.Share", false);
                        EmptyList emptyPath2 = VectorDefaults.EmptyPath;
                        SolidColor solidColor12 = new SolidColor(ColorCompanion.Black);
                        PathBuilder pathBuilder4 = new PathBuilder(20);
                        // The last arcs of radius 2.92 start from (18,16.08), so they close around
                        // a circle centred on (18,19). The earlier arcs of radius 3 end on the
                        // circles round (18,5) and (6,12).
                        pathBuilder4.moveTo(18.0f, 16.08f);
                        pathBuilder4.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        pathBuilder4.lineTo(8.91f, 12.7f);
                        pathBuilder4.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        pathBuilder4.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                        pathBuilder4.lineToRelative(7.05f, -4.11f);
                        pathBuilder4.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        pathBuilder4.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        pathBuilder4.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        pathBuilder4.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder4.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        pathBuilder4.lineTo(8.04f, 9.81f);
                        pathBuilder4.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        pathBuilder4.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder4.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        pathBuilder4.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        pathBuilder4.lineToRelative(7.12f, 4.16f);
                        pathBuilder4.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        pathBuilder4.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        pathBuilder4.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        pathBuilder4.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                        pathBuilder4.close();
                        ImageVectorBuilder.addPath(builder2, (ArrayList) pathBuilder4.nodes, solidColor12);
                        ImageVector built2 = builder2.build();
                        FilledIconCache.shareIcon = built2;
                        imageVector2 = built2;
                    }
                    IconKt.Icon(imageVector2, StringsKt.stringResource(com.rallenex.app.R.string.share, composer5), null, 0L, composer5, 0, 12);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The map vector comes from MapIcons.mapIcon rather than being built inline.
                    // Its description is the map string resource.
                    IconKt.Icon(MapIcons.mapIcon(), StringsKt.stringResource(com.rallenex.app.R.string.map, composer6), null, 0L, composer6, 0, 12);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    String offlineText = StringsKt.stringResource(com.rallenex.app.R.string.offline_banner, composer7);
                    // The type scale is read from the composition local at this point in the tree,
                    // so the banner follows whatever scale is provided above it.
                    TextStyle bodyStyle = ((TypeScale) composer7.consume(TypeScaleKt.LocalTypeScale)).bodyStyle;
                    // The 48 flags the modifier argument as fixed. Mask 65532 is 0xFFFC, bits 2 to
                    // 15. It leaves the string, the modifier and the style (bit 16) as supplied,
                    // with everything between them defaulted.
                    TextKt.Text(offlineText, PaddingKt.padding(modifier, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer7, 48, 0, 65532);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.search_hint, composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // The description is null, so this icon is not announced by accessibility
                    // services. The 48 marks that second argument as fixed.
                    IconKt.Icon(TopBarIconsKt.leadingIcon(), null, null, 0L, composer9, 48, 12);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // This body is identical to id 0. The two are kept as separate instances under
                    // different field names.
                    IconKt.Icon(StringsKt.backIcon(), StringsKt.stringResource(com.rallenex.app.R.string.back, composer10), null, 0L, composer10, 0, 12);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Built once and cached in its own FilledIconCache field, like the share icon.
                    ImageVector imageVector3 = FilledIconCache.filterListIcon;
                    if (imageVector3 == null) {
                        ImageVectorBuilder builder3 = new ImageVectorBuilder("Filled.FilterList", false);
                        EmptyList emptyPath3 = VectorDefaults.EmptyPath;
                        SolidColor solidColor13 = new SolidColor(ColorCompanion.Black);
                        PathBuilder pathBuilder5 = new PathBuilder(20);
                        // Three bars, each 2 high: x 10 to 14 at y 16 to 18, x 3 to 21 at y 6 to
                        // 8, and x 6 to 18 at y 11 to 13.
                        pathBuilder5.moveTo(10.0f, 18.0f);
                        pathBuilder5.horizontalLineToRelative(4.0f);
                        pathBuilder5.verticalLineToRelative(-2.0f);
                        pathBuilder5.horizontalLineToRelative(-4.0f);
                        pathBuilder5.verticalLineToRelative(2.0f);
                        pathBuilder5.close();
                        pathBuilder5.moveTo(3.0f, 6.0f);
                        pathBuilder5.verticalLineToRelative(2.0f);
                        pathBuilder5.horizontalLineToRelative(18.0f);
                        pathBuilder5.lineTo(21.0f, 6.0f);
                        pathBuilder5.lineTo(3.0f, 6.0f);
                        pathBuilder5.close();
                        pathBuilder5.moveTo(6.0f, 13.0f);
                        pathBuilder5.horizontalLineToRelative(12.0f);
                        pathBuilder5.verticalLineToRelative(-2.0f);
                        pathBuilder5.lineTo(6.0f, 11.0f);
                        pathBuilder5.verticalLineToRelative(2.0f);
                        pathBuilder5.close();
                        ImageVectorBuilder.addPath(builder3, (ArrayList) pathBuilder5.nodes, solidColor13);
                        ImageVector built3 = builder3.build();
                        FilledIconCache.filterListIcon = built3;
                        imageVector3 = built3;
                    }
                    IconKt.Icon(imageVector3, StringsKt.stringResource(com.rallenex.app.R.string.filters, composer11), null, 0L, composer11, 0, 12);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.filter_open_now, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.delivery, composer13), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.parking, composer14), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.wifi, composer15), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.filter_certificate, composer16), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    // This is the same banner as id 6, with 12 padding and the body style from the
                    // local type scale.
                    String offlineText2 = StringsKt.stringResource(com.rallenex.app.R.string.offline_banner, composer17);
                    TextStyle bodyStyle2 = ((TypeScale) composer17.consume(TypeScaleKt.LocalTypeScale)).bodyStyle;
                    TextKt.Text(offlineText2, PaddingKt.padding(modifier, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle2, composer17, 48, 0, 65532);
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    // This is the same hint text as id 7.
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.search_hint, composer18), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    // This is the same unlabelled leading icon as id 8.
                    IconKt.Icon(TopBarIconsKt.leadingIcon(), null, null, 0L, composer19, 48, 12);
                }
                return Unit.INSTANCE;
            // Only id 19 is assigned to this branch, but every id not listed above also lands
            // here.
            default:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    // Built once and cached in HistoryIconCache, separately from the filled icon
                    // cache.
                    ImageVector imageVector4 = HistoryIconCache.icon;
                    if (imageVector4 == null) {
                        ImageVectorBuilder builder4 = new ImageVectorBuilder("Filled.History", false);
                        EmptyList emptyPath4 = VectorDefaults.EmptyPath;
                        SolidColor solidColor14 = new SolidColor(ColorCompanion.Black);
                        PathBuilder pathBuilder6 = new PathBuilder(20);
                        pathBuilder6.moveTo(13.0f, 3.0f);
                        // The outer arc is radius 9 around (13,12). It has a gap on the left where
                        // the arrow tip sits, running from (1,12) to (9,12).
                        pathBuilder6.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                        pathBuilder6.lineTo(1.0f, 12.0f);
                        pathBuilder6.lineToRelative(3.89f, 3.89f);
                        pathBuilder6.lineToRelative(0.07f, 0.14f);
                        pathBuilder6.lineTo(9.0f, 12.0f);
                        pathBuilder6.lineTo(6.0f, 12.0f);
                        pathBuilder6.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                        pathBuilder6.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                        pathBuilder6.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                        pathBuilder6.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                        pathBuilder6.lineToRelative(-1.42f, 1.42f);
                        pathBuilder6.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                        pathBuilder6.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                        pathBuilder6.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f);
                        pathBuilder6.close();
                        // The clock hand starts at (12,8), runs down 5 and then angles off by 4.28
                        // right and 2.54 down, giving a strip about 1.5 wide.
                        pathBuilder6.moveTo(12.0f, 8.0f);
                        pathBuilder6.verticalLineToRelative(5.0f);
                        pathBuilder6.lineToRelative(4.28f, 2.54f);
                        pathBuilder6.lineToRelative(0.72f, -1.21f);
                        pathBuilder6.lineToRelative(-3.5f, -2.08f);
                        pathBuilder6.lineTo(13.5f, 8.0f);
                        pathBuilder6.lineTo(12.0f, 8.0f);
                        pathBuilder6.close();
                        ImageVectorBuilder.addPath(builder4, (ArrayList) pathBuilder6.nodes, solidColor14);
                        ImageVector built4 = builder4.build();
                        HistoryIconCache.icon = built4;
                        imageVector4 = built4;
                    }
                    // Like the leading icon, this has no description, and 48 marks that null
                    // argument as fixed.
                    IconKt.Icon(imageVector4, null, null, 0L, composer20, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }

    static {
        // Each id here must match the switch case of the same number in invoke. The instances are
        // created once when the class loads.
        backIcon = new ScreenLambda(0);
        writeReviewText = new ScreenLambda(1);
        yourCommentText = new ScreenLambda(2);
        qrCodeIcon = new ScreenLambda(3);
        shareIcon = new ScreenLambda(4);
        mapIcon = new ScreenLambda(5);
        offlineBanner = new ScreenLambda(6);
        searchHint = new ScreenLambda(7);
        leadingIcon = new ScreenLambda(8);
        backIcon2 = new ScreenLambda(9);
        filtersIcon = new ScreenLambda(10);
        openNowText = new ScreenLambda(11);
        deliveryText = new ScreenLambda(12);
        parkingText = new ScreenLambda(13);
        wifiText = new ScreenLambda(14);
        certificateText = new ScreenLambda(15);
        offlineBanner2 = new ScreenLambda(16);
        searchHint2 = new ScreenLambda(17);
        leadingIcon2 = new ScreenLambda(18);
        historyIcon = new ScreenLambda(19);
    }
}
