/*
 * Holds a set of lateinit fields typed w9.a_2, plus three constructor values, and exposes them
 * through static companion functions. The get functions hand back a stored field or constructor
 * value unchanged. The create functions build a new object on every call, combining those fields
 * with application-wide objects reached through singletonCImpl, such as the context, the database,
 * user preferences and Gson. All state lives in the constructor values and the lateinit fields, so
 * a field must be assigned before any companion function that reads it runs.
 */
package com.selderia.mobile.core

import voice.AudioRecorder
import voice.SpeechToTextConverter
import analytics.PostEnterViewEventUseCase
import analytics.PostLeaveViewEventUseCase
import analytics.AnalyticsTracker
import blocking.BlockContactUseCase
import blocking.IsBlockedChannelUseCase
import blocking.UnblockUnclassifiedChannelBinding
import scheduling.ScheduleMessageBinding
import scheduling.ScheduleMessageCustomTimeUseCase
import scheduling.ScheduleMessageMondayUseCase
import scheduling.ScheduleMessageTomorrowUseCase
import snippets.AddSnippetUseCase
import translation.MessageTranslator
import translation.SetUserTranslationPrefsContract
import repositories.AccountApi
import repositories.CallApi
import repositories.ConfigApi
import repositories.FileUploadApi
import repositories.GroupApi
import repository.IUserRepository
import repositories.LocaleApi
import repositories.MessageApi
import repositories.OrganizationApi
import repositories.PostApi
import repositories.RepositoryProvider
import repositories.ReportApi
import repositories.SignupApi
import repositories.TokenApi
import repositories.TokenProvider
import repositories.UserChannelApi

import api.ChannelApi
import api.IntegrationApi
import api.InteractionApi
import api.NotesApi
import api.NotificationsApi
import api.PreferencesApi
import api.CallTransferApi
import api.ScheduledMessageApi
import api.SnippetApi
import api.TagsApi
import api.TranslationApi
import api.UserApi
import api.UserManagementApi
import api.InternalCommRoomApi
import api.BillingApi
import api.SearchApi
import api.PhoneChannelsApi

import app.mapper.MemberChangeMapper
import app.mapper.MessageMapper

import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.data.repositories.TeamChatRepository
import com.selderia.mobile.data.repositories.ConversationRepository
import com.selderia.mobile.data.repositories.TeammatesRepository
import com.selderia.mobile.data.repositories.NotificationsRepository
import com.selderia.mobile.data.repositories.PhoneChannelRepository
import com.selderia.mobile.data.repositories.YobiPhoneNumberRepository
import com.selderia.mobile.data.repositories.PreferencesRepositoryImpl
import com.selderia.mobile.data.repositories.IntegrationsRepository
import com.selderia.mobile.data.repositories.TagsRepositoryImpl
import com.selderia.mobile.data.repositories.NotesRepository
import com.selderia.mobile.data.repositories.CallRepository
import com.selderia.mobile.domain.usecases.ChangeTaskStatusUseCase
import com.selderia.mobile.domain.usecases.IsPhoneBoughtUseCase
import com.selderia.mobile.domain.usecases.OutGoingCallUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.BlockContactUserCase
import com.selderia.mobile.domain.usecases.blocknumbers.BlockUnclassifiedChannelsUserCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockContactUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockUnclassifiedChannelUseCase
import com.selderia.mobile.domain.usecases.inlinenotes.AddIxleTiaUseCase
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageUseCase
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageWithSettingsUseCase
import com.selderia.mobile.domain.usecases.message.SendWhatsAppMessageUseCase
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentPort
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import com.selderia.mobile.domain.usecases.tasks.interfaces.TaskStatusUpdater
import com.selderia.mobile.countryselector.CountryLoader
import com.selderia.mobile.data.network.ConnectionLiveData
import com.selderia.mobile.utils.providers.InstallReferrerProvider
import com.selderia.mobile.utils.sounds.EventSoundManager
import com.selderia.mobile.utils.stt.VoskRecognitionService
import com.selderia.mobile.di.modules.NetworkModuleStability
import com.selderia.mobile.di.modules.PreferencesModuleStability

import androidx.lifecycle.SavedStateHandle

import android.content.Context

import com.google.gson.Gson

/**
 * The companion functions read singletonCImpl to reach application-wide objects through
 * ApplicationComponentImpl's static getters. viewModelModule and savedStateHandle are only stored
 * here and handed back unchanged by getViewModelModule and getSavedStateHandle. All three are
 * private vals, so a given component always returns the same instances for its whole lifetime.
 */
