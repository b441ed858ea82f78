package com.selderia.mobile.core

import javax.inject.Provider
import androidx.lifecycle.SavedStateHandle
import com.selderia.mobile.data.repositories.BlockNumbersRepository
import com.selderia.mobile.data.repositories.ClassificationRepository
import com.selderia.mobile.data.repositories.FullTextSearchRepository
import com.selderia.mobile.data.repositories.InboxesRepository
import com.selderia.mobile.data.repositories.InlineNotesRepository
import com.selderia.mobile.data.repositories.InteractionCommentsRepository
import com.selderia.mobile.data.repositories.InviteUserRepository
import com.selderia.mobile.data.repositories.MediaRepository
import com.selderia.mobile.data.repositories.MessageManipulationRepository
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.data.repositories.OnboardingRepository
import com.selderia.mobile.data.repositories.PreferencesRepository
import com.selderia.mobile.data.repositories.RoomRepository
import com.selderia.mobile.data.repositories.ScheduleMessageRepository
import com.selderia.mobile.data.repositories.SessionRepository
import com.selderia.mobile.data.repositories.SettingsRepository
import com.selderia.mobile.data.repositories.SubscriptionRepository
import com.selderia.mobile.data.repositories.TagsRepository
import com.selderia.mobile.data.repositories.TranslationRepository
import com.selderia.mobile.data.repositories.UserRepository
import com.selderia.mobile.di.modules.NetworkModuleStability
import com.selderia.mobile.di.modules.PreferencesModuleStability
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCaseImpl
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCaseImpl
import com.selderia.mobile.domain.usecases.analytics.TrackAnalyticsEventUseCaseImpl
import com.selderia.mobile.domain.usecases.blocknumbers.BlockContactUserCase
import com.selderia.mobile.domain.usecases.blocknumbers.IsChannelBlockedUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockContactUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockUnclassifiedChannelUseCase
import com.selderia.mobile.domain.usecases.channels.GetInternalChannelUseCase
import com.selderia.mobile.domain.usecases.channels.InternalChannelUseCase
import com.selderia.mobile.domain.usecases.classification.sentimentAnalysis.GetCallSentimentAnalysisUseCase
import com.selderia.mobile.domain.usecases.classification.sentimentAnalysis.SentimentAnalysisUseCase
import com.selderia.mobile.domain.usecases.conversation.interfaces.UserIsTypingUseCase
import com.selderia.mobile.domain.usecases.conversation.interfaces.UserIsTypingUseCaseImpl
import com.selderia.mobile.domain.usecases.inlinenotes.AddIxleTiaUseCase
import com.selderia.mobile.domain.usecases.inlinenotes.AddIxleTiaUseCaseImpl
import com.selderia.mobile.domain.usecases.inlinenotes.DeleteIxleTiaInteractionUseCase
import com.selderia.mobile.domain.usecases.inlinenotes.DeleteIxleTiaInteractionUseCaseImpl
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageUseCase
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageUseCaseImpl
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageWithSettingsUseCase
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageWithSettingsUseCaseImpl
import com.selderia.mobile.domain.usecases.mention.GetUsersListUseCase
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import com.selderia.mobile.domain.usecases.message.SendWhatsAppMessageUseCase
import com.selderia.mobile.domain.usecases.message.SendWhatsAppMessageUseCaseImpl
import com.selderia.mobile.domain.usecases.message.comments.GetInteractionCommentsPort
import com.selderia.mobile.domain.usecases.message.comments.GetInteractionCommentsUseCase
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentPort
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetScheduledMessagesNumberByChannelIdUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageCustomTimeUseCaseImpl
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageMondayUseCaseImpl
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageTomorrowUseCaseImpl
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageUseCaseImpl
import com.selderia.mobile.domain.usecases.search.SearchUseCase
import com.selderia.mobile.domain.usecases.search.SearchUseCaseImpl
import com.selderia.mobile.domain.usecases.tasks.interfaces.LogTaskStatusUpdateUseCase
import com.selderia.mobile.domain.usecases.tasks.interfaces.TaskStatusUpdater
import com.selderia.mobile.domain.usecases.translation.GetAvailableTranslationLanguagesUseCase
import com.selderia.mobile.domain.usecases.translation.GetUserTranslationPrefsUseCaseImpl
import com.selderia.mobile.domain.usecases.translation.TranslateTextUseCase
import com.selderia.mobile.domain.usecases.user.AccountNumberUseCase
import com.selderia.mobile.domain.usecases.user.GetAccountNumberValidated
import com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel
import com.selderia.mobile.presentation.viewmodels.MainViewModel
import com.selderia.mobile.presentation.viewmodels.auth.AuthViewModel
import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.EditContactEventsViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel
import com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel
import com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.onboarding.AITeammateOnboardingViewModel
import com.selderia.mobile.presentation.viewmodels.profile.EditProfileEventViewModel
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
import com.selderia.mobile.presentation.viewmodels.settings.preferences.PreferencesViewModel
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import com.selderia.mobile.presentation.viewmodels.utilities.ImageViewModel

