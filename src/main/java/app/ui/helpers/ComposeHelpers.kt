/*
 * Builds Compose UI directly against the Composer: a status row, a place detail screen, a filter
 * sheet, a titled section, a category screen, a review dialog and a clickable chip. Every function
 * follows the same steps. It opens a restart group, folds the caller's `changed` bits and the
 * composer's own checks into a dirty mask, skips the body when nothing changed, and emits layout
 * nodes. It keeps state in remembered slots, detected as unfilled by `Composer.Empty`. At the end
 * it attaches a restart block built from its arguments. Groups and nodes must close in the reverse
 * order they were opened, and each function closes its restart group exactly once on every path.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.helpers

import actions.SubmitAction
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.places.DispatchAction as StateAction
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.rallenex.app.R
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.PlaceFilters
import com.rallenex.app.domain.model.SortOption
import common.RestartLambda
import components.LabelText
import place.ui.PriceLevelFilterAction as PriceSelect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.runtime.Composable
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layouts.ColumnPolicies
import layouts.RowPolicies
import layouts.RowScopeInstance
import layouts.Spacers
import material.Actions
import material.BottomSheets
import material.Chips
import material.Scaffolds
import material.Sliders
import material.Texts
import androidx.compose.material3.Typography
import material.TypographyLocals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import modifier.Materializer
import node.NodeOps
import owners.LocalStoreOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableIntState
import runtime.MutableState
import runtime.RuntimeCalls
import androidx.compose.runtime.structuralEqualityPolicy
import app.place.ui.ComposableTextLambda as ChipLabel
import app.place.ui.ComposableActionLambda as DetailScreenRestart
import app.place.ui.PlaceScreenLambda as DetailTopBar
import app.place.ui.FavoriteButtonLambda as DialogButton
import app.place.ui.PlaceDetailsLambda as DialogTitle
import app.place.ui.FilterToggleAction as DismissAction
import app.place.ui.OnboardingButtonLambda as DismissButton
import screens.FilterLabels
import app.place.ui.PlaceFiltersContent as FilterSheetRestart
import app.place.ui.CategoryPlacesViewModel
import app.place.ui.PlaceDetailViewModel
import screens.QrImage
import app.place.ui.ScreenLambdas
import screens.ReviewSection
import screens.ScaffoldContent
import app.place.ui.ComposableContentLambda as SearchScreenRestart
import screens.SearchTopBar
import app.place.ui.FilterValueAction as StateSetter
import app.place.ui.ComposableFlagLambda as StatusItemRestart
import scopes.ContentCalls
import sheets.SheetContent
import support.MixedUtils
import updater.KeyHashUpdater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import app.place.ui.ComposableLambdaHolder
import ui.StringsKt
import androidx.compose.foundation.horizontalScroll
import runtime.block
import runtime.end
import viewmodels.ViewModelLookup

abstract class ComposeHelpers {

    companion object {
        /**
         * Draws one row: a check glyph or a cross glyph for status, an 8.dp gap, then label, both
         * in bodyMedium. A null status draws nothing. The changed argument carries what the caller
         * already knows about each argument, so the composer is asked only about the slots the
         * caller left open.
         */
        @JvmStatic
        fun checkStatusItem(label: String, status: Boolean?, composer: Composer, changed: Int) {
            // Every exit from here on must close this group exactly once through endRestartGroup.
            // The early return for a null status does this itself, so it never reaches the closing
            // call at the end.
            composer.startRestartGroup(306501690)
            // Each argument owns three bits of changed, and label uses bits 1-3 (mask 0xe). Only
            // when the caller left the low two of them at zero (mask 6) is the composer asked,
            // which writes 4 for a new value and 2 for an equal one.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
            // status takes the next three bits (4-6), so the same test uses mask 0x30 and writes
            // 32 for changed or 16 for unchanged.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(status)) 32 else 16)
            }
            // 0x13 picks bit 0 plus the low bit of each argument slot. It equals 18 (2 + 16) only
            // when both arguments are reported unchanged and bit 0 is clear, and even then the
            // composer must allow skipping. A changed argument or a set bit 0 makes the body run.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // With no status nothing is emitted. The group is closed here and given a restart
                // block built from the same arguments, and the return keeps the closing call at
                // the end from running a second time.
                if (status == null) {
                    val earlyScope = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.block = StatusItemRestart(label, status, changed, 1)
                    }
                    return
                }
                val modifier = Modifier
                // Children sit left to right from the start edge and are centred vertically, so
                // the glyph and the label line up even when their text heights differ.
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                // The key hash, locals and materialized modifier are gathered before the node
                // opens, and are written into it right after it opens.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = Materializer.materialize(composer, modifier)
                // Opens the row's layout node. On first composition a new node is created; on
                // later passes the node already at this position is reused. The matching close is
                // composer.end(true) after the label.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeOps.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                // The measure policy, locals and modifier are pushed into the node on every pass.
                // The key hash is rewritten only when the node is new or the remembered hash no
                // longer matches the current one.
                RuntimeCalls.updateNode(composer, rowPolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeCalls.updateNode(composer, localMap, NodeOps.SET_LOCALS)
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, NodeOps.SET_KEY_HASH)
                }
                RuntimeCalls.updateNode(composer, materialized, NodeOps.SET_MODIFIER)

                // true shows the check glyph and false shows the cross. A null status never
                // reaches here because of the early return above.
                val text = if (status) "✅" else "✖️"
                val typography = TypographyLocals.LOCAL_TYPOGRAPHY

                // This text is built locally, so its change bits are passed as 0. The typography
                // is read from the composition local on each pass, so a theme change restyles it.
                Texts.text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typography) as Typography).bodyMedium, composer, 0, 0, 65534
                )

                // Fixed 8.dp horizontal gap between the glyph and the label.
                Spacers.spacer(composer, modifier.width(8.dp))

                // dirty and 0xe forwards label's own three change bits, so Text can skip when the
                // label is unchanged.
                Texts.text(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typography) as Typography).bodyMedium, composer, dirty and 0xe, 0, 65534
                )
                // Closes the row node opened by startReusableNode; true marks this as a node close
                // rather than a plain group close.
                composer.end(true)
            }
            // The restart block is built from this call's arguments, so a rerun of this scope sees
            // the same label, status and change bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = StatusItemRestart(label, status, changed, 0)
            }
        }

        /**
         * Shows one place. It resolves the view model and collects the place, reviews and favorite
         * flows as state. It then draws a scaffold whose top bar and content receive that state.
         * Two remembered flags decide whether a QR dialog or a review dialog is composed on top.
         * Until the place flow holds a value, nothing is drawn.
         */
        @JvmStatic
        fun PlaceDetailScreen(
            placeId: String?,
            onBack: () -> Unit,
            viewModel: PlaceDetailViewModel?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1968499009)
            // Only onBack's slot (bits 4-6) is tested here. It is compared by instance, so a
            // freshly created lambda counts as changed even if its code is the same.
            val dirty = if ((changed and 0x30) == 0) (if (composer.changedInstance(onBack)) 32 else 16) or changed else changed
            var resolvedViewModel = viewModel
            // When the caller left the viewModel slot open, it is forced to 0x80, so it never
            // blocks skipping. 0x91 is bit 0 plus the low bits of onBack and viewModel. With
            // onBack unchanged and viewModel forced, the masked value is 16 + 128 = 144.
            if (((if ((changed and 0x180) == 0) dirty or 0x80 else dirty) and 0x91) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Default-argument section. When bit 0 of changed is set and the defaults are
                // still valid, the group is skipped and resolvedViewModel stays as passed.
                // Otherwise the view model is looked up from the current store owner.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1890788296)
                    // Without a store owner the screen cannot obtain its view model, so it throws
                    // instead of drawing.
                    val owner = LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = ViewModelLookup.factory(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    // Owners that provide their own default creation extras pass them on; any
                    // other owner gets the empty extras.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    // Asks the lookup for a PlaceDetailViewModel, using this owner, its factory
                    // and the chosen extras.
                    val created = ViewModelLookup.get(PlaceDetailViewModel::class.java, owner, factory, extras, composer)
                    // Closes the two lookup groups in reverse order: first the extras group opened
                    // at 1729797275, then the outer one at 1890788296.
                    composer.end(false)
                    composer.end(false)
                    resolvedViewModel = created as PlaceDetailViewModel
                }
                composer.endDefaults()
                val model = resolvedViewModel!!
                // Each collected state holds its flow's latest value. Reading .value during
                // composition subscribes this scope, so a new place, review list or favorite flag
                // reruns the screen.
                val placeState = RuntimeCalls.collectAsState(model.place, composer)
                val reviewsState = RuntimeCalls.collectAsState(model.reviews, composer)
                val favoriteState = RuntimeCalls.collectAsState(model.isFavorite, composer)
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(793870648)
                // A remembered slot holds Composer.Empty until it is first filled, which marks the
                // first composition. The QR flag is created once, starts false, and then survives
                // recompositions.
                var rememberedQr = composer.rememberedValue()
                val empty = Composer.Empty
                // One structural-equality policy instance is shared by both flags below.
                val policy = structuralEqualityPolicy<Any?>()
                if (rememberedQr === empty) {
                    rememberedQr = mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedQr)
                }
                val showQr = rememberedQr as MutableState
                composer.end(false)
                // Same pattern for the review flag, kept in its own group so the two remembered
                // slots keep separate positions.
                composer.startReplaceGroup(793872664)
                var rememberedReview = composer.rememberedValue()
                if (rememberedReview === empty) {
                    rememberedReview = mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedReview)
                }
                val showReview = rememberedReview as MutableState
                composer.end(false)
                // A null place ends the screen early with nothing drawn. Because placeState was
                // read above, the arrival of a place reruns the screen and draws it.
                val place = placeState.value as Place?
                if (place == null) {
                    val earlyScope = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.block = DetailScreenRestart(placeId, onBack, model, changed, 0)
                    }
                    return
                }
                // The top bar receives the place, onBack, context, model, showQr and the favorite
                // state. The content receives showReview and the reviews state. Each slot lambda
                // is wrapped under a fixed key through ComposableLambdas.remember.
                Scaffolds.scaffold(
                    null,
                    ComposableLambdas.remember(-647131013, DetailTopBar(place, onBack, context, model, showQr, favoriteState), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(-1455167600, ScaffoldContent(place, context, model, showReview, reviewsState), composer),
                    composer, 805306416, 509
                )
                // This group opens whether or not the QR dialog shows, so the slot layout after it
                // is the same in both cases; it closes after the if.
                composer.startReplaceGroup(794225066)
                if (showQr.value as Boolean) {
                    val id = place.id
                    composer.startReplaceGroup(794225799)
                    // The bitmap is keyed on the place id. It is built the first time the dialog
                    // shows and rebuilt only when the id differs, not on every recomposition.
                    val idChanged = composer.changed(id)
                    var qr = composer.rememberedValue()
                    if (idChanged || qr === empty) {
                        // The encoded text is a fixed prefix followed by place.id.
                        val content = "https://app.example/place/" + place.id
                        // Encodes a 720 by 720 matrix. pixels has 720 × 720 = 518400 entries, one
                        // per bitmap pixel.
                        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 720, 720)
                        val pixels = IntArray(518400)
                        for (y in 0 until 720) {
                            // Pixels are laid out row by row: (x, y) sits at y × 720 + x, so x =
                            // 3, y = 2 lands at index 1443. Set modules become opaque black
                            // (0xFF000000 as a signed int) and clear ones opaque white
                            // (0xFFFFFFFF, i.e. -1).
                            val rowOffset = y * 720
                            for (x in 0 until 720) {
                                pixels[rowOffset + x] = if (matrix.get(x, y)) -16777216 else -1
                            }
                        }
                        // ARGB_8888 stores the full 32-bit colours written into pixels.
                        val bitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888)
                        qr = bitmap
                        // The stride of 720 matches the row offset used above. The copy starts at
                        // array offset 0 and covers the whole 720 × 720 area.
                        bitmap.setPixels(pixels, 0, 720, 0, 0, 720, 720)
                        composer.updateRememberedValue(qr)
                    }
                    val qrBitmap = qr as Bitmap
                    composer.end(false)
                    composer.startReplaceGroup(794230030)
                    // The dismiss callback is built once around showQr and is not rebuilt when the
                    // place changes.
                    var onDismissQr = composer.rememberedValue()
                    if (onDismissQr === empty) {
                        onDismissQr = DismissAction(showQr, 0)
                        composer.updateRememberedValue(onDismissQr)
                    }
                    composer.end(false)
                    // The dialog's dismiss handler is the remembered callback. Its button is built
                    // from showQr, its title from the place, and its body shows the cached bitmap.
                    Actions.alertDialog(
                        onDismissQr as Function0<*>,
                        ComposableLambdas.remember(-1344419060, DialogButton(showQr, 1), composer),
                        null, null, null,
                        ComposableLambdas.remember(-625191408, DialogTitle(place, 4), composer),
                        ComposableLambdas.remember(-1519126319, QrImage(qrBitmap, 0), composer),
                        null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769526, 0, 16284
                    )
                }
                // Closes the group opened before the QR check.
                composer.end(false)
                // The review dialog is composed only while showReview is true. Its remembered
                // rating, comment and photos are therefore dropped when it closes, and start fresh
                // the next time it opens.
                if (showReview.value as Boolean) {
                    composer.startReplaceGroup(794251954)
                    // The dismiss callback for the review dialog is built once around showReview.
                    var onDismissReview = composer.rememberedValue()
                    if (onDismissReview === empty) {
                        onDismissReview = DismissAction(showReview, 1)
                        composer.updateRememberedValue(onDismissReview)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(794253769)
                    // The submit callback is rebuilt whenever the model instance changes, so it
                    // always wraps the current view model together with showReview.
                    val modelChanged = composer.changedInstance(model)
                    var onSubmit = composer.rememberedValue()
                    if (modelChanged || onSubmit === empty) {
                        onSubmit = SubmitAction(2, model, showReview)
                        composer.updateRememberedValue(onSubmit)
                    }
                    composer.end(false)
                    ReviewDialog(onDismissReview as Function0<*>, onSubmit as Function3<*, *, *, *>, composer, 6)
                }
            }
            // The restart block carries resolvedViewModel. When a lookup happened on this pass, a
            // rerun receives that model as its argument instead of the original one.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DetailScreenRestart(placeId, onBack, resolvedViewModel, changed, 1)
            }
        }

        /**
         * Bottom-sheet body that edits a local copy of filters. It contains a rating slider, a
         * distance slider, price chips, five toggle chips, sort chips, and reset and apply
         * buttons. Every control writes into filtersState only. The caller sees the edits through
         * onApply, while onReset goes straight to the caller.
         */
        @JvmStatic
        fun FilterSheet(
            filters: PlaceFilters,
            onApply: (PlaceFilters) -> Unit,
            onReset: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1724781630)
            // filters is compared by value (4 changed, 2 same). onApply (32/16) and onReset
            // (256/128) are compared by instance.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(filters)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onApply)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onReset)) 256 else 128) else dirty
            // 0x93 covers bit 0 and the low bit of all three slots. 146 = 2 + 16 + 128, meaning
            // all three arguments are unchanged and nothing forces a rerun.
            if ((dirty2 and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(73169240)
                // true only when filters' slot reads 4. The local copy is then replaced with the
                // new value and any unapplied edits are lost. Otherwise the edits survive
                // recompositions.
                val filtersChanged = (dirty2 and 0xe) == 4
                var rememberedFilters = composer.rememberedValue()
                val empty = Composer.Empty
                if (filtersChanged || rememberedFilters === empty) {
                    rememberedFilters = mutableStateOf(filters, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedFilters)
                }
                val filtersState = rememberedFilters as MutableState
                composer.end(false)

                val modifier = Modifier
                // 20 is used both as the horizontal padding here and as the height of the spacer
                // above the buttons.
                val horizontalPadding = 20f
                // The whole column gets 20.dp of padding on each side and 32.dp at the bottom.
                val sheetModifier = modifier.padding(horizontal = horizontalPadding.dp).padding(bottom = 32.dp)
                // Children stack top to bottom and are aligned to the start edge; the node is
                // closed by the last composer.end(true).
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = Materializer.materialize(composer, sheetModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeOps.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                RuntimeCalls.updateNode(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeCalls.updateNode(composer, columnLocals, NodeOps.SET_LOCALS)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    KeyHashUpdater.update(columnKey, composer, columnKey, NodeOps.SET_KEY_HASH)
                }
                RuntimeCalls.updateNode(composer, columnModifier, NodeOps.SET_MODIFIER)

                // The sheet title uses titleMedium from the current typography.
                Texts.text(
                    StringsKt.stringResource(R.string.filters, composer), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleMedium, composer, 0, 0, 65534
                )
                Spacers.spacer(composer, modifier.height(16.dp))

                val ratingLabel = StringsKt.stringResource(R.string.filter_rating, composer)
                val minRating = (filtersState.value as PlaceFilters).minRating
                // The dash marks "no limit" for both the rating label and the distance label.
                val dash = "—"
                // A minRating of 0 means no rating filter and shows the dash. Otherwise the value
                // has one decimal plus a star, so 3.5 becomes "3.5★". format uses the default
                // locale, so the decimal separator can be a comma.
                val ratingText = if (minRating > 0.0f) "%.1f★".format((filtersState.value as PlaceFilters).minRating) else "—"
                Texts.text(
                    "$ratingLabel: $ratingText", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
                val minRatingValue = (filtersState.value as PlaceFilters).minRating
                composer.startReplaceGroup(-1546342000)
                // The rating setter is rebuilt only when filtersState itself is replaced, which
                // happens when the caller passes new filters.
                val ratingStateChanged = composer.changed(filtersState)
                var onRatingChange = composer.rememberedValue()
                if (ratingStateChanged || onRatingChange === empty) {
                    onRatingChange = StateSetter(filtersState, 2)
                    composer.updateRememberedValue(onRatingChange)
                }
                composer.end(false)
                // A range of 0 to 5 with 9 steps gives 11 stops spaced 0.5 apart: 0, 0.5, …, 5.
                Sliders.slider(
                    minRatingValue, onRatingChange as Function1<*, *>, null, false, 0.0f..5.0f, 9,
                    null, null, null, composer, 196608, 460
                )

                val distanceLabel = StringsKt.stringResource(R.string.filter_distance, composer)
                val maxDistanceKm: Number? = (filtersState.value as PlaceFilters).maxDistanceKm
                // Distance is shown without decimals, so 7.6 reads "8 km"; null shows the dash.
                val distanceText = if (maxDistanceKm != null) "%.0f km".format(maxDistanceKm.toFloat()) else dash
                Texts.text(
                    "$distanceLabel: $distanceText", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
                )
                val maxDistanceKm1 = (filtersState.value as PlaceFilters).maxDistanceKm
                // With no distance filter the slider rests at 20, its upper end, while the label
                // above still shows the dash.
                val distance = maxDistanceKm1 ?: 20.0f
                composer.startReplaceGroup(-1546330483)
                val distanceStateChanged = composer.changed(filtersState)
                var onDistanceChange = composer.rememberedValue()
                if (distanceStateChanged || onDistanceChange === empty) {
                    onDistanceChange = StateSetter(filtersState, 3)
                    composer.updateRememberedValue(onDistanceChange)
                }
                composer.end(false)
                // A range of 1 to 20 with 0 steps, so the slider moves continuously rather than
                // snapping.
                Sliders.slider(
                    distance, onDistanceChange as Function1<*, *>, null, false, 1.0f..20.0f, 0,
                    null, null, null, composer, 0, 492
                )

                Texts.text(
                    StringsKt.stringResource(R.string.filter_price, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                // The price chips sit in a horizontally scrollable row with its own remembered
                // scroll state.
                val priceRowModifier = Modifier.horizontalScroll(MixedUtils.rememberScrollState(composer))
                val top = Alignment.Top
                val priceRowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, top, composer, 0)
                val priceRowKey = composer.compoundKeyHash
                val priceRowLocals = composer.currentCompositionLocalMap
                val priceRowMaterialized = Materializer.materialize(composer, priceRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeOps.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                RuntimeCalls.updateNode(composer, priceRowPolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeCalls.updateNode(composer, priceRowLocals, NodeOps.SET_LOCALS)
                if (composer.inserting || composer.rememberedValue() != priceRowKey) {
                    KeyHashUpdater.update(priceRowKey, composer, priceRowKey, NodeOps.SET_KEY_HASH)
                }
                RuntimeCalls.updateNode(composer, priceRowMaterialized, NodeOps.SET_MODIFIER)
                composer.startReplaceGroup(-1927302674)
                // Four chips, for levels 1 through 4. A chip is selected only when maxPriceLevel
                // equals its level, so when maxPriceLevel is null no chip is selected.
                for (level in 1..4) {
                    val maxPriceLevel = (filtersState.value as PlaceFilters).maxPriceLevel
                    val selected = maxPriceLevel != null && maxPriceLevel == level
                    composer.startReplaceGroup(-2039288179)
                    // Each chip's callback is keyed on both the state object and its level, so
                    // every level keeps its own callback.
                    val invalid = composer.changed(filtersState) or composer.changed(level)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === empty) {
                        onSelect = PriceSelect(level, filtersState, 2)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.end(false)
                    Chips.filterChip(
                        selected, onSelect as Function0<*>,
                        ComposableLambdas.remember(-1618324103, ChipLabel(level, 0), composer),
                        modifier.padding(end = 8.dp), false, null,
                        null, null, null, null, null, null, composer, 3456, 0, 4080
                    )
                }
                // Closes the loop group first, then the price row node.
                composer.end(false)
                composer.end(true)

                val gap = 8f
                Spacers.spacer(composer, modifier.height(gap.dp))
                // The toggle chips get a second scrollable row with its own scroll state.
                val togglesModifier = Modifier.horizontalScroll(MixedUtils.rememberScrollState(composer))
                val togglesPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, top, composer, 0)
                val togglesKey = composer.compoundKeyHash
                val togglesLocals = composer.currentCompositionLocalMap
                val togglesMaterialized = Materializer.materialize(composer, togglesModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeOps.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                RuntimeCalls.updateNode(composer, togglesPolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeCalls.updateNode(composer, togglesLocals, NodeOps.SET_LOCALS)
                if (composer.inserting || composer.rememberedValue() != togglesKey) {
                    KeyHashUpdater.update(togglesKey, composer, togglesKey, NodeOps.SET_KEY_HASH)
                }
                RuntimeCalls.updateNode(composer, togglesMaterialized, NodeOps.SET_MODIFIER)

                // Each toggle chip shows its flag from the local copy. Its callback is built from
                // filtersState and a different selector number, and is rebuilt only when the state
                // object is replaced.
                val openNow = (filtersState.value as PlaceFilters).openNow
                composer.startReplaceGroup(-1927282983)
                val openNowChanged = composer.changed(filtersState)
                var onOpenNow = composer.rememberedValue()
                if (openNowChanged || onOpenNow === empty) {
                    onOpenNow = DismissAction(filtersState, 7)
                    composer.updateRememberedValue(onOpenNow)
                }
                composer.end(false)
                Chips.filterChip(
                    openNow, onOpenNow as Function0<*>, ComposableLambdaHolder.filterOpenNow,
                    modifier.padding(end = gap.dp), false, null, null,
                    null, null, null, null, null, composer, 3456, 0, 4080
                )

                val delivery = (filtersState.value as PlaceFilters).delivery
                composer.startReplaceGroup(-1927273733)
                val deliveryChanged = composer.changed(filtersState)
                var onDelivery = composer.rememberedValue()
                if (deliveryChanged || onDelivery === empty) {
                    onDelivery = DismissAction(filtersState, 8)
                    composer.updateRememberedValue(onDelivery)
                }
                composer.end(false)
                Chips.filterChip(
                    delivery, onDelivery as Function0<*>, ComposableLambdaHolder.deliveryChip,
                    modifier.padding(end = gap.dp), false, null, null,
                    null, null, null, null, null, composer, 3456, 0, 4080
                )

                val parking = (filtersState.value as PlaceFilters).parking
                composer.startReplaceGroup(-1927264679)
                val parkingChanged = composer.changed(filtersState)
                var onParking = composer.rememberedValue()
                if (parkingChanged || onParking === empty) {
                    onParking = DismissAction(filtersState, 9)
                    composer.updateRememberedValue(onParking)
                }
                composer.end(false)
                Chips.filterChip(
                    parking, onParking as Function0<*>, ComposableLambdaHolder.parkingChip,
                    modifier.padding(end = gap.dp), false, null, null,
                    null, null, null, null, null, composer, 3456, 0, 4080
                )

                val wifi = (filtersState.value as PlaceFilters).wifi
                composer.startReplaceGroup(-1927255821)
                val wifiChanged = composer.changed(filtersState)
                var onWifi = composer.rememberedValue()
                if (wifiChanged || onWifi === empty) {
                    onWifi = DismissAction(filtersState, 10)
                    composer.updateRememberedValue(onWifi)
                }
                composer.end(false)
                Chips.filterChip(
                    wifi, onWifi as Function0<*>, ComposableLambdaHolder.wifiChip,
                    modifier.padding(end = gap.dp), false, null, null,
                    null, null, null, null, null, composer, 3456, 0, 4080
                )

                val certifiedOnly = (filtersState.value as PlaceFilters).certifiedOnly
                composer.startReplaceGroup(-1927246939)
                val certifiedChanged = composer.changed(filtersState)
                var onCertified = composer.rememberedValue()
                if (certifiedChanged || onCertified === empty) {
                    onCertified = DismissAction(filtersState, 6)
                    composer.updateRememberedValue(onCertified)
                }
                composer.end(false)
                // The last chip has no modifier, so there is no trailing 8.dp gap after it.
                Chips.filterChip(
                    certifiedOnly, onCertified as Function0<*>, ComposableLambdaHolder.certificateChip, null, false, null, null,
                    null, null, null, null, null, composer, 384, 0, 4088
                )
                // Closes the toggles row.
                composer.end(true)

                val largeGap = 12f
                // A 12.dp gap before the sort section; the same value separates the two buttons
                // below.
                Spacers.spacer(composer, modifier.height(largeGap.dp))
                Texts.text(
                    StringsKt.stringResource(R.string.sort_by, composer), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                val sortRowModifier = Modifier.horizontalScroll(MixedUtils.rememberScrollState(composer))
                val sortRowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, top, composer, 0)
                val sortRowKey = composer.compoundKeyHash
                val sortRowLocals = composer.currentCompositionLocalMap
                val sortRowMaterialized = Materializer.materialize(composer, sortRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeOps.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                RuntimeCalls.updateNode(composer, sortRowPolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeCalls.updateNode(composer, sortRowLocals, NodeOps.SET_LOCALS)
                if (composer.inserting || composer.rememberedValue() != sortRowKey) {
                    KeyHashUpdater.update(sortRowKey, composer, sortRowKey, NodeOps.SET_KEY_HASH)
                }
                RuntimeCalls.updateNode(composer, sortRowMaterialized, NodeOps.SET_MODIFIER)
                composer.startReplaceGroup(-1927227846)
                // Pairs each sort option with its label resource. The list order is the on-screen
                // order of the chips.
                for ((sort, label) in listOf(
                    SortOption.POPULAR to R.string.sort_popular,
                    SortOption.NEW to R.string.sort_new,
                    SortOption.TOP_RATED to R.string.sort_top_rated,
                    SortOption.NEAREST to R.string.sort_nearest
                )) {
                    // At most one chip is selected: the one whose option equals the current sort.
                    val selected = (filtersState.value as PlaceFilters).sort == sort
                    composer.startReplaceGroup(-2039213203)
                    // Each sort chip's callback is keyed on the state object and its option, and
                    // is built from both.
                    val invalid = composer.changed(filtersState) or composer.changed(sort)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === empty) {
                        onSelect = StateAction(3, sort, filtersState)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.end(false)
                    Chips.filterChip(
                        selected, onSelect as Function0<*>,
                        ComposableLambdas.remember(-1062689754, ChipLabel(label, 1), composer),
                        modifier.padding(end = gap.dp), false, null,
                        null, null, null, null, null, null, composer, 3456, 0, 4080
                    )
                }
                composer.end(false)
                composer.end(true)

                // A 20.dp spacer before the button row.
                Spacers.spacer(composer, modifier.height(horizontalPadding.dp))
                val buttonsPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, top, composer, 0)
                val buttonsKey = composer.compoundKeyHash
                val buttonsLocals = composer.currentCompositionLocalMap
                val buttonsMaterialized = Materializer.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeOps.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                RuntimeCalls.updateNode(composer, buttonsPolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeCalls.updateNode(composer, buttonsLocals, NodeOps.SET_LOCALS)
                if (composer.inserting || composer.rememberedValue() != buttonsKey) {
                    KeyHashUpdater.update(buttonsKey, composer, buttonsKey, NodeOps.SET_KEY_HASH)
                }
                RuntimeCalls.updateNode(composer, buttonsMaterialized, NodeOps.SET_MODIFIER)
                val rowScope = RowScopeInstance.INSTANCE
                // Reset calls onReset directly and does not touch filtersState. The local copy
                // changes only if the caller then passes different filters, as handled at the
                // remember above. Shifting by 6 moves onReset's bits 7-9 into the button's first
                // slot, bits 1-3.
                Actions.outlinedButton(
                    onReset, RowScopeInstance.weighted(rowScope, modifier), false, null, null, null, null, null, null,
                    FilterLabels.reset, composer, ((dirty2 shr 6) and 0xe) or 0x30000000, 508
                )
                // A 12.dp gap between the two buttons.
                Spacers.spacer(composer, modifier.width(largeGap.dp))
                composer.startReplaceGroup(-1927208325)
                // onApply's slot reads 32 when the caller passed a new lambda. That, or a replaced
                // filtersState, rebuilds the apply callback, which is built from onApply and
                // filtersState.
                val applyChanged = (dirty2 and 0x70) == 32
                val applyInvalid = composer.changed(filtersState) or applyChanged
                var onApplyClick = composer.rememberedValue()
                if (applyInvalid || onApplyClick === empty) {
                    onApplyClick = StateAction(4, onApply, filtersState)
                    composer.updateRememberedValue(onApplyClick)
                }
                composer.end(false)
                Actions.button(
                    onApplyClick as Function0<*>, RowScopeInstance.weighted(rowScope, modifier), false, null, null,
                    null, null, null, null, FilterLabels.apply, composer, 805306368, 508
                )
                // Closes the button row, then the outer column opened at the top of the sheet.
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block is built from this call's filters, onApply, onReset and
                // changed.
                scope.block = FilterSheetRestart(filters, onApply, onReset, changed)
            }
        }

        /**
         * Stacks a titleMedium title above content supplied by the caller, with 8.dp between the
         * children.
         */
        @JvmStatic
        fun LabeledSection(title: String, content: @Composable () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(749251281)
            // title is compared by value (4/2) and content by instance (32/16). The skip test
            // below needs both unchanged.
            val dirty0 = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) dirty0 or (if (composer.changedInstance(content)) 32 else 16) else dirty0
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val spacing = Arrangement.spacedBy(8.dp)
                val modifier = Modifier
                // spacedBy puts exactly 8.dp between adjacent children and none before the first
                // or after the last.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = Materializer.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeOps.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                RuntimeCalls.updateNode(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeCalls.updateNode(composer, localMap, NodeOps.SET_LOCALS)
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, NodeOps.SET_KEY_HASH)
                }
                RuntimeCalls.updateNode(composer, materialized, NodeOps.SET_MODIFIER)
                // dirty and 0xe forwards title's own change bits so the Text can skip.
                Texts.text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleMedium, composer,
                    dirty and 0xe, 0, 65534
                )
                // Runs the content and closes the column node.
                ContentCalls.emit((dirty shr 3) and 0xe, content, composer, true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures title, changed and content.
                scope.block = RestartLambda(title, changed, 2, content)
            }
        }

        /**
         * Shows the places in a category. It resolves the view model and collects five of its
         * flows as state. It then draws a scaffold with a search top bar and a content area. A
         * remembered flag decides whether a modal filter sheet is composed on top, and the sheet
         * content receives the model and the filters state.
         */
        @JvmStatic
        fun CategoryScreen(
            categoryId: String?,
            onPlaceClick: (String) -> Unit,
            onBack: () -> Unit,
            viewModel: CategoryPlacesViewModel?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-746303489)
            // onPlaceClick uses bits 4-6 (32/16) and onBack bits 7-9 (256/128), both compared by
            // instance.
            var dirty = if ((changed and 0x30) == 0) (if (composer.changedInstance(onPlaceClick)) 32 else 16) or changed else changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 256 else 128)
            }
            var resolvedViewModel = viewModel
            // 0x491 is bit 0 plus the low bits of onPlaceClick (16), onBack (128) and viewModel
            // (1024). When the caller left the viewModel slot open it is forced to 0x400, so
            // skipping needs 16 + 128 + 1024 = 1168.
            if (((if ((changed and 0xc00) == 0) dirty or 0x400 else dirty) and 0x491) == 1168 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1890788296)
                    // The same owner lookup as the detail screen: without a store owner the screen
                    // throws instead of drawing.
                    val owner = LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = ViewModelLookup.factory(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    // Asks the lookup for a CategoryPlacesViewModel, using this owner, its factory
                    // and the chosen extras.
                    val created = ViewModelLookup.get(CategoryPlacesViewModel::class.java, owner, factory, extras, composer)
                    composer.end(false)
                    composer.end(false)
                    resolvedViewModel = created as CategoryPlacesViewModel
                }
                composer.endDefaults()
                val model = resolvedViewModel!!
                // Each collected state subscribes this scope through its .value reads, so new
                // values in any of these flows rerun whatever read them.
                val uiState = RuntimeCalls.collectAsState(model.refreshing, composer)
                val filtersState = RuntimeCalls.collectAsState(model.filters, composer)
                val placesState = RuntimeCalls.collectAsState(model.places, composer)
                val locationState = RuntimeCalls.collectAsState(model.userLocation, composer)
                val loadingState = RuntimeCalls.collectAsState(model.loading, composer)
                composer.startReplaceGroup(-2030256987)
                var rememberedSheet = composer.rememberedValue()
                val empty = Composer.Empty
                // The filter-sheet flag is created once and starts closed.
                if (rememberedSheet === empty) {
                    rememberedSheet = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedSheet)
                }
                val showFilterSheet = rememberedSheet as MutableState
                composer.end(false)
                // The sheet state is obtained before the if, so its slot sits at the same position
                // whether or not the sheet is open.
                val sheetState = BottomSheets.rememberSheetState(6, 2, composer, true)
                Scaffolds.scaffold(
                    null,
                    ComposableLambdas.remember(-1531212869, SearchTopBar(model, onBack, showFilterSheet, 1), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(
                        1689669712,
                        ScaffoldContent(model, placesState, uiState, onPlaceClick, loadingState),
                        composer
                    ),
                    composer, 805306416, 509
                )
                // The sheet is composed only while the flag is true. Its dismiss callback is built
                // once around the flag.
                if (showFilterSheet.value as Boolean) {
                    composer.startReplaceGroup(-2030182914)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = DismissAction(showFilterSheet, 5)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.end(false)
                    BottomSheets.modalBottomSheet(
                        onDismiss as Function0<*>, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                        ComposableLambdas.remember(-1387759609, SheetContent(model, filtersState, showFilterSheet, 1), composer),
                        composer, 6, 384
                    )
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block carries resolvedViewModel together with the other arguments
                // and changed.
                scope.block = SearchScreenRestart(categoryId, onPlaceClick, onBack, resolvedViewModel, changed)
            }
        }

        /**
         * A dialog for writing a review. It holds a rating, a comment and a list of picked photos
         * in remembered state, and wires a system media picker whose results go into the photo
         * state. Its confirm and body slots share these three states.
         */
        @JvmStatic
        fun ReviewDialog(onDismiss: Function0<*>, onSubmit: Function3<*, *, *, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1160369619)
            // onDismiss (4/2) and onSubmit (32/16) are both compared by instance; the skip test
            // needs both unchanged.
            val dirty0 = if ((changed and 6) == 0) (if (composer.changedInstance(onDismiss)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) dirty0 or (if (composer.changedInstance(onSubmit)) 32 else 16) else dirty0
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-664452262)
                var rememberedRating = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedRating === empty) {
                    // The rating starts at 5 each time the dialog enters composition.
                    rememberedRating = mutableIntStateOf(5)
                    composer.updateRememberedValue(rememberedRating)
                }
                val ratingState = rememberedRating as MutableIntState
                composer.end(false)
                composer.startReplaceGroup(-664450568)
                var rememberedComment = composer.rememberedValue()
                val policy = structuralEqualityPolicy<Any?>()
                if (rememberedComment === empty) {
                    // The comment starts empty and the photo list starts empty; both share one
                    // equality policy.
                    rememberedComment = mutableStateOf("", policy)
                    composer.updateRememberedValue(rememberedComment)
                }
                val commentState = rememberedComment as MutableState
                composer.end(false)
                composer.startReplaceGroup(-664448858)
                var rememberedPhotos = composer.rememberedValue()
                if (rememberedPhotos === empty) {
                    rememberedPhotos = mutableStateOf(emptyList<Any?>(), policy)
                    composer.updateRememberedValue(rememberedPhotos)
                }
                val photosState = rememberedPhotos as MutableState
                composer.end(false)
                // A new contract object is created on each pass, and the launcher is obtained from
                // it together with onPicked.
                val contract = ActivityResultContracts.PickMultipleVisualMedia()
                composer.startReplaceGroup(-664443081)
                var onPicked = composer.rememberedValue()
                if (onPicked === empty) {
                    // The picker result handler is built once around photosState.
                    onPicked = StateSetter(photosState, 0)
                    composer.updateRememberedValue(onPicked)
                }
                composer.end(false)
                val launcher = MixedUtils.rememberLauncher(contract, onPicked as Function1<*, *>, composer, 48)
                // The confirm slot and the body slot both get ReviewSection lambdas over the same
                // rating, comment and photo states, so edits made in the body are what the confirm
                // side reads. The confirm side also receives onSubmit, and the body receives the
                // launcher. dirty and 0xe forwards onDismiss's change bits.
                Actions.alertDialog(
                    onDismiss,
                    ComposableLambdas.remember(1784910475, ReviewSection(onSubmit, ratingState, commentState, photosState, 0), composer),
                    null,
                    ComposableLambdas.remember(1452267337, DismissButton(onDismiss, 1), composer),
                    null,
                    ScreenLambdas.writeReviewText,
                    ComposableLambdas.remember(-1194181018, ReviewSection(launcher, ratingState, commentState, photosState, 1), composer),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, (dirty and 0xe) or 0x1b0c30, 0, 16276
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures onDismiss, onSubmit and changed.
                scope.block = RestartLambda(onDismiss, onSubmit, changed, 1)
            }
        }

        /**
         * Shows label inside an assist chip that calls onClick when tapped.
         */
        @JvmStatic
        fun ClickableLabel(label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1217417854)
            // label is compared by value (4/2) and onClick by instance (32/16).
            var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shifting by 3 moves onClick's bits 4-6 into the chip's first slot, bits 1-3. The
                // label is drawn through a remembered lambda keyed with a fixed value.
                Chips.assistChip(
                    onClick, ComposableLambdas.remember(756900735, LabelText(label, 1), composer), null, false, null,
                    null, null, null, null, null, null, composer, ((dirty shr 3) and 0xe) or 0x30, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures label, changed and onClick.
                scope.block = RestartLambda(label, changed, 3, onClick)
            }
        }

    }
}
