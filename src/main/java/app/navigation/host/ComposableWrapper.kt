/*
 * Packs the arguments of one of two composable calls into a single two-argument function object,
 * so the call can be run later with a fresh composer. Each secondary constructor tags its
 * arguments with a mode number and stores them in shared untyped slots. invoke casts the slots
 * back according to that mode and forwards the composer with the stored change flags, always
 * setting their lowest bit.
 */
package app.navigation.host

import app.measurement.navHost
import layout.FullTextSearchRepositoryImpl
import layout.OnboardingApi
import navigation.NavGraphDef
import navigation.NavHostController
import runtime.ComposeRecomposeUtils
import runtime.Composer
import ui.Modifier

internal class ComposableWrapper private constructor(
    // selects which of the two wrapped calls invoke makes
    private val originArgs: Int,
    private val navController: Any,
    private val builder: Any,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Mode 0 keeps the controller and the graph in their matching slots.
     */
    constructor(navController: NavHostController, builder: NavGraphDef, modifier: Modifier, changed: Int) : this(
        0,
        navController,
        builder,
        modifier,
        changed,
    )
    /**
     * Mode 1 reuses the slots: the activity goes into navController, the content lambda into
     * builder, and the options into modifier.
     */
    constructor(activity: FullTextSearchRepositoryImpl, optionsBuilder: Modifier, content: Function2<Composer?, Int, Unit>, changed: Int) : this(
        1,
        activity,
        content,
        optionsBuilder,
        changed,
    )

    override fun invoke(composer: Composer?, changedFlags: Int) {
        when (this.originArgs) {
            0 -> navHost(
                navController as NavHostController,
                builder as NavGraphDef,
                modifier,
                composer,
                changed or 0x1
            )
            else -> {
                // Only this branch passes the flags through updateChangedFlags before forwarding
                // them. Mode 0 forwards them as stored, apart from the set bit.
                val updatedFlags = ComposeRecomposeUtils.updateChangedFlags(this.changed or 0x1)
                OnboardingApi.render(
                    this.navController as FullTextSearchRepositoryImpl,
                    this.modifier,
                    this.builder as Function2<Composer?, Int, Unit>,
                    composer,
                    updatedFlags
                )
            }
        }
    }
}