import repositories.AccountApi
import repositories.CallApi
import repositories.ConfigApi
import repositories.FileUploadApi
import repositories.GroupApi
import repositories.LocaleApi
import repositories.MessageApi
import repositories.PostApi
import repositories.ProfileApi
import repositories.ProfileImageApi
import repositories.ReportApi
import repositories.RepositoryProvider
import repositories.SearchDataSource
import repositories.ServiceRepository
import repositories.SignupApi
import repositories.TagsDataSource
import repositories.TokenApi
import repositories.TokenProvider
import repositories.UserChannelApi

import blocking.BlockContactUseCase
import blocking.ChannelBlockUseCase
import blocking.IsBlockedChannelUseCase
import blocking.UnblockUnclassifiedChannelBinding

import tracking.AnalyticsTracker
import tracking.PostEnterViewEventUseCase
import tracking.PostLeaveViewEventUseCase

import scheduling.GetNumberOfScheduledMessagesByChannelIdUseCase
import scheduling.ScheduleMessageBinding
import scheduling.ScheduleMessageCustomTimeUseCase
import scheduling.ScheduleMessageMondayUseCase
import scheduling.ScheduleMessageTomorrowUseCase

import translating.GetAvailableTranslationLanguagesBinding
import translating.GetUserTranslationPrefsUseCase
import translating.MessageTranslator

import api.AttachmentUploadApi
import api.AuthApi
import api.BillingApi
import api.BlockNumberApi
import api.ChannelApi
import api.ContactApi
import api.CustomMessageWebhookApi
import api.InboxApi
import api.IxleTiaApi
import api.IntegrationApi
import api.InteractionApi
import api.InteractionClassificationApi
import api.InteractionCommentApi
import api.InternalCommApi
import api.InvitationApi
import api.MessageSendApi
import api.NotesApi
import api.NotificationsApi
import api.OnboardingApi
import api.PreferencesApi
import api.ReformulateApi
import api.RoomsApi
import api.ScheduledMessageApi
import api.SearchApi
import api.TagApi
import api.TaskApi
import api.TranslationApi
import api.UserApi
import api.UserManagementApi

/**
 * Holds one lateinit field per dependency and view model for this view-model scope. Every field
 * here is lateinit, so reading any of them before it has been assigned throws
 * UninitializedPropertyAccessException. No field has an initializer, so none is usable until
 * something assigns it.
 */
class ViewModelComponentImpl : ViewModelBase() {
  /**
   * Alias of this instance under a separate name. It adds no state: reading it always yields this
   * same object, so passing it anywhere hands out the component itself.
   */
  private val viewModelCImpl = this

  /**
   * Outer component for the widest scope. It must be assigned before any provider that reaches
   * into it is built, since lateinit gives no default.
   */
  private lateinit var singletonCImpl: ApplicationComponentImpl

  /**
   * Enclosing component for the activity-retained scope. It sits between the singleton component
   * above and this view-model scope.
   */
  private lateinit var activityRetainedCImpl: ActivityRetainedCImpl

  /**
   * Stored under the name viewModelModule but typed as PreferencesModuleStability. Go by the type
   * when tracing what it supplies.
   */
  private lateinit var viewModelModule: PreferencesModuleStability

  /**
   * SavedStateHandle for the view model being built. It is per instance, so it must never be
   * shared across different view-model components.
   */
  private lateinit var savedStateHandle: SavedStateHandle

