/*
 * Renders the edit-task form and wires it to EditTaskViewModel: fields read view-model state on
 * each recomposition and write back through its setters, while the top-bar check, the archive
 * dialog and the file chooser call the view model's actions. A single LaunchedEffect loads the
 * task by the id from the current back-stack arguments, then collects the view model's event flow
 * through EditTaskEventHandler, which shows errors or navigates back. Local remembered flags only
 * drive the dialogs and the project menu; the task data itself is read from the view model.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString as TextInput
import com.selderia.mobile.presentation.ui.theme.Red500 as ArchiveButtonColor
import androidx.compose.ui.graphics.Color.Companion.White as ArchiveButtonContentColor
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel

@Composable
fun EditTaskScreen(
    navHostController: NavHostController,
    editTaskViewModel: EditTaskViewModel = hiltViewModel()
) {
    // Read on every composition from the route arguments; it is null only when the entry or its
    // arguments are missing, and Bundle.getInt returns 0 rather than null when the bundle exists
    // but the key is absent.
    val taskId = navHostController.currentBackStackEntry?.arguments?.getInt("task_id")
    val scaffoldState = rememberScaffoldState()
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // These flags survive recomposition through remember but reset if the screen leaves
    // composition; openDialog drives the discard dialog at the bottom, showArchiveDialog the
    // archive confirmation, and exposed the project dropdown.
    val openDialog = remember { mutableStateOf(false) }
    val showArchiveDialog = remember { mutableStateOf(false) }
    val exposed = remember { mutableStateOf(false) }

    // Picks a file to attach to the task
    val startForResult = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a successful result with a non-null content URI is stored; cancelling the
            // chooser or getting a result without data leaves the view model unchanged.
            val data = result.data?.data
            if (data != null) {
                // The URI and the name from queryDisplayName are handed over in two separate
                // calls, URI first.
                editTaskViewModel.setFilePermissionUri(data)
                editTaskViewModel.setFilePermission(queryDisplayName(context, data))
            }
        }
    }

    // Read once per composition and passed to MentionTextField together with the description text.
    val mentionSystem = editTaskViewModel.mentionSystem

    // Keyed on a constant, so the effect starts once when the screen enters composition, is not
    // restarted by recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(true) {
        // With a null id the load is skipped and only event collection runs.
        if (taskId != null) {
            editTaskViewModel.loadTaskDetails(taskId)
        }
        // Runs after the load call in the same coroutine; for a flow that never completes, collect
        // never returns, so any step placed after it would not run.
        editTaskViewModel.eventFlow.collect(EditTaskEventHandler(scaffoldState, context, navHostController))
    }

    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.edit_task)) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        // Back pops the stack directly, without going through the discard dialog
                        // below.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { editTaskViewModel.editTask(taskId) }) {
                        // Tapping this calls editTask with taskId as read above, possibly null;
                        // the screen does not wait for a result here, and reactions arrive through
                        // the events collected in the effect.
                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                elevation = 0.dp
            )
        }
    ) {
        // Confirming calls archiveTask with taskId and clears the flag at once, without waiting
        // for the archive to finish; dismissing or cancelling only clears the flag.
        if (showArchiveDialog.value) {
            AlertDialog(
                onDismissRequest = { showArchiveDialog.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        editTaskViewModel.archiveTask(taskId)
                        showArchiveDialog.value = false
                    }) {
                        Text(text = stringResource(R.string.archive))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showArchiveDialog.value = false }) {
                        Text(text = stringResource(R.string.cancel))
                    }
                },
                title = { Text(text = stringResource(R.string.archive_task)) },
                text = { Text(text = stringResource(R.string.archive_task_confirmation)) }
            )
        }
        // The Box stacks the scrolling form, the loading spinner and the discard dialog, so the
        // spinner is drawn centred over the form.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 5.dp)
        ) {
            // The whole form scrolls as one column; its padding comes from a dimension resource
            // given by numeric id.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(2131165641))
                    .verticalScroll(scrollState)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Shows the view model's title and sends each keystroke back through setTitle;
                    // the error text is always passed as an empty string.
                    TextInput(
                        modifier = Modifier.padding(vertical = dimensionResource(2131165642)),
                        label = stringResource(2131886852),
                        placeholder = stringResource(2131886843),
                        value = editTaskViewModel.title.value,
                        onValueChange = { editTaskViewModel.setTitle(it) },
                        error = "",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    )

                    Text(
                        text = stringResource(2131886152),
                        modifier = Modifier.padding(top = 20.dp, bottom = 10.dp),
                        color = MaterialTheme.colors.onBackground.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
                    )

                    // The project selector layers a read-only text field, a transparent click
                    // catcher and the dropdown menu in one Box.
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Read-only with a no-op onValueChange, so its text changes only when
                        // selectedProject changes; with no project selected it shows an empty
                        // string.
                        TextInput(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(2131165642)),
                            placeholder = stringResource(2131886902),
                            value = editTaskViewModel.selectedProject.value?.name ?: "",
                            onValueChange = {},
                            readOnly = true,
                            trailingIcon = {
                                Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
                            }
                        )
                        // Overlay on the read-only field so that a tap opens the menu
                        if (!exposed.value) {
                            // It covers the field exactly through matchParentSize, so a tap
                            // anywhere on the field sets exposed; it is only present while the
                            // menu is closed.
                            Box(
                                modifier = Modifier
                                    .matchParentSize()
                                    .clickable { exposed.value = true }
                            )
                        }
                        // The menu is capped at 300 dp of height and closes on outside taps
                        // through onDismissRequest.
                        DropdownMenu(
                            expanded = exposed.value,
                            onDismissRequest = { exposed.value = false },
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colors.surface, RectangleShape)
                                .padding(horizontal = 20.dp)
                                .heightIn(max = 300.dp),
                            properties = PopupProperties()
                        ) {
                            // One item per project in the view model's current list; choosing one
                            // stores it through selectProject and closes the menu, and an empty
                            // list gives an open menu with no items.
                            editTaskViewModel.projects.value.forEach { project ->
                                DropdownMenuItem(onClick = {
                                    editTaskViewModel.selectProject(project)
                                    exposed.value = false
                                }) {
                                    Text(text = project.name)
                                }
                            }
                        }
                    }

                    LazyRow {
                        // Attached files scroll horizontally, each drawn by FileItem, which also
                        // receives the nav controller and the context.
                        items(editTaskViewModel.files.value) { file ->
                            FileItem(file = file, navHostController = navHostController, context = context)
                        }
                    }

                    // Opens the system chooser for content of any MIME type through
                    // ACTION_GET_CONTENT; the picked file comes back through startForResult above.
                    TextButton(
                        onClick = {
                            startForResult.launch(
                                Intent.createChooser(
                                    Intent(Intent.ACTION_GET_CONTENT).apply { type = "*/*" },
                                    context.getString(R.string.attach_file)
                                )
                            )
                        },
                        contentPadding = PaddingValues(start = 0.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                    ) {
                        Icon(imageVector = Icons.Default.AttachFile, contentDescription = null)
                        Text(text = stringResource(R.string.attach_file))
                    }

                    // Description editing goes through MentionTextField, given the mention system,
                    // the current description and setDescription as its change callback.
                    MentionTextField(
                        mentionSystem,
                        editTaskViewModel.description.value,
                        editTaskViewModel::setDescription
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // This button only opens the confirmation dialog; archiveTask is called solely
                    // from that dialog's confirm button.
                    Button(
                        onClick = { showArchiveDialog.value = true },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(vertical = 8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = ArchiveButtonColor,
                            contentColor = ArchiveButtonContentColor
                        ),
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        contentPadding = PaddingValues(12.dp)
                    ) {
                        Text(text = stringResource(R.string.archive_task))
                    }
                }
            }

            // The spinner overlays the form while isLoading is true; the form underneath stays
            // composed and its inputs are not disabled.
            if (editTaskViewModel.isLoading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            // Both dismissing and pressing OK pop the back stack, so once shown this dialog always
            // leaves the screen.
            if (openDialog.value) {
                AlertDialog(
                    onDismissRequest = { navHostController.popBackStack() },
                    confirmButton = {
                        TextButton(onClick = { navHostController.popBackStack() }) {
                            Text(text = stringResource(R.string.ok))
                        }
                    },
                    title = { Text(text = stringResource(R.string.discard_changes)) },
                    text = { Text(text = stringResource(R.string.discard_changes_confirmation)) }
                )
            }
        }
    }
}
