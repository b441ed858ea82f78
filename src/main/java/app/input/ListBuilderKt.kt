/*
 * Gathers unrelated static helpers: packing two floats into a Long, scaling packed sizes, the
 * composer-driven IconScaledCircle and PullToRefreshContainer, theme-based alpha and color
 * lookups, key event mapping, string checks, Application lookup and a parent-elevation update for
 * a drawable. The helpers share no state; each reads only its arguments and, where one is passed,
 * the composer. packFloats, packDpSize and packSpSize put the first float in the high 32 bits,
 * which is the order scaleBy expects in its scale factor. highAlpha, mediumAlpha and disabledAlpha
 * each delegate to contentAlpha with a fixed pair of alphas.
 */
package app.input

import A.S0_2
import A.l0_2
import A.l_2
import A.o0_2
import A.p0_2
import A.r0_2
import A.s0_2
import A.t_2
import A.v0_2
import B.C_2
import H5.h_2
import J9.q_2
import J9.r_2
import K.b0_2
import K.h0_2
import O.E0_2
import O.I_2
import O.S_2
import O.U0_2
import O.i0_2
import O.i_2
import O.j0_2
import O4.k_2
import O4.p
import U9.J_2
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.d0_2
import e0.f_2
import f0.v_2
import f0.x_2
import l1.y_2
import s0.a0_2
import u0.w_2
import u7.g_2
import x.L_2
import java.util.Collections

class ListBuilderKt : h_2<Void, Boolean> {

    /**
     * Continuation that always completes with `true`.
     */
    override fun g(result: Void?): H5.i_2<Boolean> {
        // The incoming result is never read, so any argument, null included, leads to the same
        // call with true.
        return H5.l_2.e(true)
    }

    companion object {

        /**
         * Multiplies a packed size by a packed scale factor.
         */
        @JvmStatic
        fun scaleBy(size: Long, scaleFactor: Long): Long {
            // Width and height come from f_2.e and f_2.c on the packed size, while the two halves
            // of the factor are read as raw float bits. Example: if those give 100 and 40 and
            // scaleFactor is packFloats(2f, 0.5f), the result is S0_2.g(200f, 20f).
            val width = f_2.e(size)
            val unspecified = a0_2.a
            // The a0_2.a sentinel is rejected before its bits are used, so an unspecified factor
            // fails with IllegalStateException instead of being multiplied as ordinary float bits.
            if (scaleFactor == unspecified) {
                throw IllegalStateException("ScaleFactor is unspecified")
            }
            // The upper half holds the horizontal factor, where packFloats stores its first
            // argument; the lower half, masked with 0xffffffffL, is used for the height.
            val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
            val height = f_2.c(size)
            if (scaleFactor == unspecified) {
                throw IllegalStateException("ScaleFactor is unspecified")
            }
            return S0_2.g(scaledWidth, Float.fromBits((scaleFactor and 0xffffffffL).toInt()) * height)
        }

        /**
         * Returns the value whose ordinal is [ordinal], or 1 if there is none.
         */
        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            // Ordinal n maps to n + 1 for n in 0..5, so ordinal 3 returns 4; any other ordinal,
            // such as 6 or -1, falls through to the default.
            for (index in 0 until 6) {
                val value = values[index]
                val valueOrdinal = value - 1
                if (valueOrdinal == ordinal) {
                    return value
                }
            }
            return 1
        }

