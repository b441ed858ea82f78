/*
 * Creates view models on demand for a dependency-injection component. viewModelFactories pairs
 * each view-model class's fully qualified name with a provider field. SwitchingProvider turns an
 * integer id into one concrete view model. It takes API clients and use cases from this
 * component's provider fields, and preferences, databases and the application context from
 * singletonCImpl. The create helpers build a new repository or FileUtils on every call, so view
 * models never share those objects through them. Every lateinit provider field has to be assigned
 * before viewModelFactories runs or a SwitchingProvider's get() reaches it.
 */
package com.selderia.mobile.core

import androidx.lifecycle.ViewModel
import api.AttachmentUploadApi
import api.AuthApi
import api.ChannelApi
import api.ContactApi
import api.IntegrationApi
import api.InvitationApi
import api.MessageSendApi
import api.OnboardingApi
import api.ReformulateApi
import api.TaskApi
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.TaskRepository
import com.selderia.mobile.domain.usecases.customfields.UnclassifiedChannelCustomFieldsUseCase
import com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel
import com.selderia.mobile.presentation.viewmodels.MainViewModel
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import com.selderia.mobile.presentation.viewmodels.auth.AuthViewModel
import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel
import com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.EditContactEventsViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel
import com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.onboarding.AITeammateOnboardingViewModel
import com.selderia.mobile.presentation.viewmodels.profile.EditProfileEventViewModel
import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursDayEventViewModel
import com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursTimezoneViewModel
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel
import com.selderia.mobile.presentation.viewmodels.settings.EditFacebookChannelViewModel
import com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel
import com.selderia.mobile.presentation.viewmodels.settings.ImportContactSettingViewModel
import com.selderia.mobile.presentation.viewmodels.settings.IntegrationsListViewModel
import com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.general.RingtoneSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.preferences.PreferencesViewModel
import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel
import com.selderia.mobile.presentation.viewmodels.settings.users.UsersInvitesViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.VoiceMemoViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import com.selderia.mobile.presentation.viewmodels.utilities.ImageViewModel
import com.selderia.mobile.presentation.viewmodels.utilities.ShareTextViewModel
import com.selderia.mobile.twiliovoice.TransferCallViewModel
import com.selderia.mobile.utils.FileUtils
import javax.inject.Provider
import scheduledmessages.GetNumberOfScheduledMessagesByChannelIdUseCase
import scheduledmessages.GetScheduledMessagesByIdUseCase
import snippets.GetSnippetsUseCase
import translationprefs.GetUserTranslationPrefsUseCase

/**
 * Holds one provider per view-model class plus the API and use-case providers those view models
 * need. Longer-lived dependencies such as user preferences, the database, shared preferences, the
 * application context and analytics come from singletonCImpl. That reference is a private val, so
 * this component keeps the same one for its whole life.
 */
