/*
 * Runs a fixed sequence of composer calls. It takes a policy from E.p_2.e, reads composer.P, m()
 * and a materialized modifier, and calls U(). It then calls l(nodeFactory) or d0() depending on
 * composer.O, passes each value to Y.e_2.E with an I0.k_2 field, and ends with p(true).
 */
package app.place.ui

// The Box node code that Compose inlined into PlaceItemsLambda around the card, moved here unchanged;
// PlaceItemsLambda calls Box instead.

            val measurePolicy = E.p_2.e(k0.b_2.a, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = k0.a_2.d(composer, modifier)
            val nodeFactory = I0.k_2.b
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            Y.e_2.E(composer, measurePolicy, I0.k_2.f)
            Y.e_2.E(composer, localMap, I0.k_2.e)
            val setCompositeKeyHash = I0.k_2.g
            /**
             * v.i_2.i runs when composer.O is true or when G() differs from the value read from
             * composer.P.
             */
            if (composer.O || composer.G() != compositeKeyHash) {
                v.i_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Y.e_2.E(composer, materialized, I0.k_2.d)

            // This call passes true, unlike the p(false) calls that close each Q block.
            composer.p(true)
