/*
 * Supplies five fixed pieces of composable content for the add-contact screen: a white title, a
 * white back arrow, a white save label, a theme-colored add icon and an error-tinted close icon.
 * Each object's invoke either emits its one Text or Icon or, when the composer allows skipping,
 * jumps to the group end so the earlier output is kept. The lambdaN fields wrap these objects with
 * composableLambdaInstance so AddContactTopBarContent and DiscardDialogContent can pass them as
 * content slots.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import kotlin.jvm.internal.Lambda

object AddContactComposables {
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1118491195, false, TitleTextContent)
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1698133533, false, BackIconContent)
    /**
     * lambda3 takes a RowScope as its first parameter so that it fits the TextButton content slot
     * it fills in AddContactTopBarContent.
     */
    var lambda3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-711280877, false, SaveButtonLabelContent)
    var lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1184950090, false, AddIconContent)
    var lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(-1663306698, false, EmptyIconContent)

    object TitleTextContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // The content is drawn unless the changed flags masked with 0xb equal 2 while the
            // composer is skipping. In that case skipToGroupEnd keeps the title emitted before.
            if ((changed and 0xb) != 2 || !composer.skipping) {
                Text(text = stringResource(id = R.string.title_add_contact), color = Color.White, composer = composer, changed = 384)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object BackIconContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) != 2 || !composer.skipping) {
                Icon(painterResource(R.drawable.ic_arrow_back_black), "back", Modifier.size(24.dp), Color.White, composer = composer, changed = 3504)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object SaveButtonLabelContent : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(textButton: RowScope, composer: Composer, changed: Int) {
            // This uses the same skip rule as the two-parameter objects, but with mask 0x51
            // compared against 16.
            if ((changed and 0x51) != 16 || !composer.skipping) {
                Text(text = stringResource(id = R.string.btn_save), color = Color.White, composer = composer, changed = 384)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object AddIconContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // The tint comes from MaterialTheme, so it follows the active theme's primary
                // color rather than a fixed white.
                Icon(painterResource(id = R.drawable.ic_plus_circle_black), "add", Modifier.size(24.dp), MaterialTheme.colors.primary, composer, 432, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object EmptyIconContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // It has an empty content description and no size modifier, unlike the back and
                // add icons, which are pinned to 24dp.
                Icon(painterResource(R.drawable.ic_close), "", tint = MaterialTheme.colors.error, composer = composer, changed = 48)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
