/*
 * This composable body fills the two composable-lambda slots of a single call. One slot holds a
 * remembered callback that sets the dialog state to DISCARD_CHANGES, and the other holds a
 * callback that saves the edited contact. Saving chooses its path at click time: with a picked
 * image uri, the view model gets the uri and the contact id, and without one it gets only the id.
 * The outer body and both slots skip their work when the composer reports no relevant change.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import A.B0_2
import A.U0_2
import K.A_2
import K.T_2
import K.n1_2
import V.c_2
import a0.f_2
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import contact.dto.ContactDetails
import f0.v_2

internal class ContactScreenContent(
    private val dialogState: MutableState<DialogState>,
    private val contactDetails: ContactDetails?,
    private val imageUri: MutableState<Uri?>,
    private val addContactViewModel: AddContactViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped when the masked change flags equal 2 and the composer allows
        // skipping, meaning no input changed. For example, changed = 2 skips, while 3 or 0
        // recomposes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Top bar with a discard-changes navigation button and an update action
            A_2.c(
                ContactScreenLambdas.lambda1,
                U0_2.y(f_2.a_2.u),
                c_2.b(
                    composer,
                    -273416338,
                    { navComposer: Composer, navChanged: Int ->
                        if ((navChanged and 0xb) == 2 && navComposer.skipping) {
                            navComposer.skipToGroupEnd()
                        } else {
                            navComposer.startReplaceableGroup(1157296644)
                            val dialogStateChanged = navComposer.changed(dialogState)
                            var onNavigateBack = navComposer.rememberedValue()
                            // A new callback is built only on first composition, when the slot
                            // still holds Composer.Empty, or when dialogState is a different
                            // object. Otherwise the stored lambda is reused, so its identity stays
                            // stable.
                            if (dialogStateChanged || onNavigateBack == Composer.Empty) {
                                onNavigateBack = {
                                    dialogState.value = DialogState.DISCARD_CHANGES
                                }
                                navComposer.updateRememberedValue(onNavigateBack)
                            }
                            navComposer.endReplaceableGroup()
                            // The cast is needed because rememberedValue returns Any?.
                            n1_2.a(
                                onNavigateBack as () -> Unit,
                                null,
                                false,
                                null,
                                ContactScreenLambdas.lambda2,
                                navComposer,
                                0x6000,
                                0xe,
                            )
                        }
                    },
                ),
                c_2.b(
                    composer,
                    -1287217755,
                    { _: B0_2, actionsComposer: Composer, actionsChanged: Int ->
                        if ((actionsChanged and 0x51) == 16 && actionsComposer.skipping) {
                            // This slot skips under the same rule, but with mask 0x51 tested
                            // against 16. For example, actionsChanged = 16 skips, while 17
                            // recomposes.
                            actionsComposer.skipToGroupEnd()
                        } else {
                            T_2.c(
                                {
                                    // The uri is read inside the click callback, so the branch
                                    // follows the image uri that is current at the moment of the
                                    // click.
                                    val uri: Uri? = imageUri.value
                                    if (uri != null) {
                                        val sId: String? = contactDetails?.contactId
                                        // A null contactDetails or contactId makes the click do
                                        // nothing, both in this branch and in the one below.
                                        if (sId != null) {
                                            addContactViewModel.updateContact(uri, sId)
                                        }
                                    } else {
                                        val id = contactDetails?.contactId
                                        if (id != null) {
                                            addContactViewModel.updateContactWithoutAvatar(id)
                                        }
                                    }
                                },
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ContactScreenLambdas.lambda3,
                                actionsComposer,
                                0x30000000,
                                510,
                            )
                        }
                    },
                ),
                v_2.j,
                0L,
                0,
                composer,
                0x186c86,
                0x20,
            )
        }
    }
}
