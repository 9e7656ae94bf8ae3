/*
 * Supplies four icon vectors, each built on the first call and then returned from a static field.
 * Every method follows one pattern: it reads its field and, only if that is null, creates an
 * ImageVectorBuilder and describes each shape as a list of path nodes. Each list is added as a
 * path filled with solid black, and the result is built, stored in the field and returned. The
 * fields are StringsKt.qrCodeIcon, FilledIconCache.shareIcon and filterListIcon, and
 * HistoryIconCache.icon; code that reads them directly sees null until the matching method has run
 * once.
 */
package app.place.ui;

import com.google.common.util.concurrent.StringsKt;
import graphics.ColorCompanion;
import graphics.SolidColor;
import history.HistoryIconCache;
import icons.FilledIconCache;
import paths.PathBuilder;
import kotlin.collections.EmptyList;
import vector.ClosePath;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.RelativeHorizontalTo;
import vector.RelativeVerticalTo;
import vector.VectorDefaults;

import java.util.ArrayList;

/**
 * Library internals, out of the build: the material-icons getters (Icons.Filled.QrCode, .Share,
 * .FilterList, .History with their backing fields) that R8 inlined into ScreenLambda cases 3, 4, 10
 * and the default branch. Moved here unchanged; ScreenLambda calls the real getters instead.
 */
