/*
 * Builds the Compose screen for creating a task: a title field, a contact picker, a file
 * attachment button and a description field with mention suggestions. All form state lives in
 * CreateTaskViewModel. The screen reads that state, forwards each edit to a setter, and calls
 * createTask from the check action with channel and contact values taken from the navigation
 * arguments. Results come back through the view model's event flow, which AddTaskEventCollector
 * turns into a snackbar, or a toast followed by back navigation. DescriptionField wraps the
 * description input in a dropdown that is driven by the view model's MentionManager.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.tasks.CreateTaskTextField
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldValue
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import com.selderia.mobile.utils.MentionManager

/**
 * The ViewModel defaults to the Hilt-provided instance, so the screen and its description field
 * share one view model for this back stack entry.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AddTaskScreen(
    navHostController: NavHostController,
    createTaskViewModel: CreateTaskViewModel = hiltViewModel()
) {

    /**
     * System
     */
    val scaffoldState = rememberScaffoldState()

    // This context is used by the event collector for toasts and by the attachment callback to
    // resolve file names.
    val context = LocalContext.current


    /**
     * Navigation arguments
     */
    val channelId = navHostController.currentBackStackEntry?.arguments?.getString("channel_id")
    // Each argument is read from the current back stack entry on every recomposition and may be
    // null. It is passed to createTask exactly as read.
    val channelType = navHostController.currentBackStackEntry?.arguments?.getString("channel_type")
    val channelValue =
        navHostController.currentBackStackEntry?.arguments?.getString("channel_value")
    // The "id" navigation argument is sent to createTask as the contact id. It is separate from
    // the contact chosen in the picker.
    val contactId = navHostController.currentBackStackEntry?.arguments?.getString("id")
    // These flags are held by remember, so they survive recomposition but are reset when the
    // screen is recreated.
    var openDialog by remember { mutableStateOf(false) }
    // This flag controls whether the contact dropdown is open, and it also decides whether the tap
    // overlay exists.
    var exposed by remember { mutableStateOf(false) }

    // The same MentionManager instance is handed to DescriptionField, so suggestion state stays in
    // the view model rather than in this composable.
    val mentionSystem = createTaskViewModel.mentionSystem


    /**
     * Attachement
     */
    val startForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled picker, or a result with no URI, leaves the current attachment
            // unchanged. Otherwise both the URI and the name derived from it by getFileName are
            // stored.
            result.data?.data?.let {
                createTaskViewModel.setAttachmentUri(it)
                createTaskViewModel.setAttachmentName(getFileName(context, it))

            }
        }

    }


    // The constant key means collection starts once on first composition and is cancelled when the
    // screen leaves composition. Recomposition does not restart it, so the collector keeps the
    // channelId read at that first pass.
    LaunchedEffect(true) {
        createTaskViewModel.eventFlow.collect(
            AddTaskEventCollector(scaffoldState, context, channelId, navHostController)
        )
    }

    // The content lambda ignores the Scaffold's padding, and the lint warning about that is
    // suppressed. Insets are instead handled by the status bar, navigation bar and IME padding
    // modifiers on the Scaffold.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = "Add task") },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        // No content description is set for the back icon; a tap simply pops the
                        // back stack without saving anything.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = {
                        createTaskViewModel.createTask(channelId, contactId, channelValue, channelType)
                    }) {
                        // Each tap on the check action calls createTask again. The outcome is
                        // reported only through eventFlow, not by a return value.
                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
                elevation = 0.dp
            )
        },
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        content = {
            val scrollState = rememberScrollState()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 5.dp)
                    .padding(top = 20.dp)
            ) {
                // The inner column scrolls vertically, while the outer Box lets the spinner and
                // dialog be layered over it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = dimensionResource(2131165641))
                        .verticalScroll(scrollState)
                ) {
                    // All form rows stack in this full-width column, in the order they appear on
                    // screen.
                    Column(modifier = Modifier.fillMaxWidth()) {

                        /**
                         * Title Field
                         */
                        CreateTaskTextField(
                            label = stringResource(2131886852),
                            placeholder = stringResource(2131886843),
                            value = createTaskViewModel.title.value,
                            onValueChange = { createTaskViewModel.setTitle(it) },
                            errorMessage = "",
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                        )
                        // This bold, half-transparent label heads the contact picker below.
                        Text(
                            text = stringResource(2131886152),
                            modifier = Modifier.padding(top = 16.dp),
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
                        )
                        // The field and its overlay share this Box, so the overlay can size itself
                        // to the field with matchParentSize.
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // The field shows the selected contact's name, or an empty string when
                            // no contact is selected. Because it is read-only and ignores edits,
                            // it only reflects the view model's state.
                            CreateTaskTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = dimensionResource(2131165642)),
                                placeholder = stringResource(2131886902),
                                value = createTaskViewModel.selectedContact.value?.name ?: "",
                                onValueChange = {},
                                readOnly = true,
                                trailingIcon = {
                                    Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
                                }
                            )
                            // Transparent overlay so a tap on the read-only field opens the menu
                            if (!exposed) {
                                // The overlay is drawn after the field, so it sits on top and
                                // receives the tap. It exists only while the menu is closed.
                                Box(
                                    modifier = Modifier
                                        .matchParentSize()
                                        .clickable { exposed = true }
                                )
                            }
                            // The menu height is capped at 300dp, so a long contact list scrolls
                            // inside it. Dismissing the menu from outside only resets the flag.
                            DropdownMenu(
                                expanded = exposed,
                                onDismissRequest = { exposed = false },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colors.surface)
                                    .padding(horizontal = 20.dp)
                                    .heightIn(max = 300.dp),
                                properties = PopupProperties()
                            ) {
                                // One item is shown for each contact in the view model's list, so
                                // an empty list opens an empty menu. Choosing a contact stores it
                                // and closes the menu.
                                createTaskViewModel.contacts.value.forEach { contact ->
                                    DropdownMenuItem(onClick = {
                                        createTaskViewModel.selectContact(contact)
                                        exposed = false
                                    }) {
                                        Text(text = contact.name)
                                    }
                                }
                            }
                        }
                        // The row holds a single item, which shows text only when an attachment
                        // name is set. With no attachment, the row is empty.
                        LazyRow(modifier = Modifier.padding(bottom = 12.dp)) {
                            item {
                                val attachmentName = createTaskViewModel.attachmentName.value
                                if (attachmentName != null) Text(text = attachmentName)
                            }
                        }
                        // The launcher is asked for content of any MIME type. Its result is
                        // handled by the callback registered with
                        // rememberLauncherForActivityResult above.
                        TextButton(
                            onClick = {
                                startForResult.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
                            },
                            contentPadding = PaddingValues(start = 0.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                        ) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                            Text(text = "Attach file")
                        }

                        /**
                         * Description Field
                         */
                        DescriptionField(
                            mentionSystem,
                            createTaskViewModel.description.value,
                            createTaskViewModel::setDescription
                        )
                    }
                }

                // The spinner is centered over the form while isLoading is true. It is declared
                // after the column, so it draws on top.
                if (createTaskViewModel.isLoading.value) CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
                // Both dismissing and confirming this dialog pop the back stack, so either action
                // leaves the screen.
                if (openDialog) AlertDialog(
                    onDismissRequest = { navHostController.popBackStack() },
                    confirmButton = {
                        TextButton(onClick = { navHostController.popBackStack() }) {
                            Text(text = "OK")
                        }
                    },
                    title = { Text(text = "Add task") },
                    text = { Text(text = "The task is added") }
                )
            }
        }
    )

}

