/*
 * Three branches of FlowMapper.emit's mode switch, each casting the incoming value to the type its
 * mode expects and then emitting at most one result downstream. Mode 0 unwraps a DataStore state
 * and either passes on its value or throws. Mode 13 turns a q0.f_2 packed size into a G2.g_2 of
 * rounded sides. The remaining modes turn a d1.a_2 packed value into a G2.g_2 side by side. Modes
 * 13 and else emit nothing when their check fails.
 */
package app.flow.mapper

// FlowMapper.emit branches that are DataStore, Compose and Coil internals (modes 0, 13 and the
// else branch), moved here unchanged out of app/flow/mapper/FlowMapper.kt.

import kotlin.math.roundToInt

            // 0: DataStore state -> its value
            0 -> {
                // A value of any other type fails here with ClassCastException. V_2 rethrows its
                // stored error to the collector, and S or f0_2 end the flow with
                // IllegalStateException.
                val preferences = value as J1.d0_2<*>
                when (preferences) {
                    is J1.V_2<*> -> throw preferences.b
                    is J1.c_2<*> -> {
                        // Only J1.c_2 reaches the collector, and only its field b, never the
                        // wrapper itself.
                        downstream.emit(preferences.b)
                    }
                    is J1.S, is J1.f0_2<*> -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }

            // 13: q0.f_2 packed size -> G2.g_2; nothing is emitted when a side is below 0.5
            13 -> {
                // Field a is one Long holding both sides; q0.f_2.d and q0.f_2.b read them back as
                // floats for the checks below.
                val animationDefaultsEntity = (value as q0.f_2).a

                // The lambda runs once, right below, and yields G2.g_2.c, a new G2.g_2 or null.
                val animationDefaultsMapper = {
                    // Both packed halves are float NaN: the size is unspecified
                    if (animationDefaultsEntity == 9205357640488583168L)
                        G2.g_2.c
                    else {
                        // roundToInt throws on NaN, so non-finite sides become G2.b_2.f instead.
                        // Finite sides round half up, so 2.5f becomes 3.
                        val colorDefaultsCalculator = { x: Float ->
                            if (x.isInfinite() || x.isNaN())
                                G2.b_2.f
                            else
                                G2.a_2(x.roundToInt())
                        }

                        // Both sides must be at least 0.5, so a 0.4 by 10 size emits nothing,
                        // while exactly 0.5 passes and is then rounded to 1.
                        if (q0.f_2.d(animationDefaultsEntity) >= 0.5 && q0.f_2.b(animationDefaultsEntity) >= 0.5)
                            // Example: sides of 2.5 from d and 0.7 from b pass the check and give
                            // G2.g_2(G2.a_2(3), G2.a_2(1)), with d's side first.
                            G2.g_2(
                                colorDefaultsCalculator(q0.f_2.d(animationDefaultsEntity)),
                                colorDefaultsCalculator(q0.f_2.b(animationDefaultsEntity))
                            )
                        else
                            null
                    }
                }

                // A null result is dropped, so downstream never receives null in this mode.
                animationDefaultsMapper()?.let { downstream.emit(it) }
            }

            // Others: d1.a_2 packed value -> G2.g_2; nothing is emitted when l(...) holds
            else -> {
                val sizeEntity = (value as d1.a_2).a_3

                // Unlike mode 13 there is no minimum and no rounding: e and d decide whether each
                // side is present, and i and h give the values as they are.
                val calculator = {
                    if (d1.a_2.l(sizeEntity))
                        null
                    else {
                        // Each side is checked on its own, so one side can be G2.b_2.f while the
                        // other holds a value.
                        G2.g_2(
                            if (d1.a_2.e(sizeEntity)) G2.a_2(d1.a_2.i(sizeEntity)) else G2.b_2.f,
                            if (d1.a_2.d(sizeEntity)) G2.a_2(d1.a_2.h(sizeEntity)) else G2.b_2.f
                        )
                    }
                }

                // When l(...) holds, nothing is emitted for this value.
                calculator()?.let { downstream.emit(it) }

            }