class ViewModelComponentImpl(
  private val singletonCImpl: ApplicationComponentImpl,
  private val viewModelModule: PreferencesModuleStability,
  private val savedStateHandle: SavedStateHandle,
) : ViewModelBase() {
  /**
   * Every field in this block is lateinit. Reading one before it has been assigned throws
   * UninitializedPropertyAccessException, and that includes reads by the companion getters and
   * factories. Assignment must therefore happen before any companion function touches the
   * component.
   */
  private lateinit var provideUserApiProvider: w9.a_2<UserApi>
  private lateinit var provideUsersApiProvider: w9.a_2<UserManagementApi>
  /**
   * createBlockContactUserCase reads this field, calling get() on it after it calls get() on
   * bindsBlockNumbersRepositoryProvider.
   */
  private lateinit var bindUserRepositoryProvider: w9.a_2<IUserRepository>
  /**
   * Four factories call get() on this field: createBlockContactUserCase,
   * createBlockUnclassifiedChannelsUserCase, createUnblockContactUseCase and
   * createUnblockUnclassifiedChannelUseCase. Changing its type argument affects all four
   * constructors.
   */
  private lateinit var bindsBlockNumbersRepositoryProvider: w9.a_2<UserChannelApi>
  private lateinit var bindIsBlockedChannelUseCaseProvider: w9.a_2<IsBlockedChannelUseCase>
  private lateinit var bindBlockContactUseCaseProvider: w9.a_2<BlockContactUseCase>
  private lateinit var bindTrackAnalyticsEventUseCaseProvider: w9.a_2<AnalyticsTracker>
  private lateinit var bindPostEnterViewEventUseCaseProvider: w9.a_2<PostEnterViewEventUseCase>
  private lateinit var bindPostLeaveViewEventUseCaseProvider: w9.a_2<PostLeaveViewEventUseCase>
  /**
   * createPhoneChannelRepository passes the result of get() on this field as its second argument,
   * after providePhoneChannelsApiProvider and before fileUtils().
   */
  private lateinit var provideChannelsApiProvider: w9.a_2<ChannelApi>
  private lateinit var bindSessionRepositoryProvider: w9.a_2<TokenProvider>
  private lateinit var bindOnboardingRepositoryProvider: w9.a_2<SignupApi>
  private lateinit var providePhoneChannelsApiProvider: w9.a_2<PhoneChannelsApi>
  /**
   * Read only by createIntegrationsRepository among the factories, where it is paired with the
   * cast UserPreferences.
   */
  private lateinit var provideIntegrationsApiProvider: w9.a_2<IntegrationApi>
  private lateinit var provideTagsApiProvider: w9.a_2<TagsApi>
  /**
   * Backs createNotesRepository, which calls get() on it each time a NotesRepository is built.
   */
  private lateinit var provideNotesApiProvider: w9.a_2<NotesApi>
  private lateinit var bindGetUsersListUseCaseProvider: w9.a_2<UsersListUseCase>
  /**
   * createConversationRepository pairs the result of get() on this field with the application
   * DataBase.
   */
  private lateinit var provideConversationApiProvider: w9.a_2<InteractionApi>
  private lateinit var messageRepositoryProvider: w9.a_2<MessageRepository>
  /**
   * Its get() result is the second argument of createChangeTaskStatusUseCase, after
   * component.taskRepository().
   */
  private lateinit var bindLogTaskStatusUpdateUserCaseProvider: w9.a_2<TaskStatusUpdater>
  private lateinit var bindUnBlockUnclassifiedChannelChannelUseCaseProvider: w9.a_2<UnblockUnclassifiedChannelBinding>
  private lateinit var bindIxleTiaRepositoryProvider: w9.a_2<CallApi>
  private lateinit var bindAddIxleTiaUseCaseProvider: w9.a_2<AddIxleTiaUseCase>
  private lateinit var provideScheduleMessageApiProvider: w9.a_2<ScheduledMessageApi>
  private lateinit var bindScheduleMessageRepositoryProvider: w9.a_2<PostApi>
  private lateinit var bindMediaRepositoryProvider: w9.a_2<FileUploadApi>
  private lateinit var bindScheduleMessageUseCaseProvider: w9.a_2<ScheduleMessageBinding>
  private lateinit var bindScheduleMessageTomorrowUseCaseProvider: w9.a_2<ScheduleMessageTomorrowUseCase>
  private lateinit var bindScheduleMessageMondayUseCaseProvider: w9.a_2<ScheduleMessageMondayUseCase>
  private lateinit var bindScheduledMessageCustomTimeUseCaseProvider: w9.a_2<ScheduleMessageCustomTimeUseCase>
  private lateinit var bindSendWhatsAppMessageUseCaseProvider: w9.a_2<SendWhatsAppMessageUseCase>
  private lateinit var provideTranslationApiProvider: w9.a_2<TranslationApi>
  private lateinit var bindTranslationRepositoryProvider: w9.a_2<LocaleApi>
  private lateinit var bindTranslateTextUseCaseProvider: w9.a_2<MessageTranslator>
  private lateinit var bindInboxesRepositoryProvider: w9.a_2<AccountApi>
  private lateinit var provideRoomsApiProvider: w9.a_2<InternalCommRoomApi>
  /**
   * createPreferencesRepositoryImpl passes this field's get() result together with
   * UserPreferences. getProvidePreferencesApiProvider also exposes the raw field.
   */
  private lateinit var providePreferencesApiProvider: w9.a_2<PreferencesApi>
  private lateinit var provideSearchApiProvider: w9.a_2<SearchApi>
  private lateinit var bindPreferencesRepositoryProvider: w9.a_2<TokenApi>
  /**
   * Feeds createNotificationsRepository, which is the only factory here that needs this field, the
   * DataBase and UserPreferences together.
   */
  private lateinit var provideNotificationsApiProvider: w9.a_2<NotificationsApi>
  private lateinit var binDeviceSettingsRepositoryProvider: w9.a_2<RepositoryProvider>
  private lateinit var bindInteractionCommentsRepositoryProvider: w9.a_2<GroupApi>
  private lateinit var bindPostInteractionCommentUseCaseProvider: w9.a_2<PostInteractionCommentPort>
  private lateinit var bindInviteUserRepositoryProvider: w9.a_2<MessageApi>
  private lateinit var provideSubscriptionApiProvider: w9.a_2<BillingApi>
  private lateinit var bindSubscriptionRepositoryProvider: w9.a_2<ConfigApi>
  private lateinit var bindMessageManipulationRepositoryProvider: w9.a_2<ReportApi>
  private lateinit var bindReformulateMessageUseCaseProvider: w9.a_2<ReformulateMessageUseCase>
  private lateinit var bindReformulateMessageWithSettingsUseCaseProvider: w9.a_2<ReformulateMessageWithSettingsUseCase>
  private lateinit var provideSnippetApiProvider: w9.a_2<SnippetApi>
  private lateinit var bindSnippetsRepositoryProvider: w9.a_2<OrganizationApi>
  /**
   * The type argument is MemberChangeMapper. getSnippetMapperProvider returns this field as-is,
   * without calling get().
   */
  private lateinit var snippetMapperProvider: w9.a_2<MemberChangeMapper>
  private lateinit var bindAddSnippetUseCaseProvider: w9.a_2<AddSnippetUseCase>
  /**
   * The type argument is CallTransferApi, and createCallRepository calls get() on it.
   */
  private lateinit var provideCallApiProvider: w9.a_2<CallTransferApi>
  private lateinit var bindSetUserTranslationPrefsUseCaseProvider: w9.a_2<SetUserTranslationPrefsContract>

  companion object {
    // Static accessors to the component's providers and state, plus factories for unscoped dependencies.

    @JvmStatic
    fun getBindGetUsersListUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindGetUsersListUseCaseProvider

    // Like every get function of this shape, it returns the stored field itself rather than
    // calling get() on it, so the caller decides when get() runs. The return type is w9.a_2<*>, so
    // the type argument is lost and callers need a cast to use the result with its concrete type.
    @JvmStatic
    fun getProvidePreferencesApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.providePreferencesApiProvider

    // Returns the field typed w9.a_2<AccountApi>. Because of the star projection, callers cannot
    // rely on that type argument without casting.
    @JvmStatic
    fun getBindInboxesRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindInboxesRepositoryProvider

    @JvmStatic
    fun getProvideRoomsApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideRoomsApiProvider

    // The field behind this getter is typed w9.a_2<CallApi>. Go by that type argument when wiring
    // callers.
    @JvmStatic
    fun getBindIxleTiaRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindIxleTiaRepositoryProvider

    @JvmStatic
    fun getProvideScheduleMessageApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideScheduleMessageApiProvider

    @JvmStatic
    fun getBindInteractionCommentsRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindInteractionCommentsRepositoryProvider

    @JvmStatic
    fun getProvideSearchApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideSearchApiProvider

    @JvmStatic
    fun getBindInviteUserRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindInviteUserRepositoryProvider

    @JvmStatic
    fun getProvideSnippetApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideSnippetApiProvider

    // Throws UninitializedPropertyAccessException if bindIsBlockedChannelUseCaseProvider has not
    // yet been assigned on the given component.
    @JvmStatic
    fun getBindIsBlockedChannelUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindIsBlockedChannelUseCaseProvider

    @JvmStatic
    fun getProvideSubscriptionApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideSubscriptionApiProvider

    // Exposes the same field that createChangeTaskStatusUseCase reads, so both see one shared
    // object rather than separate copies.
    @JvmStatic
    fun getBindLogTaskStatusUpdateUserCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindLogTaskStatusUpdateUserCaseProvider

    // Returns the same field createTagsRepositoryImpl calls get() on.
    @JvmStatic
    fun getProvideTagsApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideTagsApiProvider

    @JvmStatic
    fun getBindMediaRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindMediaRepositoryProvider

    @JvmStatic
    fun getProvideTranslationApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideTranslationApiProvider

    @JvmStatic
    fun getBindMessageManipulationRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindMessageManipulationRepositoryProvider

    // Returns the field typed w9.a_2<UserApi>.
    @JvmStatic
    fun getProvideUserApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideUserApiProvider

    @JvmStatic
    fun getBindOnboardingRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindOnboardingRepositoryProvider

    @JvmStatic
    fun getProvideUsersApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideUsersApiProvider

    @JvmStatic
    fun getBindPostEnterViewEventUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindPostEnterViewEventUseCaseProvider

    // Returns the handle given to the constructor. Repeated calls on one component therefore yield
    // the same SavedStateHandle instance.
    @JvmStatic
    fun getSavedStateHandle(component: ViewModelComponentImpl): SavedStateHandle =
        component.savedStateHandle

    @JvmStatic
    fun getBindPostInteractionCommentUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindPostInteractionCommentUseCaseProvider

    @JvmStatic
    fun getSnippetMapperProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.snippetMapperProvider

    @JvmStatic
    fun getBindPostLeaveViewEventUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindPostLeaveViewEventUseCaseProvider

    // Returns the module given to the constructor, typed PreferencesModuleStability.
    @JvmStatic
    fun getViewModelModule(component: ViewModelComponentImpl): PreferencesModuleStability =
        component.viewModelModule

    @JvmStatic
    fun getBindPreferencesRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindPreferencesRepositoryProvider

    // Builds a new AudioRecorder on every call; nothing is cached.
    @JvmStatic
    fun createAudioRecorder(component: ViewModelComponentImpl): AudioRecorder {
      // Reads field a of the application context module held by singletonCImpl. This route differs
      // from the getContextProvider route used by createConnectionLiveData and similar factories.
      val context = ApplicationComponentImpl.getApplicationContextModule(component.singletonCImpl).a
      // The same context object is handed to A.p0_2.k before it reaches the constructor. Keep this
      // call ahead of the constructor call.
      A.p0_2.k(context)
      // The recorder receives the exact context value that was passed to A.p0_2.k on the previous
      // line.
      return AudioRecorder(context)
    }

    @JvmStatic
    fun getBindReformulateMessageUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindReformulateMessageUseCaseProvider

    // Arguments are evaluated left to right, so get() on bindsBlockNumbersRepositoryProvider runs
    // before get() on bindUserRepositoryProvider. Both fields must be assigned, or the first
    // unassigned one throws.
    @JvmStatic
    fun createBlockContactUserCase(component: ViewModelComponentImpl): BlockContactUserCase =
        BlockContactUserCase(component.bindsBlockNumbersRepositoryProvider.get(),
            component.bindUserRepositoryProvider.get())

    @JvmStatic
    fun getBindReformulateMessageWithSettingsUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindReformulateMessageWithSettingsUseCaseProvider

    // Needs only bindsBlockNumbersRepositoryProvider, and builds a new use case per call.
    @JvmStatic
    fun createBlockUnclassifiedChannelsUserCase(component: ViewModelComponentImpl): BlockUnclassifiedChannelsUserCase =
        BlockUnclassifiedChannelsUserCase(component.bindsBlockNumbersRepositoryProvider.get())

    @JvmStatic
    fun getBindScheduleMessageMondayUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindScheduleMessageMondayUseCaseProvider

    // Wraps the get() result of provideCallApiProvider in a new CallRepository on each call.
    @JvmStatic
    fun createCallRepository(component: ViewModelComponentImpl): CallRepository =
        CallRepository(component.provideCallApiProvider.get())

    @JvmStatic
    fun getBindScheduleMessageRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindScheduleMessageRepositoryProvider

    // component.taskRepository() is called before get() on
    // bindLogTaskStatusUpdateUserCaseProvider, following Kotlin's left-to-right argument
    // evaluation. If taskRepository() throws, get() is never reached.
    @JvmStatic
    fun createChangeTaskStatusUseCase(component: ViewModelComponentImpl): ChangeTaskStatusUseCase =
        ChangeTaskStatusUseCase(component.taskRepository(), component.bindLogTaskStatusUpdateUserCaseProvider.get())

    @JvmStatic
    fun getBindScheduleMessageTomorrowUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindScheduleMessageTomorrowUseCaseProvider

    // The context comes from getContextProvider(...).get() followed by a cast to Context. A result
    // that is null or not a Context makes the cast throw instead of reaching ConnectionLiveData.
    @JvmStatic
    fun createConnectionLiveData(component: ViewModelComponentImpl): ConnectionLiveData =
        ConnectionLiveData(ApplicationComponentImpl.getContextProvider(component.singletonCImpl).get() as Context)

    @JvmStatic
    fun getBindScheduleMessageUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindScheduleMessageUseCaseProvider

    // The DataBase is obtained through a cast, so a result that is null or of another type throws.
    // The API get() runs first, because it is the first argument.
    @JvmStatic
    fun createConversationRepository(component: ViewModelComponentImpl): ConversationRepository =
        ConversationRepository(component.provideConversationApiProvider.get(),
            ApplicationComponentImpl.getProvideDataBaseProvider(component.singletonCImpl).get() as DataBase)

    @JvmStatic
    fun getBindScheduledMessageCustomTimeUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindScheduledMessageCustomTimeUseCaseProvider

    // Uses the same cast Context route as createConnectionLiveData, and builds a new CountryLoader
    // per call.
    @JvmStatic
    fun createCountryLoader(component: ViewModelComponentImpl): CountryLoader =
        CountryLoader(ApplicationComponentImpl.getContextProvider(component.singletonCImpl).get() as Context)

    @JvmStatic
    fun getBindSendWhatsAppMessageUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindSendWhatsAppMessageUseCaseProvider

    // Same cast Context route. A new EventSoundManager is created on each call.
    @JvmStatic
    fun createEventSoundManager(component: ViewModelComponentImpl): EventSoundManager =
        EventSoundManager(ApplicationComponentImpl.getContextProvider(component.singletonCImpl).get() as Context)

    @JvmStatic
    fun getBindSessionRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindSessionRepositoryProvider

    // Combines two application-wide values. The context comes through the application context
    // module, and the device preferences come through
    // ApplicationComponentImpl.getDevicePreferences.
    @JvmStatic
    fun createInstallReferrerProvider(component: ViewModelComponentImpl): InstallReferrerProvider {
      // The context is taken from field a of the module, the same route createAudioRecorder uses.
      val context = ApplicationComponentImpl.getApplicationContextModule(component.singletonCImpl).a
      // Runs on the context before getDevicePreferences is called on the next line, so that order
      // is fixed by this function.
      A.p0_2.k(context)
      // Unlike UserPreferences elsewhere in this companion, this value needs no cast. It is taken
      // directly from getDevicePreferences.
      val devicePreferences = ApplicationComponentImpl.getDevicePreferences(component.singletonCImpl)
      return InstallReferrerProvider(context, devicePreferences)
    }

    @JvmStatic
    fun getBindSetUserTranslationPrefsUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindSetUserTranslationPrefsUseCaseProvider

    // UserPreferences is reached through getUserPreferencesProvider(...).get() and cast. Here, as
    // in the other factories that use it, a null or mismatched result throws at the cast.
    @JvmStatic
    fun createIntegrationsRepository(component: ViewModelComponentImpl): IntegrationsRepository =
        IntegrationsRepository(component.provideIntegrationsApiProvider.get(),
            ApplicationComponentImpl.getUserPreferencesProvider(component.singletonCImpl).get() as UserPreferences)

    @JvmStatic
    fun getBindSnippetsRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindSnippetsRepositoryProvider

    // component.channelsRepository() is evaluated before the UserPreferences lookup and cast, so
    // an exception in the first skips the second.
    @JvmStatic
    fun createIsPhoneBoughtUseCase(component: ViewModelComponentImpl): IsPhoneBoughtUseCase =
        IsPhoneBoughtUseCase(component.channelsRepository(),
            ApplicationComponentImpl.getUserPreferencesProvider(component.singletonCImpl).get() as UserPreferences)

    @JvmStatic
    fun getBindSubscriptionRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindSubscriptionRepositoryProvider

    // Builds a new NotesRepository around provideNotesApiProvider.get() on each call.
    @JvmStatic
    fun createNotesRepository(component: ViewModelComponentImpl): NotesRepository =
        NotesRepository(component.provideNotesApiProvider.get())

    @JvmStatic
    fun getBindTrackAnalyticsEventUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindTrackAnalyticsEventUseCaseProvider

    // The arguments are resolved in order: notifications API, then the cast DataBase, then the
    // cast UserPreferences. Each cast throws on null or on the wrong type, and the first failure
    // stops the construction.
    @JvmStatic
    fun createNotificationsRepository(component: ViewModelComponentImpl): NotificationsRepository =
        NotificationsRepository(component.provideNotificationsApiProvider.get(),
            ApplicationComponentImpl.getProvideDataBaseProvider(component.singletonCImpl).get() as DataBase,
            ApplicationComponentImpl.getUserPreferencesProvider(component.singletonCImpl).get() as UserPreferences)

    @JvmStatic
    fun getBinDeviceSettingsRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.binDeviceSettingsRepositoryProvider

    @JvmStatic
    fun getBindTranslateTextUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindTranslateTextUseCaseProvider

    // The four arguments are resolved in order: the cast Context, then
    // component.channelsRepository(), then the cast UserPreferences, then
    // component.authRepository(). The second and fourth come from component methods, not from
    // fields.
    @JvmStatic
    fun createOutGoingCallUseCase(component: ViewModelComponentImpl): OutGoingCallUseCase =
        OutGoingCallUseCase(ApplicationComponentImpl.getContextProvider(component.singletonCImpl).get() as Context,
            component.channelsRepository(),
            ApplicationComponentImpl.getUserPreferencesProvider(component.singletonCImpl).get() as UserPreferences,
            component.authRepository())

    @JvmStatic
    fun getBindAddIxleTiaUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindAddIxleTiaUseCaseProvider

    @JvmStatic
    fun getBindTranslationRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindTranslationRepositoryProvider

    // Needs two fields and component.fileUtils(). The phone channels API get() runs first, then
    // the channels API get(), then fileUtils().
    @JvmStatic
    fun createPhoneChannelRepository(component: ViewModelComponentImpl): PhoneChannelRepository =
        PhoneChannelRepository(component.providePhoneChannelsApiProvider.get(),
            component.provideChannelsApiProvider.get(), component.fileUtils())

    @JvmStatic
    fun getBindAddSnippetUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindAddSnippetUseCaseProvider

    @JvmStatic
    fun getBindUnBlockUnclassifiedChannelChannelUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindUnBlockUnclassifiedChannelChannelUseCaseProvider

    // Each call creates a separate PreferencesRepositoryImpl instance, even though the API field
    // and UserPreferences it receives come from the same sources.
    @JvmStatic
    fun createPreferencesRepositoryImpl(component: ViewModelComponentImpl): PreferencesRepositoryImpl =
        PreferencesRepositoryImpl(component.providePreferencesApiProvider.get(),
            ApplicationComponentImpl.getUserPreferencesProvider(component.singletonCImpl).get() as UserPreferences)

    @JvmStatic
    fun getBindBlockContactUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindBlockContactUseCaseProvider

    // Returns bindUnblockContactUseCaseProvider. That field is distinct from
    // createUnblockContactUseCase, which builds its own object from
    // bindsBlockNumbersRepositoryProvider.
    @JvmStatic
    fun getBindUnblockContactUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindUnblockContactUseCaseProvider

    // Gson comes from getGsonProvider(...).get() with a cast to Gson, so a null or non-Gson result
    // throws before MessageMapper is built.
    @JvmStatic
    fun createMessageMapper(component: ViewModelComponentImpl): MessageMapper =
        MessageMapper(ApplicationComponentImpl.getGsonProvider(component.singletonCImpl).get() as Gson)

    @JvmStatic
    fun getBindCancelScheduledMessageUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindCancelScheduledMessageUseCaseProvider

    @JvmStatic
    fun getBindUpdateScheduleMessageUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindUpdateScheduleMessageUseCaseProvider

    // Follows the same three-step pattern as createAudioRecorder: read field a, pass it to
    // A.p0_2.k, construct.
    @JvmStatic
    fun createSpeechToTextConverter(component: ViewModelComponentImpl): SpeechToTextConverter {
      // Reads the context through the application context module, not through getContextProvider.
      val context = ApplicationComponentImpl.getApplicationContextModule(component.singletonCImpl).a
      A.p0_2.k(context)
      // Returns a new converter per call. Two calls give two converters that share one context
      // object.
      return SpeechToTextConverter(context)
    }

    @JvmStatic
    fun getBindClassificationRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindClassificationRepositoryProvider

    @JvmStatic
    fun getBindUserIsTypingUserCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindUserIsTypingUserCaseProvider

    // Builds a new TagsRepositoryImpl around provideTagsApiProvider.get().
    // getProvideTagsApiProvider exposes the same field.
    @JvmStatic
    fun createTagsRepositoryImpl(component: ViewModelComponentImpl): TagsRepositoryImpl =
        TagsRepositoryImpl(component.provideTagsApiProvider.get())

    @JvmStatic
    fun getBindCustomFieldRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindCustomFieldRepositoryProvider

    @JvmStatic
    fun getBindUserRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindUserRepositoryProvider

    // Builds a TeamChatRepository from five values, gathered into locals in the same order the
    // constructor takes them.
    @JvmStatic
    fun createTeamChatRepository(component: ViewModelComponentImpl): TeamChatRepository {
      // The context is taken from field a of the application context module.
      val context = ApplicationComponentImpl.getApplicationContextModule(component.singletonCImpl).a
      // Runs on the context before any of the other four values are fetched.
      A.p0_2.k(context)
      // createTeammatesRepository reads the same provideTeamChatApiProvider field, so both
      // repositories get their API object from one shared source.
      val teamChatApi = component.provideTeamChatApiProvider.get()
      val fileUtils = component.fileUtils()
      // Cast to DataBase, which throws on null or a different type.
      val dataBase = ApplicationComponentImpl.getProvideDataBaseProvider(component.singletonCImpl).get() as DataBase
      // Cast to UserPreferences, with the same throwing behaviour as the DataBase cast above.
      val userPreferences = ApplicationComponentImpl.getUserPreferencesProvider(component.singletonCImpl)
          .get() as UserPreferences
      // The argument order is context, team chat API, fileUtils, DataBase, UserPreferences.
      // Swapping two values of compatible types would still compile, so keep this order in step
      // with the constructor.
      return TeamChatRepository(context, teamChatApi, fileUtils, dataBase, userPreferences)
    }

    @JvmStatic
    fun getBindDeleteIxleTiaUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindDeleteIxleTiaUseCaseProvider

    @JvmStatic
    fun getBindsBlockNumbersRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindsBlockNumbersRepositoryProvider

    // Shares provideTeamChatApiProvider with createTeamChatRepository, paired here with the cast
    // DataBase.
    @JvmStatic
    fun createTeammatesRepository(component: ViewModelComponentImpl): TeammatesRepository =
        TeammatesRepository(component.provideTeamChatApiProvider.get(),
            ApplicationComponentImpl.getProvideDataBaseProvider(component.singletonCImpl).get() as DataBase)

    @JvmStatic
    fun getBindDeleteSnippetUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindDeleteSnippetUseCaseProvider

    @JvmStatic
    fun getBindsRoomRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindsRoomRepositoryProvider

    // Depends only on bindsBlockNumbersRepositoryProvider, the same field the three other block
    // and unblock factories read.
    @JvmStatic
    fun createUnblockContactUseCase(component: ViewModelComponentImpl): UnblockContactUseCase =
        UnblockContactUseCase(component.bindsBlockNumbersRepositoryProvider.get())

    @JvmStatic
    fun getBindEditSnippetsUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindEditSnippetsUseCaseProvider

    @JvmStatic
    fun getBindsTagsRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindsTagsRepositoryProvider

    // Builds a new UnblockUnclassifiedChannelUseCase per call from
    // bindsBlockNumbersRepositoryProvider.get().
    // getBindUnBlockUnclassifiedChannelChannelUseCaseProvider exposes a different field.
    @JvmStatic
    fun createUnblockUnclassifiedChannelUseCase(component: ViewModelComponentImpl): UnblockUnclassifiedChannelUseCase =
        UnblockUnclassifiedChannelUseCase(component.bindsBlockNumbersRepositoryProvider.get())

    @JvmStatic
    fun getBindFullTextSearchRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindFullTextSearchRepositoryProvider

    // Returns managerModule typed NetworkModuleStability, unlike getViewModelModule, which returns
    // a PreferencesModuleStability.
    @JvmStatic
    fun getManagerModule(component: ViewModelComponentImpl): NetworkModuleStability =
        component.managerModule

    // Uses the same context route and A.p0_2.k step as createAudioRecorder and
    // createSpeechToTextConverter.
    @JvmStatic
    fun createVoskRecognitionService(component: ViewModelComponentImpl): VoskRecognitionService {
      val context = ApplicationComponentImpl.getApplicationContextModule(component.singletonCImpl).a
      A.p0_2.k(context)
      // Creates a new VoskRecognitionService on each call from the context read two lines above.
      return VoskRecognitionService(context)
    }

    @JvmStatic
    fun getBindFullTextSearchUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindFullTextSearchUseCaseProvider

    // Returns the field typed w9.a_2<MessageRepository> without calling get().
    @JvmStatic
    fun getMessageRepositoryProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.messageRepositoryProvider

    // Wraps provideYobiNumberApiProvider.get() in a new YobiPhoneNumberRepository on each call.
    @JvmStatic
    fun createYobiPhoneNumberRepository(component: ViewModelComponentImpl): YobiPhoneNumberRepository =
        YobiPhoneNumberRepository(component.provideYobiNumberApiProvider.get())

    @JvmStatic
    fun getBindGetAccountNumberValidatedUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindGetAccountNumberValidatedUseCaseProvider

    @JvmStatic
    fun getProvideAudioPlayerManagerProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideAudioPlayerManagerProvider

    @JvmStatic
    fun getBindGetActiveInboxesUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindGetActiveInboxesUseCaseProvider

    // Returns provideBlockNumbersApiProvider. The block and unblock factories instead read
    // bindsBlockNumbersRepositoryProvider, which is a separate field.
    @JvmStatic
    fun getProvideBlockNumbersApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideBlockNumbersApiProvider

    @JvmStatic
    fun getBindGetAllScheduleMessagesUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindGetAllScheduleMessagesUseCaseProvider

    // Exposes the same field createPhoneChannelRepository calls get() on as its second argument.
    @JvmStatic
    fun getProvideChannelsApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideChannelsApiProvider

    @JvmStatic
    fun getBindGetAllScheduledMessagesNumberUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindGetAllScheduledMessagesNumberUseCaseProvider

    @JvmStatic
    fun getProvideCustomFieldsApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideCustomFieldsApiProvider

    @JvmStatic
    fun getBindGetAvailableTranslationLanguagesUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindGetAvailableTranslationLanguagesUseCaseProvider

    @JvmStatic
    fun getProvideInboxesApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideInboxesApiProvider

    @JvmStatic
    fun getBindGetCallSentimentAnalysisUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindGetCallSentimentAnalysisUseCaseProvider

    @JvmStatic
    fun getProvideInlineNotesApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideInlineNotesApiProvider

    @JvmStatic
    fun getBindGetInteractionCommentsUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindGetInteractionCommentsUseCaseProvider

    @JvmStatic
    fun getProvideInteractionClassificationApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideInteractionClassificationApiProvider

    @JvmStatic
    fun getBindGetInternalChannelUseCaseProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.bindGetInternalChannelUseCaseProvider

    // Like the getters above, it returns the field itself, typed w9.a_2<*>. If the field is
    // unassigned, reading it throws UninitializedPropertyAccessException.
    @JvmStatic
    fun getProvideInteractionCommentsApiProvider(component: ViewModelComponentImpl): w9.a_2<*> =
        component.provideInteractionCommentsApiProvider
  }
}