/**
 * The description input and the mention suggestion menu are kept in one ExposedDropdownMenuBox.
 * The text travels back to the caller through onDescriptionChanged as a TextFieldValue, so the
 * selection and cursor travel with it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DescriptionField(
    mentionSystem: MentionManager,
    descriptionValue: TextFieldValue,
    onDescriptionChanged: (TextFieldValue) -> Unit
) {
    // Suggestions appear only when the manager's flag is on and at least one suggestion exists.
    // For example, the flag set with zero suggestions keeps the menu hidden.
    val showDropdown =
        mentionSystem.showSuggestions.value && mentionSystem.suggestions.value.isNotEmpty()

    // Because IgnoreBooleanLambda is passed here, taps on the box never toggle expansion. Only the
    // mention state opens or closes the menu.
    ExposedDropdownMenuBox(
        expanded = showDropdown,
        onExpandedChange = IgnoreBooleanLambda
    ) {
        // The field is multi-line, at least 200dp tall, and limited to five visible lines. Every
        // change is forwarded unchanged to onDescriptionChanged.
        outlinedTextFieldValue(
            modifier = Modifier
                .heightIn(min = 200.dp)
                .padding(top = 16.dp),
            label = stringResource(2131886323),
            placeholder = stringResource(2131886841),
            value = descriptionValue,
            onValueChange = {
                onDescriptionChanged(it)
            },
            errorMessage = "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = false,
            maxLines = 5
        )

        // The menu recomputes the same condition as showDropdown. Its empty onDismissRequest means
        // an outside tap does not close it; only a change in the mention state does.
        DropdownMenu(
            expanded = mentionSystem.showSuggestions.value &&
                    mentionSystem.suggestions.value.isNotEmpty(),
            onDismissRequest = {},
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = 20.dp)
                .heightIn(max = 300.dp),
            properties = PopupProperties()
        ) {
            // A MentionDropdownContent is built from the manager, and its invoke is called inside
            // this menu's content scope, so whatever it emits becomes the menu's entries.
            MentionDropdownContent(
                mentionSystem = mentionSystem,
            ).let { with(it) { invoke() } }
        }
    }
}
