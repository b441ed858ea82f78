/*
 * Shows the screen for choosing and buying a phone number, redrawing whenever the view model's
 * observable values change. Two dialogs lead the flow: the phone-number dialog appears while
 * showPhoneDialog is true and its confirm calls verifyPhoneNumber. The verification dialog appears
 * while showVerifyDialog is true and offers confirm, resend and change-number actions. Behind
 * them, the scaffold holds an area-code field and, once the available-number result is a Success,
 * a lazy list built from the model. A purchase Success raises a done dialog whose button pops the
 * back stack, and a spinner covers the content while loading.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.inputs.TextInputField
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.PhoneNumberDialog
import com.selderia.mobile.presentation.ui.composables.dialog.VerificationDialog
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel

/**
 * The content lambda never uses the Scaffold's padding parameter, so this suppresses that lint
 * warning; the insets come from the status-bar, navigation-bar and IME padding modifiers instead.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun BuyYobiPhoneNumberScreen(
    navHostController: NavHostController,
    model: YobiNumberViewModel = hiltViewModel(),
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // This is read on each composition and passed into the support action, so the action always
    // holds the latest contact value.
    val yobiSupport = model.yobiSupportContact.value

    // Shows the toast messages emitted by the view model
    LaunchedEffect(true) {
        // The constant key means the collection starts once when the screen enters composition and
        // is not restarted by recomposition, so each event is shown once.
        model.eventFlow.collect(ErrorToastCollector(context))
    }

    // The two dialog conditions are checked separately, so if both flags are true, both dialogs
    // are composed.
    if (model.showPhoneDialog.value) {
        // Cancelling leaves the whole screen by popping the back stack, rather than just hiding
        // the dialog.
        PhoneNumberDialog(
            onConfirm = { model.verifyPhoneNumber() },
            onCancel = { navHostController.popBackStack() },
            phoneNumberValue = model.phoneNumberState.value,
            country = model.countryCodeState.value,
            onCountryChanged = model::setCountryCodeState,
            onPhoneNumberValueChanged = model::setPhoneNumberState,
            isLoading = model.isLoading.value
        )
    }

    if (model.showVerifyDialog.value) {
        // Cancel also pops the back stack, while changeNumber sends the user back to the
        // phone-number step through resetToPhoneDialog.
        VerificationDialog(
            onConfirm = { model.validateCodeSent() },
            onCancel = { navHostController.popBackStack() },
            code = model.verifyCodeState.value,
            onCodeChange = model::setVerifyCodeState,
            phoneNumber = model.getFullPhoneNumber,
            resendCode = { model.resendCode() },
            changeNumber = { model.resetToPhoneDialog() },
            isLoading = model.isLoading.value
        )
    }

    // The inset modifiers are chained so the content stays clear of the status bar, the navigation
    // bar and the keyboard.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = BuyYobiPhoneNumberSlots.appBarTitle,
                navigationIcon = {
                    IconButton(onClick = NavigateBackAction2(navHostController)) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = SupportContactAction(yobiSupport, navHostController, context),
                content = SupportActionLambdas.lambda1
            )
        }
    ) {
        // The Box lets the done dialog and the spinner draw over the column instead of being laid
        // out below it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                TextInputField(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    value = model.selectedAreaCode.value,
                    labelText = stringResource(2131886359),
                    onValueChange = model::setAreaCode
                )
                // For any result other than Success, nothing is shown under the area-code field.
                if (model.availablePhoneNumbersList.value is UiResult.Success) {
                    // weight(1f) gives the list only the height left under the field, and the 56
                    // dp bottom padding lets its last item scroll clear of the bottom area where
                    // the floating button sits.
                    Box(modifier = Modifier.weight(1f)) {
                        LazyColumn(
                            contentPadding = PaddingValues(bottom = 56.dp),
                            content = PhoneNumberListContent(model)
                        )
                    }
                }
            }
            // The done dialog stays up for as long as the purchase result remains Success.
            if (model.buyPhoneNumberState.value is UiResult.Success) {
                DoneButton(DoneClickAction { navHostController.popBackStack() })
            }
            // This is composed last inside the Box, so the spinner draws on top of the list and is
            // centred in it.
            if (model.isLoading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * Shows a modal dialog with a title, a text and one full-width button. Its dismiss request is
 * NoOpAction, so tapping outside or pressing back does not close it, and only the button calls
 * onDoneClicked.
 */
@Composable
fun DoneButton(onDoneClicked: () -> Unit) {
    AlertDialog(
        onDismissRequest = NoOpAction,
        buttons = {
            Button(
                onClick = { onDoneClicked() },
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 10.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(vertical = 10.dp),
                content = BuyYobiPhoneNumberSlots.doneButtonContent
            )
        },
        title = BuyYobiPhoneNumberSlots.doneDialogTitle,
        text = BuyYobiPhoneNumberSlots.doneDialogText
    )
}

/**
 * Fixed slots of the buy-number screen: the app-bar title and the texts of the purchase-done dialog.
 */
internal object BuyYobiPhoneNumberSlots {
    /**
     * Keeping these composable lambdas as fields of a single object means the same instances are
     * reused on every recomposition.
     */
    @JvmField
    val appBarTitle: @Composable () -> Unit = { Text(stringResource(R.string.select_phone_number)) }

    @JvmField
    val doneButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.done)) }

    @JvmField
    val doneDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.done)) }

    /**
     * The done dialog's body text is the phone_number string resource.
     */
    @JvmField
    val doneDialogText: @Composable () -> Unit = { Text(stringResource(R.string.phone_number)) }
}