        /**
         * IconScaledCircle records for each argument whether it needs rechecking, then either
         * skips its body or rebuilds it. The holder from t5.a_2.G is replaced only when J(state)
         * returns true or nothing is stored, and that same holder reaches both the S_2.c call and
         * the content lambda g_2. After either branch, the restart scope, when present, receives a
         * u7.h_2 over the same arguments.
         */
        @JvmStatic
        fun IconScaledCircle(
            state: Any?,
            handler: v7.h_2,
            modifier: a0.f_2,
            content: V.a_2,
            composer: i_2,
            changed: Int
        ) {
            val restartComposer = composer.p(-798462041)
            var dirty: Int
            // changed holds three bits per argument, starting at bit 1: state 0xe, handler 0x70,
            // modifier 0x380, content 0x1c00. A slot left at zero gets J's answer, 4 for true and
            // 2 for false, shifted into place (32/16, 256/128, 2048/1024).
            if ((changed and 0xe) == 0) {
                dirty = (if (restartComposer.J(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.J(handler)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.J(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.J(content)) 2048 else 1024)
            }
            // The xor is zero only when bit 0 is clear and, in each slot, the bit written by J's
            // false case is on and the slot's top bit is off. So 2, 16, 128 and 1024 pass, while
            // 4, 32, 256 and 2048 do not. s() must also return true for the body to be skipped.
            if (((dirty and 0x16db) xor 0x492) == 0 && restartComposer.s()) {
                restartComposer.y()
            } else {
                restartComposer.e(-3686930)
                val stateChanged = restartComposer.J(state)
                // A new holder is stored through H0 when J(state) returned true or d0() yielded
                // the empty marker i_2.a_2.a, so the first call always creates one.
                var remembered: Any? = restartComposer.d0()
                if (stateChanged || remembered === i_2.a_2.a) {
                    remembered = t5.a_2.G(u7.e_2.c_2.a, U0_2.b)
                    restartComposer.H0(remembered)
                }
                restartComposer.T(false)
                val holder = remembered as i0_2
                S_2.c(u7.f_2(handler, holder, null), restartComposer, state)
                // The flags move modifier's slot from bits 7–9 down to bits 1–3, because modifier
                // is the first argument of t_2.a. A J-true modifier (256) gives (256 shr 6) and
                // 0xe = 4, and or 0xc00 then gives 0xc04.
                t_2.a(
                    modifier,
                    null,
                    false,
                    V.c_2.b(restartComposer, -819892303, g_2(content, dirty, holder)),
                    restartComposer,
                    ((dirty shr 6) and 0xe) or 0xc00
                )
            }
            // W() is consulted after both branches, so a skipped call still sets d, and the u7.h_2
            // receives the incoming changed rather than dirty.
            val scope = restartComposer.W()
            if (scope != null) {
                scope.d = u7.h_2(state, handler, modifier, content, changed)
            }
        }

        /**
         * Packs two floats into a long, the first in the high 32 bits.
         */
        @JvmStatic
        fun packFloats(f: Float, f2: Float): Long {
            val high = f.toBits().toLong()
            // The mask keeps a negative second float from filling the high half: -1f has bits
            // 0xBF800000, which toLong sign-extends to 0xFFFFFFFFBF800000. For example,
            // packFloats(1f, 2f) gives 0x3F80000040000000.
            return (f2.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * PullToRefreshContainer opens three boxes in turn. The first has a modifier carrying the
         * O4.m_2 connection and receives content; the second is padded and centered for the
         * indicator; the third is aligned by indicatorAlignment, and the indicator is drawn in it.
         * The connection is built from state, the stored scope and a callback over onRefresh, and
         * its x and y are refreshed on each pass. The restart lambda gets the values that remain
         * after defaults were applied.
         */
        @JvmStatic
        fun PullToRefreshContainer(
            state: p,
            onRefresh: J9.a_2,
            modifier: a0.f_2,
            swipeEnabled: Boolean,
            triggerDistance: Float,
            indicatorAlignment: a0.a_2,
            indicatorPadding: r0_2,
            indicator: r_2,
            clipIndicatorToPadding: Boolean,
            content: V.a_2,
            composer: i_2,
            changed: Int,
            defaults: Int
        ) {
            var enabled = swipeEnabled
            var distance = triggerDistance
            var clip = clipIndicatorToPadding
            val restartComposer = composer.p(809263913)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (restartComposer.J(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.J(onRefresh)) 32 else 16)
            }
            // Bit 4 of defaults marks modifier as defaulted: its slot is set to 0x180 without
            // calling J, and the empty modifier replaces it in the defaults branch.
            val modifierDefault = defaults and 4
            var currentModifier: a0.f_2
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                currentModifier = modifier
            } else if ((changed and 0x380) == 0) {
                currentModifier = modifier
                dirty = dirty or (if (restartComposer.J(modifier)) 256 else 128)
            } else {
                currentModifier = modifier
            }
            // swipeEnabled, triggerDistance, padding and clip get constant slot values rather than
            // J results. indicatorAlignment and indicator get one only when changed leaves their
            // slot zero, and content alone is checked with J.
            var dirty2 = dirty or 0x6c00
            if ((0x70000 and changed) == 0) {
                dirty2 = 0x16c00 or dirty
            }
            var dirty3 = (if ((0x1c00000 and changed) == 0) 0x580000 or dirty2 else 0x180000 or dirty2) or 0x6000000
            if ((0x70000000 and changed) == 0) {
                dirty3 = dirty3 or (if (restartComposer.J(content)) 536870912 else 268435456)
            }
            val currentPadding: r0_2
            val currentIndicator: r_2
            val currentAlignment: a0.a_2
            // This is the same skip rule as in IconScaledCircle, spread over all ten slots. On a
            // skip, the passed alignment, padding, indicator, swipeEnabled, triggerDistance and
            // clip are kept for the restart lambda.
            if (((0x5b6db6db and dirty3) xor 0x12492492) == 0 && restartComposer.s()) {
                restartComposer.y()
                currentPadding = indicatorPadding
                currentIndicator = indicator
                currentAlignment = indicatorAlignment
            } else {
                val defaultMask = changed and 1
                val emptyModifier = a0.f_2.a_2.u
                val dirtyAfterDefaults: Int
                // With bit 0 of changed set and a0() false, every passed argument is kept.
                // Otherwise, whatever defaults says, swipeEnabled becomes true, triggerDistance
                // 80f, padding 0 on all sides and clip true, and alignment and indicator take
                // fixed values; only modifier checks its defaults bit.
                if (defaultMask != 0 && !restartComposer.a0()) {
                    restartComposer.s0()
                    currentAlignment = indicatorAlignment
                    currentPadding = indicatorPadding
                    currentIndicator = indicator
                    // 0xfe38ffff clears bits 16–18 and 22–24, which are the indicatorAlignment and
                    // indicator slots, in both branches.
                    dirtyAfterDefaults = dirty3 and 0xfe38ffff.toInt()
                } else {
                    restartComposer.v0()
                    if (modifierDefault != 0) {
                        currentModifier = emptyModifier
                    }
                    distance = 80f
                    currentAlignment = a0.a_2.a_3.b
                    val zero = 0f
                    currentPadding = s0_2(zero, zero, zero, zero)
                    currentIndicator = O4.b_2.a_5
                    restartComposer.U()
                    clip = true
                    dirtyAfterDefaults = dirty3 and 0xfe38ffff.toInt()
                    enabled = true
                }
                val scopeHolder: Any? = C_2.b(restartComposer, -723524056, -3687241)
                val empty = i_2.a_2.a
                val rememberedScope: Any? =
                    if (scopeHolder === empty) A6.r_2.j(S_2.h(restartComposer), restartComposer) else scopeHolder
                restartComposer.T(false)
                val coroutineScope = (rememberedScope as I_2).u
                restartComposer.T(false)
                // The connection callback wraps the result of t5.a_2.M over onRefresh, not
                // onRefresh itself.
                val currentOnRefresh = t5.a_2.M(onRefresh, restartComposer)
                val refreshing = state.c()
                val stateDirty = dirtyAfterDefaults and 0xe
                restartComposer.e(-3686930)
                val stateChanged = restartComposer.J(state)
                var refreshEffect: Any? = restartComposer.d0()
                // k_2(state, null) is rebuilt only when J(state) is true or nothing is stored;
                // S_2.c then gets refreshing from state.c() as its third argument.
                if (stateChanged || refreshEffect === empty) {
                    refreshEffect = k_2(state, null)
                    restartComposer.H0(refreshEffect)
                }
                restartComposer.T(false)
                S_2.c(refreshEffect as J9.p, restartComposer, refreshing)
                val densityLocal = d0_2.e_4
                // triggerPx is distance converted by the density's s0 and goes to the connection;
                // the indicator later gets the unconverted distance wrapped in M0.e_2.
                val triggerPx = (restartComposer.x(densityLocal) as M0.c_2).s0(distance)
                restartComposer.e(-3686552)
                val connectionChanged = restartComposer.J(state) or restartComposer.J(coroutineScope)
                var connection: Any? = restartComposer.d0()
                if (connectionChanged || connection === empty) {
                    val refreshCallback = I.j_2(3, currentOnRefresh)
                    val contextScope = coroutineScope as Z9.f_2
                    connection = O4.m_2(state, contextScope, refreshCallback)
                    restartComposer.H0(connection)
                }
                restartComposer.T(false)
                val nestedConnection = connection as O4.m_2
                // x and y are set on every pass, not only at creation, so new enabled and
                // triggerPx values reach a connection that is rebuilt only when J reports state or
                // coroutineScope.
                nestedConnection.x = enabled
                nestedConnection.y = triggerPx
                val scrollModifier = o0.c_2.a(currentModifier, nestedConnection, null)

                // Outer box holding the content.
                restartComposer.e(-1990474327)
                // Each of the three boxes repeats one sequence: a policy from A.m_2.c with
                // topStart, then r(), then v(nodeFactory) when L is true or A() otherwise, then
                // policy, density and layout direction set through A.U0_2.w, and finally h().
                val topStart = a0.a_2.a_3.a
                val outerPolicy = A.m_2.c(topStart, false, restartComposer)
                restartComposer.e(1376089335)
                val outerDensity = restartComposer.x(densityLocal) as M0.c_2
                val layoutDirectionLocal = d0_2.k_3
                val outerDirection = restartComposer.x(layoutDirectionLocal) as M0.k_2
                val nodeFactory = u0.g_2.a_2.b_4
                val outerContent = s0.t_2.a(scrollModifier)
                val applier = restartComposer.a
                if (applier !is O.d_2<*>) {
                    j0_2.b()
                }
                restartComposer.r()
                if (restartComposer.L) {
                    restartComposer.v(nodeFactory)
                } else {
                    restartComposer.A()
                }
                restartComposer.x = false
                val setMeasurePolicy = u0.g_2.a_2.e_4
                A.U0_2.w(setMeasurePolicy, restartComposer, outerPolicy)
                val setDensity = u0.g_2.a_2.d_4
                A.U0_2.w(setDensity, restartComposer, outerDensity)
                val setLayoutDirection = u0.g_2.a_2.f
                A.U0_2.w(setLayoutDirection, restartComposer, outerDirection)
                restartComposer.h()
                D6.a_2.k(0, outerContent, E0_2(restartComposer), restartComposer, 2058660585)
                restartComposer.e(-1253629305)
                // Content's flags move from bits 28–30 down to bits 1–3, so a J-true content slot
                // (536870912) becomes 4.
                content.w0(restartComposer, (dirtyAfterDefaults shr 27) and 0xe)

                // Box that holds the indicator, clipped to the padding if requested.
                val paddedModifier = p0_2.B(if (!clip) J_2.o(emptyModifier) else emptyModifier, currentPadding)
                val center = a0.a_2.a_3.e
                val noInspectorInfo = androidx.compose.ui.platform.r0_2.a_5
                val centeredModifier = paddedModifier.C0(l_2(center, true, noInspectorInfo))
                val indicatorModifier = if (clip) J_2.o(centeredModifier) else centeredModifier
                restartComposer.e(-1990474327)
                val indicatorPolicy = A.m_2.c(topStart, false, restartComposer)
                restartComposer.e(1376089335)
                val indicatorDensity = restartComposer.x(densityLocal) as M0.c_2
                val indicatorDirection = restartComposer.x(layoutDirectionLocal) as M0.k_2
                val indicatorContent = s0.t_2.a(indicatorModifier)
                if (applier !is O.d_2<*>) {
                    j0_2.b()
                }
                restartComposer.r()
                if (restartComposer.L) {
                    restartComposer.v(nodeFactory)
                } else {
                    restartComposer.A()
                }
                restartComposer.x = false
                A.U0_2.w(setMeasurePolicy, restartComposer, indicatorPolicy)
                A.U0_2.w(setDensity, restartComposer, indicatorDensity)
                A.U0_2.w(setLayoutDirection, restartComposer, indicatorDirection)
                restartComposer.h()
                D6.a_2.k(0, indicatorContent, E0_2(restartComposer), restartComposer, 2058660585)
                restartComposer.e(-1253629305)

                // Inner box aligning the indicator.
                val alignedIndicator = l_2(currentAlignment, false, noInspectorInfo)
                restartComposer.e(-1990474327)
                val alignedPolicy = A.m_2.c(topStart, false, restartComposer)
                restartComposer.e(1376089335)
                val alignedDensity = restartComposer.x(densityLocal) as M0.c_2
                val alignedDirection = restartComposer.x(layoutDirectionLocal) as M0.k_2
                val alignedContent = s0.t_2.a(alignedIndicator)
                if (applier !is O.d_2<*>) {
                    j0_2.b()
                }
                restartComposer.r()
                if (restartComposer.L) {
                    restartComposer.v(nodeFactory)
                } else {
                    restartComposer.A()
                }
                restartComposer.x = false
                A.U0_2.w(setMeasurePolicy, restartComposer, alignedPolicy)
                A.U0_2.w(setDensity, restartComposer, alignedDensity)
                A.U0_2.w(setLayoutDirection, restartComposer, alignedDirection)
                restartComposer.h()
                D6.a_2.k(0, alignedContent, E0_2(restartComposer), restartComposer, 2058660585)
                restartComposer.e(-1253629305)
                // The indicator gets state's flags in bits 1–3 and triggerDistance's slot moved
                // from bits 13–15 to bits 4–6, matching its first two arguments.
                currentIndicator.V(state, M0.e_2(distance), restartComposer, stateDirty or ((dirtyAfterDefaults shr 9) and 0x70))
                // The three o0_2.r calls and the three T calls that follow match in count the
                // three boxes opened above.
                o0_2.r(restartComposer, false, false, true, false)
                o0_2.r(restartComposer, false, false, false, true)
                o0_2.r(restartComposer, false, false, false, false)
                restartComposer.T(true)
                restartComposer.T(false)
                restartComposer.T(false)
            }
            val scope = restartComposer.W()
            if (scope != null) {
                // The modifier, enabled, distance, alignment, padding, indicator and clip values
                // after defaults are captured, along with the original changed and defaults.
                scope.d = O4.l_2(
                    state,
                    onRefresh,
                    currentModifier,
                    enabled,
                    distance,
                    currentAlignment,
                    currentPadding,
                    currentIndicator,
                    clip,
                    content,
                    changed,
                    defaults
                )
            }
        }

        @JvmStatic
        fun packDpSize(size: Float, size2: Float): Long {
            // Uses the same bit layout as packFloats; packSpSize has an identical body.
            val high = size.toBits().toLong()
            return (size2.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun packSpSize(size: Float, size2: Float): Long {
            val high = size.toBits().toLong()
            return (size2.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Lays the view out at the rounded position of the given node.
         */
        @JvmStatic
        fun layoutView(view: View, node: w_2) {
            // Position comes from node.V.b via S0_2.E, with each coordinate passed through
            // L9.a_2.c. The view must already be measured, since right and bottom add
            // measuredWidth and measuredHeight: left 10, top 20 and a 100×50 measure give
            // layout(10, 20, 110, 70).
            val position = S0_2.E(node.V.b)
            val left = L9.a_2.c(e0.c_2.d(position))
            val top = L9.a_2.c(e0.c_2.e(position))
            view.layout(left, top, view.measuredWidth + left, view.measuredHeight + top)
        }

        @JvmStatic
        fun offsetFromItem(density: M0.c_2, layoutInfo: B.I_2, item: B.l_2, positionInLayout: q_2): Float {
            // A Vertical layout takes the low 32 bits of g(), and any other layout its high 32
            // bits; j() and h() are then subtracted. Example: for a vertical layout with low half
            // 1000 and j() and h() at 50 each, the result is 900; if N returns 300 and item.b() is
            // 400, the offset is 100.
            val viewportSize = (if (layoutInfo.i() == L_2.Vertical) layoutInfo.g() and 0xffffffffL else layoutInfo.g() shr 32).toInt()
            val floatValue = (positionInLayout.N(
                density,
                (viewportSize - layoutInfo.j() - layoutInfo.h()).toFloat(),
                item.a().toFloat()
            ) as Number).toFloat()
            return item.b() - floatValue
        }

        @JvmStatic
        fun colors(color: Long, secondaryColor: Long, composer: i_2, defaults: Int): K.s0_2 {
            var first = color
            var second = secondaryColor
            composer.e(1370708026)
            if ((defaults and 1) != 0) {
                first = (composer.x(b0_2.a_5) as K.a0_2).j()
            }
            if ((defaults and 2) != 0) {
                second = v_2.b((composer.x(b0_2.a_5) as K.a0_2).g(), 0.6f)
            }
            val disabledColor = v_2.b((composer.x(b0_2.a_5) as K.a0_2).g(), disabledAlpha(6, composer))
            val firstKey = v_2(first)
            val secondKey = v_2(second)
            val disabledKey = v_2(disabledColor)
            composer.e(1618982084)
            val keysChanged = composer.J(firstKey) or composer.J(secondKey) or composer.J(disabledKey)
            var cached: Any? = composer.f()
            if (keysChanged || cached === i_2.a_2.a) {
                cached = K.s0_2(first, second, disabledColor)
                composer.D(cached)
            }
            composer.H()
            val result = cached as K.s0_2
            composer.H()
            return result
        }

        /**
         * Picks one of the two alphas depending on the theme and the luminance of the content color.
         */
        @JvmStatic
        fun contentAlpha(defaultAlpha: Float, contrastAlpha: Float, composer: i_2): Float {
            // When the theme's l() is true, contrastAlpha is chosen if x_2.f of the content color
            // is at most 0.5; when l() is false, it is chosen if that value is at least 0.5. So
            // 0.2 gives contrastAlpha with l() true and defaultAlpha with l() false, and exactly
            // 0.5 gives contrastAlpha either way.
            composer.e(-1528360391)
            val contentColor = (composer.x(h0_2.a_5) as v_2).a
            val alpha = if (if ((composer.x(b0_2.a_5) as K.a0_2).l()) !(x_2.f(contentColor) > 0.5) else !(x_2.f(contentColor) < 0.5)) contrastAlpha else defaultAlpha
            composer.H()
            return alpha
        }

        @JvmStatic
        fun convertDurationUnit(value: Long, sourceUnit: T9.c_2, targetUnit: T9.c_2): Long {
            return targetUnit.u.convert(value, sourceUnit.u)
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): l0_2 {
            // Only cornerFamily 1 yields b6.d_2; 0 and every other value, such as 2 or -1, yield
            // b6.h_2.
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return b6.h_2()
                }
                return b6.d_2()
            }
            return b6.h_2()
        }

        @JvmStatic
        fun isZero(value: Int): Boolean {
            return value == 0
        }

        /**
         * Unwraps the context until an [Application] is found.
         */
        @JvmStatic
        fun findApplication(context: Context?): Application {
            // Application is itself a ContextWrapper, so it is tested before unwrapping begins. A
            // null context, or a chain ending in a base context that is neither a wrapper nor an
            // Application, ends in an IllegalStateException naming the starting context.
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        @JvmStatic
        fun disabledAlpha(changed: Int, composer: i_2): Float {
            composer.e(621183615)
            // Both alphas are 0.38f, so the result is 0.38f whichever alpha contentAlpha's test
            // picks.
            val alpha = contentAlpha(0.38f, 0.38f, composer)
            composer.H()
            return alpha
        }

        @JvmStatic
        fun highAlpha(changed: Int, composer: i_2): Float {
            composer.e(629162431)
            val alpha = contentAlpha(1.0f, 0.87f, composer)
            composer.H()
            return alpha
        }

        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return v0_2.c(event.keyCode)
        }

        @JvmStatic
        fun mediumAlpha(changed: Int, composer: i_2): Float {
            composer.e(1999054879)
            val alpha = contentAlpha(0.74f, 0.6f, composer)
            composer.H()
            return alpha
        }

        /**
         * Maps the key action to a type: 2 for down, 1 for up, 0 otherwise.
         */
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            // KeyEvent.ACTION_DOWN is 0 and ACTION_UP is 1; any other action, such as
            // ACTION_MULTIPLE (2), yields 0.
            val action = event.action
            var type: Int
            if (action != 0) {
                type = 1
                if (action != 1) {
                    type = 0
                }
            } else {
                type = 2
            }
            return type
        }

        @JvmStatic
        fun isValidEmail(value: String): Boolean {
            // The empty check runs first, and matches() requires the whole string, not just a part
            // of it, to fit Patterns.EMAIL_ADDRESS.
            return !TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches()
        }

        @JvmStatic
        fun isLongEnough(value: String): Boolean {
            // length counts UTF-16 code units: "abcdefgh" passes, "abcdefg" fails, and a character
            // outside the BMP counts as two.
            return value.length >= 8
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            // Collections.singletonList gives an immutable list of size 1 that accepts null; add
            // or set on it throws UnsupportedOperationException.
            val list = Collections.singletonList(element)
            return list
        }

        /**
         * Merges two strings character by character; the first may be one character longer.
         */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // difference must be 0 or 1, so a longer second string, or a first string longer by
            // two or more, throws IllegalArgumentException.
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            val capacity = second.length + length
            val builder = StringBuilder(capacity)
            // Each character of first is followed by second's character at the same index while
            // one exists: "abc" and "de" give "adbec", "ab" and "xy" give "axby", and two empty
            // strings give "".
            for (index in 0 until first.length) {
                builder.append(first[index])
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun rememberRefreshState(isRefreshing: Boolean, composer: i_2): p {
            composer.e(46087245)
            composer.e(-3687241)
            var cached: Any? = composer.f()
            // A new p is built from isRefreshing only when nothing is stored; later isRefreshing
            // values reach the state only through the d call that follows, which runs on every
            // call.
            if (cached === i_2.a_2.a) {
                cached = p(isRefreshing)
                composer.D(cached)
            }
            composer.H()
            val state = cached as p
            state.d(isRefreshing)
            composer.H()
            return state
        }

        /**
         * Sums the elevation of all parent views and hands it to the drawable when it changed.
         */
        @JvmStatic
        fun updateParentOffset(view: View, drawable: b6.f_2) {
            val overlayProvider = drawable.u.b
            if (overlayProvider != null && overlayProvider.a) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // The walk starts at the view's parent, so the view's own value is excluded, and
                // it stops at the first ViewParent that is not a View; parents giving 4f and 2f
                // sum to 6f. It runs only when u.b is non-null and its a is true.
                while (parent is View) {
                    val parentView = parent as View
                    elevation += y_2.i_2.i(parentView)
                    parent = parent.parent
                }
                val drawableState = drawable.u
                // m is written and n() called only when the sum differs from the stored m, so a
                // call with unchanged ancestors does nothing more.
                if (drawableState.m != elevation) {
                    drawableState.m = elevation
                    drawable.n()
                }
            }
        }

        @JvmStatic
        fun <T> preferencesKey(name: String): w1.d_2.a_2<T> {
            return w1.d_2.a_2(name)
        }
    }
}