  /**
   * Stored under the name managerModule but typed as NetworkModuleStability. Go by the type when
   * tracing what it supplies.
   */
  private lateinit var managerModule: NetworkModuleStability

  /**
   * The fields from here down hold javax.inject.Provider values. A Provider's get() may return a
   * new or a cached instance; the field type alone does not fix which, so callers must not assume
   * identity between two get() calls.
   */
  private lateinit var provideUserApiProvider: Provider<UserApi>

  private lateinit var provideUsersApiProvider: Provider<UserManagementApi>

  /**
   * Pairs of fields recur below. The first of a pair yields a concrete type, such as
   * UserRepository. The second, prefixed bind, yields it as a different declared type, such as
   * ServiceRepository. Code wanting the abstraction should read the bind field, so the concrete
   * class can change behind it.
   */
  private lateinit var userRepositoryProvider: Provider<UserRepository>

  /**
   * Declared as Provider<ServiceRepository> despite the UserRepository in its name. Consumers see
   * only ServiceRepository's members.
   */
  private lateinit var bindUserRepositoryProvider: Provider<ServiceRepository>

  private lateinit var aITeammateOnboardingViewModelProvider: Provider<AITeammateOnboardingViewModel>

  private lateinit var provideContactsApiProvider: Provider<ContactApi>

  private lateinit var provideBlockNumbersApiProvider: Provider<BlockNumberApi>

  private lateinit var blockNumbersRepositoryProvider: Provider<BlockNumbersRepository>

  /**
   * The name says block-numbers repository, but the declared type is UserChannelApi. Match on the
   * type when wiring.
   */
  private lateinit var bindsBlockNumbersRepositoryProvider: Provider<UserChannelApi>

  private lateinit var isChannelBlockedUseCaseProvider: Provider<IsChannelBlockedUseCase>

  /**
   * Exposes IsChannelBlockedUseCase, the concrete type in the provider above, under the
   * IsBlockedChannelUseCase type.
   */
  private lateinit var bindIsBlockedChannelUseCaseProvider: Provider<IsBlockedChannelUseCase>

  private lateinit var blockContactUserCaseProvider: Provider<BlockContactUserCase>

  /**
   * The concrete provider above is typed BlockContactUserCase, spelled User. This field is typed
   * BlockContactUseCase, from the blocking package. The two are different types despite the
   * similar names.
   */
  private lateinit var bindBlockContactUseCaseProvider: Provider<BlockContactUseCase>

  private lateinit var trackAnalyticsEventUseCaseProvider:
      Provider<TrackAnalyticsEventUseCaseImpl>

  /**
   * Analytics tracking is exposed as AnalyticsTracker. The concrete TrackAnalyticsEventUseCaseImpl
   * stays reachable only through the field above.
   */
  private lateinit var bindTrackAnalyticsEventUseCaseProvider: Provider<AnalyticsTracker>

  private lateinit var postEnterViewEventUseCaseProvider: Provider<PostEnterViewEventUseCaseImpl>

  /**
   * The enter and leave view events each have their own Impl and bind pair. Both pairs must be
   * assigned for screens that post both events.
   */
  private lateinit var bindPostEnterViewEventUseCaseProvider: Provider<PostEnterViewEventUseCase>

  private lateinit var postLeaveViewEventUseCaseProvider: Provider<PostLeaveViewEventUseCaseImpl>

  private lateinit var bindPostLeaveViewEventUseCaseProvider: Provider<PostLeaveViewEventUseCase>

  private lateinit var addContactViewModelProvider: Provider<AddContactViewModel>

  private lateinit var addUsersViewModelProvider: Provider<AddUsersViewModel>

  private lateinit var provideAuthApiProvider: Provider<AuthApi>

  private lateinit var provideChannelsApiProvider: Provider<ChannelApi>

  private lateinit var provideTeamChatApiProvider: Provider<InternalCommApi>

  private lateinit var sessionRepositoryProvider: Provider<SessionRepository>

  /**
   * Declared as Provider<TokenProvider> although the name points at the session repository. The
   * token access goes through SessionRepository's binding here.
   */
  private lateinit var bindSessionRepositoryProvider: Provider<TokenProvider>

  private lateinit var authViewModelProvider: Provider<AuthViewModel>

