package app.place.ui

import app.map.ui.MapCallbacks
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.Review
import gridcells.GridCellSpec
import grids.GridLayouts
import handlers.InputHandlers
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import material.AppColors
import material.AppColorsProvider
import material.OutlinedFields
import material.TextComponents
import material.TypographyProvider
import material.TypographyStyles
import node.NodeOps
import runtime.CompositionBuilder
import runtime.NodeUpdater
import runtime.RememberSentinel
import runtime.TextJoiner
import shapes.ShapeFactory
import strings.StringBlanks
import support.KeyHashUpdater
import textstyle.TextAlignment
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import widgets.WidgetKit
import java.text.DateFormat
import java.util.Date

/**
 * kind picks what is drawn, and target must match it. kind 0 needs a Review, 1 a Category, 2 a ()
 * -> Unit click handler, 3 a one-argument selection callback, and any other kind a Place. A
 * mismatched target throws ClassCastException when invoked.
 */
class ComposeContentLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as CompositionBuilder
                val changed = (flagsArg as Number).toInt()
                // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and the
                // composer allows skipping. Flags 16 or 48 qualify, 17 does not; otherwise the
                // whole body runs.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = ModifierCompanion.instance
                    val padded = androidx.compose.foundation.layout.b_2.h(companion, 12f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(4f), Alignments.start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeOps.factory
                    // Column node: create or reuse, then apply policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // A node is created only while inserting. On recomposition the node already in
                    // place is reused instead.
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, so unchanged nodes skip the update.
                    if (composer.isInserting || composer.rememberedValue() != columnKeyHash) {
                        KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    val fullWidth = androidx.compose.foundation.layout.c_2.b(companion, 1.0f)
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, fullWidth)
                    // Header row with author name and rating
                    composer.startReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (composer.isInserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowModifier, setModifier)
                    val r = target as Review
                    val authorName = r.authorName
                    val typographyLocal = TypographyProvider.local
                    TextComponents.text(authorName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyLocal) as TypographyStyles).titleStyle, composer, 0, 0, 65534)
                    WidgetKit.ratingStars(r.rating, null, 0, null, composer, 0, 14)
                    // Closes the header row before the date, so the date, comment and photos
                    // become children of the column rather than the row.
                    composer.end(true)
                    // Date(long) takes milliseconds since the epoch, so createdAt must be in
                    // milliseconds. The format follows the default locale.
                    val date = DateFormat.getDateInstance().format(Date(r.createdAt))
                    val smallStyle = (composer.consume(typographyLocal) as TypographyStyles).smallStyle
                    TextComponents.text(date, null, (composer.consume(AppColorsProvider.local) as AppColors).subtleText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, smallStyle, composer, 0, 0, 65530)
                    // Fixed-key replace groups wrap each optional section so the group structure
                    // lines up whether or not the section is shown. Each group is closed by
                    // end(false).
                    composer.startReplaceGroup(-1769363182)
                    if (!StringBlanks.isBlank(r.comment)) {
                        TextComponents.text(r.comment, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, (composer.consume(typographyLocal) as TypographyStyles).bodyStyle, composer, 0, 0, 65534)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1769356523)
                    if (r.photoUris.isNotEmpty()) {
                        val photoSpacing = Arrangements.spacedBy(8f)
                        composer.startReplaceGroup(-1769352554)
                        // The photo callback is rebuilt when a different review instance arrives
                        // or nothing is stored yet. Otherwise the remembered one is reused.
                        val reviewChanged = composer.changedInstance(r)
                        var remembered = composer.rememberedValue()
                        if (reviewChanged || remembered === RememberSentinel.empty) {
                            remembered = MapCallbacks(r, 10)
                            composer.updateRememberedValue(remembered)
                        }
                        val photoContent = remembered as (Any?) -> Unit
                        composer.end(false)
                        WidgetKit.horizontalList(null, null, null, false, photoSpacing, null, null, false, photoContent, composer, 24576)
                    }
                    composer.end(false)
                    // Closes the column opened at the top. Every startReusableNode needs a
                    // matching end(true).
                    composer.end(true)
                }
            }
            1 -> {
                val composer = composerArg as CompositionBuilder
                val changed = (flagsArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = ModifierCompanion.instance
                    val padded = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.b, 10f)
                    val centered = Alignments.centerHorizontally
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.center, centered, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val nodeModifier = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.isInserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, nodeModifier, NodeOps.setModifier)
                    val category = target as Category
                    val emoji = category.emoji
                    val typographyLocal = TypographyProvider.local
                    TextComponents.text(emoji, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyLocal) as TypographyStyles).emojiStyle, composer, 0, 0, 65534)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(companion, 6f))
                    val label = com.google.common.util.concurrent.s_2.z(category.labelRes, composer)
                    val smallStyle = (composer.consume(typographyLocal) as TypographyStyles).smallStyle
                    TextComponents.text(label, null, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 2, false, 2, 0, null, smallStyle,
                        composer, 0, 3120, 54782)
                    // Closes the category column. It is the only node opened in this branch.
                    composer.end(true)
                }
            }
            2 -> {
                val composer = composerArg as CompositionBuilder
                val changed = (flagsArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val shape = ShapeFactory.rounded(16f)
                    val clickableModifier = androidx.compose.foundation.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(ModifierCompanion.instance, 1.0f),
                        false, null, target as () -> Unit, 7)
                    composer.startReplaceGroup(-1064477343)
                    // No key is checked, so one handler instance lasts for the life of this group.
                    var remembered = composer.rememberedValue()
                    if (remembered === RememberSentinel.empty) {
                        remembered = InputHandlers(22)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as (Any?) -> Unit
                    composer.end(false)
                    // Read-only field; taps go to the click handler
                    OutlinedFields.outlinedField("", onValueChange, clickableModifier, false, true, null, null,
                        ComposableLambdaHolder.placeholderContent, ComposableLambdaHolder.leadingIconContent, null, null, null, null, false,
                        null, null, null, false, 0, 0, null, shape, null, composer, 113273910, 0, 0, 6291040)
                }
            }
            3 -> {
                val composer = composerArg as CompositionBuilder
                val changed = (flagsArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val cells = GridCellSpec()
                    val gridModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(ModifierCompanion.instance, 1.0f), 200f)
                    val spacing = 10f
                    val verticalSpacing = Arrangements.spacedBy(spacing)
                    val horizontalSpacing = Arrangements.spacedBy(spacing)
                    composer.startReplaceGroup(-1064432091)
                    val onSelect = target as Function1<*, *>
                    // The grid content is rebuilt only when onSelect changes, keeping the grid
                    // callback stable across recompositions.
                    val selectChanged = composer.changed(onSelect)
                    var remembered = composer.rememberedValue()
                    if (selectChanged || remembered === RememberSentinel.empty) {
                        remembered = MapCallbacks(onSelect, 13)
                        composer.updateRememberedValue(remembered)
                    }
                    val gridContent = remembered as (Any?) -> Unit
                    composer.end(false)
                    GridLayouts.grid(cells, gridModifier, null, null, false, verticalSpacing, horizontalSpacing, null, false, gridContent, composer, 1769520)
                }
            }
            else -> {
                // This branch has no skip check and always emits the title.
                val composer = composerArg as CompositionBuilder
                val place = target as Place
                // The title is the emoji, two spaces, then the name: emoji X and name Cafe give "X
                // Cafe".
                val title = TextJoiner.join(place.category.emoji, "  ", place.name)
                val titleStyle = (composer.consume(TypographyProvider.local) as TypographyStyles).titleStyle
                TextComponents.text(title, androidx.compose.foundation.layout.b_2.h(ModifierCompanion.instance, 8f), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
            }
        }
        // Every kind yields Unit.
        return Unit
    }
}
