package app.navigation.host

import content.EntryContentBlock
import kotlin.jvm.internal.I_2
import lambda.ComposableLambdas
import navigation.NavBackStackEntry
import runtime.Composer
import runtime.EffectHandlers
import runtime.MutableState
import runtime.State
import state.StateHolder
import state.StateHolderImpl

/**
 * Renders the last [NavBackStackEntry] on the back stack whose route equals the given route.
 * Throws [NoSuchElementException] if there is no such entry.
 */
internal class NavHostEntryContent(
    private val visibleState: MutableState<Boolean>,
    backStackEntries: MutableState<List<NavBackStackEntry>>,
    private val navigateCallback: AuthRepository,
    stateHolder: StateHolderImpl,
) : Function3<String, Composer, Int, Unit> {

    /**
     * Stored as a read-only view; the listener at creation receives it cast back to MutableState,
     * so it can still write the list.
     */
    private val backStackEntries: State<List<NavBackStackEntry>> = backStackEntries
    private val stateHolder: StateHolder = stateHolder

    override fun invoke(route: String, composer: Composer, composeFlags: Int) {
        var flags = composeFlags
        // Only when the caller passed no change state for route: 4 marks it changed, 2 unchanged.
        if ((flags and 0xe) == 0) {
            flags = flags or (if (composer.changed(route)) 4 else 2)
        }
        // nothing changed since the last composition: skip this group
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // With duplicate routes the topmost matching entry wins.
            val matchingEntry = backStackEntries.value.last { entry -> route == entry.route }

            // the listener is kept across recompositions as long as its three keys are unchanged
            composer.startReplaceableGroup(-3686095)
            // Non-short-circuit or, so all three changed calls run every composition.
            val keysChanged = composer.changed(visibleState) or composer.changed(backStackEntries) or
                composer.changed(navigateCallback)
            // Composer.Empty means nothing has been remembered yet, so the first composition
            // always builds a listener.
            var listener = composer.rememberedValue()
            if (keysChanged || listener === Composer.Empty) {
                listener = CallEventListener(
                    visibleState,
                    backStackEntries as MutableState<List<NavBackStackEntry>>,
                    navigateCallback
                )
                composer.updateRememberedValue(listener)
            }
            composer.endReplaceableGroup()

            EffectHandlers.bindEntry(matchingEntry, listener as (Any?) -> Any?, composer)
            val entryContent = ComposableLambdas.composableLambda(composer, 879893279, EntryContentBlock(2, matchingEntry))
            I_2.c(matchingEntry, stateHolder as StateHolderImpl, entryContent, composer, 456)
        }
    }
}