  private lateinit var businessHoursDayEventViewModelProvider:
      Provider<BusinessHoursDayEventViewModel>

  private lateinit var businessHoursTimezoneViewModelProvider:
      Provider<BusinessHoursTimezoneViewModel>

  private lateinit var provideOnboardingApiProvider: Provider<OnboardingApi>

  private lateinit var onboardingRepositoryProvider: Provider<OnboardingRepository>

  /**
   * Name points at the onboarding repository; the declared type is SignupApi.
   */
  private lateinit var bindOnboardingRepositoryProvider: Provider<SignupApi>

  private lateinit var businessInfoViewModelProvider: Provider<BusinessInfoViewModel>

  private lateinit var changePasswordViewModelProvider: Provider<ChangePasswordViewModel>

  private lateinit var providePhoneChannelsApiProvider: Provider<CustomMessageWebhookApi>

  private lateinit var channelsViewModelProvider: Provider<ChannelsViewModel>

  private lateinit var provideIntegrationsApiProvider: Provider<IntegrationApi>

  private lateinit var connectIntegrationViewModelProvider: Provider<ConnectIntegrationViewModel>

  private lateinit var provideTagsApiProvider: Provider<TagApi>

  private lateinit var contactsViewModelProvider: Provider<ContactsViewModel>

  private lateinit var provideNotesApiProvider: Provider<NotesApi>

  private lateinit var getUsersListUseCaseProvider: Provider<GetUsersListUseCase>

  private lateinit var bindGetUsersListUseCaseProvider: Provider<UsersListUseCase>

  private lateinit var conversationNotesViewModelProvider: Provider<ConversationNotesViewModel>

  private lateinit var provideConversationApiProvider: Provider<InteractionApi>

  private lateinit var provideMessageApiProvider: Provider<MessageSendApi>

  private lateinit var messageRepositoryProvider: Provider<MessageRepository>

  private lateinit var provideTaskApiProvider: Provider<TaskApi>

  private lateinit var logTaskStatusUpdateUseCaseProvider: Provider<LogTaskStatusUpdateUseCase>

  /**
   * The field name says UserCase, but the declared type is TaskStatusUpdater. The concrete side is
   * LogTaskStatusUpdateUseCase.
   */
  private lateinit var bindLogTaskStatusUpdateUserCaseProvider: Provider<TaskStatusUpdater>

  private lateinit var unblockContactUseCaseProvider: Provider<UnblockContactUseCase>

  /**
   * Exposes UnblockContactUseCase under ChannelBlockUseCase. This is separate from the
   * BlockContactUseCase binding above, so blocking and unblocking are wired through two distinct
   * providers.
   */
  private lateinit var bindUnblockContactUseCaseProvider: Provider<ChannelBlockUseCase>

  private lateinit var unblockUnclassifiedChannelUseCaseProvider:
      Provider<UnblockUnclassifiedChannelUseCase>

  /**
   * The doubled Channel in the name stands as written. Its declared type is
   * UnblockUnclassifiedChannelBinding.
   */
  private lateinit var bindUnBlockUnclassifiedChannelChannelUseCaseProvider:
      Provider<UnblockUnclassifiedChannelBinding>

  private lateinit var userIsTypingUseCaseProvider: Provider<UserIsTypingUseCaseImpl>

  private lateinit var bindUserIsTypingUserCaseProvider: Provider<UserIsTypingUseCase>

  private lateinit var provideInlineNotesApiProvider: Provider<IxleTiaApi>

  private lateinit var inlineNotesRepositoryProvider: Provider<InlineNotesRepository>

  /**
   * Inline-notes repository exposed as CallApi. Any consumer asking for CallApi receives what
   * InlineNotesRepository provides.
   */
  private lateinit var bindIxleTiaRepositoryProvider: Provider<CallApi>

  private lateinit var addIxleTiaUseCaseProvider: Provider<AddIxleTiaUseCaseImpl>

  private lateinit var bindAddIxleTiaUseCaseProvider: Provider<AddIxleTiaUseCase>

  private lateinit var deleteIxleTiaInteractionUseCaseProvider:
      Provider<DeleteIxleTiaInteractionUseCaseImpl>

  private lateinit var bindDeleteIxleTiaUseCaseProvider:
      Provider<DeleteIxleTiaInteractionUseCase>

