/*
 * Emits layout nodes through the Compose composer: a column holding a row for the review item, and
 * a single column for the category card. Every node takes the same steps. Its measure policy, key
 * hash and local map are read and its modifier is materialized. A reusable node is then started,
 * created or reused, given the four values through the NodeOps setters and closed with end(true).
 * The row is started before the column is ended, and that order is what places the row inside the
 * column.
 */
package app.place.ui

// The Column and Row node code that Compose inlined into ComposeContentLambda kinds 0 (review item) and 1
// (category card), moved here unchanged; those kinds call Column and Row instead.

import layout.ColumnPolicies
import layout.RowPolicies
import node.NodeOps
import runtime.NodeUpdater
import support.KeyHashUpdater
import layout.Arrangements
import ui.Alignments
import ui.ModifierMaterializer

            // kind 0: the inlined Column and Row of the review item
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(4f), Alignments.start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, padded)
                    /**
                     * One factory value serves both the column and the row.
                     */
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
                    /**
                     * Each property goes to NodeUpdater.set together with its own NodeOps setter,
                     * and the row below reuses these same setter values.
                     */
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

                    /**
                     * The row follows the column's steps with its own policy, key hash, locals and
                     * the fullWidth modifier.
                     */
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, fullWidth)
                    /**
                     * The column has not been ended yet, so this node starts inside it and becomes
                     * its child.
                     */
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

                    /**
                     * This first end(true) closes the row, the node most recently started.
                     */
                    composer.end(true)

                    // Closes the column opened at the top. Every startReusableNode needs a
                    // matching end(true).
                    composer.end(true)

            // kind 1: the inlined Column of the category card
                    val centered = Alignments.centerHorizontally
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.center, centered, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val nodeModifier = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeOps.factory
                    /**
                     * The card opens only this one node, so a single end(true) balances this
                     * startReusableNode.
                     */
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

                    /**
                     * Closes the card's column; this branch opens nothing inside it.
                     */
                    composer.end(true)

