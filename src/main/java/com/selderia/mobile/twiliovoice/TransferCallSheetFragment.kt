/*
 * Shows a full-screen bottom sheet hosting the Compose TransferDialog, where the user searches for
 * a user and picks one to transfer the current call to. The user list, search query and onSearch
 * come from a TransferCallViewModel shared with the host activity. Picking a user launches
 * TransferCallCoroutine with CallRegistry's parent call sid, dismisses the sheet held in
 * CallActivity.transferSheet and sets CallActivity.isTranserRequested.
 */
package com.selderia.mobile.twiliovoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selderia.mobile.presentation.ui.theme.ApplyTheme
import com.selderia.mobile.twiliovoice.composables.TransferDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model2.User

class TransferCallSheetFragment : HiltBottomSheetFragment() {
    /**
     * Scoped to the host activity, so its state outlives this sheet and is shared with the
     * activity's other fragments.
     */
    private val transferCallViewModel: TransferCallViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // open the bottom sheet as full screen
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet container is looked up once the dialog is shown, after the fragment's view
            // has been placed in it.
            setOnShowListener { dialog ->
                val dialogCast = dialog as BottomSheetDialog
                val bottomSheet =
                    dialogCast.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    // Make the bottom sheet full height
                    val layoutParams = bottomSheet.layoutParams!!
                    // The sheet is stretched to full height and then expanded, so it opens
                    // covering the screen rather than at its collapsed height.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = layoutParams
                    // Expand it to make it full height
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                ApplyTheme {
                    TransferDialog(
                        modifier = Modifier.fillMaxSize(),
                        onDismiss = { dialog?.cancel() },
                        transferCall = { user: User ->
                            // select contact callback
                            transferCallViewModel.viewModelScope.launch {
                                // Runs in the view model's scope, so the transfer carries on after
                                // the sheet is dismissed below; a user with no phone is passed as
                                // an empty string.
                                TransferCallCoroutine(
                                    transferCallViewModel,
                                    CallRegistry.callSid_parent,
                                    user.phone ?: "",
                                    user.username,
                                    user.user_id
                                ).run()
                            }
                            CallActivity.transferSheet.apply {
                                (dialog as? BottomSheetDialog)?.behavior?.isHideable
                                dismiss()
                            }
                            CallActivity.isTranserRequested = true
                        },
                        usersListLiveData = transferCallViewModel.usersLiveData,
                        searchQuery = transferCallViewModel.searchQuery.value,
                        onSearch = transferCallViewModel::onSearch
                    )
                }
            }
        }
}