class ViewModelComponentImpl(
  private val singletonCImpl: ApplicationComponentImpl,
) : ViewModelBase() {
  /**
   * viewModelFactories reads each view-model provider field as the value for the key naming that
   * class. Like every lateinit field here, reading it before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var aITeammateOnboardingViewModelProvider:
      Provider<AITeammateOnboardingViewModel>

  private lateinit var addContactViewModelProvider: Provider<AddContactViewModel>

  private lateinit var addUsersViewModelProvider: Provider<AddUsersViewModel>

  private lateinit var authViewModelProvider: Provider<AuthViewModel>

  /**
   * The day-event and timezone business-hours screens each have their own provider. Their
   * SwitchingProvider cases, 5 and 6, build both view models from the channels API alone.
   */
  private lateinit var businessHoursDayEventViewModelProvider:
      Provider<BusinessHoursDayEventViewModel>

  private lateinit var businessHoursTimezoneViewModelProvider:
      Provider<BusinessHoursTimezoneViewModel>

  /**
   * Source of the onboarding API. SwitchingProvider reads it in case 1
   * (AITeammateOnboardingViewModel) and case 41 (PhoneChannelSettingsViewModel).
   */
  private lateinit var provideOnboardingApiProvider: Provider<OnboardingApi>

  private lateinit var businessInfoViewModelProvider: Provider<BusinessInfoViewModel>

  private lateinit var changePasswordViewModelProvider: Provider<ChangePasswordViewModel>

  private lateinit var channelsViewModelProvider: Provider<ChannelsViewModel>

  private lateinit var connectIntegrationViewModelProvider: Provider<ConnectIntegrationViewModel>

  private lateinit var contactsViewModelProvider: Provider<ContactsViewModel>

  private lateinit var conversationNotesViewModelProvider: Provider<ConversationNotesViewModel>

  /**
   * Source of the message-sending API. SwitchingProvider reads it in twelve cases: 12, 13, 24, 31,
   * 37, 40, 47, 48, 51, 54, 59 and 62. These cover the conversation, notes, search, comments,
   * snippets, share-text, team-chat and voice-memo screens.
   */
  private lateinit var provideMessageApiProvider: Provider<MessageSendApi>

  /**
   * Source of the attachment upload API. SwitchingProvider reads it in six cases: 12, 13, 27, 41,
   * 43 and 59.
   */
  private lateinit var provideMediaApiProvider: Provider<AttachmentUploadApi>

  /**
   * Use case for counting scheduled messages by channel. SwitchingProvider reads it in case 13
   * (ConversationViewModel) and case 59 (UnclassifiedChannelDetailViewModel).
   */
  private lateinit var
      bindGetScheduledMessagesNumberByChannelIdUseCaseProvider:
      Provider<GetNumberOfScheduledMessagesByChannelIdUseCase>

  /**
   * User translation-preferences use case. It is read by the same two cases as the scheduled-count
   * use case, 13 and 59.
   */
  private lateinit var bindGetUserTranslationPrefsUseCaseProvider:
      Provider<GetUserTranslationPrefsUseCase>

  /**
   * Keyed under the conversation view model's class name. Its SwitchingProvider case, 13, needs
   * four dependencies, all taken from this component rather than singletonCImpl.
   */
  private lateinit var conversationViewModelProvider: Provider<ConversationViewModel>

  private lateinit var createRoomViewModelProvider: Provider<CreateRoomViewModel>

  private lateinit var createTaskViewModelProvider: Provider<CreateTaskViewModel>

  private lateinit var createUserFromInviteViewModelProvider: Provider<CreateUserFromInviteViewModel>

  private lateinit var dialerViewModelProvider: Provider<DialerViewModel>

  private lateinit var editBusinessHoursViewModelProvider: Provider<EditBusinessHoursViewModel>

  private lateinit var editContactEventsViewModelProvider: Provider<EditContactEventsViewModel>

  private lateinit var editFacebookChannelViewModelProvider: Provider<EditFacebookChannelViewModel>

  private lateinit var editProfileEventViewModelProvider: Provider<EditProfileEventViewModel>

  private lateinit var editTaskViewModelProvider: Provider<EditTaskViewModel>

  private lateinit var facebookViewModelProvider: Provider<FacebookViewModel>

  private lateinit var fullTextSearchViewModelProvider: Provider<FullTextSearchViewModel>

  private lateinit var homeViewModelProvider: Provider<HomeViewModel>

  private lateinit var hubspotSettingsViewModelProvider: Provider<HubspotSettingsViewModel>

  private lateinit var imageViewModelProvider: Provider<ImageViewModel>

  private lateinit var importContactSettingViewModelProvider: Provider<ImportContactSettingViewModel>

  private lateinit var importDeviceContactsViewModelProvider: Provider<ImportDeviceContactsViewModel>

  private lateinit var integrationsListViewModelProvider: Provider<IntegrationsListViewModel>

  private lateinit var interactionCommentsViewModelProvider: Provider<InteractionCommentsViewModel>

  /**
   * Source of the invitation API. SwitchingProvider reads it in case 32 (InviteUserViewModel) and
   * case 60 (UsersInvitesViewModel), each paired with user preferences.
   */
  private lateinit var provideInviteUserApiProvider: Provider<InvitationApi>

  private lateinit var inviteUserViewModelProvider: Provider<InviteUserViewModel>

  private lateinit var loginViewModelProvider: Provider<LoginViewModel>

  private lateinit var mainViewModelProvider: Provider<MainViewModel>

  private lateinit var manageUsersViewModelProvider: Provider<ManageUsersViewModel>

  /**
   * Source of the reformulation API. SwitchingProvider case 36 combines it with the database and
   * user preferences from singletonCImpl.
   */
  private lateinit var
      provideMessageManipulationApiProvider: Provider<ReformulateApi>

  private lateinit var
      messageReformulationViewModelProvider: Provider<MessageReformulationViewModel>

  private lateinit var newMessageViewModelProvider: Provider<NewMessageViewModel>

  private lateinit var newSignUpViewModelProvider: Provider<NewSignUpViewModel>

  private lateinit var notificationSettingsViewModelProvider: Provider<NotificationSettingsViewModel>

  private lateinit var notificationsViewModelProvider: Provider<NotificationsViewModel>

  private lateinit var phoneChannelSettingsViewModelProvider: Provider<PhoneChannelSettingsViewModel>

  private lateinit var preferencesViewModelProvider: Provider<PreferencesViewModel>

  private lateinit var profileViewModelProvider: Provider<ProfileViewModel>

  private lateinit var recentInteractionViewModelProvider: Provider<RecentInteractionViewModel>

  private lateinit var ringtoneSettingsViewModelProvider: Provider<RingtoneSettingsViewModel>

  /**
   * Use case for fetching scheduled messages by id. SwitchingProvider reads it in case 46
   * (ScheduledMessagesViewModel, its sole argument) and case 59.
   */
  private lateinit var
      bindGetScheduledMessagesByIdUseCaseProvider:
      Provider<GetScheduledMessagesByIdUseCase>

  private lateinit var scheduledMessagesViewModelProvider: Provider<ScheduledMessagesViewModel>

  /**
   * Snippets use case. SwitchingProvider case 37 passes it to NewMessageViewModel together with
   * the message API.
   */
  private lateinit var bindGetSnippetsUseCaseProvider: Provider<GetSnippetsUseCase>

  /**
   * Custom-fields use case for unclassified channels. SwitchingProvider case 59 reads it alongside
   * the other three use cases of this component.
   */
  private lateinit var
      bindGetUnclassifiedChannelCustomFieldsUseCaseProvider:
      Provider<UnclassifiedChannelCustomFieldsUseCase>

  // Maps each view-model class name to the provider that creates it.
  override fun viewModelFactories(): h6.M_2<String, Provider<out ViewModel>> {
    // Rejects a negative expected size before the builder is created.
    kotlin.jvm.internal.I_2.j(63, "expectedSize")
    // The 63 passed here equals the number of entries added below and the highest
    // SwitchingProvider id. Keep all three in step when a view model is added or removed.
    var mapBuilder: h6.v_2.a_2<String, Provider<out ViewModel>> = h6.v_2.a_2(63)
    // Keys are literal strings, not derived from the class objects. Renaming a view-model class or
    // moving it to another package leaves a stale key here until this string is edited to match
    // the new fully qualified name.
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.onboarding.AITeammateOnboardingViewModel",
        aITeammateOnboardingViewModelProvider)
    // Entries follow the alphabetical order of the simple class names, which is also the order of
    // the SwitchingProvider ids. AITeammateOnboardingViewModel comes first and matches id 1;
    // YobiNumberViewModel comes last and matches id 63.
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel", addContactViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel", addUsersViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.auth.AuthViewModel", authViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursDayEventViewModel",
        businessHoursDayEventViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursTimezoneViewModel",
        businessHoursTimezoneViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel", businessInfoViewModelProvider)
    // ChangePasswordViewModel, MainViewModel and ProfileViewModel sit directly in the
    // presentation.viewmodels package with no sub-package. Their keys therefore lack the extra
    // segment the other keys carry.
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel", changePasswordViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel", channelsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel",
        connectIntegrationViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel", contactsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel",
        conversationNotesViewModelProvider)
    // ConversationNotesViewModel comes before ConversationViewModel because ordering goes by
    // simple name, and "ConversationN" sorts before "ConversationV".
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel", conversationViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel", createRoomViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel", createTaskViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel", createUserFromInviteViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.home.DialerViewModel", dialerViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel", editBusinessHoursViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.contacts.EditContactEventsViewModel", editContactEventsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.EditFacebookChannelViewModel",
        editFacebookChannelViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.profile.EditProfileEventViewModel", editProfileEventViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel", editTaskViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel", facebookViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel", fullTextSearchViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.home.HomeViewModel", homeViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel",
        hubspotSettingsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.utilities.ImageViewModel", imageViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.ImportContactSettingViewModel",
        importContactSettingViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel",
        importDeviceContactsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.IntegrationsListViewModel", integrationsListViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel",
        interactionCommentsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel", inviteUserViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel", loginViewModelProvider)
    // MainViewModel's key has no sub-package. Its SwitchingProvider case, 34, is one of five built
    // from the auth API plus user preferences.
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.MainViewModel", mainViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel", manageUsersViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel",
        messageReformulationViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel", newMessageViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel", newSignUpViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel",
        notificationSettingsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel", notificationsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel",
        phoneChannelSettingsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.preferences.PreferencesViewModel",
        preferencesViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.ProfileViewModel", profileViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel",
        recentInteractionViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.general.RingtoneSettingsViewModel",
        ringtoneSettingsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel",
        scheduledMessagesViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel", selectAContactViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.utilities.ShareTextViewModel", shareTextViewModelProvider)
    // SignUpViewModel and NewSignUpViewModel are separate keys with separate providers.
    // SwitchingProvider builds both around createAuthRepository: NewSignUpViewModel adds the
    // application context, SignUpViewModel adds user preferences.
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel", signUpViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel", slackSettingsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel", snippetsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel", taskDetailsViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel", tasksListViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel",
        teamChatConversationViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel",
        teamChatNewMessageViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel", teamChatRecentViewModelProvider)
    // This key lies in the twiliovoice package, outside presentation.viewmodels, matching where
    // TransferCallViewModel is imported from.
    mapBuilder.b("com.selderia.mobile.twiliovoice.TransferCallViewModel", transferCallViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel",
        translationPreferencesViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel",
        unclassifiedChannelDetailViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.settings.users.UsersInvitesViewModel", usersInvitesViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel", viewContactViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.teamchat.VoiceMemoViewModel", voiceMemoViewModelProvider)
    mapBuilder.b("com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel", yobiNumberViewModelProvider)
    // Nothing is cached across calls. Every call of viewModelFactories starts a new builder and
    // repeats all 63 insertions before returning.
    return mapBuilder.a()
  }

  /**
   * Builds a new AuthRepository on every call. It uses the auth and channels APIs of this
   * component plus the token API, user preferences, database and analytics manager of
   * singletonCImpl. SwitchingProvider cases 4, 17, 33, 38, 49 and 63 each call it, so those view
   * models get distinct repository objects.
   */
  fun createAuthRepository(): AuthRepository = AuthRepository(
      provideAuthApiProvider.get(), singletonCImpl.provideTokenApiProvider.get(),
      singletonCImpl.userPreferencesProvider.get(), provideChannelsApiProvider.get(),
      singletonCImpl.provideDataBaseProvider.get(),
      singletonCImpl.bindAnalyticsManagerProvider.get())

  /**
   * Returns a new FileUtils over the application context on each call. Eleven SwitchingProvider
   * cases call it directly: 10, 11, 27, 29, 41, 43, 44, 47, 48, 59 and 61. createContactRepository
   * also calls it.
   */
  fun createDeviceUtils(): FileUtils = FileUtils(singletonCImpl.provideApplicationContextProvider.get())

  /**
   * Builds a new ChannelsRepository from the channels API plus the user preferences and database
   * of singletonCImpl. SwitchingProvider case 25 (HomeViewModel) calls it.
   */
  fun createChannelRepository(): ChannelsRepository =
      ChannelsRepository(provideChannelsApiProvider.get(), singletonCImpl.userPreferencesProvider.get(),
          singletonCImpl.provideDataBaseProvider.get())

  /**
   * Builds a new TaskRepository from the task API and the application context. SwitchingProvider
   * cases 25, 53 and 56 call it.
   */
  fun createTaskRepository(): TaskRepository =
      TaskRepository(provideTaskApiProvider.get(), singletonCImpl.provideApplicationContextProvider.get())

  /**
   * Builds a new ContactsRepository for SwitchingProvider cases 2, 11 and 25. Each of those calls
   * gets its own instance.
   */
  fun createContactRepository(): ContactsRepository {
    // createDeviceUtils runs inline, so each contacts repository holds its own FileUtils.
    // ContactsViewModel (case 11) therefore ends up with two distinct FileUtils objects: one
    // passed directly and one inside its repository.
    return ContactsRepository(provideContactsApiProvider.get(), createDeviceUtils(),
        singletonCImpl.provideApplicationContextProvider.get(), singletonCImpl.provideDataBaseProvider.get(),
        singletonCImpl.userPreferencesProvider.get())
  }

  /**
   * Provider that builds the view model chosen by id each time get() is called. Construction only
   * stores the components and the id; no view model or dependency is created until get() runs.
   */
  class SwitchingProvider<T>(
    private val singletonCImpl: ApplicationComponentImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val viewModelCImpl: ViewModelComponentImpl,
    private val id: Int,
  ) : Provider<T> {
    /**
     * The cast to T is unchecked because T is erased at run time. A provider whose id does not
     * match its declared type returns here without error and fails with ClassCastException where
     * the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // Dispatch uses the id alone, from 1 to 63, in the same order as the keys in
      // viewModelFactories. Each match builds a new view model and fetches its dependencies at
      // that moment. Any other id, such as 0 or 64, reaches the else branch and throws
      // AssertionError carrying that id.
      when (id) {
        // Shared preferences come from singletonCImpl here and in cases 17, 42, 43 and 59.
        1 -> return AITeammateOnboardingViewModel(viewModelCImpl.provideOnboardingApiProvider.get(),
            singletonCImpl.provideSharedPreferencesProvider.get()) as T
        // The contacts API reaches AddContactViewModel twice: directly, and again inside the
        // repository from createContactRepository. Both come from provideContactsApiProvider.
        2 -> return AddContactViewModel(viewModelCImpl.provideContactsApiProvider.get(), viewModelCImpl.createContactRepository(),
            singletonCImpl.userPreferencesProvider.get()) as T
        // This is the first of eleven cases built from the channels API alone. The others are 5,
        // 6, 14, 18, 20, 23, 28, 39, 45 and 55.
        3 -> return AddUsersViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        // The view model's only dependency is a freshly built AuthRepository. Login (case 33) is
        // built the same way.
        4 -> return AuthViewModel(viewModelCImpl.createAuthRepository()) as T
        5 -> return BusinessHoursDayEventViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        6 -> return BusinessHoursTimezoneViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        // Auth API plus user preferences is the shape of five cases: 7, 8, 16, 21 and 34.
        7 -> return BusinessInfoViewModel(viewModelCImpl.provideAuthApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        8 -> return ChangePasswordViewModel(viewModelCImpl.provideAuthApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        // The application context comes from singletonCImpl, while the channels API comes from
        // this component.
        9 -> return ChannelsViewModel(singletonCImpl.provideApplicationContextProvider.get(),
            viewModelCImpl.provideChannelsApiProvider.get()) as T
        // The integration API used here also feeds cases 26, 30, 40 and 50. This case alone pairs
        // it with a new FileUtils.
        10 -> return ConnectIntegrationViewModel(singletonCImpl.provideApplicationContextProvider.get(),
            viewModelCImpl.provideIntegrationApiProvider.get(), viewModelCImpl.createDeviceUtils()) as T
        11 -> return ContactsViewModel(viewModelCImpl.provideContactsApiProvider.get(), viewModelCImpl.createDeviceUtils(),
            singletonCImpl.provideDataBaseProvider.get(), singletonCImpl.userPreferencesProvider.get(),
            viewModelCImpl.createContactRepository()) as T
        // Notes and the full conversation screen (case 13) both take the message and media APIs,
        // in that order. Case 13 adds two use cases.
        12 -> return ConversationNotesViewModel(viewModelCImpl.provideMessageApiProvider.get(),
            viewModelCImpl.provideMediaApiProvider.get()) as T
        // For id 13, the result is a ConversationViewModel built from the message API, the media
        // API, the scheduled-count use case and the translation-preferences use case, all read
        // from this component.
        13 -> return ConversationViewModel(viewModelCImpl.provideMessageApiProvider.get(),
            viewModelCImpl.provideMediaApiProvider.get(), viewModelCImpl.bindGetScheduledMessagesNumberByChannelIdUseCaseProvider.get(),
            viewModelCImpl.bindGetUserTranslationPrefsUseCaseProvider.get()) as T
        14 -> return CreateRoomViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        // The task API feeds cases 15, 22, 25, 52 and 53. Cases 25 and 53 also build a
        // TaskRepository that reads the same provider.
        15 -> return CreateTaskViewModel(viewModelCImpl.provideTaskApiProvider.get()) as T
        16 -> return CreateUserFromInviteViewModel(viewModelCImpl.provideAuthApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        // The dialer combines the channels API, shared preferences and a new AuthRepository, which
        // itself reads the channels API provider again.
        17 -> return DialerViewModel(viewModelCImpl.provideChannelsApiProvider.get(),
            singletonCImpl.provideSharedPreferencesProvider.get(), viewModelCImpl.createAuthRepository()) as T
        18 -> return EditBusinessHoursViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        19 -> return EditContactEventsViewModel(viewModelCImpl.provideContactsApiProvider.get()) as T
        20 -> return EditFacebookChannelViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        21 -> return EditProfileEventViewModel(viewModelCImpl.provideAuthApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        22 -> return EditTaskViewModel(viewModelCImpl.provideTaskApiProvider.get()) as T
        23 -> return FacebookViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        24 -> return FullTextSearchViewModel(viewModelCImpl.provideMessageApiProvider.get()) as T
        // Eight arguments. Each get() builds three new repositories, and the ContactsRepository
        // among them brings its own FileUtils. The task API provider is read twice: once directly
        // and once inside createTaskRepository.
        25 -> return HomeViewModel(singletonCImpl.provideApplicationContextProvider.get(),
            viewModelCImpl.provideChannelsApiProvider.get(), viewModelCImpl.provideAuthApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get(), viewModelCImpl.provideTaskApiProvider.get(),
            viewModelCImpl.createTaskRepository(), viewModelCImpl.createContactRepository(),
            viewModelCImpl.createChannelRepository()) as T
        26 -> return HubspotSettingsViewModel(viewModelCImpl.provideIntegrationApiProvider.get()) as T
        // The image screen needs only the media API and a new FileUtils.
        27 -> return ImageViewModel(viewModelCImpl.provideMediaApiProvider.get(), viewModelCImpl.createDeviceUtils()) as T
        28 -> return ImportContactSettingViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        29 -> return ImportDeviceContactsViewModel(viewModelCImpl.provideContactsApiProvider.get(), viewModelCImpl.createDeviceUtils()) as T
        30 -> return IntegrationsListViewModel(viewModelCImpl.provideIntegrationApiProvider.get()) as T
        31 -> return InteractionCommentsViewModel(viewModelCImpl.provideMessageApiProvider.get()) as T
        // Invitation API plus user preferences, the same arguments that case 60 passes to
        // UsersInvitesViewModel.
        32 -> return InviteUserViewModel(viewModelCImpl.provideInviteUserApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        33 -> return LoginViewModel(viewModelCImpl.createAuthRepository()) as T
        34 -> return MainViewModel(viewModelCImpl.provideAuthApiProvider.get(), singletonCImpl.userPreferencesProvider.get()) as T
        35 -> return ManageUsersViewModel(viewModelCImpl.provideChannelsApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        36 -> return MessageReformulationViewModel(viewModelCImpl.provideMessageManipulationApiProvider.get(),
            singletonCImpl.provideDataBaseProvider.get(), singletonCImpl.userPreferencesProvider.get()) as T
        // The snippets use case enters only through this case.
        37 -> return NewMessageViewModel(viewModelCImpl.provideMessageApiProvider.get(),
            viewModelCImpl.bindGetSnippetsUseCaseProvider.get()) as T
        38 -> return NewSignUpViewModel(singletonCImpl.provideApplicationContextProvider.get(),
            viewModelCImpl.createAuthRepository()) as T
        39 -> return NotificationSettingsViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        // Six arguments: four APIs from this component (integration, message, contacts, channels)
        // plus the application context and user preferences from singletonCImpl.
        40 -> return NotificationsViewModel(singletonCImpl.provideApplicationContextProvider.get(),
            viewModelCImpl.provideIntegrationApiProvider.get(), viewModelCImpl.provideMessageApiProvider.get(),
            viewModelCImpl.provideContactsApiProvider.get(), viewModelCImpl.provideChannelsApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        // Five arguments, and the only case that reads both the onboarding API and the media API.
        41 -> return PhoneChannelSettingsViewModel(viewModelCImpl.provideChannelsApiProvider.get(), viewModelCImpl.createDeviceUtils(),
            viewModelCImpl.provideMediaApiProvider.get(), viewModelCImpl.provideOnboardingApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        42 -> return PreferencesViewModel(viewModelCImpl.provideChannelsApiProvider.get(),
            singletonCImpl.provideSharedPreferencesProvider.get()) as T
        // Six arguments, mixing auth, media and contacts APIs with user preferences, shared
        // preferences and a new FileUtils.
        43 -> return ProfileViewModel(viewModelCImpl.provideAuthApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(),
            viewModelCImpl.createDeviceUtils(), viewModelCImpl.provideMediaApiProvider.get(),
            viewModelCImpl.provideContactsApiProvider.get()) as T
        44 -> return RecentInteractionViewModel(viewModelCImpl.provideContactsApiProvider.get(),
            viewModelCImpl.provideChannelsApiProvider.get(), viewModelCImpl.createDeviceUtils()) as T
        45 -> return RingtoneSettingsViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        // The scheduled-by-id use case is this view model's sole dependency.
        46 -> return ScheduledMessagesViewModel(viewModelCImpl.bindGetScheduledMessagesByIdUseCaseProvider.get()) as T
        // Six arguments, combining the database, user preferences and application context from
        // singletonCImpl with a new FileUtils and the message API.
        47 -> return SelectAContactViewModel(singletonCImpl.provideApplicationContextProvider.get(),
            singletonCImpl.provideContactsApiProvider.get(), viewModelCImpl.createDeviceUtils(),
            singletonCImpl.provideDataBaseProvider.get(), singletonCImpl.userPreferencesProvider.get(),
            viewModelCImpl.provideMessageApiProvider.get()) as T
        48 -> return ShareTextViewModel(viewModelCImpl.provideMessageApiProvider.get(),
            singletonCImpl.provideDataBaseProvider.get(), viewModelCImpl.createDeviceUtils(),
            singletonCImpl.provideApplicationContextProvider.get()) as T
        49 -> return SignUpViewModel(viewModelCImpl.createAuthRepository(),
            singletonCImpl.userPreferencesProvider.get()) as T
        50 -> return SlackSettingsViewModel(viewModelCImpl.provideIntegrationApiProvider.get()) as T
        51 -> return SnippetsViewModel(viewModelCImpl.provideMessageApiProvider.get(),
            singletonCImpl.provideDataBaseProvider.get(), singletonCImpl.userPreferencesProvider.get()) as T
        52 -> return TaskDetailsViewModel(viewModelCImpl.provideTaskApiProvider.get()) as T
        // This case and case 54 are the only ones that pass viewModelCImpl.savedStateHandle as a
        // constructor argument.
        53 -> return TasksListViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.provideTaskApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get(), viewModelCImpl.createTaskRepository()) as T
        54 -> return TeamChatConversationViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.provideMessageApiProvider.get()) as T
        55 -> return TeamChatNewMessageViewModel(viewModelCImpl.provideChannelsApiProvider.get()) as T
        // The only case that reads provideMobileChannelDaoProvider. It also builds a new
        // TaskRepository.
        56 -> return TeamChatRecentViewModel(viewModelCImpl.provideChannelsApiProvider.get(),
            singletonCImpl.provideMobileChannelDaoProvider.get(), viewModelCImpl.createTaskRepository(),
            singletonCImpl.userPreferencesProvider.get()) as T
        57 -> return TransferCallViewModel(viewModelCImpl.provideChannelsApiProvider.get(),
            viewModelCImpl.provideContactsApiProvider.get()) as T
        // The only case that reads provideCustomerRoomDatabaseProvider, which is a separate
        // provider from provideDataBaseProvider used elsewhere.
        58 -> return TranslationPreferencesViewModel(singletonCImpl.provideCustomerRoomDatabaseProvider.get()) as T
        // The widest constructor here, with twelve arguments. It is the only case that reads
        // preferencesManagerProvider and iGetPrefsProvider, and it takes all four use-case
        // providers of this component.
        59 -> return UnclassifiedChannelDetailViewModel(singletonCImpl.preferencesManagerProvider.get(),
            singletonCImpl.iGetPrefsProvider.get(), viewModelCImpl.provideMessageApiProvider.get(),
            singletonCImpl.provideDataBaseProvider.get(), viewModelCImpl.provideMediaApiProvider.get(),
            viewModelCImpl.createDeviceUtils(), singletonCImpl.provideSharedPreferencesProvider.get(),
            singletonCImpl.provideApplicationContextProvider.get(), viewModelCImpl.bindGetUserTranslationPrefsUseCaseProvider.get(),
            viewModelCImpl.bindGetUnclassifiedChannelCustomFieldsUseCaseProvider.get(),
            viewModelCImpl.bindGetScheduledMessagesNumberByChannelIdUseCaseProvider.get(),
            viewModelCImpl.bindGetScheduledMessagesByIdUseCaseProvider.get()) as T
        60 -> return UsersInvitesViewModel(viewModelCImpl.provideInviteUserApiProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        // The arguments match those of createContactRepository, in the same order, but they go
        // straight into the view model rather than into a repository.
        61 -> return ViewContactViewModel(viewModelCImpl.provideContactsApiProvider.get(), viewModelCImpl.createDeviceUtils(),
            singletonCImpl.provideApplicationContextProvider.get(), singletonCImpl.provideDataBaseProvider.get(),
            singletonCImpl.userPreferencesProvider.get()) as T
        62 -> return VoiceMemoViewModel(viewModelCImpl.provideMessageApiProvider.get()) as T
        // The only case that reads provideCarrierInfoProvider. It pairs that with a new
        // AuthRepository.
        63 -> return YobiNumberViewModel(viewModelCImpl.createAuthRepository(), singletonCImpl.provideCarrierInfoProvider.get()) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
