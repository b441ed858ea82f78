/*
 * Builds, for one ViewModel's lifetime, everything the app's view models need: Retrofit
 * interfaces, repositories, use cases and the 63 view models listed in getHiltViewModelMap(). The
 * init block gives each binding a provider field holding a SwitchingProvider with a numeric id.
 * scoped() wraps many of them in DoubleCheck, so the first object built is reused for the rest of
 * this component, while the other fields build a new object on every get(). A get() goes through
 * SwitchingProvider.get() to get0() or get1(), and the branch for that id builds the object from
 * three sources: this component's provider fields (often through the companion getters), its
 * create* factories, which build an unshared object per call, and ApplicationComponentImpl for
 * app-wide objects such as the database, preferences, socket and Retrofit. The only ordering rules
 * sit in init: each scoped(x) assignment must follow the assignment of x, and nothing may call
 * get() before init has finished.
 */
package com.selderia.mobile.core

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import api.InvitationApi as InviteUserApi
import api.SearchApi as FullTextSearchApi
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.SettingsPreferences
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.ClassificationRepositoryImpl
import com.selderia.mobile.data.repositories.FullTextSearchRepository as FullTextSearchRepositoryImpl
import com.selderia.mobile.data.repositories.InlineNotesRepository as InlineNotesRepositoryImpl
import com.selderia.mobile.data.repositories.InteractionCommentsRepositoryImpl
import com.selderia.mobile.data.repositories.OnboardingRepository as OnboardingRepositoryImpl
import com.selderia.mobile.data.repositories.ScheduleMessageRepository as ScheduleMessageRepositoryImpl
import com.selderia.mobile.data.repositories.SessionRepository as DeviceSessionRepository
import com.selderia.mobile.data.repositories.TranslationRepository as TranslationRepositoryImpl
import com.selderia.mobile.data.repositories.UserRepositoryImpl
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase as IPostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase as IPostLeaveEventUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageCustomTimeUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageMondayUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageTomorrowUseCase
import com.selderia.mobile.domain.usecases.translation.GetUserTranslationPrefsUseCase
import com.selderia.mobile.utils.managers.PlaybackSink
import repositories.RepositoryProvider as DeviceSettingsRepository
import repositories.AccountApi
import com.selderia.mobile.domain.usecases.user.AccountNumberUseCase
import com.selderia.mobile.domain.usecases.inlinenotes.AddIxleTiaUseCase
import com.selderia.mobile.domain.usecases.inlinenotes.AddIxleTiaUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.AddSnippetUseCase
import com.selderia.mobile.domain.usecases.snippets.AddSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.analytics.AnalyticsTracker
import api.AttachmentUploadApi
import com.selderia.mobile.utils.managers.AudioPlaybackManager
import api.AuthApi
import api.BillingApi
import api.BlockNumberApi
import com.selderia.mobile.data.repositories.BlockNumbersRepository
import repositories.CallApi
import api.CallTransferApi
import com.selderia.mobile.domain.usecases.schedulemessage.CancelScheduledMessageUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.CancelScheduledMessageContract as CancelScheduledMessageUseCaseContract
import api.ChannelApi
import com.selderia.mobile.domain.usecases.blocknumbers.ChannelBlockUseCase
import com.selderia.mobile.data.repositories.ClassificationRepositoryImpl as ClassificationRepository
import repositories.ConfigApi
import api.ContactApi
import api.CustomAttributeApi
import com.selderia.mobile.data.repositories.CustomFieldRepository
import api.CustomMessageWebhookApi
import com.selderia.mobile.domain.usecases.inlinenotes.DeleteIxleTiaInteractionUseCase
import com.selderia.mobile.domain.usecases.inlinenotes.DeleteIxleTiaInteractionUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.DeleteSnippetUseCase
import com.selderia.mobile.domain.usecases.snippets.DeleteSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.EditSnippetUseCase
import com.selderia.mobile.domain.usecases.snippets.EditSnippetUseCaseImpl
import repositories.FileUploadApi
import com.selderia.mobile.data.repositories.FullTextSearchRepository
import com.selderia.mobile.domain.usecases.user.GetAccountNumberValidated
import com.selderia.mobile.domain.usecases.inboxes.GetActiveInboxesUseCase
import com.selderia.mobile.domain.usecases.inboxes.ActiveInboxesUseCase as GetActiveInboxesUseCaseContract
import com.selderia.mobile.domain.usecases.schedulemessage.GetAllScheduledMessagesNumberUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetAllScheduledMessagesNumberContract as GetAllScheduledMessagesNumberUseCaseContract
import com.selderia.mobile.domain.usecases.schedulemessage.GetAllScheduledMessagesUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.IGetAllScheduledMessagesUseCase as GetAllScheduledMessagesUseCaseContract
import com.selderia.mobile.domain.usecases.GetAvailableTranslationLanguagesBinding
import com.selderia.mobile.domain.usecases.translation.GetAvailableTranslationLanguagesUseCase
import com.selderia.mobile.domain.usecases.classification.sentimentAnalysis.GetCallSentimentAnalysisUseCase
import com.selderia.mobile.domain.usecases.message.comments.GetInteractionCommentsPort
import com.selderia.mobile.domain.usecases.message.comments.GetInteractionCommentsUseCase
import com.selderia.mobile.domain.usecases.channels.GetInternalChannelUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetNumberOfScheduledMessagesByChannelIdUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetScheduledMessagesByIdUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.IGetScheduledMessagesByIdUseCase as GetScheduledMessagesByIdUseCaseContract
import com.selderia.mobile.domain.usecases.schedulemessage.GetScheduledMessagesNumberByChannelIdUseCase
import com.selderia.mobile.domain.usecases.snippets.GetSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.GetSnippetsUseCase
import com.selderia.mobile.domain.usecases.customfields.GetUnclassifiedChannelCustomFieldsUseCase
import com.selderia.mobile.domain.usecases.customfields.UnclassifiedChannelCustomFieldsUseCase as GetUnclassifiedChannelCustomFieldsUseCaseContract
import com.selderia.mobile.domain.usecases.translation.GetUserTranslationPrefsUseCase as GetUserTranslationPrefsUseCaseImpl
import com.selderia.mobile.domain.usecases.mention.GetUsersListUseCase
import repositories.GroupApi
import api.InboxApi
import com.selderia.mobile.data.repositories.InboxesRepository
import com.selderia.mobile.data.repositories.InlineNotesRepository
import api.IntegrationApi
import api.InteractionApi
import api.InteractionInfoApi as InteractionClassificationApi
import api.InteractionCommentApi
import com.selderia.mobile.data.repositories.InteractionCommentsRepositoryImpl as InteractionCommentsRepository
import com.selderia.mobile.domain.usecases.channels.InternalChannelUseCase
import api.InternalCommApi
import api.InvitationApi
import com.selderia.mobile.data.repositories.InviteUserRepository
import com.selderia.mobile.domain.usecases.blocknumbers.IsBlockedChannelUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.IsChannelBlockedUseCase
import api.IxleTiaApi
import repositories.LocaleApi
import com.selderia.mobile.domain.usecases.tasks.interfaces.LogTaskStatusUpdateUseCase
import com.selderia.mobile.data.repositories.MediaRepository
import app.mapper.MemberChangeMapper
import repositories.MessageApi
import com.selderia.mobile.data.repositories.MessageManipulationRepository
import com.selderia.mobile.data.repositories.MessageRepository
import api.MessageSendApi
import com.selderia.mobile.domain.usecases.MessageTranslator
import api.NotesApi
import api.NotificationsApi
import api.OnboardingApi
import com.selderia.mobile.data.repositories.OnboardingRepository
import repositories.OrganizationApi
import repositories.PostApi
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCaseImpl
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentPort
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCaseImpl
import api.PhoneNumberApi2 as PreferencesApi
import com.selderia.mobile.data.repositories.PreferencesRepositoryImpl as PreferencesRepository
import repositories.ProfileApi
import repositories.ProfileImageApi
import api.ReformulateApi
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageUseCase
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageUseCaseImpl
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageWithSettingsUseCase
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageWithSettingsUseCaseImpl
import repositories.ReportApi
import repositories.RepositoryProvider
import com.selderia.mobile.data.repositories.RoomRepository
import api.InternalCommRoomApi as RoomsApi
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageBinding
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageCustomTimeUseCase as ScheduleMessageCustomTimeUseCaseImpl
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageMondayUseCase as ScheduleMessageMondayUseCaseImpl
import com.selderia.mobile.data.repositories.ScheduleMessageRepository
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageTomorrowUseCase as ScheduleMessageTomorrowUseCaseImpl
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageUseCaseImpl
import api.ScheduledMessageApi
import api.SearchApi
import repositories.SearchApi as SearchDataSource
import com.selderia.mobile.domain.usecases.search.SearchUseCase
import com.selderia.mobile.domain.usecases.search.SearchUseCaseImpl
import com.selderia.mobile.domain.usecases.message.SendWhatsAppMessageUseCase as SendWhatsAppMessageUseCaseImpl
import com.selderia.mobile.domain.usecases.classification.sentimentAnalysis.SentimentAnalysisUseCase
import repositories.ServiceRepository
import com.selderia.mobile.data.repositories.SessionRepository
import com.selderia.mobile.domain.usecases.translation.SetUserTranslationPrefsUseCase
import com.selderia.mobile.domain.usecases.SetUserTranslationPrefsContract as SetUserTranslationPrefsUseCaseContract
import com.selderia.mobile.data.repositories.SettingsRepository
import repositories.SignupApi
import api.SnippetApi
import com.selderia.mobile.data.repositories.SnippetRepository
import com.selderia.mobile.data.repositories.SubscriptionRepository
import api.TagApi
import repositories.TagApi as TagsDataSource
import api.TaskApi
import com.selderia.mobile.domain.usecases.tasks.interfaces.TaskStatusUpdater
import repositories.TokenApi
import repositories.TokenProvider
import com.selderia.mobile.domain.usecases.analytics.TrackAnalyticsEventUseCaseImpl
import com.selderia.mobile.domain.usecases.translation.TranslateTextUseCase
import api.TranslationApi
import com.selderia.mobile.data.repositories.TranslationRepository
import app.channel.source.UnblockUnclassifiedChannelBinding
import com.selderia.mobile.domain.usecases.schedulemessage.UpdateScheduledMessageUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.UpdateScheduledMessageContract as UpdateScheduledMessageUseCaseContract
import api.UserApi
import repositories.UserChannelApi
import com.selderia.mobile.domain.usecases.conversation.interfaces.UserIsTypingUseCase as UserIsTypingUseCaseImpl
import api.UserManagementApi
import com.selderia.mobile.data.repositories.UserRepositoryImpl as UserRepository
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import api.PhoneNumberApi as YobiNumberApi
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import app.analytics.AnalyticsScreen
import app.mapper.BlockListMapper
import app.mapper.ContactNoteMapper
import app.mapper.MessageMapper
import com.selderia.mobile.countryselector.CountryLoader
import com.selderia.mobile.data.network.ConnectionLiveData
import com.selderia.mobile.data.repositories.AuthRepository
import com.selderia.mobile.data.repositories.CallRepository
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.ConversationRepository
import com.selderia.mobile.data.repositories.IntegrationsRepository
import com.selderia.mobile.data.repositories.NotesRepository
import com.selderia.mobile.data.repositories.NotificationsRepository
import com.selderia.mobile.data.repositories.PhoneChannelRepository
import com.selderia.mobile.data.repositories.PreferencesRepositoryImpl
import com.selderia.mobile.data.repositories.TagsRepository
import com.selderia.mobile.data.repositories.TaskRepository
import com.selderia.mobile.data.repositories.TeamChatRepository
import com.selderia.mobile.data.repositories.TeammatesRepository
import com.selderia.mobile.data.repositories.YobiPhoneNumberRepository
import com.selderia.mobile.di.modules.NetworkModuleStability
import com.selderia.mobile.di.modules.PreferencesModuleStability
import com.selderia.mobile.domain.usecases.ChangeTaskStatusUseCase
import com.selderia.mobile.domain.usecases.GetAuthFlowUseCase
import com.selderia.mobile.domain.usecases.GetContactPhoneNumber
import com.selderia.mobile.domain.usecases.GetContactsFlowUseCase
import com.selderia.mobile.domain.usecases.IsPhoneBoughtUseCase
import com.selderia.mobile.domain.usecases.OutGoingCallUseCase
import com.selderia.mobile.domain.usecases.SocialLoginUseCase
import com.selderia.mobile.domain.usecases.ValidateBusinessNameUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.BlockContactUserCase
import com.selderia.mobile.domain.usecases.blocknumbers.BlockUnclassifiedChannelsUserCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockContactUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockUnclassifiedChannelUseCase
import com.selderia.mobile.utils.FileUtils
import com.selderia.mobile.utils.providers.InstallReferrerProvider
import com.selderia.mobile.utils.sounds.EventSoundManager
import com.selderia.mobile.utils.stt.VoskRecognitionService
import voice.AudioRecorder
import voice.SpeechToTextConverter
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

/**
 * Component scoped to one ViewModel. It holds the application and activity-retained components
 * plus the SavedStateHandle it was created with, and builds one provider field per binding it
 * exposes.
 *
 * Dependency graph for a single view-model scope. Every instance carries its own SavedStateHandle
 * and reaches app-wide objects through singletonCImpl, so those objects are shared across all
 * scopes while anything built here is not.
 */