  private lateinit var getInternalChannelUseCaseProvider: Provider<GetInternalChannelUseCase>

  private lateinit var bindGetInternalChannelUseCaseProvider: Provider<InternalChannelUseCase>

  private lateinit var provideScheduleMessageApiProvider: Provider<ScheduledMessageApi>

  private lateinit var scheduleMessageRepositoryProvider: Provider<ScheduleMessageRepository>

  /**
   * The schedule-message repository is exposed as PostApi, and the media repository below as
   * FileUploadApi.
   */
  private lateinit var bindScheduleMessageRepositoryProvider: Provider<PostApi>

  private lateinit var provideMediaApiProvider: Provider<AttachmentUploadApi>

  private lateinit var mediaRepositoryProvider: Provider<MediaRepository>

  private lateinit var bindMediaRepositoryProvider: Provider<FileUploadApi>

  /**
   * Four schedule variants follow: generic, tomorrow, Monday and custom time. Each has its own
   * Impl and bind pair. Assigning one pair does not cover the others.
   */
  private lateinit var scheduleMessageUseCaseProvider:
      Provider<ScheduleMessageUseCaseImpl>

  private lateinit var bindScheduleMessageUseCaseProvider: Provider<ScheduleMessageBinding>

  private lateinit var scheduleMessageTomorrowUseCaseProvider:
      Provider<ScheduleMessageTomorrowUseCaseImpl>

  private lateinit var bindScheduleMessageTomorrowUseCaseProvider:
      Provider<ScheduleMessageTomorrowUseCase>

  private lateinit var scheduleMessageMondayUseCaseProvider:
      Provider<ScheduleMessageMondayUseCaseImpl>

  private lateinit var bindScheduleMessageMondayUseCaseProvider:
      Provider<ScheduleMessageMondayUseCase>

  private lateinit var scheduleMessageCustomTimeUseCaseProvider:
      Provider<ScheduleMessageCustomTimeUseCaseImpl>

  /**
   * Named bindScheduled..., with a d, unlike its siblings. The declared type is
   * ScheduleMessageCustomTimeUseCase.
   */
  private lateinit var bindScheduledMessageCustomTimeUseCaseProvider:
      Provider<ScheduleMessageCustomTimeUseCase>

  private lateinit var getScheduledMessagesNumberByChannelIdUseCaseProvider:
      Provider<GetScheduledMessagesNumberByChannelIdUseCase>

  /**
   * The concrete and bound types word the same query differently: Number...ByChannelId versus
   * NumberOf.... Keep both names in mind when searching for usages.
   */
  private lateinit var bindGetScheduledMessagesNumberByChannelIdUseCaseProvider:
      Provider<GetNumberOfScheduledMessagesByChannelIdUseCase>

  private lateinit var sendWhatsAppMessageUseCaseProvider:
      Provider<SendWhatsAppMessageUseCaseImpl>

  private lateinit var bindSendWhatsAppMessageUseCaseProvider:
      Provider<SendWhatsAppMessageUseCase>

  private lateinit var provideInteractionClassificationApiProvider:
      Provider<InteractionClassificationApi>

  private lateinit var classificationRepositoryProvider: Provider<ClassificationRepository>

  /**
   * The classification repository is exposed as ProfileApi.
   */
  private lateinit var bindClassificationRepositoryProvider: Provider<ProfileApi>

  private lateinit var getCallSentimentAnalysisUseCaseProvider:
      Provider<GetCallSentimentAnalysisUseCase>

  private lateinit var bindGetCallSentimentAnalysisUseCaseProvider:
      Provider<SentimentAnalysisUseCase>

  private lateinit var provideTranslationApiProvider: Provider<TranslationApi>

  private lateinit var translationRepositoryProvider: Provider<TranslationRepository>

  /**
   * The translation repository is exposed as LocaleApi. The three translation use cases below each
   * add their own Impl and bind pair on top of it.
   */
  private lateinit var bindTranslationRepositoryProvider: Provider<LocaleApi>

  private lateinit var getUserTranslationPrefsUseCaseProvider:
      Provider<GetUserTranslationPrefsUseCaseImpl>

  private lateinit var bindGetUserTranslationPrefsUseCaseProvider:
      Provider<GetUserTranslationPrefsUseCase>

