/*
 * Builds view models, repositories, use cases and network API objects for the view-model scope,
 * choosing what to build by an integer id. A SwitchingProvider holds one fixed id and two
 * component references, and get0 maps ids 0 to 99 to one constructor or factory call each. Each
 * branch gathers its dependencies when it runs, either from the application component
 * (preferences, database, analytics sink, context, message socket, the object passed to
 * provideFromRegistry) or from this component's own getters and create methods. Building one view
 * model can therefore require the kinds of object other ids build, such as MessageRepository or
 * the user binding. get0 keeps no state, so the only sharing comes from what those getters return.
 */
package com.selderia.mobile.core

import ha.w_2
import android.content.Context
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.SettingsPreferences
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.BlockNumbersRepository
import com.selderia.mobile.data.repositories.ClassificationRepositoryImpl
import com.selderia.mobile.data.repositories.DeviceSessionRepository
import com.selderia.mobile.data.repositories.FullTextSearchRepositoryImpl
import com.selderia.mobile.data.repositories.InboxesRepositoryImpl
import com.selderia.mobile.data.repositories.InlineNotesRepositoryImpl
import com.selderia.mobile.data.repositories.InteractionCommentsRepositoryImpl
import com.selderia.mobile.data.repositories.MediaRepository
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.data.repositories.OnboardingRepositoryImpl
import com.selderia.mobile.data.repositories.PreferencesRepository
import com.selderia.mobile.data.repositories.RoomRepository
import com.selderia.mobile.data.repositories.ScheduleMessageRepositoryImpl
import com.selderia.mobile.data.repositories.SettingsRepository
import com.selderia.mobile.data.repositories.TranslationRepositoryImpl
import com.selderia.mobile.data.repositories.UserRepositoryImpl
import com.selderia.mobile.domain.usecases.GetAuthFlowUseCase
import com.selderia.mobile.domain.usecases.GetContactPhoneNumber
import com.selderia.mobile.domain.usecases.GetContactsFlowUseCase
import com.selderia.mobile.domain.usecases.ValidateBusinessNameUseCase
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.TrackAnalyticsEventUseCaseImpl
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
import com.selderia.mobile.domain.usecases.mention.GetUsersListUseCase
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import com.selderia.mobile.domain.usecases.message.SendWhatsAppMessageUseCase
import com.selderia.mobile.domain.usecases.message.SendWhatsAppMessageUseCaseImpl
import com.selderia.mobile.domain.usecases.message.comments.GetInteractionCommentsPort
import com.selderia.mobile.domain.usecases.message.comments.GetInteractionCommentsUseCase
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentPort
import com.selderia.mobile.domain.usecases.message.comments.PostInteractionCommentUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetScheduledMessagesNumberByChannelIdUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageCustomTimeUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageMondayUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageTomorrowUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.ScheduleMessageUseCaseImpl
import com.selderia.mobile.domain.usecases.tasks.interfaces.LogTaskStatusUpdateUseCase
import com.selderia.mobile.domain.usecases.tasks.interfaces.TaskStatusUpdater
import com.selderia.mobile.domain.usecases.translation.GetAvailableTranslationLanguagesUseCase
import com.selderia.mobile.domain.usecases.translation.GetUserTranslationPrefsUseCase
import com.selderia.mobile.domain.usecases.translation.TranslateTextUseCase
import com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel
import com.selderia.mobile.presentation.viewmodels.auth.AuthViewModel
import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.EditContactEventsViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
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
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import com.selderia.mobile.presentation.viewmodels.utilities.ImageViewModel
import com.selderia.mobile.utils.managers.PlaybackSink
import app.mapper.BlockListMapper
import app.mapper.ContactNoteMapper
import reporting.tasks.MultiTaskHandler
import events.AnalyticsScreen
import tracking.AnalyticsTracker
import tracking.IPostEnterViewEventUseCase
import tracking.IPostLeaveEventUseCase
import blocking.BlockContactUseCase
import blocking.IsBlockedChannelUseCase
import blocking.IsContactBlockedUseCase
import blocking.IUnblockContactUseCase
import scheduling.IGetNumberOfScheduledMessagesByChannelIdUseCase
import scheduling.IScheduleMessageCustomTimeUseCase
import scheduling.IScheduleMessageMondayUseCase
import scheduling.IScheduleMessageTomorrowUseCase
import scheduling.ScheduleMessageBinding
import translating.IGetAvailableTranslationLanguagesUseCase
import translating.IGetUserTranslationPrefsUseCase
import translating.ITranslateTextUseCase
import repositories.AccountApi
import repositories.CallApi
import repositories.DeviceSettingsRepository
import repositories.FileUploadApi
import repositories.GroupApi
import repositories.LocaleApi
import repositories.MessageApi
import repositories.PostApi
import repositories.ProfileApi
import repositories.ProfileImageApi
import repositories.SearchApi
import repositories.ServiceRepository
import repositories.SignupApi
import repositories.TokenApi
import repositories.TokenProvider
import repositories.UserChannelApi
import api.AttachmentUploadApi
import api.BlockNumberApi
import api.ChannelApi
import api.FullTextSearchApi
import api.InboxApi
import api.IxleTiaApi
import api.InteractionClassificationApi
import api.InteractionCommentApi
import api.MessageSendApi
import api.OnboardingApi
import api.PreferencesApi
import api.RoomsApi
import api.ScheduledMessageApi
import api.TranslationApi
import api.UserApi
import api.UserManagementApi