class ViewModelComponentImpl(
    private val singletonCImpl: ApplicationComponentImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val managerModule: NetworkModuleStability,
    /**
     * Stored under the name viewModelModule but typed as PreferencesModuleStability.
     */
    private val viewModelModule: PreferencesModuleStability,
    private val savedStateHandle: SavedStateHandle
) : ViewModelBase() {
  private val viewModelCImpl = this

  /**
   * Scoped over id 2, so Retrofit.create for UserApi runs at most once per component; id 1 reads
   * it through getProvideUserApiProvider.
   */
  private lateinit var provideUserApiProvider: Provider<UserApi>

  /**
   * Scoped over id 3; like provideUserApiProvider, it feeds only the UserRepositoryImpl that id 1
   * builds.
   */
  private lateinit var provideUsersApiProvider: Provider<UserManagementApi>

  /**
   * Unscoped id 1. UserRepository is this file's import alias for UserRepositoryImpl, the class id
   * 1 constructs. Only the scoped wrapper assigned right after it reads this field, so every
   * consumer ends up with one cached instance.
   */
  private lateinit var userRepositoryProvider: Provider<UserRepository>

  /**
   * Scoped view of id 1, typed ServiceRepository, and the most widely read binding here. Ids 0,
   * 13, 14, 24, 33, 39, 47, 68, 71, 79, 85 and 94 read it through the companion getter, and id 34
   * and most get1 branches read it directly. All of them hold the same UserRepositoryImpl object
   * within one component.
   */
  private lateinit var bindUserRepositoryProvider: Provider<ServiceRepository>

  /**
   * Id 0. Like every view-model provider field, it is unscoped, so each get() builds a new
   * AITeammateOnboardingViewModel; only its ServiceRepository argument is shared.
   */
  private lateinit var aITeammateOnboardingViewModelProvider: Provider<AITeammateOnboardingViewModel>

  /**
   * Scoped over id 5 and read only by createContactsRepository, so the many ContactsRepository
   * instances built per component all wrap one ContactApi proxy.
   */
  private lateinit var provideContactsApiProvider: Provider<ContactApi>

  /**
   * Scoped over id 8; id 7 reads it when the block-numbers repository is first built.
   */
  private lateinit var provideBlockNumbersApiProvider: Provider<BlockNumberApi>

  /**
   * Unscoped id 7. Only bindsBlockNumbersRepositoryProvider reads it.
   */
  private lateinit var blockNumbersRepositoryProvider: Provider<BlockNumbersRepository>

  /**
   * Cached BlockNumbersRepository exposed as UserChannelApi. Ids 6, 9, 40 and 41 and the four
   * block or unblock create* factories all read it, so every block or unblock use case in one
   * component works against the same repository object.
   */
  private lateinit var bindsBlockNumbersRepositoryProvider: Provider<UserChannelApi>

  /**
   * Unscoped id 6; its only reader is the scoped wrapper below.
   */
  private lateinit var isChannelBlockedUseCaseProvider: Provider<IsChannelBlockedUseCase>

  /**
   * Cached IsChannelBlockedUseCase under the IsBlockedChannelUseCase type; ids 4 and 113 take this
   * same instance.
   */
  private lateinit var bindIsBlockedChannelUseCaseProvider: Provider<IsBlockedChannelUseCase>

  /**
   * Unscoped id 9, read only by the next wrapper. createBlockContactUserCase builds the same class
   * outside any provider and gives a separate instance on each call.
   */
  private lateinit var blockContactUserCaseProvider: Provider<BlockContactUserCase>

  /**
   * Cached id 9, typed ChannelBlockUseCase. bindUnblockContactUseCaseProvider has the same type,
   * so the compiler cannot tell the block and unblock bindings apart, and id 121, which receives
   * both, relies on argument position. Id 4 reads this provider through
   * getBindIsBlockUserCaseProvider.
   */
  private lateinit var bindBlockContactUseCaseProvider: Provider<com.selderia.mobile.domain.usecases.blocknumbers.ChannelBlockUseCase>

  /**
   * Unscoped id 11, wrapped by the next field.
   */
  private lateinit var trackAnalyticsEventUseCaseProvider:
      Provider<TrackAnalyticsEventUseCaseImpl>

  /**
   * Cached TrackAnalyticsEventUseCaseImpl exposed as AnalyticsTracker. Ids 10 and 12 wrap it, so
   * the enter-view and leave-view use cases and every view model that takes an AnalyticsTracker
   * (ids 25, 27, 34, 80, 85, 102, 103, 121 and 132) use one tracker object per component.
   */
  private lateinit var bindTrackAnalyticsEventUseCaseProvider: Provider<AnalyticsTracker>

  /**
   * Unscoped id 10, read only by its scoped wrapper.
   */
  private lateinit var postEnterViewEventUseCaseProvider: Provider<PostEnterViewEventUseCaseImpl>

  /**
   * Cached enter-view use case. Nearly every screen view model takes it together with the
   * leave-view binding, and every branch that takes both passes enter before leave.
   */
  private lateinit var bindPostEnterViewEventUseCaseProvider: Provider<PostEnterViewEventUseCase>

  /**
   * Unscoped id 12, read only by its scoped wrapper.
   */
  private lateinit var postLeaveViewEventUseCaseProvider: Provider<PostLeaveViewEventUseCaseImpl>

  /**
   * Cached leave-view use case. It holds the same tracker as the enter-view binding, so both
   * events of a screen reach one AnalyticsTracker object.
   */
  private lateinit var bindPostLeaveViewEventUseCaseProvider: Provider<PostLeaveViewEventUseCase>

  /**
   * Id 4. Each get() builds a new ContactsRepository and CountryLoader; its four other arguments
   * are cached bindings.
   */
  private lateinit var addContactViewModelProvider: Provider<AddContactViewModel>

  /**
   * Id 13. Takes a new CountryLoader and the cached ServiceRepository.
   */
  private lateinit var addUsersViewModelProvider: Provider<AddUsersViewModel>

  /**
   * Scoped over id 15 and read only by createAuthRepository, so all the AuthRepository instances
   * built per component share one AuthApi proxy.
   */
  private lateinit var provideAuthApiProvider: Provider<AuthApi>

  /**
   * Scoped over id 16. createAuthRepository, createChannelsRepository,
   * createPhoneChannelRepository and the MessageRepository built by id 36 all share this one
   * ChannelApi proxy.
   */
  private lateinit var provideChannelsApiProvider: Provider<ChannelApi>

  /**
   * Scoped over id 17. createTeamChatRepository and createTeammatesRepository both read it, so
   * both kinds of repository use one InternalCommApi proxy.
   */
  private lateinit var provideTeamChatApiProvider: Provider<InternalCommApi>

  /**
   * Unscoped id 18. SessionRepository is the same class that id 18 builds under the alias
   * DeviceSessionRepository.
   */
  private lateinit var sessionRepositoryProvider: Provider<SessionRepository>

  /**
   * Cached SessionRepository typed as TokenProvider; id 14 reads it through
   * getBindTokenProviderProvider.
   */
  private lateinit var bindSessionRepositoryProvider: Provider<TokenProvider>

  /**
   * Id 14. See its branch for which arguments are new per call and which are shared.
   */
  private lateinit var authViewModelProvider: Provider<AuthViewModel>

  /**
   * Id 19. Its branch passes the fixed AnalyticsScreen.BUSINESS_DAY value along with the analytics
   * pair.
   */
  private lateinit var businessHoursDayEventViewModelProvider:
      Provider<BusinessHoursDayEventViewModel>

  /**
   * Id 20. Its only argument is a new ChannelsRepository.
   */
  private lateinit var businessHoursTimezoneViewModelProvider:
      Provider<BusinessHoursTimezoneViewModel>

  /**
   * Scoped over id 23; id 22 reads it.
   */
  private lateinit var provideOnboardingApiProvider: Provider<OnboardingApi>

  /**
   * Unscoped id 22. OnboardingRepository names the class that id 22 builds under the alias
   * OnboardingRepositoryImpl.
   */
  private lateinit var onboardingRepositoryProvider: Provider<OnboardingRepository>

  /**
   * Cached onboarding repository typed SignupApi; id 21 reads it through getBindSignupApiProvider.
   */
  private lateinit var bindOnboardingRepositoryProvider: Provider<SignupApi>

  /**
   * Id 21. Builds a new AuthRepository and takes the cached SignupApi.
   */
  private lateinit var businessInfoViewModelProvider: Provider<BusinessInfoViewModel>

  /**
   * Id 24. Takes only cached bindings and builds no per-call objects.
   */
  private lateinit var changePasswordViewModelProvider: Provider<ChangePasswordViewModel>

  /**
   * Scoped over id 26, which builds the CustomMessageWebhookApi interface; only
   * createPhoneChannelRepository reads it.
   */
  private lateinit var providePhoneChannelsApiProvider: Provider<CustomMessageWebhookApi>

  /**
   * Id 25. Each view model ends up holding two separate ChannelsRepository objects; see its
   * branch.
   */
  private lateinit var channelsViewModelProvider: Provider<ChannelsViewModel>

  /**
   * Scoped over id 28; only createIntegrationsRepository reads it.
   */
  private lateinit var provideIntegrationsApiProvider: Provider<IntegrationApi>

  /**
   * Id 27. Takes this component's SavedStateHandle.
   */
  private lateinit var connectIntegrationViewModelProvider: Provider<ConnectIntegrationViewModel>

  /**
   * Scoped over id 30. The cached TagsRepository of id 114 and each TagsRepository from
   * createTagsRepository all wrap this one api.TagApi proxy.
   */
  private lateinit var provideTagsApiProvider: Provider<TagApi>

  /**
   * Id 29. Each view model holds three separate ContactsRepository objects; see its branch.
   */
  private lateinit var contactsViewModelProvider: Provider<ContactsViewModel>

  /**
   * Scoped over id 32; only createNotesRepository reads it.
   */
  private lateinit var provideNotesApiProvider: Provider<NotesApi>

  /**
   * Unscoped id 33, read only by its wrapper.
   */
  private lateinit var getUsersListUseCaseProvider: Provider<GetUsersListUseCase>

  /**
   * Cached GetUsersListUseCase exposed as UsersListUseCase; ids 31, 68, 94 and 142 share it.
   */
  private lateinit var bindGetUsersListUseCaseProvider: Provider<UsersListUseCase>

  /**
   * Id 31.
   */
  private lateinit var conversationNotesViewModelProvider: Provider<ConversationNotesViewModel>

  /**
   * Scoped over id 35; only createConversationRepository reads it.
   */
  private lateinit var provideConversationApiProvider: Provider<InteractionApi>

  /**
   * Scoped over id 37; id 36 reads it when the MessageRepository is first built.
   */
  private lateinit var provideMessageApiProvider: Provider<MessageSendApi>

  /**
   * Holds scoped(id 36) with no separate unscoped field, so this field already yields the cached
   * MessageRepository. Ids 34, 42, 57, 85, 113 and 121 all read it and therefore share one
   * instance per component.
   */
  private lateinit var messageRepositoryProvider: Provider<MessageRepository>

  /**
   * Scoped over id 38; only createTaskRepository reads it, so every TaskRepository in a component
   * uses one TaskApi proxy.
   */
  private lateinit var provideTaskApiProvider: Provider<TaskApi>

  /**
   * Unscoped id 39.
   */
  private lateinit var logTaskStatusUpdateUseCaseProvider: Provider<LogTaskStatusUpdateUseCase>

  /**
   * Cached LogTaskStatusUpdateUseCase exposed as TaskStatusUpdater; createChangeTaskStatusUseCase
   * and ids 79 and 143 read it.
   */
  private lateinit var bindLogTaskStatusUpdateUserCaseProvider: Provider<TaskStatusUpdater>

  /**
   * Unscoped id 40. Id 34 calls get() on this field directly, so ConversationViewModel gets its
   * own UnblockContactUseCase rather than the cached one.
   */
  private lateinit var unblockContactUseCaseProvider: Provider<UnblockContactUseCase>

  /**
   * Cached id 40 typed ChannelBlockUseCase; ids 121 and 157 take it.
   */
  private lateinit var bindUnblockContactUseCaseProvider: Provider<ChannelBlockUseCase>

  /**
   * Unscoped id 41. Ids 34 and 121 read this field directly, so each gets a new
   * UnblockUnclassifiedChannelUseCase, still built over the cached block-numbers repository.
   */
  private lateinit var unblockUnclassifiedChannelUseCaseProvider:
      Provider<UnblockUnclassifiedChannelUseCase>

  /**
   * Scoped over id 41 under the UnblockUnclassifiedChannelBinding type.
   */
  private lateinit var bindUnBlockUnclassifiedChannelChannelUseCaseProvider:
      Provider<UnblockUnclassifiedChannelBinding>

  /**
   * Unscoped id 42. UserIsTypingUseCaseImpl is this file's alias for the UserIsTypingUseCase
   * class; id 34 reads this field directly and gets a new instance.
   */
  private lateinit var userIsTypingUseCaseProvider: Provider<UserIsTypingUseCaseImpl>

  /**
   * Scoped over id 42, typed as the IUserIsTypingUseCase interface.
   */
  private lateinit var bindUserIsTypingUserCaseProvider: Provider<com.selderia.mobile.domain.usecases.conversation.interfaces.IUserIsTypingUseCase>

  /**
   * Scoped over id 45; id 44 reads it.
   */
  private lateinit var provideInlineNotesApiProvider: Provider<IxleTiaApi>

  /**
   * Unscoped id 44, which builds the class imported here as InlineNotesRepository under its alias
   * InlineNotesRepositoryImpl.
   */
  private lateinit var inlineNotesRepositoryProvider: Provider<InlineNotesRepository>

  /**
   * Cached inline-notes repository typed CallApi. Ids 43 and 46 both read it, so the add and
   * delete use cases share one repository.
   */
  private lateinit var bindIxleTiaRepositoryProvider: Provider<CallApi>

  /**
   * Unscoped id 43.
   */
  private lateinit var addIxleTiaUseCaseProvider: Provider<AddIxleTiaUseCaseImpl>

  /**
   * Cached AddIxleTiaUseCase; id 34 reads it.
   */
  private lateinit var bindAddIxleTiaUseCaseProvider: Provider<AddIxleTiaUseCase>

  /**
   * Unscoped id 46.
   */
  private lateinit var deleteIxleTiaInteractionUseCaseProvider:
      Provider<DeleteIxleTiaInteractionUseCaseImpl>

  /**
   * Cached DeleteIxleTiaInteractionUseCase; id 34 reads it.
   */
  private lateinit var bindDeleteIxleTiaUseCaseProvider:
      Provider<DeleteIxleTiaInteractionUseCase>

  /**
   * Unscoped id 47.
   */
  private lateinit var getInternalChannelUseCaseProvider: Provider<GetInternalChannelUseCase>

  /**
   * Cached GetInternalChannelUseCase exposed as InternalChannelUseCase; ids 34, 99, 113 and 119
   * take it.
   */
  private lateinit var bindGetInternalChannelUseCaseProvider: Provider<InternalChannelUseCase>

  /**
   * Scoped over id 51; id 50 reads it.
   */
  private lateinit var provideScheduleMessageApiProvider: Provider<ScheduledMessageApi>

  /**
   * Unscoped id 50, built under the alias ScheduleMessageRepositoryImpl for the same
   * ScheduleMessageRepository class.
   */
  private lateinit var scheduleMessageRepositoryProvider: Provider<ScheduleMessageRepository>

  /**
   * Cached schedule repository typed PostApi. Ids 49, 56, 122, 126, 127, 128 and 129 read it, so
   * every scheduled-message use case in one component talks to the same repository.
   */
  private lateinit var bindScheduleMessageRepositoryProvider: Provider<PostApi>

  /**
   * Scoped over id 53; id 52 reads it.
   */
  private lateinit var provideMediaApiProvider: Provider<AttachmentUploadApi>

  /**
   * Unscoped id 52.
   */
  private lateinit var mediaRepositoryProvider: Provider<MediaRepository>

  /**
   * Cached MediaRepository typed FileUploadApi; ids 49, 57 and 144 read it.
   */
  private lateinit var bindMediaRepositoryProvider: Provider<FileUploadApi>

  /**
   * Unscoped id 49.
   */
  private lateinit var scheduleMessageUseCaseProvider:
      Provider<ScheduleMessageUseCaseImpl>

  /**
   * Cached ScheduleMessageUseCaseImpl exposed as ScheduleMessageBinding. Ids 48, 54 and 55 each
   * wrap this one object, so the tomorrow, Monday and custom-time schedulers all receive the same
   * instance.
   */
  private lateinit var bindScheduleMessageUseCaseProvider: Provider<ScheduleMessageBinding>

  /**
   * Unscoped id 48. Ids 34 and 113 read this field directly, not the scoped one below, so each of
   * those view models gets its own ScheduleMessageTomorrowUseCase.
   */
  private lateinit var scheduleMessageTomorrowUseCaseProvider:
      Provider<ScheduleMessageTomorrowUseCaseImpl>

  /**
   * Scoped over id 48, typed TomorrowMessageScheduler.
   */
  private lateinit var bindScheduleMessageTomorrowUseCaseProvider:
      Provider<com.selderia.mobile.domain.usecases.schedulemessage.TomorrowMessageScheduler>

  /**
   * Unscoped id 54; ids 34 and 113 read it directly.
   */
  private lateinit var scheduleMessageMondayUseCaseProvider:
      Provider<ScheduleMessageMondayUseCaseImpl>

  /**
   * Scoped over id 54, typed MondayMessageScheduler.
   */
  private lateinit var bindScheduleMessageMondayUseCaseProvider:
      Provider<com.selderia.mobile.domain.usecases.schedulemessage.MondayMessageScheduler>

  /**
   * Unscoped id 55; ids 34 and 113 read it directly.
   */
  private lateinit var scheduleMessageCustomTimeUseCaseProvider:
      Provider<ScheduleMessageCustomTimeUseCaseImpl>

  /**
   * Scoped over id 55, typed CustomTimeMessageScheduler.
   */
  private lateinit var bindScheduledMessageCustomTimeUseCaseProvider:
      Provider<com.selderia.mobile.domain.usecases.schedulemessage.CustomTimeMessageScheduler>

  /**
   * Unscoped id 56; id 34 reads it directly.
   */
  private lateinit var getScheduledMessagesNumberByChannelIdUseCaseProvider:
      Provider<GetScheduledMessagesNumberByChannelIdUseCase>

  /**
   * Scoped over id 56 under the GetNumberOfScheduledMessagesByChannelIdUseCase type.
   */
  private lateinit var bindGetScheduledMessagesNumberByChannelIdUseCaseProvider:
      Provider<GetNumberOfScheduledMessagesByChannelIdUseCase>

  /**
   * Unscoped id 57. SendWhatsAppMessageUseCaseImpl is the alias of
   * message.SendWhatsAppMessageUseCase; id 34 reads this field directly.
   */
  private lateinit var sendWhatsAppMessageUseCaseProvider:
      Provider<SendWhatsAppMessageUseCaseImpl>

  /**
   * Scoped over id 57, typed SendMessageUseCase.
   */
  private lateinit var bindSendWhatsAppMessageUseCaseProvider:
      Provider<com.selderia.mobile.domain.usecases.message.SendMessageUseCase>

  /**
   * Scoped over id 60. InteractionClassificationApi is the alias of api.InteractionInfoApi, the
   * interface that id 60 asks Retrofit for.
   */
  private lateinit var provideInteractionClassificationApiProvider:
      Provider<InteractionClassificationApi>

  /**
   * Unscoped id 59. ClassificationRepository is an alias of ClassificationRepositoryImpl, the
   * class that id 59 builds.
   */
  private lateinit var classificationRepositoryProvider: Provider<ClassificationRepository>

  /**
   * Cached classification repository typed ProfileApi; id 58 reads it.
   */
  private lateinit var bindClassificationRepositoryProvider: Provider<ProfileApi>

  /**
   * Unscoped id 58.
   */
  private lateinit var getCallSentimentAnalysisUseCaseProvider:
      Provider<GetCallSentimentAnalysisUseCase>

  /**
   * Cached SentimentAnalysisUseCase; id 34 reads it.
   */
  private lateinit var bindGetCallSentimentAnalysisUseCaseProvider:
      Provider<SentimentAnalysisUseCase>

  /**
   * Scoped over id 63; id 62 reads it.
   */
  private lateinit var provideTranslationApiProvider: Provider<TranslationApi>

  /**
   * Unscoped id 62, built under the alias TranslationRepositoryImpl.
   */
  private lateinit var translationRepositoryProvider: Provider<TranslationRepository>

  /**
   * Cached translation repository typed LocaleApi. Ids 61, 64, 65 and 151 all read it, so getting,
   * setting and using translation preferences go through one repository per component.
   */
  private lateinit var bindTranslationRepositoryProvider: Provider<LocaleApi>

  /**
   * Unscoped id 61. GetUserTranslationPrefsUseCaseImpl is only an alias of
   * GetUserTranslationPrefsUseCase. Ids 34 and 120 read this field directly, so each gets its own
   * use case.
   */
  private lateinit var getUserTranslationPrefsUseCaseProvider:
      Provider<GetUserTranslationPrefsUseCaseImpl>

  /**
   * Scoped over id 61; id 150 reads it.
   */
  private lateinit var bindGetUserTranslationPrefsUseCaseProvider:
      Provider<com.selderia.mobile.domain.usecases.GetUserTranslationPrefsBinding>

  /**
   * Unscoped id 64.
   */
  private lateinit var translateTextUseCaseProvider: Provider<TranslateTextUseCase>

  /**
   * Cached TranslateTextUseCase exposed as MessageTranslator; id 34 reads it.
   */
  private lateinit var bindTranslateTextUseCaseProvider: Provider<MessageTranslator>

  /**
   * Unscoped id 65; id 34 reads it directly.
   */
  private lateinit var getAvailableTranslationLanguagesUseCaseProvider:
      Provider<GetAvailableTranslationLanguagesUseCase>

  /**
   * Scoped over id 65; id 150 reads it.
   */
  private lateinit var bindGetAvailableTranslationLanguagesUseCaseProvider:
      Provider<GetAvailableTranslationLanguagesBinding>

  /**
   * Scoped over id 67; id 66 reads it.
   */
  private lateinit var provideInboxesApiProvider: Provider<InboxApi>

  /**
   * Unscoped id 66. Id 34 reads this field directly, so ConversationViewModel holds a different
   * InboxesRepository from the cached one that ids 85, 121 and 123 share.
   */
  private lateinit var inboxesRepositoryProvider: Provider<InboxesRepository>

  /**
   * Cached InboxesRepository typed AccountApi; ids 85, 121 and 123 read it.
   */
  private lateinit var bindInboxesRepositoryProvider: Provider<AccountApi>

  /**
   * Id 34, the view model with the longest argument list here.
   */
  private lateinit var conversationViewModelProvider: Provider<ConversationViewModel>

  /**
   * Scoped over id 70. RoomsApi is the alias of api.InternalCommRoomApi.
   */
  private lateinit var provideRoomsApiProvider: Provider<RoomsApi>

  /**
   * Unscoped id 69.
   */
  private lateinit var roomRepositoryProvider: Provider<RoomRepository>

  /**
   * Cached RoomRepository typed ProfileImageApi; ids 68 and 144 read it.
   */
  private lateinit var bindsRoomRepositoryProvider: Provider<ProfileImageApi>

  /**
   * Id 68.
   */
  private lateinit var createRoomViewModelProvider: Provider<CreateRoomViewModel>

  /**
   * Id 71.
   */
  private lateinit var createTaskViewModelProvider: Provider<CreateTaskViewModel>

  /**
   * Id 72.
   */
  private lateinit var createUserFromInviteViewModelProvider:
      Provider<CreateUserFromInviteViewModel>

  /**
   * Scoped over id 70's neighbour id 74. PreferencesApi is the alias of api.PhoneNumberApi2, and
   * both id 86 and createPreferencesRepository read this provider.
   */
  private lateinit var providePreferencesApiProvider: Provider<PreferencesApi>

  /**
   * Id 73. Each view model ends up with three separate ChannelsRepository objects; see its branch.
   */
  private lateinit var dialerViewModelProvider: Provider<DialerViewModel>

  /**
   * Id 75.
   */
  private lateinit var editBusinessHoursViewModelProvider: Provider<EditBusinessHoursViewModel>

  /**
   * Id 76.
   */
  private lateinit var editContactEventsViewModelProvider: Provider<EditContactEventsViewModel>

  /**
   * Id 77.
   */
  private lateinit var editFacebookChannelViewModelProvider:
      Provider<EditFacebookChannelViewModel>

  /**
   * Id 78.
   */
  private lateinit var editProfileEventViewModelProvider: Provider<EditProfileEventViewModel>

  /**
   * Id 79.
   */
  private lateinit var editTaskViewModelProvider: Provider<EditTaskViewModel>

  /**
   * Id 80.
   */
  private lateinit var facebookViewModelProvider: Provider<FacebookViewModel>

  /**
   * Scoped over id 84; id 83 reads it.
   */
  private lateinit var provideSearchApiProvider: Provider<SearchApi>

  /**
   * Unscoped id 83, built under the alias FullTextSearchRepositoryImpl.
   */
  private lateinit var fullTextSearchRepositoryProvider: Provider<FullTextSearchRepository>

  /**
   * Cached search repository typed SearchDataSource, this file's alias for repositories.SearchApi,
   * which is the type id 82 casts to. It is a different type from the api.SearchApi that
   * provideSearchApiProvider holds.
   */
  private lateinit var bindFullTextSearchRepositoryProvider: Provider<SearchDataSource>

  /**
   * Unscoped id 82.
   */
  private lateinit var fullTextSearchUseCaseProvider: Provider<SearchUseCaseImpl>

  /**
   * Cached SearchUseCase; id 81 reads it.
   */
  private lateinit var bindFullTextSearchUseCaseProvider: Provider<SearchUseCase>

  /**
   * Id 81. Its chain runs from 81 to 82 to 83 to 84.
   */
  private lateinit var fullTextSearchViewModelProvider: Provider<FullTextSearchViewModel>

  /**
   * Unscoped id 86. PreferencesRepository is the alias of PreferencesRepositoryImpl, the same
   * class that createPreferencesRepository builds.
   */
  private lateinit var preferencesRepositoryProvider: Provider<PreferencesRepository>

  /**
   * Cached preferences repository typed TokenApi. Id 85 reads it through getBindTokenApiProvider
   * and id 119 reads it directly, while DialerViewModel and NewMessageViewModel take a new
   * instance from createPreferencesRepository instead.
   */
  private lateinit var bindPreferencesRepositoryProvider: Provider<TokenApi>

  /**
   * Scoped over id 87; only createNotificationsRepository reads it.
   */
  private lateinit var provideNotificationsApiProvider: Provider<NotificationsApi>

  /**
   * Unscoped id 88, a SettingsRepository over the app-wide SettingsPreferences.
   */
  private lateinit var deviceSettingsRepositoryProvider: Provider<SettingsRepository>

  /**
   * Cached SettingsRepository typed RepositoryProvider, which this file also imports as
   * DeviceSettingsRepository, the alias id 85 casts to. Ids 108, 109 and 124 also read it, so the
   * reformulation view model and its use case see the same settings object.
   */
  private lateinit var binDeviceSettingsRepositoryProvider: Provider<RepositoryProvider>

  /**
   * Id 85.
   */
  private lateinit var homeViewModelProvider: Provider<HomeViewModel>

  /**
   * Id 89.
   */
  private lateinit var hubspotSettingsViewModelProvider: Provider<HubspotSettingsViewModel>

  /**
   * Id 90.
   */
  private lateinit var imageViewModelProvider: Provider<ImageViewModel>

  /**
   * Id 91.
   */
  private lateinit var importContactSettingViewModelProvider:
      Provider<ImportContactSettingViewModel>

  /**
   * Id 92.
   */
  private lateinit var importDeviceContactsViewModelProvider:
      Provider<ImportDeviceContactsViewModel>

  /**
   * Id 93.
   */
  private lateinit var integrationsListViewModelProvider: Provider<IntegrationsListViewModel>

  /**
   * Scoped over id 97; id 96 reads it.
   */
  private lateinit var provideInteractionCommentsApiProvider: Provider<InteractionCommentApi>

  /**
   * Unscoped id 96. InteractionCommentsRepository is the alias of
   * InteractionCommentsRepositoryImpl.
   */
  private lateinit var interactionCommentsRepositoryProvider: Provider<InteractionCommentsRepository>

  /**
   * Cached comments repository typed GroupApi. Ids 95 and 98 read it through
   * getBindGroupApiProvider, so loading and posting comments share one repository.
   */
  private lateinit var bindInteractionCommentsRepositoryProvider: Provider<GroupApi>

  /**
   * Unscoped id 95.
   */
  private lateinit var getInteractionCommentsUseCaseProvider:
      Provider<GetInteractionCommentsUseCase>

  /**
   * Cached; id 94 reads it.
   */
  private lateinit var bindGetInteractionCommentsUseCaseProvider:
      Provider<GetInteractionCommentsPort>

  /**
   * Unscoped id 98.
   */
  private lateinit var postInteractionCommentUseCaseProvider:
      Provider<PostInteractionCommentUseCase>

  /**
   * Cached; id 94 reads it.
   */
  private lateinit var bindPostInteractionCommentUseCaseProvider:
      Provider<PostInteractionCommentPort>

  /**
   * Id 94.
   */
  private lateinit var interactionCommentsViewModelProvider:
      Provider<InteractionCommentsViewModel>

  /**
   * Scoped over id 101. Id 100 reads it into a local typed with the alias InviteUserApi, which
   * names the same api.InvitationApi type.
   */
  private lateinit var provideInviteUserApiProvider: Provider<InvitationApi>

  /**
   * Unscoped id 100.
   */
  private lateinit var inviteUserRepositoryProvider: Provider<InviteUserRepository>

  /**
   * Cached InviteUserRepository typed MessageApi; ids 99 and 156 read it.
   */
  private lateinit var bindInviteUserRepositoryProvider: Provider<MessageApi>

  /**
   * Id 99.
   */
  private lateinit var inviteUserViewModelProvider: Provider<InviteUserViewModel>

  /**
   * Id 102.
   */
  private lateinit var loginViewModelProvider: Provider<LoginViewModel>

  /**
   * Scoped over id 105, which builds BillingApi; id 104 reads it.
   */
  private lateinit var provideSubscriptionApiProvider: Provider<BillingApi>

  /**
   * Unscoped id 104.
   */
  private lateinit var subscriptionRepositoryProvider: Provider<SubscriptionRepository>

  /**
   * Cached SubscriptionRepository typed ConfigApi; id 103 reads it.
   */
  private lateinit var bindSubscriptionRepositoryProvider: Provider<ConfigApi>

  /**
   * Id 103.
   */
  private lateinit var mainViewModelProvider: Provider<MainViewModel>

  /**
   * Unscoped id 107.
   */
  private lateinit var getAccountNumberValidatedProvider: Provider<GetAccountNumberValidated>

  /**
   * Cached GetAccountNumberValidated exposed as AccountNumberUseCase; ids 106 and 159 take it.
   */
  private lateinit var bindGetAccountNumberValidatedUseCaseProvider: Provider<AccountNumberUseCase>

  /**
   * Id 106.
   */
  private lateinit var manageUsersViewModelProvider: Provider<ManageUsersViewModel>

  /**
   * Scoped over id 112, the end of the reformulation chain that runs from 108 through 109, 110 and
   * 111 to 112.
   */
  private lateinit var provideMessageManipulationApiProvider: Provider<ReformulateApi>

  /**
   * Unscoped id 111.
   */
  private lateinit var messageManipulationRepositoryProvider: Provider<MessageManipulationRepository>

  /**
   * Cached MessageManipulationRepository typed ReportApi; id 110 reads it.
   */
  private lateinit var bindMessageManipulationRepositoryProvider: Provider<ReportApi>

  /**
   * Unscoped id 110.
   */
  private lateinit var reformulateMessageUseCaseProvider:
      Provider<ReformulateMessageUseCaseImpl>

  /**
   * Cached; id 109 reads it.
   */
  private lateinit var bindReformulateMessageUseCaseProvider: Provider<ReformulateMessageUseCase>

  /**
   * Unscoped id 109.
   */
  private lateinit var reformulateMessageWithSettingsUseCaseProvider:
      Provider<ReformulateMessageWithSettingsUseCaseImpl>

  /**
   * Cached; id 108 reads it.
   */
  private lateinit var bindReformulateMessageWithSettingsUseCaseProvider:
      Provider<ReformulateMessageWithSettingsUseCase>

  /**
   * Id 108.
   */
  private lateinit var messageReformulationViewModelProvider:
      Provider<MessageReformulationViewModel>

  /**
   * Unscoped id 114.
   */
  private lateinit var tagsRepositoryProvider: Provider<TagsRepository>

  /**
   * Cached TagsRepository typed TagsDataSource, the alias of repositories.TagApi (not api.TagApi).
   * Ids 113 and 152 read it, while ids 29 and 157 build new TagsRepository objects through
   * createTagsRepository instead.
   */
  private lateinit var bindsTagsRepositoryProvider: Provider<TagsDataSource>

  /**
   * Id 113.
   */
  private lateinit var newMessageViewModelProvider: Provider<NewMessageViewModel>

  /**
   * Id 115.
   */
  private lateinit var newSignUpViewModelProvider: Provider<NewSignUpViewModel>

  /**
   * Id 116.
   */
  private lateinit var notificationSettingsViewModelProvider:
      Provider<NotificationSettingsViewModel>

  /**
   * Id 117.
   */
  private lateinit var notificationsViewModelProvider: Provider<NotificationsViewModel>

  /**
   * Id 118.
   */
  private lateinit var phoneChannelSettingsViewModelProvider:
      Provider<PhoneChannelSettingsViewModel>

  /**
   * Like every provider field of this class, it is assigned in the init block below, before any
   * get() can run.
   */
  private lateinit var preferencesViewModelProvider: Provider<PreferencesViewModel>

  /**
   * Id 120.
   */
  private lateinit var profileViewModelProvider: Provider<ProfileViewModel>

  /**
   * Unscoped id 122. Id 121 reads this field directly, so RecentInteractionViewModel gets a new
   * use case rather than the one cached below.
   */
  private lateinit var getAllScheduledMessagesNumberUseCaseProvider:
      Provider<GetAllScheduledMessagesNumberUseCase>

  /**
   * Scoped over id 122.
   */
  private
      lateinit var bindGetAllScheduledMessagesNumberUseCaseProvider: Provider<GetAllScheduledMessagesNumberUseCaseContract>

  /**
   * Unscoped id 123.
   */
  private lateinit var getActiveInboxesUseCaseProvider: Provider<GetActiveInboxesUseCase>

  /**
   * Cached GetActiveInboxesUseCase; id 121 reads it. Its contract type is the alias of
   * inboxes.ActiveInboxesUseCase.
   */
  private lateinit var bindGetActiveInboxesUseCaseProvider: Provider<GetActiveInboxesUseCaseContract>

  /**
   * Id 121.
   */
  private lateinit var recentInteractionViewModelProvider:
      Provider<RecentInteractionViewModel>

  /**
   * Id 124.
   */
  private lateinit var ringtoneSettingsViewModelProvider: Provider<RingtoneSettingsViewModel>

  /**
   * Unscoped id 126; id 125 reads it directly.
   */
  private lateinit var getAllScheduledMessagesUseCaseProvider:
      Provider<GetAllScheduledMessagesUseCase>

  /**
   * Scoped over id 126.
   */
  private
      lateinit var bindGetAllScheduleMessagesUseCaseProvider: Provider<GetAllScheduledMessagesUseCaseContract>

  /**
   * Unscoped id 127; id 125 reads it directly.
   */
  private lateinit var cancelScheduledMessageUseCaseProvider:
      Provider<CancelScheduledMessageUseCase>

  /**
   * Scoped over id 127.
   */
  private
      lateinit var bindCancelScheduledMessageUseCaseProvider: Provider<CancelScheduledMessageUseCaseContract>

  /**
   * Unscoped id 128; id 125 reads it directly.
   */
  private lateinit var updateScheduledMessageUseCaseProvider:
      Provider<UpdateScheduledMessageUseCase>

  /**
   * Scoped over id 128.
   */
  private
      lateinit var bindUpdateScheduleMessageUseCaseProvider: Provider<UpdateScheduledMessageUseCaseContract>

  /**
   * Unscoped id 129; id 125 reads it directly.
   */
  private lateinit var getScheduledMessagesByIdUseCaseProvider:
      Provider<GetScheduledMessagesByIdUseCase>

  /**
   * Scoped over id 129.
   */
  private
      lateinit var bindGetScheduledMessagesByIdUseCaseProvider: Provider<GetScheduledMessagesByIdUseCaseContract>

  /**
   * Id 125.
   */
  private lateinit var scheduledMessagesViewModelProvider:
      Provider<ScheduledMessagesViewModel>

  /**
   * Id 130.
   */
  private lateinit var selectAContactViewModelProvider: Provider<SelectAContactViewModel>

  /**
   * Id 131.
   */
  private lateinit var shareTextViewModelProvider: Provider<ShareTextViewModel>

  /**
   * Id 132.
   */
  private lateinit var signUpViewModelProvider: Provider<SignUpViewModel>

  /**
   * Id 133.
   */
  private lateinit var slackSettingsViewModelProvider: Provider<SlackSettingsViewModel>

  /**
   * Scoped over id 137; id 136 reads it.
   */
  private lateinit var provideSnippetApiProvider: Provider<SnippetApi>

  /**
   * Unscoped id 136.
   */
  private lateinit var snippetRepositoryProvider: Provider<SnippetRepository>

  /**
   * Cached SnippetRepository typed OrganizationApi. Ids 135, 139, 140 and 141 read it, so all four
   * snippet use cases share one repository.
   */
  private lateinit var bindSnippetsRepositoryProvider: Provider<OrganizationApi>

  /**
   * Scoped over id 138, giving one MemberChangeMapper per component. Ids 135, 139 and 140 read it
   * directly, with no bind* layer in between.
   */
  private lateinit var snippetMapperProvider: Provider<MemberChangeMapper>

  /**
   * Unscoped id 135.
   */
  private lateinit var getSnippetUseCaseProvider: Provider<GetSnippetUseCaseImpl>

  /**
   * Cached; id 134 reads it.
   */
  private lateinit var bindGetSnippetsUseCaseProvider: Provider<GetSnippetsUseCase>

  /**
   * Unscoped id 139.
   */
  private lateinit var addSnippetUseCaseProvider: Provider<AddSnippetUseCaseImpl>

  /**
   * Cached; id 134 reads it.
   */
  private lateinit var bindAddSnippetUseCaseProvider: Provider<AddSnippetUseCase>

  /**
   * Unscoped id 140.
   */
  private lateinit var editSnippetUseCaseProvider: Provider<EditSnippetUseCaseImpl>

  /**
   * Cached; id 134 reads it.
   */
  private lateinit var bindEditSnippetsUseCaseProvider: Provider<EditSnippetUseCase>

  /**
   * Unscoped id 141.
   */
  private lateinit var deleteSnippetUseCaseProvider: Provider<DeleteSnippetUseCaseImpl>

  /**
   * Cached; id 134 reads it.
   */
  private lateinit var bindDeleteSnippetUseCaseProvider: Provider<DeleteSnippetUseCase>

  /**
   * Id 134.
   */
  private lateinit var snippetsViewModelProvider: Provider<SnippetsViewModel>

  /**
   * Id 142.
   */
  private lateinit var taskDetailsViewModelProvider: Provider<TaskDetailsViewModel>

  /**
   * Id 143.
   */
  private lateinit var tasksListViewModelProvider: Provider<TasksListViewModel>

  /**
   * Scoped over id 145, so there is one AudioPlaybackManager per component; id 144 reads it.
   */
  private lateinit var provideAudioPlayerManagerProvider: Provider<AudioPlaybackManager>

  /**
   * Id 144.
   */
  private lateinit var teamChatConversationViewModelProvider:
      Provider<TeamChatConversationViewModel>

  /**
   * Id 146.
   */
  private lateinit var teamChatNewMessageViewModelProvider:
      Provider<TeamChatNewMessageViewModel>

  /**
   * Id 147.
   */
  private lateinit var teamChatRecentViewModelProvider: Provider<TeamChatRecentViewModel>

  /**
   * Scoped over id 149, which builds CallTransferApi; only createCallRepository reads it.
   */
  private lateinit var provideCallApiProvider: Provider<CallTransferApi>

  /**
   * Id 148.
   */
  private lateinit var transferCallViewModelProvider: Provider<TransferCallViewModel>

  /**
   * Unscoped id 151.
   */
  private lateinit var setUserTranslationPrefsUseCaseProvider:
      Provider<SetUserTranslationPrefsUseCase>

  /**
   * Cached; id 150 reads it.
   */
  private
      lateinit var bindSetUserTranslationPrefsUseCaseProvider: Provider<SetUserTranslationPrefsUseCaseContract>

  /**
   * Id 150.
   */
  private lateinit var translationPreferencesViewModelProvider:
      Provider<TranslationPreferencesViewModel>

  /**
   * Scoped over id 155; id 154 reads it.
   */
  private lateinit var provideCustomFieldsApiProvider: Provider<CustomAttributeApi>

  /**
   * Unscoped id 154.
   */
  private lateinit var customFieldRepositoryProvider: Provider<CustomFieldRepository>

  /**
   * Cached CustomFieldRepository typed repositories.ContactApi, a different type from the
   * api.ContactApi held by provideContactsApiProvider; id 153 reads it.
   */
  private lateinit var bindCustomFieldRepositoryProvider: Provider<repositories.ContactApi>

  /**
   * Unscoped id 153.
   */
  private lateinit var getUnclassifiedChannelCustomFieldsUseCaseProvider:
      Provider<GetUnclassifiedChannelCustomFieldsUseCase>

  /**
   * Cached; id 152 reads it.
   */
  private lateinit var bindGetUnclassifiedChannelCustomFieldsUseCaseProvider:
      Provider<GetUnclassifiedChannelCustomFieldsUseCaseContract>

  /**
   * Id 152.
   */
  private lateinit var unclassifiedChannelDetailViewModelProvider:
      Provider<UnclassifiedChannelDetailViewModel>

  /**
   * Id 156.
   */
  private lateinit var usersInvitesViewModelProvider: Provider<UsersInvitesViewModel>

  /**
   * Id 157.
   */
  private lateinit var viewContactViewModelProvider: Provider<ViewContactViewModel>

  /**
   * Id 158.
   */
  private lateinit var voiceMemoViewModelProvider: Provider<VoiceMemoViewModel>

  /**
   * Scoped over id 160. YobiNumberApi is the alias of api.PhoneNumberApi, and
   * createYobiPhoneNumberRepository is its only reader.
   */
  private lateinit var provideYobiNumberApiProvider: Provider<YobiNumberApi>

  /**
   * Id 159.
   */
  private lateinit var yobiNumberViewModelProvider: Provider<YobiNumberViewModel>

    // Each provider is created with the numeric id of the binding it supplies.
    init {
      // Assigning a field here only creates a provider object; nothing is built until get().
      // Because of that, a SwitchingProvider can be created before the bindings its branch reads,
      // and only the scoped(x) lines depend on order.
      this.provideUserApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 2))
      this.provideUsersApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 3))
      // Ids need not follow assignment order: id 1 is assigned after ids 2 and 3 and before id 0.
      // A number only has to match a branch in get0() or get1().
      this.userRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 1)
      // This line reads userRepositoryProvider, so it has to stay below the line that assigns it.
      // Reading a lateinit field before it is assigned throws. Every bind* line follows
      // the same rule.
      this.bindUserRepositoryProvider = scoped(userRepositoryProvider)
      // View-model providers are never wrapped in scoped(), so the component itself keeps no
      // view-model instance.
      this.aITeammateOnboardingViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 0)
      // The contacts and block-numbers API providers come from a scoped SwitchingProvider, while most
      // repositories and use cases here come from the SwitchingProvider constructor. Both calls
      // take the same four arguments.
      this.provideContactsApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 5))
      this.provideBlockNumbersApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 8))
      this.blockNumbersRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 7)
      this.bindsBlockNumbersRepositoryProvider = scoped(blockNumbersRepositoryProvider)
      this.isChannelBlockedUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 6)
      this.bindIsBlockedChannelUseCaseProvider = scoped(isChannelBlockedUseCaseProvider)
      this.blockContactUserCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 9)
      this.bindBlockContactUseCaseProvider = scoped(blockContactUserCaseProvider)
      this.trackAnalyticsEventUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 11)
      this.bindTrackAnalyticsEventUseCaseProvider = scoped(trackAnalyticsEventUseCaseProvider)
      this.postEnterViewEventUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 10)
      this.bindPostEnterViewEventUseCaseProvider = scoped(postEnterViewEventUseCaseProvider)
      this.postLeaveViewEventUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 12)
      this.bindPostLeaveViewEventUseCaseProvider = scoped(postLeaveViewEventUseCaseProvider)
      this.addContactViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 4)
      this.addUsersViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 13)
      this.provideAuthApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 15))
      this.provideChannelsApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 16))
      this.provideTeamChatApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 17))
      this.sessionRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 18)
      this.bindSessionRepositoryProvider = scoped(sessionRepositoryProvider)
      this.authViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 14)
      this.businessHoursDayEventViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 19)
      this.businessHoursTimezoneViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 20)
      this.provideOnboardingApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 23))
      this.onboardingRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 22)
      this.bindOnboardingRepositoryProvider = scoped(onboardingRepositoryProvider)
      this.businessInfoViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 21)
      this.changePasswordViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 24)
      this.providePhoneChannelsApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 26))
      this.channelsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 25)
      this.provideIntegrationsApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 28))
      this.connectIntegrationViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 27)
      this.provideTagsApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 30))
      this.contactsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 29)
      this.provideNotesApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 32))
      this.getUsersListUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 33)
      this.bindGetUsersListUseCaseProvider = scoped(getUsersListUseCaseProvider)
      this.conversationNotesViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 31)
      this.provideConversationApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 35))
      this.provideMessageApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 37))
      // Unlike the other repository fields, messageRepositoryProvider is built with
      // a scoped SwitchingProvider. Its id is 36.
      this.messageRepositoryProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 36))
      this.provideTaskApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 38))
      this.logTaskStatusUpdateUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 39)
      this.bindLogTaskStatusUpdateUserCaseProvider = scoped(logTaskStatusUpdateUseCaseProvider)
      this.unblockContactUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 40)
      this.bindUnblockContactUseCaseProvider = scoped(unblockContactUseCaseProvider)
      this.unblockUnclassifiedChannelUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 41)
      this.bindUnBlockUnclassifiedChannelChannelUseCaseProvider = scoped(unblockUnclassifiedChannelUseCaseProvider)
      this.userIsTypingUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 42)
      this.bindUserIsTypingUserCaseProvider = scoped(userIsTypingUseCaseProvider)
      this.provideInlineNotesApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 45))
      this.inlineNotesRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 44)
      this.bindIxleTiaRepositoryProvider = scoped(inlineNotesRepositoryProvider)
      this.addIxleTiaUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 43)
      this.bindAddIxleTiaUseCaseProvider = scoped(addIxleTiaUseCaseProvider)
      this.deleteIxleTiaInteractionUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 46)
      this.bindDeleteIxleTiaUseCaseProvider = scoped(deleteIxleTiaInteractionUseCaseProvider)
      this.getInternalChannelUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 47)
      this.bindGetInternalChannelUseCaseProvider = scoped(getInternalChannelUseCaseProvider)
      this.provideScheduleMessageApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 51))
      this.scheduleMessageRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 50)
      this.bindScheduleMessageRepositoryProvider = scoped(scheduleMessageRepositoryProvider)
      this.provideMediaApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 53))
      this.mediaRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 52)
      this.bindMediaRepositoryProvider = scoped(mediaRepositoryProvider)
      this.scheduleMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 49)
      this.bindScheduleMessageUseCaseProvider = scoped(scheduleMessageUseCaseProvider)
      this.scheduleMessageTomorrowUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 48)
      this.bindScheduleMessageTomorrowUseCaseProvider = scoped(scheduleMessageTomorrowUseCaseProvider)
      this.scheduleMessageMondayUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 54)
      this.bindScheduleMessageMondayUseCaseProvider = scoped(scheduleMessageMondayUseCaseProvider)
      this.scheduleMessageCustomTimeUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 55)
      this.bindScheduledMessageCustomTimeUseCaseProvider = scoped(scheduleMessageCustomTimeUseCaseProvider)
      this.getScheduledMessagesNumberByChannelIdUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 56)
      this.bindGetScheduledMessagesNumberByChannelIdUseCaseProvider = scoped(getScheduledMessagesNumberByChannelIdUseCaseProvider)
      this.sendWhatsAppMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 57)
      this.bindSendWhatsAppMessageUseCaseProvider = scoped(sendWhatsAppMessageUseCaseProvider)
      this.provideInteractionClassificationApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 60))
      this.classificationRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 59)
      this.bindClassificationRepositoryProvider = scoped(classificationRepositoryProvider)
      this.getCallSentimentAnalysisUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 58)
      this.bindGetCallSentimentAnalysisUseCaseProvider = scoped(getCallSentimentAnalysisUseCaseProvider)
      this.provideTranslationApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 63))
      this.translationRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 62)
      this.bindTranslationRepositoryProvider = scoped(translationRepositoryProvider)
      this.getUserTranslationPrefsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 61)
      this.bindGetUserTranslationPrefsUseCaseProvider = scoped(getUserTranslationPrefsUseCaseProvider)
      this.translateTextUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 64)
      this.bindTranslateTextUseCaseProvider = scoped(translateTextUseCaseProvider)
      this.getAvailableTranslationLanguagesUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 65)
      this.bindGetAvailableTranslationLanguagesUseCaseProvider = scoped(getAvailableTranslationLanguagesUseCaseProvider)
      this.provideInboxesApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 67))
      this.inboxesRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 66)
      this.bindInboxesRepositoryProvider = scoped(inboxesRepositoryProvider)
      this.conversationViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 34)
      // From here on, several API providers are built as a SwitchingProvider and wrapped in
      // DoubleCheck.provider in the same expression. The earlier API providers used a scoped SwitchingProvider
      // directly instead.
      this.provideRoomsApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 70))
      this.roomRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 69)
      this.bindsRoomRepositoryProvider = scoped(roomRepositoryProvider)
      this.createRoomViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 68)
      this.createTaskViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 71)
      this.createUserFromInviteViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 72)
      this.providePreferencesApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 74))
      this.dialerViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 73)
      this.editBusinessHoursViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 75)
      this.editContactEventsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 76)
      this.editFacebookChannelViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 77)
      this.editProfileEventViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 78)
      this.editTaskViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 79)
      this.facebookViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 80)
      this.provideSearchApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 84))
      this.fullTextSearchRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 83)
      this.bindFullTextSearchRepositoryProvider = scoped(fullTextSearchRepositoryProvider)
      this.fullTextSearchUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 82)
      this.bindFullTextSearchUseCaseProvider = scoped(fullTextSearchUseCaseProvider)
      this.fullTextSearchViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 81)
      this.preferencesRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 86)
      this.bindPreferencesRepositoryProvider = scoped(preferencesRepositoryProvider)
      this.provideNotificationsApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 87))
      this.deviceSettingsRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 88)
      this.binDeviceSettingsRepositoryProvider = scoped(deviceSettingsRepositoryProvider)
      this.homeViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 85)
      this.hubspotSettingsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 89)
      this.imageViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 90)
      this.importContactSettingViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 91)
      this.importDeviceContactsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 92)
      this.integrationsListViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 93)
      this.provideInteractionCommentsApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 97))
      this.interactionCommentsRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 96)
      this.bindInteractionCommentsRepositoryProvider = scoped(interactionCommentsRepositoryProvider)
      this.getInteractionCommentsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 95)
      this.bindGetInteractionCommentsUseCaseProvider = scoped(getInteractionCommentsUseCaseProvider)
      this.postInteractionCommentUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 98)
      this.bindPostInteractionCommentUseCaseProvider = scoped(postInteractionCommentUseCaseProvider)
      this.interactionCommentsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 94)
      this.provideInviteUserApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 101))
      this.inviteUserRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 100)
      this.bindInviteUserRepositoryProvider = scoped(inviteUserRepositoryProvider)
      this.inviteUserViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 99)
      this.loginViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 102)
      this.provideSubscriptionApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 105))
      this.subscriptionRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 104)
      this.bindSubscriptionRepositoryProvider = scoped(subscriptionRepositoryProvider)
      this.mainViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 103)
      this.getAccountNumberValidatedProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 107)
      this.bindGetAccountNumberValidatedUseCaseProvider = scoped(getAccountNumberValidatedProvider)
      this.manageUsersViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 106)
      this.provideMessageManipulationApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 112))
      this.messageManipulationRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 111)
      this.bindMessageManipulationRepositoryProvider = scoped(messageManipulationRepositoryProvider)
      this.reformulateMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 110)
      this.bindReformulateMessageUseCaseProvider = scoped(reformulateMessageUseCaseProvider)
      this.reformulateMessageWithSettingsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 109)
      this.bindReformulateMessageWithSettingsUseCaseProvider = scoped(reformulateMessageWithSettingsUseCaseProvider)
      this.messageReformulationViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 108)
      this.tagsRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 114)
      this.bindsTagsRepositoryProvider = scoped(tagsRepositoryProvider)
      this.newMessageViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 113)
      this.newSignUpViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 115)
      this.notificationSettingsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 116)
      this.notificationsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 117)
      this.phoneChannelSettingsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 118)
      this.preferencesViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 119)
      this.profileViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 120)
      this.getAllScheduledMessagesNumberUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 122)
      this.bindGetAllScheduledMessagesNumberUseCaseProvider = scoped(getAllScheduledMessagesNumberUseCaseProvider)
      this.getActiveInboxesUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 123)
      this.bindGetActiveInboxesUseCaseProvider = scoped(getActiveInboxesUseCaseProvider)
      this.recentInteractionViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 121)
      this.ringtoneSettingsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 124)
      this.getAllScheduledMessagesUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 126)
      this.bindGetAllScheduleMessagesUseCaseProvider = scoped(getAllScheduledMessagesUseCaseProvider)
      this.cancelScheduledMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 127)
      this.bindCancelScheduledMessageUseCaseProvider = scoped(cancelScheduledMessageUseCaseProvider)
      this.updateScheduledMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 128)
      this.bindUpdateScheduleMessageUseCaseProvider = scoped(updateScheduledMessageUseCaseProvider)
      this.getScheduledMessagesByIdUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 129)
      this.bindGetScheduledMessagesByIdUseCaseProvider = scoped(getScheduledMessagesByIdUseCaseProvider)
      this.scheduledMessagesViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 125)
      this.selectAContactViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 130)
      this.shareTextViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 131)
      this.signUpViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 132)
      this.slackSettingsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 133)
      this.provideSnippetApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 137))
      this.snippetRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 136)
      this.bindSnippetsRepositoryProvider = scoped(snippetRepositoryProvider)
      this.snippetMapperProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 138))
      this.getSnippetUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 135)
      this.bindGetSnippetsUseCaseProvider = scoped(getSnippetUseCaseProvider)
      this.addSnippetUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 139)
      this.bindAddSnippetUseCaseProvider = scoped(addSnippetUseCaseProvider)
      this.editSnippetUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 140)
      this.bindEditSnippetsUseCaseProvider = scoped(editSnippetUseCaseProvider)
      this.deleteSnippetUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 141)
      this.bindDeleteSnippetUseCaseProvider = scoped(deleteSnippetUseCaseProvider)
      this.snippetsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 134)
      this.taskDetailsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 142)
      this.tasksListViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 143)
      this.provideAudioPlayerManagerProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 145))
      this.teamChatConversationViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 144)
      this.teamChatNewMessageViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 146)
      this.teamChatRecentViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 147)
      this.provideCallApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 149))
      this.transferCallViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 148)
      this.setUserTranslationPrefsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 151)
      this.bindSetUserTranslationPrefsUseCaseProvider = scoped(setUserTranslationPrefsUseCaseProvider)
      this.translationPreferencesViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 150)
      this.provideCustomFieldsApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 155))
      this.customFieldRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 154)
      this.bindCustomFieldRepositoryProvider = scoped(customFieldRepositoryProvider)
      this.getUnclassifiedChannelCustomFieldsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 153)
      this.bindGetUnclassifiedChannelCustomFieldsUseCaseProvider = scoped(getUnclassifiedChannelCustomFieldsUseCaseProvider)
      this.unclassifiedChannelDetailViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 152)
      this.usersInvitesViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 156)
      this.viewContactViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 157)
      this.voiceMemoViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 158)
      this.provideYobiNumberApiProvider = scoped(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 160))
      // The highest id is 160. A new binding would take 161, and 161 / 100 = 1 sends it to get1(),
      // so it needs a branch there or get() throws AssertionError(161).
      this.yobiNumberViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 159)
    }


  /**
   * Exposes a binding under the type its consumers ask for and keeps one instance for this
   * view-model scope. P must be a subtype of T, so a binding to a type the implementation does not
   * implement fails to compile rather than at the first get().
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T, P : T> scoped(provider: Provider<P>): Provider<T> =
      DoubleCheck.provider(provider as Provider<T>)

  /**
   * Lets the 63 differently typed provider fields go into one map. Provider only hands out values,
   * so reading a Provider<AddContactViewModel> as a Provider<ViewModel> returns the same objects.
   * The cast is unchecked because of erasure and is not verified at run time.
   */
  private fun MapBuilder<String, Provider<ViewModel>>.putViewModel(
      key: String,
      provider: Provider<out ViewModel>
  ) {
    @Suppress("UNCHECKED_CAST")
    put(key, provider as Provider<ViewModel>)
  }

  // Maps each view-model class name to the provider that creates it.
  override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
    // The capacity 63 matches the 63 entries added below; adding a ViewModel means raising this
    // number, adding an entry and adding a new id together.
    val mapBuilder: MapBuilder<String, Provider<ViewModel>> = MapBuilder.newMapBuilder(63)
    // Keys are class names written as plain strings. Renaming or moving a view-model class still
    // compiles but leaves its entry under a name that no longer matches the class, and lookups for
    // that class then miss.
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.onboarding.AITeammateOnboardingViewModel",
        aITeammateOnboardingViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel", addContactViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel", addUsersViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.auth.AuthViewModel", authViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursDayEventViewModel",
        businessHoursDayEventViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursTimezoneViewModel",
        businessHoursTimezoneViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel", businessInfoViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel", changePasswordViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel", channelsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel",
        connectIntegrationViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel", contactsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel",
        conversationNotesViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel", conversationViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel", createRoomViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel", createTaskViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel", createUserFromInviteViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.home.DialerViewModel", dialerViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel", editBusinessHoursViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.contacts.EditContactEventsViewModel", editContactEventsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.EditFacebookChannelViewModel",
        editFacebookChannelViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.profile.EditProfileEventViewModel", editProfileEventViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel", editTaskViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel", facebookViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel", fullTextSearchViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.home.HomeViewModel", homeViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel",
        hubspotSettingsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.utilities.ImageViewModel", imageViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.ImportContactSettingViewModel",
        importContactSettingViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel",
        importDeviceContactsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.IntegrationsListViewModel", integrationsListViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel",
        interactionCommentsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel", inviteUserViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel", loginViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.MainViewModel", mainViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel", manageUsersViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel",
        messageReformulationViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel", newMessageViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel", newSignUpViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel",
        notificationSettingsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel", notificationsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel",
        phoneChannelSettingsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.preferences.PreferencesViewModel",
        preferencesViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.ProfileViewModel", profileViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel",
        recentInteractionViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.general.RingtoneSettingsViewModel",
        ringtoneSettingsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel",
        scheduledMessagesViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel", selectAContactViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.utilities.ShareTextViewModel", shareTextViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel", signUpViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel", slackSettingsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel", snippetsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel", taskDetailsViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel", tasksListViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel",
        teamChatConversationViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel",
        teamChatNewMessageViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel", teamChatRecentViewModelProvider)
    // This class sits outside the presentation.viewmodels package, so its key carries its own
    // package rather than the prefix the other entries share.
    mapBuilder.putViewModel("com.selderia.mobile.twiliovoice.TransferCallViewModel", transferCallViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel",
        translationPreferencesViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel",
        unclassifiedChannelDetailViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.settings.users.UsersInvitesViewModel", usersInvitesViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel", viewContactViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.teamchat.VoiceMemoViewModel", voiceMemoViewModelProvider)
    mapBuilder.putViewModel("com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel", yobiNumberViewModelProvider)
    // The entries are in alphabetical order by simple class name; the map does not depend on that
    // order, but keeping it makes a missing or duplicated key easy to spot.
    // Keys are resolved to classes only when looked up, as in ActivityCImpl.getViewModelKeys.
    return LazyClassKeyMap.of(mapBuilder.build())
  }

  /** No view model here takes assisted arguments. */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

  /**
   * The application context straight from the application context module, checked for null the
   * way a provides method is.
   */
  fun moduleContext(): Context {
    // Reads the module held by the application component and asks its generated factory for the
    // Context. Most other factories here read getProvideApplicationContextProvider instead, and
    // the two are separate routes to a context.
    val context = ApplicationContextModule_ProvideContextFactory.provideContext(
        ApplicationComponentImpl.getApplicationContextModule(singletonCImpl))
    // checkNotNullFromProvides throws if the module returned null, so moduleContext() never hands
    // null to TeamChatRepository, ids 92 and 145, InstallReferrerProvider or the voice factories.
    return Preconditions.checkNotNullFromProvides(context)
  }

  /**
   * Builds a new AuthRepository on every call, so each ViewModel that takes one gets its own
   * instance rather than a shared one.
   */
  fun createAuthRepository(): AuthRepository = AuthRepository(
      provideAuthApiProvider.get(), ApplicationComponentImpl.getProvideTokenApiProvider(singletonCImpl).get(),
      ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get(), provideChannelsApiProvider.get(),
      ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get(),
      ApplicationComponentImpl.getBindAnalyticsManagerProvider(singletonCImpl).get())

  /**
   * Builds a new FileUtils over the application context on every call. createContactsRepository,
   * createTeamChatRepository, createPhoneChannelRepository and ids 1, 36, 52, 69 and 118 each call
   * it, so no two of those consumers share a FileUtils.
   */
  fun createDeviceUtils(): FileUtils =
      FileUtils(ApplicationComponentImpl.getProvideApplicationContextProvider(singletonCImpl).get())

  /** A new ChannelsRepository per call. */
  fun createChannelsRepository(): ChannelsRepository =
      ChannelsRepository(provideChannelsApiProvider.get(),
          ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get(),
          ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get())

  /** A new TaskRepository per call, used by the task, home and team chat view models. */
  fun createTaskRepository(): TaskRepository =
      TaskRepository(provideTaskApiProvider.get(),
          ApplicationComponentImpl.getProvideApplicationContextProvider(singletonCImpl).get())

  /**
   * Every call builds a new ContactsRepository and a new FileUtils; only the ContactApi proxy,
   * database and preferences are shared. Ids 4, 29 (three times), 34, 73, 85, 91, 92, 113, 130,
   * 157 and 159 call it.
   */
  fun createContactsRepository(): ContactsRepository =
      ContactsRepository(provideContactsApiProvider.get(), createDeviceUtils(),
          ApplicationComponentImpl.getProvideApplicationContextProvider(singletonCImpl).get(),
          ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get(),
          ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get())

  /**
   * Builds a new CountryLoader over the application context; ids 4, 13 and 73 reach it through the
   * static createCountryLoader.
   */
  fun createCountryLoader(): CountryLoader =
      CountryLoader(ApplicationComponentImpl.getProvideApplicationContextProvider(singletonCImpl).get())

  /**
   * Builds a new ConnectionLiveData per call, so ids 34, 85 and 144 each get their own.
   */
  fun createConnectionLiveData(): ConnectionLiveData =
      ConnectionLiveData(ApplicationComponentImpl.getProvideApplicationContextProvider(singletonCImpl).get())

  /**
   * Builds a new EventSoundManager; only id 85 uses it.
   */
  fun createEventSoundManager(): EventSoundManager =
      EventSoundManager(ApplicationComponentImpl.getProvideApplicationContextProvider(singletonCImpl).get())

  // The constructor takes context, team-chat API, file utilities, database, preferences, in
  // that order.
  fun createTeamChatRepository(): TeamChatRepository =
      TeamChatRepository(moduleContext(), provideTeamChatApiProvider.get(), createDeviceUtils(),
          ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get(),
          ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get())

  /**
   * Needs only the team chat API and the database; ids 14, 85, 144, 146 and 147 each get a new
   * one.
   */
  fun createTeammatesRepository(): TeammatesRepository =
      TeammatesRepository(provideTeamChatApiProvider.get(),
          ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get())

  /**
   * Ids 85, 116 and 117 each get a new NotificationsRepository over the cached notifications API.
   */
  fun createNotificationsRepository(): NotificationsRepository =
      NotificationsRepository(provideNotificationsApiProvider.get(),
          ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get(),
          ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get())

  /**
   * Ids 27, 34, 89, 93 and 133 each get their own IntegrationsRepository over the one cached
   * IntegrationApi.
   */
  fun createIntegrationsRepository(): IntegrationsRepository =
      IntegrationsRepository(provideIntegrationsApiProvider.get(),
          ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get())

  /**
   * Only id 31 calls it.
   */
  fun createNotesRepository(): NotesRepository = NotesRepository(provideNotesApiProvider.get())

  /**
   * Only id 34 calls it.
   */
  fun createConversationRepository(): ConversationRepository =
      ConversationRepository(provideConversationApiProvider.get(),
          ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get())

  /**
   * Takes two cached APIs and a new FileUtils; ids 25 and 118 call it.
   */
  fun createPhoneChannelRepository(): PhoneChannelRepository =
      PhoneChannelRepository(providePhoneChannelsApiProvider.get(), provideChannelsApiProvider.get(),
          createDeviceUtils())

  /**
   * Builds the same class as id 86 but without caching. Ids 73 and 113 each get a new one,
   * separate from the object behind bindPreferencesRepositoryProvider.
   */
  fun createPreferencesRepository(): PreferencesRepositoryImpl =
      PreferencesRepositoryImpl(providePreferencesApiProvider.get(),
          ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get())

  /**
   * Uncached counterpart of id 114; ids 29 and 157 call it.
   */
  fun createTagsRepository(): TagsRepository = TagsRepository(provideTagsApiProvider.get())

  /**
   * Only id 148 calls it.
   */
  fun createCallRepository(): CallRepository = CallRepository(provideCallApiProvider.get())

  /**
   * Only id 159 calls it.
   */
  fun createYobiPhoneNumberRepository(): YobiPhoneNumberRepository =
      YobiPhoneNumberRepository(provideYobiNumberApiProvider.get())

  /**
   * Pairs a new TaskRepository with the cached TaskStatusUpdater from id 39; ids 34 and 142 call
   * it.
   */
  fun createChangeTaskStatusUseCase(): ChangeTaskStatusUseCase =
      ChangeTaskStatusUseCase(createTaskRepository(), bindLogTaskStatusUpdateUserCaseProvider.get())

  /**
   * Builds a new ChannelsRepository on each call; ids 25, 73 and 121 call it.
   */
  fun createIsPhoneBoughtUseCase(): IsPhoneBoughtUseCase =
      IsPhoneBoughtUseCase(createChannelsRepository(),
          ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get())

  /**
   * Each call builds a new ChannelsRepository, a new AuthRepository and the use case itself,
   * alongside the app context and preferences. Ids 29, 34, 73 and 157 call it.
   */
  fun createOutGoingCallUseCase(): OutGoingCallUseCase =
      OutGoingCallUseCase(ApplicationComponentImpl.getProvideApplicationContextProvider(singletonCImpl).get(),
          createChannelsRepository(), ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get(),
          createAuthRepository())

  // The block-numbers provider is resolved at the moment of the call.
  fun createBlockContactUserCase(): BlockContactUserCase =
      BlockContactUserCase(bindsBlockNumbersRepositoryProvider.get())

  /**
   * Builds a new use case over the cached block-numbers repository; id 121 calls it.
   */
  fun createBlockUnclassifiedChannelsUserCase(): BlockUnclassifiedChannelsUserCase =
      BlockUnclassifiedChannelsUserCase(bindsBlockNumbersRepositoryProvider.get())

  // Unlike blocking a contact, unblocking does not take the user repository.
  fun createUnblockContactUseCase(): UnblockContactUseCase =
      UnblockContactUseCase(bindsBlockNumbersRepositoryProvider.get())

  /**
   * Same construction as id 41 but outside any provider, so each call gives a new object.
   */
  fun createUnblockUnclassifiedChannelUseCase(): UnblockUnclassifiedChannelUseCase =
      UnblockUnclassifiedChannelUseCase(bindsBlockNumbersRepositoryProvider.get())

  /**
   * Builds a new MessageMapper over the app-wide Gson parser. Id 49 (through createGsonMapper) and
   * ids 126, 128 and 129 each get their own.
   */
  fun createMessageMapper(): MessageMapper =
      MessageMapper(ApplicationComponentImpl.getProvideGsonParserProvider(singletonCImpl).get())

  /**
   * Builds a new InstallReferrerProvider over moduleContext() and the preferences store; id 103
   * calls it.
   */
  fun createInstallReferrerProvider(): InstallReferrerProvider =
      InstallReferrerProvider(moduleContext(), ApplicationComponentImpl.createPreferencesStore(singletonCImpl))

  /**
   * Only id 158 calls it; new per call over moduleContext().
   */
  fun createAudioRecorder(): AudioRecorder = AudioRecorder(moduleContext())

  /**
   * Only id 158 calls it.
   */
  fun createSpeechToTextConverter(): SpeechToTextConverter = SpeechToTextConverter(moduleContext())

  /**
   * Only id 144 calls it.
   */
  fun createVoskRecognitionService(): VoskRecognitionService = VoskRecognitionService(moduleContext())

  /**
   * The getters return Provider<*>, so one signature fits every binding. The branches that call
   * them cast each get() result back, and a wrong cast fails with ClassCastException at run time,
   * not at compile time.
   */
  companion object {
    // Static accessors to the component's providers and state, plus factories for unscoped dependencies.

    @JvmStatic
    fun getBindGetUsersListUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindGetUsersListUseCaseProvider

    // Id 86 reads it, while createPreferencesRepository reads the field directly.
    @JvmStatic
    fun getProvidePreferencesApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.providePreferencesApiProvider

    // Id 85 uses this getter; ids 121 and 123 read the field directly.
    @JvmStatic
    fun getBindInboxesRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindInboxesRepositoryProvider

    // Id 69 reads it.
    @JvmStatic
    fun getProvideRoomsApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideRoomsApiProvider

    // Ids 43 and 46 read it.
    @JvmStatic
    fun getBindIxleTiaRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindIxleTiaRepositoryProvider

    // Id 50 reads it.
    @JvmStatic
    fun getProvideScheduleMessageApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideScheduleMessageApiProvider

    @JvmStatic
    fun getBindInteractionCommentsRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindInteractionCommentsRepositoryProvider

    // Id 83 reads it.
    @JvmStatic
    fun getProvideSearchApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideSearchApiProvider

    // Id 99 reads it.
    @JvmStatic
    fun getBindInviteUserRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindInviteUserRepositoryProvider

    @JvmStatic
    fun getProvideSnippetApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideSnippetApiProvider

    // Id 4 reads it.
    @JvmStatic
    fun getBindIsBlockedChannelUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindIsBlockedChannelUseCaseProvider

    @JvmStatic
    fun getProvideSubscriptionApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideSubscriptionApiProvider

    @JvmStatic
    fun getBindLogTaskStatusUpdateUserCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindLogTaskStatusUpdateUserCaseProvider

    @JvmStatic
    fun getProvideTagsApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideTagsApiProvider

    @JvmStatic
    fun getBindMediaRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindMediaRepositoryProvider

    @JvmStatic
    fun getProvideTranslationApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideTranslationApiProvider

    @JvmStatic
    fun getBindMessageManipulationRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindMessageManipulationRepositoryProvider

    // Id 1 reads it.
    @JvmStatic
    fun getProvideUserApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideUserApiProvider

    @JvmStatic
    fun getBindOnboardingRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindOnboardingRepositoryProvider

    // Id 1 reads it.
    @JvmStatic
    fun getProvideUsersApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideUsersApiProvider

    // Most screen view models in get0() read the enter-view binding here; get1() branches read the
    // field directly.
    @JvmStatic
    fun getBindPostEnterViewEventUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindPostEnterViewEventUseCaseProvider

    // Returns the handle this component was created with. Ids 27, 68, 72, 73, 75, 77 and 80 read
    // it here, and ids 34, 113, 125, 144 and 152 read the field directly, so every view model
    // built by one component sees the same handle.
    @JvmStatic
    fun getSavedStateHandle(component: ViewModelComponentImpl): SavedStateHandle =
        component.savedStateHandle

    @JvmStatic
    fun getBindPostInteractionCommentUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindPostInteractionCommentUseCaseProvider

    @JvmStatic
    fun getSnippetMapperProvider(component: ViewModelComponentImpl): Provider<*> =
        component.snippetMapperProvider

    @JvmStatic
    fun getBindPostLeaveViewEventUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindPostLeaveViewEventUseCaseProvider

    @JvmStatic
    fun getViewModelModule(component: ViewModelComponentImpl): PreferencesModuleStability =
        component.viewModelModule

    @JvmStatic
    fun getBindPreferencesRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindPreferencesRepositoryProvider

    @JvmStatic
    fun getBindReformulateMessageUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindReformulateMessageUseCaseProvider

    @JvmStatic
    fun getBindReformulateMessageWithSettingsUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindReformulateMessageWithSettingsUseCaseProvider

    @JvmStatic
    fun getBindScheduleMessageMondayUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindScheduleMessageMondayUseCaseProvider

    @JvmStatic
    fun getBindScheduleMessageRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindScheduleMessageRepositoryProvider

    @JvmStatic
    fun getBindScheduleMessageTomorrowUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindScheduleMessageTomorrowUseCaseProvider

    @JvmStatic
    fun getBindScheduleMessageUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindScheduleMessageUseCaseProvider

    @JvmStatic
    fun getBindScheduledMessageCustomTimeUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindScheduledMessageCustomTimeUseCaseProvider

    @JvmStatic
    fun getBindSendWhatsAppMessageUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindSendWhatsAppMessageUseCaseProvider

    @JvmStatic
    fun getBindSessionRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindSessionRepositoryProvider

    @JvmStatic
    fun getBindSetUserTranslationPrefsUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindSetUserTranslationPrefsUseCaseProvider

    @JvmStatic
    fun getBindSnippetsRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindSnippetsRepositoryProvider

    @JvmStatic
    fun getBindSubscriptionRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindSubscriptionRepositoryProvider

    // Ids 10, 12, 25, 27, 80 and 85 reach the tracker here; the other consumers read the field
    // directly.
    @JvmStatic
    fun getBindTrackAnalyticsEventUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindTrackAnalyticsEventUseCaseProvider

    @JvmStatic
    fun getBinDeviceSettingsRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.binDeviceSettingsRepositoryProvider

    @JvmStatic
    fun getBindTranslateTextUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindTranslateTextUseCaseProvider

    @JvmStatic
    fun getBindAddIxleTiaUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindAddIxleTiaUseCaseProvider

    @JvmStatic
    fun getBindTranslationRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindTranslationRepositoryProvider

    @JvmStatic
    fun getBindAddSnippetUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindAddSnippetUseCaseProvider

    @JvmStatic
    fun getBindUnBlockUnclassifiedChannelChannelUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindUnBlockUnclassifiedChannelChannelUseCaseProvider

    // Returns the same provider as getBindIsBlockUserCaseProvider.
    @JvmStatic
    fun getBindBlockContactUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindBlockContactUseCaseProvider

    @JvmStatic
    fun getBindUnblockContactUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindUnblockContactUseCaseProvider

    @JvmStatic
    fun getBindCancelScheduledMessageUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindCancelScheduledMessageUseCaseProvider

    @JvmStatic
    fun getBindUpdateScheduleMessageUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindUpdateScheduleMessageUseCaseProvider

    @JvmStatic
    fun getBindClassificationRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindClassificationRepositoryProvider

    @JvmStatic
    fun getBindUserIsTypingUserCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindUserIsTypingUserCaseProvider

    @JvmStatic
    fun getBindCustomFieldRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindCustomFieldRepositoryProvider

    // Ids 0, 13, 14, 24, 33, 39, 47, 68, 71, 79, 85 and 94 read the user repository here; id 34
    // and the get1() branches read the field directly.
    @JvmStatic
    fun getBindUserRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindUserRepositoryProvider

    @JvmStatic
    fun getBindDeleteIxleTiaUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindDeleteIxleTiaUseCaseProvider

    // Ids 6, 40 and 41 use this getter; id 9 and the create* block factories read the field
    // directly.
    @JvmStatic
    fun getBindsBlockNumbersRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindsBlockNumbersRepositoryProvider

    @JvmStatic
    fun getBindDeleteSnippetUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindDeleteSnippetUseCaseProvider

    @JvmStatic
    fun getBindsRoomRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindsRoomRepositoryProvider

    @JvmStatic
    fun getBindEditSnippetsUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindEditSnippetsUseCaseProvider

    @JvmStatic
    fun getBindsTagsRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindsTagsRepositoryProvider

    @JvmStatic
    fun getBindFullTextSearchRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindFullTextSearchRepositoryProvider

    @JvmStatic
    fun getManagerModule(component: ViewModelComponentImpl): NetworkModuleStability =
        component.managerModule

    @JvmStatic
    fun getBindFullTextSearchUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindFullTextSearchUseCaseProvider

    // Returns the already scoped MessageRepository provider. Ids 42, 57 and 85 go through it,
    // while ids 34, 113 and 121 read the field directly.
    @JvmStatic
    fun getMessageRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.messageRepositoryProvider

    @JvmStatic
    fun getBindGetAccountNumberValidatedUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindGetAccountNumberValidatedUseCaseProvider

    @JvmStatic
    fun getProvideAudioPlayerManagerProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideAudioPlayerManagerProvider

    @JvmStatic
    fun getBindGetActiveInboxesUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindGetActiveInboxesUseCaseProvider

    @JvmStatic
    fun getProvideBlockNumbersApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideBlockNumbersApiProvider

    @JvmStatic
    fun getBindGetAllScheduleMessagesUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindGetAllScheduleMessagesUseCaseProvider

    @JvmStatic
    fun getProvideChannelsApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideChannelsApiProvider

    @JvmStatic
    fun getBindGetAllScheduledMessagesNumberUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindGetAllScheduledMessagesNumberUseCaseProvider

    @JvmStatic
    fun getProvideCustomFieldsApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideCustomFieldsApiProvider

    @JvmStatic
    fun getBindGetAvailableTranslationLanguagesUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindGetAvailableTranslationLanguagesUseCaseProvider

    @JvmStatic
    fun getProvideInboxesApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideInboxesApiProvider

    @JvmStatic
    fun getBindGetCallSentimentAnalysisUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindGetCallSentimentAnalysisUseCaseProvider

    @JvmStatic
    fun getProvideInlineNotesApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideInlineNotesApiProvider

    @JvmStatic
    fun getBindGetInteractionCommentsUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindGetInteractionCommentsUseCaseProvider

    @JvmStatic
    fun getProvideInteractionClassificationApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideInteractionClassificationApiProvider

    @JvmStatic
    fun getBindGetInternalChannelUseCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindGetInternalChannelUseCaseProvider

    @JvmStatic
    fun getProvideInteractionCommentsApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideInteractionCommentsApiProvider
    // Static forms of the member factories above, under the names the providers call them by.
    @JvmStatic
    fun getBindIsBlockUserCaseProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindBlockContactUseCaseProvider
    // Second name for bindSessionRepositoryProvider, used by id 14. It returns the same provider
    // object as getBindSessionRepositoryProvider, so both paths share the cached
    // SessionRepository.
    @JvmStatic
    fun getBindTokenProviderProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindSessionRepositoryProvider
    // Returns the same provider as getBindOnboardingRepositoryProvider; id 21 calls it.
    @JvmStatic
    fun getBindSignupApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindOnboardingRepositoryProvider
    // Id 22 reads it.
    @JvmStatic
    fun getProvideOnboardingApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideOnboardingApiProvider
    // Id 36 reads it.
    @JvmStatic
    fun getProvideMessageApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideMessageApiProvider
    // Id 52 reads it.
    @JvmStatic
    fun getProvideMediaApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.provideMediaApiProvider
    // Returns the same provider as getBindPreferencesRepositoryProvider; id 85 calls it.
    @JvmStatic
    fun getBindTokenApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindPreferencesRepositoryProvider
    // Returns the same provider as the getter spelled getBinDeviceSettingsRepositoryProvider; id
    // 85 calls this spelling.
    @JvmStatic
    fun getBindDeviceSettingsRepositoryProvider(component: ViewModelComponentImpl): Provider<*> =
        component.binDeviceSettingsRepositoryProvider
    // Returns the same provider as getBindInteractionCommentsRepositoryProvider; ids 95 and 98
    // call it.
    @JvmStatic
    fun getBindGroupApiProvider(component: ViewModelComponentImpl): Provider<*> =
        component.bindInteractionCommentsRepositoryProvider
    // Ids 4, 13 and 73 call this, and each call builds a new CountryLoader.
    @JvmStatic
    fun createCountryLoader(component: ViewModelComponentImpl): CountryLoader = component.createCountryLoader()
    // Forwards to createTeamChatRepository under a different name. Ids 14 and 85 call it, and each
    // call builds a new TeamChatRepository with its own FileUtils.
    @JvmStatic
    fun createInternalCommRepository(component: ViewModelComponentImpl): TeamChatRepository = component.createTeamChatRepository()
    // Ids 14 and 85 call it.
    @JvmStatic
    fun createTeammatesRepository(component: ViewModelComponentImpl): TeammatesRepository = component.createTeammatesRepository()
    // Forwards to createIsPhoneBoughtUseCase; ids 25 and 73 call it.
    @JvmStatic
    fun createIsPhoneNumberBoughtUseCase(component: ViewModelComponentImpl): IsPhoneBoughtUseCase = component.createIsPhoneBoughtUseCase()
    // Id 25 calls it.
    @JvmStatic
    fun createPhoneChannelRepository(component: ViewModelComponentImpl): PhoneChannelRepository = component.createPhoneChannelRepository()
    // Ids 27, 89 and 93 call it.
    @JvmStatic
    fun createIntegrationsRepository(component: ViewModelComponentImpl): IntegrationsRepository = component.createIntegrationsRepository()
    // Id 29 calls it.
    @JvmStatic
    fun createTagsRepository(component: ViewModelComponentImpl): TagsRepository = component.createTagsRepository()
    // Forwards to createOutGoingCallUseCase. Ids 29 and 73 call it, and each call builds a new
    // ChannelsRepository and AuthRepository underneath.
    @JvmStatic
    fun createMakeCallUseCase(component: ViewModelComponentImpl): OutGoingCallUseCase = component.createOutGoingCallUseCase()
    // Id 29 calls it, so ContactsViewModel's block use case is a new object over the cached
    // block-numbers repository, not the instance behind bindBlockContactUseCaseProvider.
    @JvmStatic
    fun createBlockContactUserCase(component: ViewModelComponentImpl): BlockContactUserCase = component.createBlockContactUserCase()
    // Id 29 calls it; as with blocking, the result is new and not the instance behind
    // bindUnblockContactUseCaseProvider.
    @JvmStatic
    fun createUnblockContactUseCase(component: ViewModelComponentImpl): UnblockContactUseCase = component.createUnblockContactUseCase()
    // Id 31 calls it.
    @JvmStatic
    fun createNotesRepository(component: ViewModelComponentImpl): NotesRepository = component.createNotesRepository()
    // Forwards to createMessageMapper; id 49 calls it.
    @JvmStatic
    fun createGsonMapper(component: ViewModelComponentImpl): MessageMapper = component.createMessageMapper()
    // Forwards to createPreferencesRepository; id 73 calls it, while id 113 calls the member
    // directly.
    @JvmStatic
    fun createPreferencesRepository(component: ViewModelComponentImpl): PreferencesRepositoryImpl = component.createPreferencesRepository()
    // Id 85 calls it; ids 116 and 117 call the member directly.
    @JvmStatic
    fun createNotificationsRepository(component: ViewModelComponentImpl): NotificationsRepository = component.createNotificationsRepository()
    // Id 85 calls it.
    @JvmStatic
    fun createEventSoundManager(component: ViewModelComponentImpl): EventSoundManager = component.createEventSoundManager()
    // Id 85 calls it; ids 34 and 144 call the member directly.
    @JvmStatic
    fun createConnectionLiveData(component: ViewModelComponentImpl): ConnectionLiveData = component.createConnectionLiveData()
  }

  /**
   * One Provider class serves every binding; the id picks which object get() builds, so ids must
   * stay unique and match the ids used in the init block. Ids are bucketed by id / 100: 0 to 99
   * go to get0() and 100 to 160 to get1(). Any id with no branch throws AssertionError(id).
   */
  class SwitchingProvider<T>(
    private val singletonCImpl: ApplicationComponentImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val viewModelCImpl: ViewModelComponentImpl,
    private val id: Int,
  ) : Provider<T> {
    /**
     * Integer division picks the bucket: id 57 gives 0 and goes to get0(), id 123 gives 1 and goes
     * to get1(), and id 250 gives 2 and throws here. A negative id such as -5 truncates to 0,
     * reaches get0() and throws from its else branch.
     */
    override fun get(): T = when (id / 100) {
      0 -> get0()
      1 -> get1()
      else -> throw AssertionError(id)
    }

    // Every branch builds a fresh object on each call; reuse comes only from a scoped provider
    // wrapped around this one. The unchecked cast to T is only correct when the caller asked for
    // the type that this id builds.
    @Suppress("UNCHECKED_CAST")
    private fun get0(): T {
        return when (id) {
                // The cast is needed because the companion getter returns Provider<*>. It succeeds
                // because the scoped binding was typed ServiceRepository at compile time over the
                // UserRepositoryImpl that id 1 builds.
                0 ->
                        AITeammateOnboardingViewModel(
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Each dependency has a different owner: UserPreferences, DataBase and the
                // analytics manager come from the application component, the two APIs from this
                // component's scoped providers, and FileUtils is built new. The object from
                // getBindAnalyticsManagerProvider is passed as a PlaybackSink, the same cast id 11
                // uses.
                1 ->
                        UserRepositoryImpl(
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences,
                            ViewModelComponentImpl.getProvideUserApiProvider(viewModelCImpl).get() as UserApi,
                            ViewModelComponentImpl.getProvideUsersApiProvider(viewModelCImpl).get() as UserManagementApi,
                            viewModelCImpl.createDeviceUtils(),
                            ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get() as DataBase,
                            ApplicationComponentImpl.getBindAnalyticsManagerProvider(singletonCImpl).get() as PlaybackSink
                        ) as T
                // Network interfaces are all created the same way, from the shared Retrofit.
                2 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.UserApi::class.java) as T
                // Cached per component by provideUsersApiProvider; only id 1 uses it.
                3 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.UserManagementApi::class.java) as T
                // Builds two new objects per view model, a ContactsRepository with its own
                // FileUtils and a CountryLoader, plus four cached bindings. The
                // ChannelBlockUseCase argument comes from getBindIsBlockUserCaseProvider, which
                // returns the block binding of id 9, not the unblock one.
                4 ->
                        AddContactViewModel(
                            viewModelCImpl.createContactsRepository(),
                            ViewModelComponentImpl.createCountryLoader(viewModelCImpl),
                            ViewModelComponentImpl.getBindIsBlockedChannelUseCaseProvider(viewModelCImpl).get() as IsBlockedChannelUseCase,
                            ViewModelComponentImpl.getBindIsBlockUserCaseProvider(viewModelCImpl).get() as com.selderia.mobile.domain.usecases.blocknumbers.ChannelBlockUseCase,
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // Cached by provideContactsApiProvider and shared by every ContactsRepository
                // created in this component.
                5 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.ContactApi::class.java) as T
                // Reads the cached block-numbers repository, so it holds the same object that ids
                // 9, 40 and 41 use.
                6 ->
                        com.selderia.mobile.domain.usecases.blocknumbers.IsChannelBlockedUseCase(
                            ViewModelComponentImpl.getBindsBlockNumbersRepositoryProvider(viewModelCImpl).get() as UserChannelApi
                        ) as T
                // Runs once per component, when bindsBlockNumbersRepositoryProvider is first read.
                // The API comes from id 8, and the database and preferences are app-wide.
                7 ->
                        BlockNumbersRepository(
                            ViewModelComponentImpl.getProvideBlockNumbersApiProvider(viewModelCImpl).get() as BlockNumberApi,
                            ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get() as DataBase,
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                // Only id 7 asks for this proxy.
                8 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.BlockNumberApi::class.java) as T
                // Blocking needs the block list, which comes from a binding shared within this
                // component.
                9 -> com.selderia.mobile.domain.usecases.blocknumbers.BlockContactUserCase(
                        viewModelCImpl.bindsBlockNumbersRepositoryProvider.get()
                ) as T
                // Ids 10 and 12 both read the cached tracker from id 11, so the enter and leave
                // use cases share it.
                10 ->
                        com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCaseImpl(
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Passes the app-wide analytics manager object as PlaybackSink, as id 1 does.
                11 ->
                        TrackAnalyticsEventUseCaseImpl(
                            ApplicationComponentImpl.getBindAnalyticsManagerProvider(singletonCImpl).get() as PlaybackSink
                        ) as T
                // Same shape as id 10 for leave events, with the same shared tracker.
                12 ->
                        com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCaseImpl(
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Takes a new CountryLoader each time and the cached ServiceRepository.
                13 ->
                        AddUsersViewModel(
                            ViewModelComponentImpl.createCountryLoader(viewModelCImpl),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // AuthRepository, TeamChatRepository and TeammatesRepository are new per call,
                // built by factories. The TokenProvider is the cached SessionRepository from id
                // 18, and the user repository and both view-event use cases are the component-wide
                // cached ones.
                14 ->
                        AuthViewModel(
                            viewModelCImpl.createAuthRepository(),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository,
                            ViewModelComponentImpl.createInternalCommRepository(viewModelCImpl),
                            ViewModelComponentImpl.createTeammatesRepository(viewModelCImpl),
                            ViewModelComponentImpl.getBindTokenProviderProvider(viewModelCImpl).get() as TokenProvider,
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                15 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.AuthApi::class.java) as T
                // Cached by provideChannelsApiProvider and read by id 36 and three create*
                // factories.
                16 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.ChannelApi::class.java) as T
                // Shared by createTeamChatRepository and createTeammatesRepository.
                17 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.InternalCommApi::class.java) as T
                // Built over the object returned by
                // ApplicationComponentImpl.createPreferencesStore, the same call that
                // createInstallReferrerProvider makes.
                18 ->
                        DeviceSessionRepository(
                            ApplicationComponentImpl.createPreferencesStore(singletonCImpl)
                        ) as T
                // The constant AnalyticsScreen.BUSINESS_DAY is fixed here rather than passed in by
                // the caller.
                19 ->
                        BusinessHoursDayEventViewModel(
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            AnalyticsScreen.BUSINESS_DAY
                        ) as T
                // Takes only a new ChannelsRepository.
                20 ->
                        BusinessHoursTimezoneViewModel(
                            viewModelCImpl.createChannelsRepository()
                        ) as T
                // Takes a new AuthRepository and the cached onboarding repository as SignupApi.
                21 ->
                        BusinessInfoViewModel(
                            viewModelCImpl.createAuthRepository(),
                            ViewModelComponentImpl.getBindSignupApiProvider(viewModelCImpl).get() as SignupApi
                        ) as T
                // Read once per component through bindOnboardingRepositoryProvider.
                22 ->
                        OnboardingRepositoryImpl(
                            ViewModelComponentImpl.getProvideOnboardingApiProvider(viewModelCImpl).get() as OnboardingApi,
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                23 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.OnboardingApi::class.java) as T
                // Takes the user repository and both view-event use cases, all cached per
                // component.
                24 ->
                        ChangePasswordViewModel(
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository,
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // IsPhoneBoughtUseCase builds its own ChannelsRepository, so this view model ends
                // up with two separate ChannelsRepository objects, plus a PhoneChannelRepository
                // with its own FileUtils.
                25 ->
                        ChannelsViewModel(
                            viewModelCImpl.createChannelsRepository(),
                            ViewModelComponentImpl.createIsPhoneNumberBoughtUseCase(viewModelCImpl),
                            ViewModelComponentImpl.createPhoneChannelRepository(viewModelCImpl),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Only createPhoneChannelRepository reads this proxy, through
                // providePhoneChannelsApiProvider.
                26 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.CustomMessageWebhookApi::class.java) as T
                // Gets this component's SavedStateHandle, so the handle passed in when the
                // component was created is the one the view model reads.
                27 ->
                        ConnectIntegrationViewModel(
                            ViewModelComponentImpl.createIntegrationsRepository(viewModelCImpl),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                28 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.IntegrationApi::class.java) as T
                // createContactsRepository runs three times here: one repository goes to the view
                // model and one each into GetContactPhoneNumber and GetContactsFlowUseCase, so
                // they do not share an instance. The block and unblock use cases are also new,
                // built by factories over the cached block-numbers repository. BlockListMapper is
                // passed as an object, with no constructor call.
                29 ->
                        ContactsViewModel(
                            viewModelCImpl.createContactsRepository(),
                            ViewModelComponentImpl.createTagsRepository(viewModelCImpl),
                            GetContactPhoneNumber(
                                viewModelCImpl.createContactsRepository()
                            ),
                            GetContactsFlowUseCase(
                                viewModelCImpl.createContactsRepository()
                            ),
                            ViewModelComponentImpl.createMakeCallUseCase(viewModelCImpl),
                            ViewModelComponentImpl.createBlockContactUserCase(viewModelCImpl),
                            ViewModelComponentImpl.createUnblockContactUseCase(viewModelCImpl),
                            BlockListMapper,
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // Shared by id 114 and createTagsRepository.
                30 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.TagApi::class.java) as T
                // Takes a new NotesRepository plus three cached bindings.
                31 ->
                        ConversationNotesViewModel(
                            ViewModelComponentImpl.createNotesRepository(viewModelCImpl),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            ViewModelComponentImpl.getBindGetUsersListUseCaseProvider(viewModelCImpl).get() as UsersListUseCase
                        ) as T
                32 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.NotesApi::class.java) as T
                // Reads the cached user repository; bindGetUsersListUseCaseProvider caches the
                // result.
                33 ->
                        GetUsersListUseCase(
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Reads the component's fields directly, so the values are typed and need no cast.
                // messageRepositoryProvider and the bind* fields give objects cached for this
                // component and shared with its other view models. unblockContactUseCaseProvider,
                // unblockUnclassifiedChannelUseCaseProvider, userIsTypingUseCaseProvider, the
                // three scheduleMessage*UseCaseProvider fields,
                // getScheduledMessagesNumberByChannelIdUseCaseProvider,
                // sendWhatsAppMessageUseCaseProvider, getUserTranslationPrefsUseCaseProvider,
                // getAvailableTranslationLanguagesUseCaseProvider and inboxesRepositoryProvider
                // are unscoped, so each get() builds a new object, though each one still wraps
                // cached repositories, APIs or the cached ScheduleMessageBinding.
                34 -> ConversationViewModel(
                        viewModelCImpl.createConversationRepository(),
                        viewModelCImpl.messageRepositoryProvider.get(),
                        viewModelCImpl.savedStateHandle,
                        viewModelCImpl.createOutGoingCallUseCase(),
                        viewModelCImpl.createChangeTaskStatusUseCase(),
                        viewModelCImpl.createContactsRepository(),
                        viewModelCImpl.bindUserRepositoryProvider.get(),
                        viewModelCImpl.createIntegrationsRepository(),
                        viewModelCImpl.unblockContactUseCaseProvider.get(),
                        viewModelCImpl.unblockUnclassifiedChannelUseCaseProvider.get(),
                        ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get(),
                        viewModelCImpl.createConnectionLiveData(),
                        viewModelCImpl.userIsTypingUseCaseProvider.get(),
                        viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindAddIxleTiaUseCaseProvider.get(),
                        viewModelCImpl.bindDeleteIxleTiaUseCaseProvider.get(),
                        viewModelCImpl.bindGetInternalChannelUseCaseProvider.get(),
                        viewModelCImpl.scheduleMessageTomorrowUseCaseProvider.get(),
                        viewModelCImpl.scheduleMessageMondayUseCaseProvider.get(),
                        viewModelCImpl.scheduleMessageCustomTimeUseCaseProvider.get(),
                        viewModelCImpl.getScheduledMessagesNumberByChannelIdUseCaseProvider.get(),
                        viewModelCImpl.sendWhatsAppMessageUseCaseProvider.get(),
                        viewModelCImpl.bindGetCallSentimentAnalysisUseCaseProvider.get(),
                        viewModelCImpl.getUserTranslationPrefsUseCaseProvider.get(),
                        viewModelCImpl.bindTranslateTextUseCaseProvider.get(),
                        viewModelCImpl.getAvailableTranslationLanguagesUseCaseProvider.get(),
                        viewModelCImpl.inboxesRepositoryProvider.get(),
                        viewModelCImpl.bindTrackAnalyticsEventUseCaseProvider.get()
                ) as T
                // Only createConversationRepository reads it.
                35 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.InteractionApi::class.java) as T
                // Built once per component because messageRepositoryProvider is scoped. It reads
                // the channels API that the auth and channels repositories also use.
                36 ->
                        MessageRepository(
                            ViewModelComponentImpl.getProvideMessageApiProvider(viewModelCImpl).get() as MessageSendApi,
                            ViewModelComponentImpl.getProvideChannelsApiProvider(viewModelCImpl).get() as ChannelApi,
                            viewModelCImpl.createDeviceUtils(),
                            ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get() as DataBase,
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                37 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.MessageSendApi::class.java) as T
                // Every TaskRepository built by createTaskRepository wraps this one cached proxy.
                38 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.TaskApi::class.java) as T
                // Builds its own TaskRepository. The result is cached as TaskStatusUpdater, so ids
                // 79 and 143 and createChangeTaskStatusUseCase share it.
                39 ->
                        LogTaskStatusUpdateUseCase(
                            viewModelCImpl.createTaskRepository(),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Instances come by two routes: one cached behind
                // bindUnblockContactUseCaseProvider, and a new one for each direct read of
                // unblockContactUseCaseProvider by id 34.
                40 ->
                        UnblockContactUseCase(
                            ViewModelComponentImpl.getBindsBlockNumbersRepositoryProvider(viewModelCImpl).get() as UserChannelApi
                        ) as T
                // Same two routes as id 40: cached through the bind field, and new through the
                // direct reads in ids 34 and 121.
                41 ->
                        UnblockUnclassifiedChannelUseCase(
                            ViewModelComponentImpl.getBindsBlockNumbersRepositoryProvider(viewModelCImpl).get() as UserChannelApi
                        ) as T
                // Takes the cached MessageRepository, so it holds the same repository object that
                // id 34 receives.
                42 ->
                        UserIsTypingUseCaseImpl(
                            ViewModelComponentImpl.getMessageRepositoryProvider(viewModelCImpl).get() as MessageRepository
                        ) as T
                // Reads the cached inline-notes repository from id 44, as id 46 does.
                43 ->
                        AddIxleTiaUseCaseImpl(
                            ViewModelComponentImpl.getBindIxleTiaRepositoryProvider(viewModelCImpl).get() as CallApi
                        ) as T
                44 ->
                        InlineNotesRepositoryImpl(
                            ViewModelComponentImpl.getProvideInlineNotesApiProvider(viewModelCImpl).get() as IxleTiaApi
                        ) as T
                45 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.IxleTiaApi::class.java) as T
                46 ->
                        DeleteIxleTiaInteractionUseCaseImpl(
                            ViewModelComponentImpl.getBindIxleTiaRepositoryProvider(viewModelCImpl).get() as CallApi
                        ) as T
                47 ->
                        GetInternalChannelUseCase(
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Wraps the cached ScheduleMessageBinding from id 49; ids 54 and 55 wrap the same
                // object.
                48 ->
                        ScheduleMessageTomorrowUseCase(
                            ViewModelComponentImpl.getBindScheduleMessageUseCaseProvider(viewModelCImpl).get() as ScheduleMessageBinding
                        ) as T
                // Pulls in the cached schedule repository (id 50) and media repository (id 52), a
                // new MessageMapper through createGsonMapper, and the app-wide UserPreferences.
                // Because the result is cached, this object and its MessageMapper are built once
                // per component.
                49 ->
                        ScheduleMessageUseCaseImpl(
                            ViewModelComponentImpl.getBindScheduleMessageRepositoryProvider(viewModelCImpl).get() as PostApi,
                            ViewModelComponentImpl.getBindMediaRepositoryProvider(viewModelCImpl).get() as FileUploadApi,
                            ViewModelComponentImpl.createGsonMapper(viewModelCImpl),
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                50 ->
                        ScheduleMessageRepositoryImpl(
                            ViewModelComponentImpl.getProvideScheduleMessageApiProvider(viewModelCImpl).get() as ScheduledMessageApi
                        ) as T
                51 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.ScheduledMessageApi::class.java) as T
                // Creates a new FileUtils each time it runs, but it runs only once per component
                // because of its scoped wrapper.
                52 ->
                        MediaRepository(
                            ViewModelComponentImpl.getProvideMediaApiProvider(viewModelCImpl).get() as AttachmentUploadApi,
                            viewModelCImpl.createDeviceUtils()
                        ) as T
                53 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.AttachmentUploadApi::class.java) as T
                54 ->
                        ScheduleMessageMondayUseCase(
                            ViewModelComponentImpl.getBindScheduleMessageUseCaseProvider(viewModelCImpl).get() as ScheduleMessageBinding
                        ) as T
                55 ->
                        ScheduleMessageCustomTimeUseCase(
                            ViewModelComponentImpl.getBindScheduleMessageUseCaseProvider(viewModelCImpl).get() as ScheduleMessageBinding
                        ) as T
                // Reads the schedule repository directly, not the ScheduleMessageBinding that ids
                // 48, 54 and 55 use.
                56 ->
                        GetScheduledMessagesNumberByChannelIdUseCase(
                            ViewModelComponentImpl.getBindScheduleMessageRepositoryProvider(viewModelCImpl).get() as PostApi
                        ) as T
                // Takes the same cached MessageRepository and MediaRepository that ids 42 and 49
                // use.
                57 ->
                        SendWhatsAppMessageUseCaseImpl(
                            ViewModelComponentImpl.getMessageRepositoryProvider(viewModelCImpl).get() as MessageRepository,
                            ViewModelComponentImpl.getBindMediaRepositoryProvider(viewModelCImpl).get() as FileUploadApi
                        ) as T
                // Chain 58 to 59 to 60: the sentiment use case wraps the cached classification
                // repository, which wraps the InteractionInfoApi proxy.
                58 ->
                        GetCallSentimentAnalysisUseCase(
                            ViewModelComponentImpl.getBindClassificationRepositoryProvider(viewModelCImpl).get() as ProfileApi
                        ) as T
                59 ->
                        ClassificationRepositoryImpl(
                            ViewModelComponentImpl.getProvideInteractionClassificationApiProvider(viewModelCImpl).get() as InteractionClassificationApi
                        ) as T
                // The interface is api.InteractionInfoApi, imported here under the alias
                // InteractionClassificationApi.
                60 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.InteractionInfoApi::class.java) as T
                // Ids 61, 64, 65 and 151 all wrap the same cached translation repository from id
                // 62.
                61 ->
                        GetUserTranslationPrefsUseCase(
                            ViewModelComponentImpl.getBindTranslationRepositoryProvider(viewModelCImpl).get() as LocaleApi
                        ) as T
                62 ->
                        TranslationRepositoryImpl(
                            ViewModelComponentImpl.getProvideTranslationApiProvider(viewModelCImpl).get() as TranslationApi
                        ) as T
                63 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.TranslationApi::class.java) as T
                64 ->
                        TranslateTextUseCase(
                            ViewModelComponentImpl.getBindTranslationRepositoryProvider(viewModelCImpl).get() as LocaleApi
                        ) as T
                65 ->
                        GetAvailableTranslationLanguagesUseCase(
                            ViewModelComponentImpl.getBindTranslationRepositoryProvider(viewModelCImpl).get() as LocaleApi
                        ) as T
                // Reads provideInboxesApiProvider directly rather than through a companion getter,
                // so the API needs no cast. The DataBase and UserPreferences come from the
                // application component.
                66 -> com.selderia.mobile.data.repositories.InboxesRepository(
                        viewModelCImpl.provideInboxesApiProvider.get(),
                        ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get(),
                        ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get()
                ) as T
                67 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.InboxApi::class.java) as T
                // Combines this component's SavedStateHandle with three cached bindings; the room
                // repository is the same object that id 144 gets.
                68 ->
                        CreateRoomViewModel(
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.getBindsRoomRepositoryProvider(viewModelCImpl).get() as ProfileImageApi,
                            ViewModelComponentImpl.getBindGetUsersListUseCaseProvider(viewModelCImpl).get() as UsersListUseCase,
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Built from the RoomsApi of id 70, the shared database and a new FileUtils, and
                // cached once per component by bindsRoomRepositoryProvider.
                69 ->
                        RoomRepository(
                            ViewModelComponentImpl.getProvideRoomsApiProvider(viewModelCImpl).get() as RoomsApi,
                            ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get() as DataBase,
                            viewModelCImpl.createDeviceUtils()
                        ) as T
                70 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.InternalCommRoomApi::class.java) as T
                // Takes a new TaskRepository and the cached user repository.
                71 ->
                        CreateTaskViewModel(
                            viewModelCImpl.createTaskRepository(),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Takes a new AuthRepository and this component's SavedStateHandle.
                72 ->
                        CreateUserFromInviteViewModel(
                            viewModelCImpl.createAuthRepository(),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl)
                        ) as T
                // createMakeCallUseCase and createIsPhoneNumberBoughtUseCase each build their own
                // ChannelsRepository, and the view model gets a third from
                // createChannelsRepository directly. The PreferencesRepositoryImpl is also new,
                // not the cached one from id 86.
                73 ->
                        DialerViewModel(
                            ViewModelComponentImpl.createMakeCallUseCase(viewModelCImpl),
                            ViewModelComponentImpl.createIsPhoneNumberBoughtUseCase(viewModelCImpl),
                            viewModelCImpl.createContactsRepository(),
                            viewModelCImpl.createChannelsRepository(),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.createCountryLoader(viewModelCImpl),
                            ViewModelComponentImpl.createPreferencesRepository(viewModelCImpl),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // The interface is api.PhoneNumberApi2, imported as PreferencesApi; id 86 and
                // createPreferencesRepository read it.
                74 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.PhoneNumberApi2::class.java) as T
                // Takes a new ChannelsRepository, this component's SavedStateHandle and the cached
                // analytics pair.
                75 ->
                        EditBusinessHoursViewModel(
                            viewModelCImpl.createChannelsRepository(),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // AnalyticsScreen.UPDATE_CONTACT is fixed here, as BUSINESS_DAY is in id 19.
                76 ->
                        EditContactEventsViewModel(
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            AnalyticsScreen.UPDATE_CONTACT
                        ) as T
                77 ->
                        EditFacebookChannelViewModel(
                            viewModelCImpl.createChannelsRepository(),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl)
                        ) as T
                // Same shape as id 76, with AnalyticsScreen.EDIT_PROFILE.
                78 ->
                        EditProfileEventViewModel(
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            AnalyticsScreen.EDIT_PROFILE
                        ) as T
                // The TaskStatusUpdater is the cached id 39 object, the same one that
                // createChangeTaskStatusUseCase passes to ChangeTaskStatusUseCase.
                79 ->
                        EditTaskViewModel(
                            viewModelCImpl.createTaskRepository(),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository,
                            ViewModelComponentImpl.getBindLogTaskStatusUpdateUserCaseProvider(viewModelCImpl).get() as TaskStatusUpdater
                        ) as T
                80 ->
                        FacebookViewModel(
                            viewModelCImpl.createChannelsRepository(),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // BlockListMapper is passed as an object, while ContactNoteMapper is constructed
                // here, so each view model gets a new ContactNoteMapper.
                81 ->
                        FullTextSearchViewModel(
                            ViewModelComponentImpl.getBindFullTextSearchUseCaseProvider(viewModelCImpl).get() as com.selderia.mobile.domain.usecases.search.SearchUseCase,
                            BlockListMapper,
                            ContactNoteMapper()
                        ) as T
                82 ->
                        com.selderia.mobile.domain.usecases.search.SearchUseCaseImpl(
                            ViewModelComponentImpl.getBindFullTextSearchRepositoryProvider(viewModelCImpl).get() as repositories.SearchApi
                        ) as T
                83 ->
                        FullTextSearchRepositoryImpl(
                            ViewModelComponentImpl.getProvideSearchApiProvider(viewModelCImpl).get() as FullTextSearchApi
                        ) as T
                // api.SearchApi is a different type from repositories.SearchApi, which id 82 casts
                // its repository to.
                84 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.SearchApi::class.java) as T
                // New per call: two AuthRepository objects (one inside GetAuthFlowUseCase and one
                // inside ValidateBusinessNameUseCase), the teammates, team chat, notifications and
                // contacts repositories, an EventSoundManager and a ConnectionLiveData. Cached per
                // component: the user, preferences (as TokenApi), message, device settings and
                // inboxes repositories and the tracker. The socket is app-wide.
                85 ->
                        HomeViewModel(
                            GetAuthFlowUseCase(
                                viewModelCImpl.createAuthRepository()
                            ),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository,
                            ViewModelComponentImpl.getBindTokenApiProvider(viewModelCImpl).get() as TokenApi,
                            ViewModelComponentImpl.createTeammatesRepository(viewModelCImpl),
                            ViewModelComponentImpl.createInternalCommRepository(viewModelCImpl),
                            ViewModelComponentImpl.createNotificationsRepository(viewModelCImpl),
                            ViewModelComponentImpl.getMessageRepositoryProvider(viewModelCImpl).get() as MessageRepository,
                            viewModelCImpl.createContactsRepository(),
                            ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get() as SocketService,
                            ValidateBusinessNameUseCase(
                                viewModelCImpl.createAuthRepository()
                            ),
                            ViewModelComponentImpl.createEventSoundManager(viewModelCImpl),
                            ViewModelComponentImpl.createConnectionLiveData(viewModelCImpl),
                            ViewModelComponentImpl.getBindDeviceSettingsRepositoryProvider(viewModelCImpl).get() as DeviceSettingsRepository,
                            ViewModelComponentImpl.getBindInboxesRepositoryProvider(viewModelCImpl).get() as AccountApi,
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Runs once per component behind bindPreferencesRepositoryProvider;
                // createPreferencesRepository builds the same class without caching.
                86 ->
                        PreferencesRepository(
                            ViewModelComponentImpl.getProvidePreferencesApiProvider(viewModelCImpl).get() as PreferencesApi,
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                87 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.NotificationsApi::class.java) as T
                // The SettingsPreferences object is app-wide, so the SettingsRepository instances
                // of different components all read the same preferences.
                88 ->
                        SettingsRepository(
                            ApplicationComponentImpl.getSettingsPreferencesProvider(singletonCImpl).get() as SettingsPreferences
                        ) as T
                89 ->
                        HubspotSettingsViewModel(
                            ViewModelComponentImpl.createIntegrationsRepository(viewModelCImpl)
                        ) as T
                // Takes the application context from getProvideApplicationContextProvider, not
                // from moduleContext().
                90 ->
                        ImageViewModel(
                            ApplicationComponentImpl.getProvideApplicationContextProvider(singletonCImpl).get() as Context
                        ) as T
                91 ->
                        ImportContactSettingViewModel(
                            viewModelCImpl.createContactsRepository()
                        ) as T
                // The application context is read from the application context module; the
                // contacts repository is created first.
                92 -> ImportDeviceContactsViewModel(
                        viewModelCImpl.createContactsRepository(),
                        viewModelCImpl.moduleContext(),
                        viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                ) as T
                93 ->
                        IntegrationsListViewModel(
                            ViewModelComponentImpl.createIntegrationsRepository(viewModelCImpl),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // Comments are loaded and posted through two use cases (ids 95 and 98) that share
                // one cached repository.
                94 ->
                        InteractionCommentsViewModel(
                            ViewModelComponentImpl.getBindGetInteractionCommentsUseCaseProvider(viewModelCImpl).get() as GetInteractionCommentsPort,
                            ViewModelComponentImpl.getBindPostInteractionCommentUseCaseProvider(viewModelCImpl).get() as PostInteractionCommentPort,
                            ViewModelComponentImpl.getBindGetUsersListUseCaseProvider(viewModelCImpl).get() as UsersListUseCase,
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                95 ->
                        GetInteractionCommentsUseCase(
                            ViewModelComponentImpl.getBindGroupApiProvider(viewModelCImpl).get() as GroupApi
                        ) as T
                96 ->
                        InteractionCommentsRepositoryImpl(
                            ViewModelComponentImpl.getProvideInteractionCommentsApiProvider(viewModelCImpl).get() as InteractionCommentApi
                        ) as T
                97 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.InteractionCommentApi::class.java) as T
                98 ->
                        PostInteractionCommentUseCase(
                            ViewModelComponentImpl.getBindGroupApiProvider(viewModelCImpl).get() as GroupApi
                        ) as T
                // Uses the cached InternalChannelUseCase and the cached invite repository typed
                // MessageApi; id 156 gets the same invite repository.
                99 ->
                        InviteUserViewModel(
                            ViewModelComponentImpl.getBindGetInternalChannelUseCaseProvider(viewModelCImpl).get() as InternalChannelUseCase,
                            ViewModelComponentImpl.getBindInviteUserRepositoryProvider(viewModelCImpl).get() as MessageApi
                        ) as T
                else -> throw AssertionError(id)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun get1(): T {
        return when (id) {
                // The explicit InviteUserApi type on the local names the same api.InvitationApi
                // interface that provideInviteUserApiProvider holds, so no cast is needed.
                100 -> {
                        val inviteUserApi: InviteUserApi =
                            viewModelCImpl.provideInviteUserApiProvider.get()
                        InviteUserRepository(inviteUserApi) as T
                    }
                101 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.InvitationApi::class.java) as T
                // createAuthRepository() is called twice. The view model and the social
                // login use case each receive their own repository instance, not a shared
                // one. Any state held inside the repository is therefore not visible
                // across the two.
                // Reformulation is built in a fixed chain, each id feeding the one before
                // it. The view model (108) needs 109, which needs 110, which needs 111,
                // which needs the API from 112. Breaking any link fails every view model
                // that needs reformulation.
                // SocialLoginUseCase is constructed directly rather than through a bound
                // provider, so it lives only as long as this LoginViewModel. It is not
                // reused by other entries; SignUpViewModel builds its own copy.
                102 -> LoginViewModel(
                        viewModelCImpl.createAuthRepository(),
                        SocialLoginUseCase(viewModelCImpl.createAuthRepository()),
                        viewModelCImpl.bindTrackAnalyticsEventUseCaseProvider.get()
                ) as T
                // The upgrade-plan dialog manager, socket and analytics manager are app-wide, and
                // the subscription repository is this component's cached id 104.
                // createInstallReferrerProvider builds a new provider over moduleContext() each
                // time.
                103 -> {


                        MainViewModel(
                            ApplicationComponentImpl.getUpgradePlanDialogManagerProvider(singletonCImpl).get(),
                            viewModelCImpl.bindSubscriptionRepositoryProvider.get(),
                            ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get(),
                            ApplicationComponentImpl.getBindAnalyticsManagerProvider(singletonCImpl).get(),
                            viewModelCImpl.createInstallReferrerProvider(),
                            viewModelCImpl.bindTrackAnalyticsEventUseCaseProvider.get()
                        ) as T
                    }
                104 -> {
                        SubscriptionRepository(viewModelCImpl.provideSubscriptionApiProvider.get()) as T
                    }
                105 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.BillingApi::class.java) as T
                // The account-number use case is the cached id 107 object, and id 159 gets the
                // same one.
                106 -> {
                        ManageUsersViewModel(
                            viewModelCImpl.bindUserRepositoryProvider.get(),
                            viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindGetAccountNumberValidatedUseCaseProvider.get()
                        ) as T
                    }
                107 -> {
                        GetAccountNumberValidated(
                            viewModelCImpl.bindUserRepositoryProvider.get()
                        ) as T

                    }
                // The view model and id 109 both take the device settings binding, so they hold
                // one SettingsRepository.
                108 -> {
                        MessageReformulationViewModel(
                            viewModelCImpl.bindReformulateMessageWithSettingsUseCaseProvider.get(),
                            viewModelCImpl.binDeviceSettingsRepositoryProvider.get()
                        ) as T
                    }
                // A named argument comes first and a positional one follows. Kotlin accepts this
                // only because reformulateMessageUseCase is the first parameter, so reordering the
                // constructor's parameters would break this call.
                109 -> {
                        ReformulateMessageWithSettingsUseCaseImpl(
                            reformulateMessageUseCase = viewModelCImpl.bindReformulateMessageUseCaseProvider.get(),
                            viewModelCImpl.binDeviceSettingsRepositoryProvider.get()
                        ) as T
                    }
                110 -> {
                        ReformulateMessageUseCaseImpl(
                            viewModelCImpl.bindMessageManipulationRepositoryProvider.get()
                        ) as T
                    }
                111 -> {
                        MessageManipulationRepository(
                            viewModelCImpl.provideMessageManipulationApiProvider.get()
                        ) as T
                    }
                112 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.ReformulateApi::class.java) as T
                // Reads the cached message, tags, blocked-channel and internal-channel bindings
                // directly, so it shares them with other view models of this component. It takes
                // new tomorrow, Monday and custom-time schedulers from their unscoped fields, and
                // a new PreferencesRepositoryImpl.
                113 -> NewMessageViewModel(
                        viewModelCImpl.messageRepositoryProvider.get(),
                        viewModelCImpl.createContactsRepository(),
                        viewModelCImpl.bindsTagsRepositoryProvider.get(),
                        viewModelCImpl.bindIsBlockedChannelUseCaseProvider.get(),
                        viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindGetInternalChannelUseCaseProvider.get(),
                        viewModelCImpl.savedStateHandle,
                        viewModelCImpl.scheduleMessageTomorrowUseCaseProvider.get(),
                        viewModelCImpl.scheduleMessageMondayUseCaseProvider.get(),
                        viewModelCImpl.scheduleMessageCustomTimeUseCaseProvider.get(),
                        viewModelCImpl.createPreferencesRepository()
                ) as T
                // Runs once per component behind bindsTagsRepositoryProvider; createTagsRepository
                // constructs the same class without caching.
                114 -> {
                        TagsRepository(
                            viewModelCImpl.provideTagsApiProvider.get()
                        )
                                as T
                    }
                115 -> {
                        NewSignUpViewModel(
                            viewModelCImpl.createAuthRepository()
                        ) as T
                    }
                // The first argument is named, so Kotlin requires notificationsRepository to be
                // the first parameter for the positional arguments after it to compile.
                116 -> {
                        NotificationSettingsViewModel(
                            notificationsRepository = viewModelCImpl.createNotificationsRepository(),
                            viewModelCImpl.bindUserRepositoryProvider.get(),
                            viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T
                    }
                // Same rule as id 116: the named notificationsRepository must be the first
                // parameter, because positional arguments follow it.
                117 -> {
                        NotificationsViewModel(
                            notificationsRepository = viewModelCImpl.createNotificationsRepository(),
                            ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get(),
                            viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T
                    }
                // Passes a FileUtils of its own besides the one inside PhoneChannelRepository; the
                // two are separate objects.
                118 -> {
                        PhoneChannelSettingsViewModel(
                            phoneChannelRepository = viewModelCImpl.createPhoneChannelRepository(),
                            viewModelCImpl.createDeviceUtils(),
                            viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T


                    }
                // Reads bindPreferencesRepositoryProvider directly, while id 85 reads the same
                // provider through getBindTokenApiProvider.
                119 -> {
                        PreferencesViewModel(
                            viewModelCImpl.bindPreferencesRepositoryProvider.get(),
                            viewModelCImpl.bindGetInternalChannelUseCaseProvider.get()
                        ) as T

                    }
                // Takes a new GetUserTranslationPrefsUseCase from the unscoped id 61 field; the
                // translation repository inside it is still the cached one.
                120 -> ProfileViewModel(
                        viewModelCImpl.bindUserRepositoryProvider.get(),
                        viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                        viewModelCImpl.getUserTranslationPrefsUseCaseProvider.get()
                ) as T
                // The block and unblock contact bindings have the same type, so their order in
                // this argument list is what keeps them apart. The unblock-unclassified and
                // all-scheduled-messages-number use cases come from unscoped fields and are new,
                // and createBlockUnclassifiedChannelsUserCase also builds a new use case.
                121 -> RecentInteractionViewModel(
                        viewModelCImpl.createChannelsRepository(),
                        viewModelCImpl.bindUserRepositoryProvider.get(),
                        viewModelCImpl.createIsPhoneBoughtUseCase(),
                        viewModelCImpl.messageRepositoryProvider.get(),
                        ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get(),
                        viewModelCImpl.bindBlockContactUseCaseProvider.get(),
                        viewModelCImpl.createBlockUnclassifiedChannelsUserCase(),
                        viewModelCImpl.bindUnblockContactUseCaseProvider.get(),
                        viewModelCImpl.unblockUnclassifiedChannelUseCaseProvider.get(),
                        viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                        viewModelCImpl.getAllScheduledMessagesNumberUseCaseProvider.get(),
                        viewModelCImpl.bindTrackAnalyticsEventUseCaseProvider.get(),
                        viewModelCImpl.bindGetActiveInboxesUseCaseProvider.get(),
                        viewModelCImpl.bindInboxesRepositoryProvider.get()
                ) as T
                // Combines the cached schedule repository with the app-wide UserPreferences.
                122 -> {
                        GetAllScheduledMessagesNumberUseCase(
                            viewModelCImpl.bindScheduleMessageRepositoryProvider.get(),
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get()
                        ) as T

                    }
                123 -> {
                        GetActiveInboxesUseCase(
                            viewModelCImpl.bindInboxesRepositoryProvider.get()
                        ) as T

                    }
                124 -> {

                        RingtoneSettingsViewModel(
                           viewModelCImpl.binDeviceSettingsRepositoryProvider.get()
                        ) as T

                    }
                // All four scheduled-message use cases come from unscoped fields and are new each
                // time, though each wraps the cached schedule repository. Three of them also get
                // their own new MessageMapper.
                125 -> ScheduledMessagesViewModel(
                        viewModelCImpl.getAllScheduledMessagesUseCaseProvider.get(),
                        viewModelCImpl.cancelScheduledMessageUseCaseProvider.get(),
                        viewModelCImpl.updateScheduledMessageUseCaseProvider.get(),
                        viewModelCImpl.getScheduledMessagesByIdUseCaseProvider.get(),
                        viewModelCImpl.savedStateHandle
                ) as T
                126 -> {
                        GetAllScheduledMessagesUseCase(
                            viewModelCImpl.bindScheduleMessageRepositoryProvider.get(),
                            viewModelCImpl.createMessageMapper()
                        ) as T

                    }
                // Unlike ids 126, 128 and 129, this one takes UserPreferences instead of a
                // MessageMapper.
                127 -> {
                        CancelScheduledMessageUseCase(
                            viewModelCImpl.bindScheduleMessageRepositoryProvider.get(),
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get()
                        ) as T

                    }
                128 -> {
                        UpdateScheduledMessageUseCase(
                            viewModelCImpl.bindScheduleMessageRepositoryProvider.get(),
                            viewModelCImpl.createMessageMapper()
                        ) as T

                    }
                129 -> {
                        GetScheduledMessagesByIdUseCase(
                            viewModelCImpl.bindScheduleMessageRepositoryProvider.get(),
                            viewModelCImpl.createMessageMapper()

                        ) as T

                    }
                // contactsRepository is named, so it must be the first parameter for the
                // positional user repository after it to compile.
                130 -> {
                        SelectAContactViewModel(
                            contactsRepository = viewModelCImpl.createContactsRepository(),
                            viewModelCImpl.bindUserRepositoryProvider.get()
                        ) as T

                    }
                // ShareTextViewModel takes no dependencies.
                131 -> {
                        ShareTextViewModel(

                        ) as T

                    }
                // Same pattern as id 102: two separate AuthRepository objects, one for the view
                // model and one inside SocialLoginUseCase, plus the cached enter, leave and
                // tracker bindings.
                132 -> SignUpViewModel(
                        viewModelCImpl.createAuthRepository(),
                        SocialLoginUseCase(viewModelCImpl.createAuthRepository()),
                        viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindTrackAnalyticsEventUseCaseProvider.get()
                ) as T
                133 -> {
                        SlackSettingsViewModel(
                          viewModelCImpl.createIntegrationsRepository()
                        ) as T

                    }
                // Passes four snippet use cases by name and then the user repository by position.
                // All five are cached bindings, and the named ones must sit in their own parameter
                // positions for the trailing positional argument to compile.
                134 -> {
                        SnippetsViewModel(
                            getSnippetsUseCase = viewModelCImpl.bindGetSnippetsUseCaseProvider.get(),
                            addSnippetUseCase = viewModelCImpl.bindAddSnippetUseCaseProvider.get(),
                            editSnippetUseCase = viewModelCImpl.bindEditSnippetsUseCaseProvider.get(),
                            deleteSnippetUseCase = viewModelCImpl.bindDeleteSnippetUseCaseProvider.get(),
                            viewModelCImpl.bindUserRepositoryProvider.get()
                        ) as T

                    }
                // Reads the shared MemberChangeMapper from snippetMapperProvider, as ids 139 and
                // 140 do; id 141 needs only the repository.
                135 -> {
                        GetSnippetUseCaseImpl(
                            viewModelCImpl.bindSnippetsRepositoryProvider.get(),
                            viewModelCImpl.snippetMapperProvider.get()
                        ) as T

                    }
                136 -> {
                        SnippetRepository(
                            viewModelCImpl.provideSnippetApiProvider.get()
                        ) as T

                    }
                137 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.SnippetApi::class.java) as T
                // No-argument constructor; it is scoped so that the snippet use cases share one
                // mapper.
                138 -> {
                        MemberChangeMapper(
                        ) as T

                    }
                139 -> {
                        AddSnippetUseCaseImpl(
                            viewModelCImpl.bindSnippetsRepositoryProvider.get(),
                            viewModelCImpl.snippetMapperProvider.get()
                        ) as T

                    }
                140 -> {
                        EditSnippetUseCaseImpl(
                            viewModelCImpl.bindSnippetsRepositoryProvider.get(),
                            viewModelCImpl.snippetMapperProvider.get()
                        ) as T

                    }
                141 -> {
                        DeleteSnippetUseCaseImpl(
                            viewModelCImpl.bindSnippetsRepositoryProvider.get()
                        ) as T

                    }
                // createChangeTaskStatusUseCase builds another TaskRepository, so this view model
                // holds two, though both use the cached TaskApi proxy.
                142 -> {
                        TaskDetailsViewModel(
                            viewModelCImpl.createTaskRepository(),
                            ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get(),
                            changeTaskStatusUseCase = viewModelCImpl.createChangeTaskStatusUseCase(),
                            viewModelCImpl.bindUserRepositoryProvider.get(),
                            viewModelCImpl.bindGetUsersListUseCaseProvider.get(),
                            viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T

                    }
                // Takes a new TaskRepository, the cached TaskStatusUpdater from id 39 and the
                // app-wide socket.
                143 -> {
                        TasksListViewModel(
                            taskRepository = viewModelCImpl.createTaskRepository(),
                            viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindLogTaskStatusUpdateUserCaseProvider.get(),
                            ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get()
                        ) as T

                    }
                // New per call: TeamChatRepository, TeammatesRepository, ConnectionLiveData and
                // VoskRecognitionService. The room, media and user repositories and the audio
                // manager are the cached component objects.
                144 -> TeamChatConversationViewModel(
                        viewModelCImpl.createTeamChatRepository(),
                        viewModelCImpl.createTeammatesRepository(),
                        viewModelCImpl.bindsRoomRepositoryProvider.get(),
                        viewModelCImpl.bindMediaRepositoryProvider.get(),
                        ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get(),
                        viewModelCImpl.savedStateHandle,
                        viewModelCImpl.bindUserRepositoryProvider.get(),
                        viewModelCImpl.createConnectionLiveData(),
                        viewModelCImpl.provideAudioPlayerManagerProvider.get(),
                        viewModelCImpl.createVoskRecognitionService()
                ) as T
                // Runs at most once per component, because provideAudioPlayerManagerProvider is
                // scoped.
                145 -> com.selderia.mobile.utils.managers.AudioPlaybackManager(
                        viewModelCImpl.moduleContext()
                ) as T
                // Takes only a new TeammatesRepository.
                146 -> TeamChatNewMessageViewModel(
                        viewModelCImpl.createTeammatesRepository()
                ) as T
                // Passes the app-wide DataBase directly as well as inside the new
                // TeamChatRepository and TeammatesRepository.
                147 -> TeamChatRecentViewModel(
                        viewModelCImpl.createTeamChatRepository(),
                        viewModelCImpl.createTeammatesRepository(),
                        viewModelCImpl.bindUserRepositoryProvider.get(),
                        ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get(),
                        ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get()
                ) as T
                // Combines a positional first argument with a named callRepository. Because the
                // socket follows as a positional argument, callRepository must be the second
                // parameter.
                148 -> {
                        TransferCallViewModel(
                            viewModelCImpl.bindUserRepositoryProvider.get(),
                            callRepository = viewModelCImpl.createCallRepository(),
                            ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get()
                        ) as T


                    }
                149 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.CallTransferApi::class.java) as T
                // All three translation-preference use cases are cached and wrap the same
                // translation repository from id 62.
                150 -> {
                        TranslationPreferencesViewModel(
                             getAvailableTranslationLanguagesUseCase =viewModelCImpl.bindGetAvailableTranslationLanguagesUseCaseProvider.get(),
                             getUserTranslationPrefsUseCase = viewModelCImpl.bindGetUserTranslationPrefsUseCaseProvider.get(),
                             setUserTranslationPrefsUseCase =viewModelCImpl.bindSetUserTranslationPrefsUseCaseProvider.get()
                        ) as T


                    }
                151 -> {
                        SetUserTranslationPrefsUseCase(
                            viewModelCImpl.bindTranslationRepositoryProvider.get()
                        ) as T

                    }
                // The tags repository is the cached id 114 object, and the custom fields come
                // through the chain 153 to 154 to 155. tagsRepository is named first, so it must
                // be the first parameter.
                152 -> {
                        UnclassifiedChannelDetailViewModel(
                            tagsRepository = viewModelCImpl.bindsTagsRepositoryProvider.get(),
                            viewModelCImpl.savedStateHandle,
                            viewModelCImpl.bindGetUnclassifiedChannelCustomFieldsUseCaseProvider.get(),
                            viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T
                    }
                // Wraps the cached custom-field repository typed repositories.ContactApi.
                153 -> {
                        GetUnclassifiedChannelCustomFieldsUseCase(
                            viewModelCImpl.bindCustomFieldRepositoryProvider.get()
                        ) as T
                    }
                154 -> {
                        CustomFieldRepository(
                            viewModelCImpl.provideCustomFieldsApiProvider.get()
                        ) as T
                    }
                155 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.CustomAttributeApi::class.java) as T
                // Takes the same cached invite repository that id 99 uses.
                156 -> {
                        UsersInvitesViewModel(
                             viewModelCImpl.bindInviteUserRepositoryProvider.get()
                        ) as T
                    }
                // Builds a new OutGoingCallUseCase, which in turn builds its own
                // ChannelsRepository and AuthRepository, plus new contacts and tags repositories.
                // Unblocking uses the cached id 40 binding.
                157 -> ViewContactViewModel(
                        viewModelCImpl.createContactsRepository(),
                        viewModelCImpl.createTagsRepository(),
                        viewModelCImpl.bindUserRepositoryProvider.get(),
                        viewModelCImpl.createOutGoingCallUseCase(),
                        viewModelCImpl.bindUnblockContactUseCaseProvider.get(),
                        viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                        viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                ) as T
                // The recorder and the speech converter are both new per call and both take
                // moduleContext().
                158 -> VoiceMemoViewModel(
                        viewModelCImpl.createAudioRecorder(),
                        viewModelCImpl.createSpeechToTextConverter()
                ) as T
                // A positional argument follows the named channelsRepository and authRepository,
                // so Kotlin requires those two to be the third and fourth parameters. The user
                // repository is fifth, and contactsRepository may be any remaining parameter.
                159 -> {
                        YobiNumberViewModel(
                            viewModelCImpl.createYobiPhoneNumberRepository(),
                            viewModelCImpl.bindGetAccountNumberValidatedUseCaseProvider.get(),
                            channelsRepository = viewModelCImpl.createChannelsRepository(),
                            authRepository = viewModelCImpl.createAuthRepository(),
                            viewModelCImpl.bindUserRepositoryProvider.get(),
                            contactsRepository = viewModelCImpl.createContactsRepository()
                        ) as T

                    }
                160 -> ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get().create(api.PhoneNumberApi::class.java) as T
                else -> throw AssertionError(id)
        }
    }
  }
}
