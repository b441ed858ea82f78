package com.selderia.mobile.presentation.ui.screens

import A.RowScope
import A.stringResource
import K.Colors
import K.LocalColors
import K.Text
import O.Composer
import com.selderia.mobile.R
import f0.v_2
import kotlin.jvm.internal.Lambda

internal class SaveButtonContent(
    private val isSaveBtnEnabled: Boolean,
) : Lambda<Unit>(3),
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Three-parameter lambdas test mask 81 against 16, so the row scope bit is ignored when
        // deciding to skip.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = stringResource(R.string.save, composer)
            // The label is shown at half opacity while saving is disabled.
            val color =
                if (isSaveBtnEnabled) {
                    // Each branch opens its own replaceable group, and the shared end call closes
                    // whichever was opened.
                    composer.startReplaceableGroup(-1519596511)
                    (composer.consume(LocalColors) as Colors).e()
                } else {
                    composer.startReplaceableGroup(-1519596465)
                    v_2.b((composer.consume(LocalColors) as Colors).e(), 0.5f)
                }
            // Must stay after both branches; moving it into one branch would leave the groups
            // unbalanced.
            composer.endReplaceableGroup()
            Text(
                text = text,
                color = color,
                composer = composer,
                changed = 0,
                changed1 = 0,
                default = 131066,
            )
        }
    }
}