  private lateinit var translateTextUseCaseProvider: Provider<TranslateTextUseCase>

  private lateinit var bindTranslateTextUseCaseProvider: Provider<MessageTranslator>

  private lateinit var getAvailableTranslationLanguagesUseCaseProvider:
      Provider<GetAvailableTranslationLanguagesUseCase>

  private lateinit var bindGetAvailableTranslationLanguagesUseCaseProvider:
      Provider<GetAvailableTranslationLanguagesBinding>

  private lateinit var provideInboxesApiProvider: Provider<InboxApi>

  private lateinit var inboxesRepositoryProvider: Provider<InboxesRepository>

  /**
   * The inboxes repository is exposed as AccountApi.
   */
  private lateinit var bindInboxesRepositoryProvider: Provider<AccountApi>

  private lateinit var conversationViewModelProvider: Provider<ConversationViewModel>

  private lateinit var provideRoomsApiProvider: Provider<RoomsApi>

  private lateinit var roomRepositoryProvider: Provider<RoomRepository>

  /**
   * The room repository is exposed as ProfileImageApi.
   */
  private lateinit var bindsRoomRepositoryProvider: Provider<ProfileImageApi>

  private lateinit var createRoomViewModelProvider: Provider<CreateRoomViewModel>

  private lateinit var createTaskViewModelProvider: Provider<CreateTaskViewModel>

  private lateinit var createUserFromInviteViewModelProvider:
      Provider<CreateUserFromInviteViewModel>

  private lateinit var providePreferencesApiProvider: Provider<PreferencesApi>

  private lateinit var dialerViewModelProvider: Provider<DialerViewModel>

  private lateinit var editBusinessHoursViewModelProvider: Provider<EditBusinessHoursViewModel>

  private lateinit var editContactEventsViewModelProvider: Provider<EditContactEventsViewModel>

  private lateinit var editFacebookChannelViewModelProvider:
      Provider<EditFacebookChannelViewModel>

  private lateinit var editProfileEventViewModelProvider: Provider<EditProfileEventViewModel>

  private lateinit var editTaskViewModelProvider: Provider<EditTaskViewModel>

  private lateinit var facebookViewModelProvider: Provider<FacebookViewModel>

  private lateinit var provideSearchApiProvider: Provider<SearchApi>

  private lateinit var fullTextSearchRepositoryProvider: Provider<FullTextSearchRepository>

  /**
   * Search is built in layers: SearchApi, then FullTextSearchRepository exposed as
   * SearchDataSource, then SearchUseCaseImpl exposed as SearchUseCase, then the view model.
   */
  private lateinit var bindFullTextSearchRepositoryProvider: Provider<SearchDataSource>

  private lateinit var fullTextSearchUseCaseProvider: Provider<SearchUseCaseImpl>

  private lateinit var bindFullTextSearchUseCaseProvider: Provider<SearchUseCase>

  private lateinit var fullTextSearchViewModelProvider: Provider<FullTextSearchViewModel>

  private lateinit var preferencesRepositoryProvider: Provider<PreferencesRepository>

  /**
   * The preferences repository is exposed as TokenApi. There is no separate preferences Api
   * provider field for it here beyond providePreferencesApiProvider.
   */
  private lateinit var bindPreferencesRepositoryProvider: Provider<TokenApi>

  private lateinit var provideNotificationsApiProvider: Provider<NotificationsApi>

  private lateinit var deviceSettingsRepositoryProvider: Provider<SettingsRepository>

  /**
   * Prefixed bin, not bind, but it follows the same pattern. SettingsRepository is exposed as
   * RepositoryProvider.
   */
  private lateinit var binDeviceSettingsRepositoryProvider: Provider<RepositoryProvider>

  private lateinit var homeViewModelProvider: Provider<HomeViewModel>

  private lateinit var hubspotSettingsViewModelProvider: Provider<HubspotSettingsViewModel>

  private lateinit var imageViewModelProvider: Provider<ImageViewModel>

  private lateinit var importContactSettingViewModelProvider:
      Provider<ImportContactSettingViewModel>

  private lateinit var importDeviceContactsViewModelProvider:
      Provider<ImportDeviceContactsViewModel>