/**
 * Keeps the application component so branches can reach app-wide objects. The component's own
 * getters are called on the class with the component passed in, as in
 * ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), rather than as members of this.
 */
class ViewModelComponentImpl(
    private val singletonCImpl: ApplicationComponentImpl
) : ViewModelComponent() {

    /**
     * Refers to the same object as this for the component's whole life, and has the same type that
     * each SwitchingProvider stores in its own viewModelCImpl field.
     */
    private val viewModelCImpl: ViewModelComponentImpl = this

    /**
     * Turns its id into one concrete object on each request. The id is fixed at construction, so
     * one provider instance always builds the same kind of object, while the two component
     * references supply every dependency that branch needs. T is only asserted through unchecked
     * casts, so pairing an id with the wrong T fails where the caller uses the result, not inside
     * this class.
     */
    class SwitchingProvider<T>(
        private val singletonCImpl: ApplicationComponentImpl,
        private val viewModelCImpl: ViewModelComponentImpl,
        private val id: Int
    ) : w9.a_2<T> {
        // Creates the instance bound to ids 0 to 99.
        @Suppress("UNCHECKED_CAST")
        fun get0(): T {
            // Each call runs the matching branch again, and branches that call a constructor
            // directly return a new object every time, because nothing is stored between calls.
            // Ids outside 0 to 99 reach the else branch, which throws AssertionError carrying the
            // id. The outer casts to T are unchecked because T is erased. The inner casts, such as
            // to ServiceRepository, are checked and throw ClassCastException at once if a getter
            // supplies another type.
            return when (id) {
                // Needs only the value behind getBindUserRepositoryProvider. The same getter also
                // feeds ids 9, 13, 14, 24, 33, 34, 39, 47, 68, 71, 79, 85 and 94, so changing what
                // it returns changes all of those builds.
                0 ->
                        AITeammateOnboardingViewModel(
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Mixes scopes: UserPreferences, DataBase and the PlaybackSink come through the
                // application component, while both user APIs and the device utilities come from
                // this component. The types it casts the two API getters to, UserApi and
                // UserManagementApi, are the classes ids 2 and 3 pass on. createDeviceUtils is a
                // method call that ids 36, 52 and 69 also make, so whether they share one object
                // depends on that method.
                1 ->
                        UserRepositoryImpl(
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences,
                            ViewModelComponentImpl.getProvideUserApiProvider(viewModelCImpl).get() as UserApi,
                            ViewModelComponentImpl.getProvideUsersApiProvider(viewModelCImpl).get() as UserManagementApi,
                            viewModelCImpl.createDeviceUtils(),
                            ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get() as DataBase,
                            ApplicationComponentImpl.getBindAnalyticsManagerProvider(singletonCImpl).get() as PlaybackSink
                        ) as T
                // Passes provideFromRegistry the module from getViewModelModule, the application's
                // getProvideRetrofitProvider value cast to w_2, the label "retrofit", UserApi's
                // Java class and a text naming the expression. The same five-argument shape recurs
                // at ids 3, 5, 8, 15, 16, 17, 23, 26, 28, 30, 32, 35, 37, 38, 45, 51, 53, 60, 63,
                // 67, 70, 74, 84, 87 and 97. Only the class and the text differ between them. The
                // text is a plain literal, so editing it never changes which class is passed.
                2 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.UserApi::class.java,
                            "retrofit.create(UserApi::class.java)"
                        ) as T
                // The text says UsersApi, but the class passed is UserManagementApi, the same type
                // id 1 casts getProvideUsersApiProvider's value to.
                3 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.UserManagementApi::class.java,
                            "retrofit.create(UsersApi::class.java)"
                        ) as T
                // The contacts repository and country loader come from create methods, while the
                // block checks and the enter/leave analytics pair come from getters. The value of
                // getBindIsBlockUserCaseProvider must be a BlockContactUseCase, or the checked
                // cast throws before the view model exists.
                4 ->
                        AddContactViewModel(
                            viewModelCImpl.createContactsRepository(),
                            ViewModelComponentImpl.createCountryLoader(viewModelCImpl),
                            ViewModelComponentImpl.getBindIsBlockedChannelUseCaseProvider(viewModelCImpl).get() as IsBlockedChannelUseCase,
                            ViewModelComponentImpl.getBindIsBlockUserCaseProvider(viewModelCImpl).get() as BlockContactUseCase,
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // Same call as id 2 with ContactApi. That class is written with its api package
                // path because no import covers it. The imported api classes elsewhere carry the
                // same prefix, which does not change them.
                5 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.ContactApi::class.java,
                            "retrofit.create(ContactsApi::class.java)"
                        ) as T
                // Fully qualified because only two blocknumbers use cases are imported. It reads
                // getBindsBlockNumbersRepositoryProvider cast to UserChannelApi, the same getter
                // ids 9, 40 and 41 use.
                6 ->
                        com.selderia.mobile.domain.usecases.blocknumbers.IsChannelBlockedUseCase(
                            ViewModelComponentImpl.getBindsBlockNumbersRepositoryProvider(viewModelCImpl).get() as UserChannelApi
                        ) as T
                // Pairs the block-number API with the application-level DataBase and
                // UserPreferences. The BlockNumberApi cast matches the class id 8 passes. The
                // arguments are positional, with DataBase before UserPreferences, while id 66
                // takes these two types in the opposite order.
                7 ->
                        BlockNumbersRepository(
                            ViewModelComponentImpl.getProvideBlockNumbersApiProvider(viewModelCImpl).get() as BlockNumberApi,
                            ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get() as DataBase,
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                // Same call as id 2 with BlockNumberApi.
                8 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.BlockNumberApi::class.java,
                            "retrofit.create(BlockNumberApi::class.java)"
                        ) as T
                // Built from the block-number getter and the user getter. Id 29 gets its blocking
                // use case from createBlockContactUserCase instead, so changing one path leaves
                // the other as it is.
                9 ->
                        com.selderia.mobile.domain.usecases.blocknumbers.BlockContactUserCase(
                            ViewModelComponentImpl.getBindsBlockNumbersRepositoryProvider(viewModelCImpl).get() as UserChannelApi,
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Wraps the AnalyticsTracker from getBindTrackAnalyticsEventUseCaseProvider. Id 11
                // builds TrackAnalyticsEventUseCaseImpl over the app-level PlaybackSink, and id 12
                // takes the same tracker getter as this branch.
                10 ->
                        PostEnterViewEventUseCase(
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Apart from id 1's repository, this is the only branch that reads
                // getBindAnalyticsManagerProvider. Every other analytics consumer goes through the
                // tracker getter or the enter/leave getters.
                11 ->
                        TrackAnalyticsEventUseCaseImpl(
                            ApplicationComponentImpl.getBindAnalyticsManagerProvider(singletonCImpl).get() as PlaybackSink
                        ) as T
                // Mirror of id 10 for leaving a screen, with the same single tracker input.
                12 ->
                        PostLeaveViewEventUseCase(
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Takes no analytics getters. Country data comes from createCountryLoader, which
                // ids 4 and 73 also call.
                13 ->
                        AddUsersViewModel(
                            ViewModelComponentImpl.createCountryLoader(viewModelCImpl),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Combines three repositories from create methods (auth, internal communication,
                // teammates) with the user binding, the TokenProvider and the analytics pair. Id
                // 85 calls the same teammates and internal-communication create methods, but it
                // reads getBindTokenApiProvider as TokenApi instead of the TokenProvider used
                // here.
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
                // Same call as id 2 with AuthApi. The auth repository used by ids 14, 21 and 72,
                // and twice by id 85, comes from createAuthRepository, an instance method on the
                // component rather than a class-level helper.
                15 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.AuthApi::class.java,
                            "retrofit.create(AuthApi::class.java)"
                        ) as T
                // Same call as id 2 with ChannelApi, the type id 36 casts
                // getProvideChannelsApiProvider's value to when it builds MessageRepository.
                16 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.ChannelApi::class.java,
                            "retrofit.create(ChannelsApi::class.java)"
                        ) as T
                // Same call as id 2 with TeamChatApi.
                17 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.TeamChatApi::class.java,
                            "retrofit.create(TeamChatApi::class.java)"
                        ) as T
                // The only branch built from ApplicationComponentImpl.createPreferencesStore.
                // Because that is a create call rather than a provider, it runs again each time
                // this id is built.
                18 ->
                        DeviceSessionRepository(
                            ApplicationComponentImpl.createPreferencesStore(singletonCImpl)
                        ) as T
                // The analytics pair plus a fixed AnalyticsScreen.BUSINESS_DAY, so the screen
                // value is set here and not by the caller. Ids 76 and 78 follow the same
                // three-argument shape with UPDATE_CONTACT and EDIT_PROFILE.
                19 ->
                        BusinessHoursDayEventViewModel(
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            AnalyticsScreen.BUSINESS_DAY
                        ) as T
                // Needs only createChannelsRepository, which ids 25, 73, 75, 77 and 80 also call.
                20 ->
                        BusinessHoursTimezoneViewModel(
                            viewModelCImpl.createChannelsRepository()
                        ) as T
                // Signup needs the auth repository from createAuthRepository and the value of
                // getBindSignupApiProvider, which must be a SignupApi or the cast throws.
                21 ->
                        BusinessInfoViewModel(
                            viewModelCImpl.createAuthRepository(),
                            ViewModelComponentImpl.getBindSignupApiProvider(viewModelCImpl).get() as SignupApi
                        ) as T
                // Reads the onboarding API, whose type matches the class id 23 passes, together
                // with the app-level UserPreferences.
                22 ->
                        OnboardingRepositoryImpl(
                            ViewModelComponentImpl.getProvideOnboardingApiProvider(viewModelCImpl).get() as OnboardingApi,
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                // Same call as id 2 with OnboardingApi.
                23 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.OnboardingApi::class.java,
                            "retrofit.create(OnboardingApi::class.java)"
                        ) as T
                // Only the user binding and the analytics pair.
                24 ->
                        ChangePasswordViewModel(
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository,
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // Takes the enter/leave pair and also the general AnalyticsTracker. The
                // phone-number check comes from createIsPhoneNumberBoughtUseCase, shared with id
                // 73. createPhoneChannelRepository is called by this branch alone.
                25 ->
                        ChannelsViewModel(
                            viewModelCImpl.createChannelsRepository(),
                            ViewModelComponentImpl.createIsPhoneNumberBoughtUseCase(viewModelCImpl),
                            ViewModelComponentImpl.createPhoneChannelRepository(viewModelCImpl),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Same call as id 2 with PhoneNumberApi2. Its text reads PhoneChannelsApi, and
                // only the class argument carries a type.
                26 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.PhoneNumberApi2::class.java,
                            "retrofit.create(PhoneChannelsApi::class.java)"
                        ) as T
                // Takes the saved-state handle from getSavedStateHandle, which ids 34, 68, 72, 73,
                // 75, 77 and 80 also read. The integrations repository comes from
                // createIntegrationsRepository, also called by ids 34, 89 and 93.
                27 ->
                        ConnectIntegrationViewModel(
                            ViewModelComponentImpl.createIntegrationsRepository(viewModelCImpl),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Same call as id 2 with IntegrationApi.
                28 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.IntegrationApi::class.java,
                            "retrofit.create(IntegrationsApi::class.java)"
                        ) as T
                // Calls createContactsRepository three times: once for the view model itself and
                // once each inside the GetContactPhoneNumber and GetContactsFlowUseCase objects
                // built inline here. Whether the three calls return one repository depends on
                // createContactsRepository. The BlockListMapper is constructed fresh, so it is
                // never the same object as id 81's mapper. Blocking and unblocking come from
                // create methods, not from the getters id 34 uses.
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
                            BlockListMapper(),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // Same call as id 2 with TagApi. Tags reach id 29 through createTagsRepository.
                30 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.TagApi::class.java,
                            "retrofit.create(TagsApi::class.java)"
                        ) as T
                // The notes repository comes from createNotesRepository. The users-list use case
                // comes from getBindGetUsersListUseCaseProvider, which ids 68 and 94 also read.
                31 ->
                        ConversationNotesViewModel(
                            ViewModelComponentImpl.createNotesRepository(viewModelCImpl),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            ViewModelComponentImpl.getBindGetUsersListUseCaseProvider(viewModelCImpl).get() as UsersListUseCase
                        ) as T
                // Same call as id 2 with NotesApi.
                32 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.NotesApi::class.java,
                            "retrofit.create(NotesApi::class.java)"
                        ) as T
                // Depends only on the user binding, the same getter id 0 reads.
                33 ->
                        GetUsersListUseCase(
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // The widest branch, with 29 positional arguments, all evaluated in order before
                // the constructor runs. Any failing getter or checked cast stops the whole build.
                // It gathers MessageRepository, messaging, blocking, inline-note, scheduling,
                // sentiment, translation and inbox bindings, and the application-level socket.
                // Arguments must stay in the constructor's order, and every cast type has to match
                // what its getter supplies.
                34 ->
                        ConversationViewModel(
                            ViewModelComponentImpl.createConversationRepository(viewModelCImpl),
                            ViewModelComponentImpl.getMessageRepositoryProvider(viewModelCImpl).get() as MessageRepository,
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.createMakeCallUseCase(viewModelCImpl),
                            ViewModelComponentImpl.createChangeTaskStatusUseCase(viewModelCImpl),
                            viewModelCImpl.createContactsRepository(),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository,
                            ViewModelComponentImpl.createIntegrationsRepository(viewModelCImpl),
                            ViewModelComponentImpl.getBindIsContactBlockedUseCaseProvider(viewModelCImpl).get() as IsContactBlockedUseCase,
                            ViewModelComponentImpl.getBindUnblockContactUseCaseProvider(viewModelCImpl).get() as IUnblockContactUseCase,
                            ApplicationComponentImpl.getProvideMessagesSocketProvider(singletonCImpl).get() as SocketService,
                            ViewModelComponentImpl.createConnectionLiveData(viewModelCImpl),
                            ViewModelComponentImpl.getBindUserIsTypingUserCaseProvider(viewModelCImpl).get() as UserIsTypingUseCase,
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            ViewModelComponentImpl.getBindAddIxleTiaUseCaseProvider(viewModelCImpl).get() as AddIxleTiaUseCase,
                            ViewModelComponentImpl.getBindDeleteIxleTiaUseCaseProvider(viewModelCImpl).get() as DeleteIxleTiaInteractionUseCase,
                            ViewModelComponentImpl.getBindGetInternalChannelUseCaseProvider(viewModelCImpl).get() as InternalChannelUseCase,
                            ViewModelComponentImpl.getBindScheduleMessageTomorrowUseCaseProvider(viewModelCImpl).get() as IScheduleMessageTomorrowUseCase,
                            ViewModelComponentImpl.getBindScheduleMessageMondayUseCaseProvider(viewModelCImpl).get() as IScheduleMessageMondayUseCase,
                            ViewModelComponentImpl.getBindScheduledMessageCustomTimeUseCaseProvider(viewModelCImpl).get() as IScheduleMessageCustomTimeUseCase,
                            ViewModelComponentImpl.getBindGetScheduledMessagesNumberByChannelIdUseCaseProvider(viewModelCImpl).get() as IGetNumberOfScheduledMessagesByChannelIdUseCase,
                            ViewModelComponentImpl.getBindSendWhatsAppMessageUseCaseProvider(viewModelCImpl).get() as SendWhatsAppMessageUseCase,
                            ViewModelComponentImpl.getBindGetCallSentimentAnalysisUseCaseProvider(viewModelCImpl).get() as SentimentAnalysisUseCase,
                            ViewModelComponentImpl.getBindGetAvailableTranslationLanguagesUseCaseProvider(viewModelCImpl).get() as IGetAvailableTranslationLanguagesUseCase,
                            ViewModelComponentImpl.getBindTranslateTextUseCaseProvider(viewModelCImpl).get() as ITranslateTextUseCase,
                            ViewModelComponentImpl.getBindGetUserTranslationPrefsUseCaseProvider(viewModelCImpl).get() as IGetUserTranslationPrefsUseCase,
                            ViewModelComponentImpl.getBindInboxesRepositoryProvider(viewModelCImpl).get() as AccountApi,
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Same call as id 2 with ConversationApi. Conversation data reaches id 34 through
                // createConversationRepository.
                35 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.ConversationApi::class.java,
                            "retrofit.create(ConversationApi::class.java)"
                        ) as T
                // Builds MessageRepository, the type that ids 34, 42, 57 and 85 read through
                // getMessageRepositoryProvider. It joins the MessageSendApi and ChannelApi getters
                // (the classes ids 37 and 16 pass) with the device utilities and the app-level
                // DataBase and UserPreferences.
                36 ->
                        MessageRepository(
                            ViewModelComponentImpl.getProvideMessageApiProvider(viewModelCImpl).get() as MessageSendApi,
                            ViewModelComponentImpl.getProvideChannelsApiProvider(viewModelCImpl).get() as ChannelApi,
                            viewModelCImpl.createDeviceUtils(),
                            ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get() as DataBase,
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                // The class passed is MessageSendApi, though the text says MessageApi. The imports
                // also hold repositories.MessageApi, a different type, which id 99 casts to.
                37 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.MessageSendApi::class.java,
                            "retrofit.create(MessageApi::class.java)"
                        ) as T
                // Same call as id 2 with TaskApi. Task data reaches ids 39, 71 and 79 through
                // createTaskRepository.
                38 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.TaskApi::class.java,
                            "retrofit.create(TaskApi::class.java)"
                        ) as T
                // Task repository plus user binding. Id 79 reads
                // getBindLogTaskStatusUpdateUserCaseProvider as TaskStatusUpdater.
                39 ->
                        LogTaskStatusUpdateUseCase(
                            viewModelCImpl.createTaskRepository(),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Single block-number input cast to UserChannelApi. Id 34 casts
                // getBindUnblockContactUseCaseProvider's value to IUnblockContactUseCase, while id
                // 29 takes createUnblockContactUseCase instead.
                40 ->
                        UnblockContactUseCase(
                            ViewModelComponentImpl.getBindsBlockNumbersRepositoryProvider(viewModelCImpl).get() as UserChannelApi
                        ) as T
                // Same single dependency as id 40: the block-number getter cast to UserChannelApi.
                41 ->
                        UnblockUnclassifiedChannelUseCase(
                            ViewModelComponentImpl.getBindsBlockNumbersRepositoryProvider(viewModelCImpl).get() as UserChannelApi
                        ) as T
                // Built over MessageRepository. Id 34 reads its typing use case through
                // getBindUserIsTypingUserCaseProvider as UserIsTypingUseCase.
                42 ->
                        UserIsTypingUseCaseImpl(
                            ViewModelComponentImpl.getMessageRepositoryProvider(viewModelCImpl).get() as MessageRepository
                        ) as T
                // Reads getBindIxleTiaRepositoryProvider cast to CallApi, the same getter the
                // delete use case at id 46 reads.
                43 ->
                        AddIxleTiaUseCaseImpl(
                            ViewModelComponentImpl.getBindIxleTiaRepositoryProvider(viewModelCImpl).get() as CallApi
                        ) as T
                // Built over the IxleTiaApi getter, whose type matches the class id 45 passes.
                44 ->
                        InlineNotesRepositoryImpl(
                            ViewModelComponentImpl.getProvideInlineNotesApiProvider(viewModelCImpl).get() as IxleTiaApi
                        ) as T
                // Same call as id 2 with IxleTiaApi. Its text names InlineNotesApi.
                45 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.IxleTiaApi::class.java,
                            "retrofit.create(InlineNotesApi::class.java)"
                        ) as T
                // Delete counterpart of id 43, sharing its one getter, so add and delete always
                // target what that getter returns.
                46 ->
                        DeleteIxleTiaInteractionUseCaseImpl(
                            ViewModelComponentImpl.getBindIxleTiaRepositoryProvider(viewModelCImpl).get() as CallApi
                        ) as T
                // Built over the user binding. Ids 34 and 99 cast
                // getBindGetInternalChannelUseCaseProvider's value to InternalChannelUseCase.
                47 ->
                        GetInternalChannelUseCase(
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // The tomorrow, Monday (id 54) and custom-time (id 55) use cases all take the
                // value of getBindScheduleMessageUseCaseProvider cast to ScheduleMessageBinding. A
                // change to that getter therefore changes all three.
                48 ->
                        ScheduleMessageTomorrowUseCase(
                            ViewModelComponentImpl.getBindScheduleMessageUseCaseProvider(viewModelCImpl).get() as ScheduleMessageBinding
                        ) as T
                // Combines the scheduled-message getter cast to PostApi, the media getter cast to
                // FileUploadApi, the mapper from createGsonMapper and the app-level
                // UserPreferences.
                49 ->
                        ScheduleMessageUseCaseImpl(
                            ViewModelComponentImpl.getBindScheduleMessageRepositoryProvider(viewModelCImpl).get() as PostApi,
                            ViewModelComponentImpl.getBindMediaRepositoryProvider(viewModelCImpl).get() as FileUploadApi,
                            ViewModelComponentImpl.createGsonMapper(viewModelCImpl),
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                // Built over ScheduledMessageApi, the class id 51 passes. Ids 49 and 56 cast
                // getBindScheduleMessageRepositoryProvider's value to PostApi.
                50 ->
                        ScheduleMessageRepositoryImpl(
                            ViewModelComponentImpl.getProvideScheduleMessageApiProvider(viewModelCImpl).get() as ScheduledMessageApi
                        ) as T
                // Same call as id 2 with ScheduledMessageApi.
                51 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.ScheduledMessageApi::class.java,
                            "retrofit.create(ScheduleMessagesApi::class.java)"
                        ) as T
                // Pairs AttachmentUploadApi (id 53's class) with device utilities. Ids 49 and 57
                // cast getBindMediaRepositoryProvider's value to FileUploadApi.
                52 ->
                        MediaRepository(
                            ViewModelComponentImpl.getProvideMediaApiProvider(viewModelCImpl).get() as AttachmentUploadApi,
                            viewModelCImpl.createDeviceUtils()
                        ) as T
                // Same call as id 2 with AttachmentUploadApi. Its text says MediaApi.
                53 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.AttachmentUploadApi::class.java,
                            "retrofit.create(MediaApi::class.java)"
                        ) as T
                // Same input as id 48; only the use case class differs.
                54 ->
                        ScheduleMessageMondayUseCase(
                            ViewModelComponentImpl.getBindScheduleMessageUseCaseProvider(viewModelCImpl).get() as ScheduleMessageBinding
                        ) as T
                // Same input as ids 48 and 54.
                55 ->
                        ScheduleMessageCustomTimeUseCase(
                            ViewModelComponentImpl.getBindScheduleMessageUseCaseProvider(viewModelCImpl).get() as ScheduleMessageBinding
                        ) as T
                // Reads the repository getter directly, not the scheduling binding that ids 48, 54
                // and 55 share.
                56 ->
                        GetScheduledMessagesNumberByChannelIdUseCase(
                            ViewModelComponentImpl.getBindScheduleMessageRepositoryProvider(viewModelCImpl).get() as PostApi
                        ) as T
                // Takes MessageRepository and the media getter cast to FileUploadApi, the same
                // media input id 49 uses.
                57 ->
                        SendWhatsAppMessageUseCaseImpl(
                            ViewModelComponentImpl.getMessageRepositoryProvider(viewModelCImpl).get() as MessageRepository,
                            ViewModelComponentImpl.getBindMediaRepositoryProvider(viewModelCImpl).get() as FileUploadApi
                        ) as T
                // Reads getBindClassificationRepositoryProvider cast to ProfileApi. Id 34 receives
                // the sentiment use case through its own getter as SentimentAnalysisUseCase.
                58 ->
                        GetCallSentimentAnalysisUseCase(
                            ViewModelComponentImpl.getBindClassificationRepositoryProvider(viewModelCImpl).get() as ProfileApi
                        ) as T
                // Built over InteractionClassificationApi, the class id 60 passes.
                59 ->
                        ClassificationRepositoryImpl(
                            ViewModelComponentImpl.getProvideInteractionClassificationApiProvider(viewModelCImpl).get() as InteractionClassificationApi
                        ) as T
                // Same call as id 2 with InteractionClassificationApi. The text is shortened with
                // an ellipsis character, and the class argument still carries the full type.
                60 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.InteractionClassificationApi::class.java,
                            "retrofit.create(Interact…ificationApi::class.java)"
                        ) as T
                // Ids 61, 64 and 65 all read getBindTranslationRepositoryProvider cast to
                // LocaleApi, so the three translation use cases rest on one getter.
                61 ->
                        GetUserTranslationPrefsUseCase(
                            ViewModelComponentImpl.getBindTranslationRepositoryProvider(viewModelCImpl).get() as LocaleApi
                        ) as T
                // Built over TranslationApi, the class id 63 passes.
                62 ->
                        TranslationRepositoryImpl(
                            ViewModelComponentImpl.getProvideTranslationApiProvider(viewModelCImpl).get() as TranslationApi
                        ) as T
                // Same call as id 2 with TranslationApi.
                63 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.TranslationApi::class.java,
                            "retrofit.create(TranslationApi::class.java)"
                        ) as T
                // Same translation getter as ids 61 and 65.
                64 ->
                        TranslateTextUseCase(
                            ViewModelComponentImpl.getBindTranslationRepositoryProvider(viewModelCImpl).get() as LocaleApi
                        ) as T
                // Same translation getter as ids 61 and 64.
                65 ->
                        GetAvailableTranslationLanguagesUseCase(
                            ViewModelComponentImpl.getBindTranslationRepositoryProvider(viewModelCImpl).get() as LocaleApi
                        ) as T
                // Takes the inbox API, then UserPreferences, then DataBase. Ids 34 and 85 cast
                // getBindInboxesRepositoryProvider's value to AccountApi.
                66 ->
                        InboxesRepositoryImpl(
                            ViewModelComponentImpl.getProvideInboxesApiProvider(viewModelCImpl).get() as InboxApi,
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences,
                            ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get() as DataBase
                        ) as T
                // Same call as id 2 with InboxApi.
                67 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.InboxApi::class.java,
                            "retrofit.create(InboxesApi::class.java)"
                        ) as T
                // Reads getBindsRoomRepositoryProvider cast to ProfileImageApi, along with the
                // saved-state handle, the users-list use case and the user binding.
                68 ->
                        CreateRoomViewModel(
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.getBindsRoomRepositoryProvider(viewModelCImpl).get() as ProfileImageApi,
                            ViewModelComponentImpl.getBindGetUsersListUseCaseProvider(viewModelCImpl).get() as UsersListUseCase,
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Built over RoomsApi (id 70's class), the app-level DataBase and device
                // utilities, with the DataBase second and the device utilities last.
                69 ->
                        RoomRepository(
                            ViewModelComponentImpl.getProvideRoomsApiProvider(viewModelCImpl).get() as RoomsApi,
                            ApplicationComponentImpl.getProvideDataBaseProvider(singletonCImpl).get() as DataBase,
                            viewModelCImpl.createDeviceUtils()
                        ) as T
                // Same call as id 2 with RoomsApi.
                70 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.RoomsApi::class.java,
                            "retrofit.create(RoomsApi::class.java)"
                        ) as T
                // Task repository plus user binding. Id 79 adds the status updater to the same
                // pair.
                71 ->
                        CreateTaskViewModel(
                            viewModelCImpl.createTaskRepository(),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Needs only the auth repository and the saved-state handle.
                72 ->
                        CreateUserFromInviteViewModel(
                            viewModelCImpl.createAuthRepository(),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl)
                        ) as T
                // Nine arguments, among them the only call to createPreferencesRepository. It
                // shares call, phone-number, contacts, channels and country helpers with ids 25,
                // 29, 34 and 4.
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
                // Same call as id 2 with PreferencesApi, the type id 86 casts
                // getProvidePreferencesApiProvider's value to.
                74 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.PreferencesApi::class.java,
                            "retrofit.create(PreferencesApi::class.java)"
                        ) as T
                // Channels repository, saved-state handle and the analytics pair.
                75 ->
                        EditBusinessHoursViewModel(
                            viewModelCImpl.createChannelsRepository(),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // Same shape as id 19, with the screen fixed to UPDATE_CONTACT.
                76 ->
                        EditContactEventsViewModel(
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            AnalyticsScreen.UPDATE_CONTACT
                        ) as T
                // Channels repository and saved-state handle, with no analytics. Id 80 builds on
                // the same two and adds the tracker.
                77 ->
                        EditFacebookChannelViewModel(
                            viewModelCImpl.createChannelsRepository(),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl)
                        ) as T
                // Same shape as id 19, with the screen fixed to EDIT_PROFILE.
                78 ->
                        EditProfileEventViewModel(
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase,
                            AnalyticsScreen.EDIT_PROFILE
                        ) as T
                // Task repository, user binding and the TaskStatusUpdater getter.
                79 ->
                        EditTaskViewModel(
                            viewModelCImpl.createTaskRepository(),
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository,
                            ViewModelComponentImpl.getBindLogTaskStatusUpdateUserCaseProvider(viewModelCImpl).get() as TaskStatusUpdater
                        ) as T
                // Channels repository, saved-state handle and the general AnalyticsTracker.
                80 ->
                        FacebookViewModel(
                            viewModelCImpl.createChannelsRepository(),
                            ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl),
                            ViewModelComponentImpl.getBindTrackAnalyticsEventUseCaseProvider(viewModelCImpl).get() as AnalyticsTracker
                        ) as T
                // Reads getBindFullTextSearchUseCaseProvider as SearchUseCase and builds new
                // BlockListMapper and ContactNoteMapper objects on every call.
                81 ->
                        FullTextSearchViewModel(
                            ViewModelComponentImpl.getBindFullTextSearchUseCaseProvider(viewModelCImpl).get() as com.selderia.mobile.domain.usecases.search.SearchUseCase,
                            BlockListMapper(),
                            ContactNoteMapper()
                        ) as T
                // Built over getBindFullTextSearchRepositoryProvider cast to SearchApi.
                82 ->
                        com.selderia.mobile.domain.usecases.search.SearchUseCaseImpl(
                            ViewModelComponentImpl.getBindFullTextSearchRepositoryProvider(viewModelCImpl).get() as SearchApi
                        ) as T
                // Built over FullTextSearchApi, the class id 84 passes.
                83 ->
                        FullTextSearchRepositoryImpl(
                            ViewModelComponentImpl.getProvideSearchApiProvider(viewModelCImpl).get() as FullTextSearchApi
                        ) as T
                // Same call as id 2 with FullTextSearchApi.
                84 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.FullTextSearchApi::class.java,
                            "retrofit.create(FullTextSearchApi::class.java)"
                        ) as T
                // Seventeen arguments. GetAuthFlowUseCase and ValidateBusinessNameUseCase are
                // built inline, each around its own createAuthRepository call. It reuses the
                // application-level socket and createConnectionLiveData as id 34 does.
                // createNotificationsRepository and createEventSoundManager are called only here.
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
                // Built over the preferences API getter and the app-level UserPreferences.
                86 ->
                        PreferencesRepository(
                            ViewModelComponentImpl.getProvidePreferencesApiProvider(viewModelCImpl).get() as PreferencesApi,
                            ApplicationComponentImpl.getUserPreferencesProvider(singletonCImpl).get() as UserPreferences
                        ) as T
                // Same call as id 2 with NotificationsApi. Its text says NotificationApi.
                87 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.NotificationsApi::class.java,
                            "retrofit.create(NotificationApi::class.java)"
                        ) as T
                // The only branch that reads getSettingsPreferencesProvider.
                88 ->
                        SettingsRepository(
                            ApplicationComponentImpl.getSettingsPreferencesProvider(singletonCImpl).get() as SettingsPreferences
                        ) as T
                // Needs only the integrations repository.
                89 ->
                        HubspotSettingsViewModel(
                            ViewModelComponentImpl.createIntegrationsRepository(viewModelCImpl)
                        ) as T
                // Gets its Context through getApplicationContextProvider.get(), whereas id 92
                // reads a field of the context module.
                90 ->
                        ImageViewModel(
                            ApplicationComponentImpl.getApplicationContextProvider(singletonCImpl).get() as Context
                        ) as T
                // Needs only the contacts repository.
                91 ->
                        ImportContactSettingViewModel(
                            viewModelCImpl.createContactsRepository()
                        ) as T
                // Block body, because this id runs steps before the view model can be built.
                92 -> {
                    // Created first and held in a local, so one repository value reaches the
                    // constructor below.
                    val contactRepository = viewModelCImpl.createContactsRepository()
                    // Reads the context from field a of the module rather than from the provider
                    // id 90 uses. The declared Context type makes any other type a compile error.
                    val context: Context = ApplicationComponentImpl.getApplicationContextModule(singletonCImpl).a
                    // Runs with that same context before the view model exists. Its result, if
                    // any, is dropped, and an exception thrown here stops the branch before
                    // construction.
                    A.p0_2.k(context)
                    // As the last expression in the block, this is the branch's value, and the
                    // cast to T applies to it.
                    ImportDeviceContactsViewModel(
                        contactRepository,
                        context,
                        ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                        ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                    ) as T
                }
                // Integrations repository and the analytics pair.
                93 ->
                        IntegrationsListViewModel(
                            ViewModelComponentImpl.createIntegrationsRepository(viewModelCImpl),
                            ViewModelComponentImpl.getBindPostEnterViewEventUseCaseProvider(viewModelCImpl).get() as IPostEnterViewEventUseCase,
                            ViewModelComponentImpl.getBindPostLeaveViewEventUseCaseProvider(viewModelCImpl).get() as IPostLeaveEventUseCase
                        ) as T
                // Reads the get and post comment ports from their getters, plus the users-list use
                // case and the user binding.
                94 ->
                        InteractionCommentsViewModel(
                            ViewModelComponentImpl.getBindGetInteractionCommentsUseCaseProvider(viewModelCImpl).get() as GetInteractionCommentsPort,
                            ViewModelComponentImpl.getBindPostInteractionCommentUseCaseProvider(viewModelCImpl).get() as PostInteractionCommentPort,
                            ViewModelComponentImpl.getBindGetUsersListUseCaseProvider(viewModelCImpl).get() as UsersListUseCase,
                            ViewModelComponentImpl.getBindUserRepositoryProvider(viewModelCImpl).get() as ServiceRepository
                        ) as T
                // Ids 95 and 98 both read getBindGroupApiProvider cast to GroupApi.
                95 ->
                        GetInteractionCommentsUseCase(
                            ViewModelComponentImpl.getBindGroupApiProvider(viewModelCImpl).get() as GroupApi
                        ) as T
                // Built over InteractionCommentApi, the class id 97 passes.
                96 ->
                        InteractionCommentsRepositoryImpl(
                            ViewModelComponentImpl.getProvideInteractionCommentsApiProvider(viewModelCImpl).get() as InteractionCommentApi
                        ) as T
                // Same call as id 2 with InteractionCommentApi, with an ellipsis-shortened text.
                97 ->
                        MultiTaskHandler.provideFromRegistry(
                            ViewModelComponentImpl.getViewModelModule(viewModelCImpl),
                            ApplicationComponentImpl.getProvideRetrofitProvider(singletonCImpl).get() as w_2,
                            "retrofit",
                            api.InteractionCommentApi::class.java,
                            "retrofit.create(Interact…nCommentsApi::class.java)"
                        ) as T
                // Shares the GroupApi getter with id 95.
                98 ->
                        PostInteractionCommentUseCase(
                            ViewModelComponentImpl.getBindGroupApiProvider(viewModelCImpl).get() as GroupApi
                        ) as T
                // The highest id handled; ids from 100 up reach the else branch and throw. It
                // reads the internal channel getter and getBindInviteUserRepositoryProvider cast
                // to repositories.MessageApi, not to the MessageSendApi class that id 37 passes.
                99 ->
                        InviteUserViewModel(
                            ViewModelComponentImpl.getBindGetInternalChannelUseCaseProvider(viewModelCImpl).get() as InternalChannelUseCase,
                            ViewModelComponentImpl.getBindInviteUserRepositoryProvider(viewModelCImpl).get() as MessageApi
                        ) as T
            else ->
                throw AssertionError(id)
            }
        }
    }
}