final class ScreenLambdaIcons {
    /**
     * Returns the stored QR code vector, or first builds it from three ringed corner blocks and
     * eight small cells and stores it.
     */
    static ImageVector qrCode() {
                    // The vector is built on first use only and stored in a static field. Every
                    // later composition on this path reuses that stored instance instead of
                    // rebuilding it.
                    ImageVector imageVector = StringsKt.qrCodeIcon;
                    if (imageVector == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.QrCode", false);
                        EmptyList emptyPath = VectorDefaults.EmptyPath;
                        long black;
                        // The black colour is kept in a long, so every later SolidColor of this
                        // icon is made from the same value.
                        SolidColor solidColor = new SolidColor(black = ColorCompanion.Black);
                        PathBuilder pathBuilder = new PathBuilder(20);
                        // First block: start at (3,11), go 8 right to (11,11), up to y 3, back to
                        // x 3, and close. This gives the square from 3 to 11 on both axes.
                        pathBuilder.moveTo(3.0f, 11.0f);
                        // Relative calls add to the current point, and absolute ones replace one
                        // coordinate: after moveTo(3,11), a relative 8 gives x 11, while
                        // verticalLineTo(3) sets y to 3 and leaves x at 11.
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.verticalLineTo(3.0f);
                        pathBuilder.horizontalLineTo(3.0f);
                        pathBuilder.verticalLineTo(11.0f);
                        pathBuilder.close();
                        // The inner square runs from 5 to 9 on both axes and sits inside the first
                        // block's outline.
                        pathBuilder.moveTo(5.0f, 5.0f);
                        // The inner square runs right, down, left, up, the opposite turn to the
                        // outer square's right, up, left, down. It lies inside the outer square
                        // and winds the other way, so it stays unfilled under both the non-zero
                        // and even-odd fill rules. The block therefore draws as a ring 2 units
                        // wide, from 3 to 5 and from 9 to 11.
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.close();
                        // Each block goes in as its own path with its own SolidColor, so the three
                        // rings and eight cells are separate fills rather than one combined shape.
                        ImageVectorBuilder.addPath(builder, (ArrayList) pathBuilder.nodes, solidColor);
                        SolidColor solidColor2 = new SolidColor(black);
                        PathBuilder pathBuilder2 = new PathBuilder(20);
                        // Second block: from (3,21), go 8 right and 8 up, which is x 3 to 11 and y
                        // 13 to 21. Its inner square is 5 to 9 by 15 to 19.
                        pathBuilder2.moveTo(3.0f, 21.0f);
                        pathBuilder2.horizontalLineToRelative(8.0f);
                        // A negative relative step moves up: from y 21, -8 lands on y 13, the top
                        // of the second block.
                        pathBuilder2.verticalLineToRelative(-8.0f);
                        pathBuilder2.horizontalLineTo(3.0f);
                        pathBuilder2.verticalLineTo(21.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(5.0f, 15.0f);
                        // As in the first block, this inner square turns the opposite way to its
                        // outer one, which leaves it as a hole.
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
                        // Here the outer square goes down, right, up, left, and the inner one from
                        // (19,9) goes left, up, right, down, so the turns are again opposite and
                        // the centre stays empty.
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
                        // 32 is only the starting capacity of the list; each cell list holds five
                        // nodes.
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
                        // The eight cells, by top-left corner, sit at (19,19), (13,13), (15,15),
                        // (13,17), (15,19), (17,17), (17,13) and (19,15). Counting 2-unit columns
                        // and rows from 13, these are exactly the cells whose column plus row is
                        // even, a checkerboard over the square from 13 to 21.
                        arrayList3.add(new MoveTo(13.0f, 13.0f));
                        arrayList3.add(new RelativeHorizontalTo(2.0f));
                        arrayList3.add(new RelativeVerticalTo(2.0f));
                        arrayList3.add(new RelativeHorizontalTo(-2.0f));
                        arrayList3.add(closePath);
                        ImageVectorBuilder.addPath(builder, arrayList3, solidColor5);
                        SolidColor solidColor6 = new SolidColor(black);
                        ArrayList arrayList4 = new ArrayList<>(32);
                        // The cell at (15,15) touches the one at (13,13) only at their shared
                        // corner, so no two cells share an edge.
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
                        // (17,17) completes the diagonal from (13,13) through (15,15) to (19,19).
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
                        // The local takes the built vector too, so this first call returns the
                        // very instance just stored.
                        imageVector = built;
                    }
        return imageVector;
    }
    /**
     * Returns the stored share vector, or first builds it as one path of three circles joined by
     * two straight connectors.
     */
    static ImageVector share() {
                    // This is the same build-once pattern as the QR code, cached in a separate
                    // field.
                    ImageVector imageVector2 = FilledIconCache.shareIcon;
                    if (imageVector2 == null) {
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.Share", false);
                        EmptyList emptyPath2 = VectorDefaults.EmptyPath;
                        // Unlike the QR code, the colour goes straight into the only SolidColor
                        // this icon needs.
                        SolidColor solidColor12 = new SolidColor(ColorCompanion.Black);
                        PathBuilder pathBuilder4 = new PathBuilder(20);
                        // The last arcs of radius 2.92 start from (18,16.08), so they close around
                        // a circle centred on (18,19). The earlier arcs of radius 3 end on the
                        // circles round (18,5) and (6,12).
                        pathBuilder4.moveTo(18.0f, 16.08f);
                        pathBuilder4.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        // This straight edge from the bottom circle reaches (8.91,12.7). The two
                        // short curves after it then take the edge round the right side of the
                        // left circle, through (9,12) to (8.91,11.3).
                        pathBuilder4.lineTo(8.91f, 12.7f);
                        pathBuilder4.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        // A reflective curve mirrors the previous curve's second control point
                        // about the current point, which keeps the joint smooth: a control point
                        // 0.24 below the earlier curve's end becomes one 0.24 above this curve's
                        // start.
                        pathBuilder4.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                        // The upper connector runs from (8.91,11.3) to (15.96,7.19). Curves then
                        // go round the circle centred on (18,5), through (18,8), (21,5), (18,2)
                        // and (15,5).
                        pathBuilder4.lineToRelative(7.05f, -4.11f);
                        pathBuilder4.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        pathBuilder4.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        pathBuilder4.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        pathBuilder4.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder4.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        // lineTo is absolute here: the edge goes from (15.09,5.7) back down to
                        // (8.04,9.81) on the left circle.
                        pathBuilder4.lineTo(8.04f, 9.81f);
                        pathBuilder4.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        pathBuilder4.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder4.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        pathBuilder4.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        // The lower connector runs from (8.04,14.19) to (15.16,18.35), 7.12 right
                        // and 4.16 down.
                        pathBuilder4.lineToRelative(7.12f, 4.16f);
                        pathBuilder4.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        pathBuilder4.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        pathBuilder4.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        // The last curve ends at (18,16.08), the start point, so close adds no
                        // visible edge.
                        pathBuilder4.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                        pathBuilder4.close();
                        ImageVectorBuilder.addPath(builder2, (ArrayList) pathBuilder4.nodes, solidColor12);
                        ImageVector built2 = builder2.build();
                        FilledIconCache.shareIcon = built2;
                        imageVector2 = built2;
                    }
        return imageVector2;
    }
    /**
     * Returns the stored filter-list vector, or first builds it from three horizontal bars whose
     * width shrinks from 18 to 12 to 4 going down.
     */
    static ImageVector filterList() {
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
                        // This relative step already returns to the start at (10,18), so close
                        // only ends the subpath.
                        pathBuilder5.verticalLineToRelative(2.0f);
                        pathBuilder5.close();
                        pathBuilder5.moveTo(3.0f, 6.0f);
                        pathBuilder5.verticalLineToRelative(2.0f);
                        pathBuilder5.horizontalLineToRelative(18.0f);
                        // lineTo(21,6) does the work of a vertical step: from (21,8) it goes up 2,
                        // and lineTo(3,6) then returns to the start.
                        pathBuilder5.lineTo(21.0f, 6.0f);
                        pathBuilder5.lineTo(3.0f, 6.0f);
                        pathBuilder5.close();
                        pathBuilder5.moveTo(6.0f, 13.0f);
                        // The bars share no area, so the order and turning direction of their
                        // subpaths do not change what is filled.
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
        return imageVector3;
    }
    /**
     * Returns the stored history vector, or first builds it as an open ring with an arrowhead plus
     * a clock hand.
     */
    static ImageVector history() {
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
                        // After the outer arc ends at (4,12), these lines trace the arrowhead. The
                        // edge goes out to (1,12), down to (4.89,15.89) and (4.96,16.03), and back
                        // up to (9,12), so the head points down between x 1 and 9.
                        pathBuilder6.lineTo(1.0f, 12.0f);
                        pathBuilder6.lineToRelative(3.89f, 3.89f);
                        pathBuilder6.lineToRelative(0.07f, 0.14f);
                        pathBuilder6.lineTo(9.0f, 12.0f);
                        pathBuilder6.lineTo(6.0f, 12.0f);
                        // From (6,12) the inner edge follows a circle of radius 7 around (13,12),
                        // through (13,5), (20,12) and (13,19), so the ring between it and the
                        // outer radius of 9 is 2 wide.
                        pathBuilder6.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                        pathBuilder6.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                        pathBuilder6.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                        pathBuilder6.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                        // This step of -1.42 and 1.42, about 2 long, jumps from (8.06,16.94) on
                        // the inner circle to (6.64,18.36) on the outer one, closing the
                        // lower-left end of the ring.
                        pathBuilder6.lineToRelative(-1.42f, 1.42f);
                        // curveTo is absolute and ends at (13,21), the bottom of the outer circle,
                        // which the next two curves follow through (22,12) back to the start at
                        // (13,3).
                        pathBuilder6.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                        pathBuilder6.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                        pathBuilder6.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f);
                        pathBuilder6.close();
                        // The clock hand starts at (12,8), runs down 5 and then angles off by 4.28
                        // right and 2.54 down, giving a strip about 1.5 wide.
                        pathBuilder6.moveTo(12.0f, 8.0f);
                        pathBuilder6.verticalLineToRelative(5.0f);
                        // From (12,13) the hand angles to (16.28,15.54), steps 0.72 right and 1.21
                        // up to (17,14.33), and runs back to (13.5,12.25) before rising to
                        // (13.5,8).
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
        return imageVector4;
    }
}
