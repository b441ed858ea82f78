/*
 * Forwards screen-side names to members of LoginViewModel, HomeViewModel, TasksListViewModel and
 * ContactsViewModel, so screens read and write the view models' own state holders. A few helpers
 * do more than forward. The login field helpers write the view model's state directly, and
 * resetPassword moves the auth state through loading to a result. The null-tolerant forEach lets a
 * screen iterate a contacts index before it has loaded.
 */
package com.selderia.mobile.presentation.ui.screens

import auth.AuthState
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import com.selderia.mobile.presentation.viewmodels.auth.SocialProvider
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.utils.isValidEmail
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListEvent
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.getTaskListByStatusCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import app.model2.User
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import contact.dto.Contact
import models.Task
import models.TaskStatus
import kotlinx.coroutines.flow.StateFlow
import validation.BusinessNameState

// Members the screens of this package call under other names than the view models declare them:
// each forwards to the declared member.

/** Starts the sign-in with a social provider (named argument form of the login screen). */
internal fun LoginViewModel.socialSignIn(provider: SocialProvider) = socialSignIn(socialSignIn = provider)

/** Forgets which login field had the focus. */
internal fun LoginViewModel.onClearFocus() {
    currentFocus.value = ""
}

/** Stores the typed e-mail. */
internal fun LoginViewModel.updateEmail(value: String) = onEmailChanged(value)

/** Marks the e-mail valid or invalid. */
internal fun LoginViewModel.validateEmail(value: String) {
    // Sets one of two outcomes from isValidEmail alone. No other validation state is ever written
    // here.
    emailValidation.value = if (isValidEmail(value)) BusinessNameState.VALID_EMAIL else BusinessNameState.INVALID_EMAIL
}

/** Stores the typed password. */
internal fun LoginViewModel.updateField(value: String) = onPasswordChanged(value)

/** Empties both login fields. */
internal fun LoginViewModel.clearFields() {
    // Writes the field states directly rather than through onEmailChanged and onPasswordChanged,
    // so anything those handlers do besides storing does not run.
    email.value = ""
    password.value = ""
}

/** Number of unread notifications (the bell's badge). */
internal val HomeViewModel.unreadNotificationCount: Flow<Int> get() = notificationsBadgeCount

/** The login form's sign-in state (loading, error, link sent...). */
internal val LoginViewModel.formState: StateFlow<AuthState> get() = authState

/**
 * Sets the new password of a reset link; on success the reset form gives way to the success view
 * (validResetToken false), on failure the error state shows.
 */
internal suspend fun LoginViewModel.resetPassword(newPassword: String, resetToken: String) {
    // Set before the suspending call, so the form shows loading for the whole request.
    _authState.value = AuthState.LOADING
    // A failure with isNetworkError true becomes NETWORK_ERROR. Every other failure becomes
    // CREDENTIAL_ERROR.
    when (val result = authRepository.resetPassword(newPassword, resetToken)) {
        is Result.Success -> {
            _authState.value = AuthState.SINGOUT
            validResetToken.value = false
        }
        is Result.Failure -> _authState.value =
            if (result.isNetworkError) AuthState.NETWORK_ERROR else AuthState.CREDENTIAL_ERROR
    }
}

/** Index of the selected tasks tab (open, done, archived). */
internal val TasksListViewModel.selectedTabIndex: MutableState<Int> get() = tabIndexState

/** Load state of the tasks of the selected status. */
internal val TasksListViewModel.tasksState: MutableState<UiState<List<Task>>> get() = uiState

/** Status whose tasks are listed. */
internal val TasksListViewModel.selectedStatus: MutableState<TaskStatus> get() = taskListStatusState

/** One-time events of the tasks list (refresh...). */
internal val TasksListViewModel.events: SharedFlow<TasksListEvent> get() = eventFlow

/** Reloads the tasks of the selected status; a silent update keeps the list shown meanwhile. */
internal suspend fun TasksListViewModel.getTaskListByStatus(silentUpdate: Boolean) =
    getTaskListByStatusCoroutine(this, silentUpdate)

/** The signed-in user as state: null until the user flow's first value. */
@Composable
internal fun Flow<User?>.collectAsState(): State<User?> = collectAsState(initial = null)

/** Reloads the contacts list (pull to refresh, retry). */
internal fun ContactsViewModel.refreshContactsAction() = getAllContacts()

/** Runs [action] on each letter group of a contacts index; nothing while there is none. */
internal inline fun Map<Char, List<Contact>>?.forEach(action: (Map.Entry<Char, List<Contact>>) -> Unit) {
    // A null map and an empty map both run action zero times. Entries come in the map's own
    // iteration order.
    this?.entries?.forEach(action)
}

/** Reloads the contacts list. */
internal fun ContactsViewModel.fetchAllContacts() = getAllContacts()

/** Contact id of the in-app support contact (left out of the contact picker). */
internal fun com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel.getSupportId(): androidx.compose.runtime.MutableState<String> =
    yobiSupportId