  private lateinit var integrationsListViewModelProvider: Provider<IntegrationsListViewModel>

  private lateinit var provideInteractionCommentsApiProvider: Provider<InteractionCommentApi>

  private lateinit var interactionCommentsRepositoryProvider: Provider<InteractionCommentsRepository>

  /**
   * The interaction-comments repository is exposed as GroupApi. The get and post use cases are
   * then exposed as Port types.
   */
  private lateinit var bindInteractionCommentsRepositoryProvider: Provider<GroupApi>

  private lateinit var getInteractionCommentsUseCaseProvider:
      Provider<GetInteractionCommentsUseCase>

  private lateinit var bindGetInteractionCommentsUseCaseProvider:
      Provider<GetInteractionCommentsPort>

  private lateinit var postInteractionCommentUseCaseProvider:
      Provider<PostInteractionCommentUseCase>

  private lateinit var bindPostInteractionCommentUseCaseProvider:
      Provider<PostInteractionCommentPort>

  private lateinit var interactionCommentsViewModelProvider:
      Provider<InteractionCommentsViewModel>

  private lateinit var provideInviteUserApiProvider: Provider<InvitationApi>

  private lateinit var inviteUserRepositoryProvider: Provider<InviteUserRepository>

  /**
   * The invite-user repository is exposed as MessageApi.
   */
  private lateinit var bindInviteUserRepositoryProvider: Provider<MessageApi>

  private lateinit var inviteUserViewModelProvider: Provider<InviteUserViewModel>

  private lateinit var loginViewModelProvider: Provider<LoginViewModel>

  private lateinit var provideSubscriptionApiProvider: Provider<BillingApi>

  private lateinit var subscriptionRepositoryProvider: Provider<SubscriptionRepository>

  /**
   * The subscription repository is exposed as ConfigApi.
   */
  private lateinit var bindSubscriptionRepositoryProvider: Provider<ConfigApi>

  private lateinit var mainViewModelProvider: Provider<MainViewModel>

  private lateinit var getAccountNumberValidatedProvider: Provider<GetAccountNumberValidated>

  private lateinit var bindGetAccountNumberValidatedUseCaseProvider: Provider<AccountNumberUseCase>

  private lateinit var manageUsersViewModelProvider: Provider<ManageUsersViewModel>

  private lateinit var provideMessageManipulationApiProvider: Provider<ReformulateApi>

  private lateinit var messageManipulationRepositoryProvider: Provider<MessageManipulationRepository>

  /**
   * The message-manipulation repository is exposed as ReportApi. The two reformulate use cases,
   * plain and with settings, are bound separately.
   */
  private lateinit var bindMessageManipulationRepositoryProvider: Provider<ReportApi>

  private lateinit var reformulateMessageUseCaseProvider:
      Provider<ReformulateMessageUseCaseImpl>

  private lateinit var bindReformulateMessageUseCaseProvider: Provider<ReformulateMessageUseCase>

  private lateinit var reformulateMessageWithSettingsUseCaseProvider:
      Provider<ReformulateMessageWithSettingsUseCaseImpl>

  private lateinit var bindReformulateMessageWithSettingsUseCaseProvider:
      Provider<ReformulateMessageWithSettingsUseCase>

  private lateinit var messageReformulationViewModelProvider:
      Provider<MessageReformulationViewModel>

  private lateinit var tagsRepositoryProvider: Provider<TagsRepository>

  /**
   * The tags repository is exposed as TagsDataSource. It is distinct from the TagApi provider
   * declared earlier.
   */
  private lateinit var bindsTagsRepositoryProvider: Provider<TagsDataSource>

  private lateinit var newMessageViewModelProvider: Provider<NewMessageViewModel>

  private lateinit var newSignUpViewModelProvider: Provider<NewSignUpViewModel>

  private lateinit var notificationSettingsViewModelProvider:
      Provider<NotificationSettingsViewModel>

  private lateinit var notificationsViewModelProvider: Provider<NotificationsViewModel>

  private lateinit var phoneChannelSettingsViewModelProvider:
      Provider<PhoneChannelSettingsViewModel>

  /**
   * This is the last provider field. The class declares no methods, so every field above must be
   * assigned from outside before use.
   */
  private lateinit var preferencesViewModelProvider: Provider<PreferencesViewModel>

}
