/*
 * Builds, on demand, the view models of the app and the repositories, use cases and API interfaces
 * they depend on. A caller holds a SwitchingProvider created with a numeric id, and each call to
 * its get() picks one construction recipe by that id. Each recipe takes its dependencies from two
 * places: the per-view-model component reached through viewModelCImpl and the application-wide
 * singletonCImpl. Many recipes build one layer (API, repository, use case or view model) and take
 * the layer beneath it from another provider. The constructor branches create a new object on
 * every get() call; the provider keeps only its id and the two component references between calls.
 */
package com.selderia.mobile.core

import A.p0_2
import android.content.Context
import api.CallTransferApi
import api.CustomAttributeApi
import api.InviteUserApi
import api.PhoneNumberApi
import api.ReformulateApi
import api.SnippetApi
import api.SubscriptionApi
import com.selderia.mobile.data.repositories.CustomFieldRepository
import com.selderia.mobile.data.repositories.InviteUserRepository
import com.selderia.mobile.data.repositories.MessageManipulationRepository
import com.selderia.mobile.data.repositories.SnippetRepository
import com.selderia.mobile.data.repositories.SubscriptionRepository
import com.selderia.mobile.data.repositories.TagsRepository
import com.selderia.mobile.domain.usecases.SocialLoginUseCase
import com.selderia.mobile.domain.usecases.customfields.GetUnclassifiedChannelCustomFieldsUseCase
import com.selderia.mobile.domain.usecases.inboxes.GetActiveInboxesUseCase
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageUseCaseImpl
import com.selderia.mobile.domain.usecases.manipulation.ReformulateMessageWithSettingsUseCaseImpl
import com.selderia.mobile.domain.usecases.schedulemessage.CancelScheduledMessageUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetAllScheduledMessagesNumberUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetAllScheduledMessagesUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.GetScheduledMessagesByIdUseCase
import com.selderia.mobile.domain.usecases.schedulemessage.UpdateScheduledMessageUseCase
import com.selderia.mobile.domain.usecases.snippets.AddSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.DeleteSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.EditSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.snippets.GetSnippetUseCaseImpl
import com.selderia.mobile.domain.usecases.translation.SetUserTranslationPrefsUseCase
import com.selderia.mobile.domain.usecases.user.GetAccountNumberValidated
import com.selderia.mobile.presentation.viewmodels.MainViewModel
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel
import com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel
import com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.general.RingtoneSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.preferences.PreferencesViewModel
import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel
import com.selderia.mobile.presentation.viewmodels.settings.users.UsersInvitesViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.VoiceMemoViewModel
import com.selderia.mobile.presentation.viewmodels.utilities.ShareTextViewModel
import com.selderia.mobile.twiliovoice.TransferCallViewModel
import com.selderia.mobile.utils.managers.AudioPlaybackManager
import reporting.tasks.MultiTaskHandler
import app.mapper.MemberChangeMapper
import retrofit2.Retrofit
import w9.a_2

/**
 * Component for the view-model scope. It keeps a reference to the application-level component, so
 * its providers can combine scoped and application-wide dependencies, and it passes both to the
 * nested SwitchingProvider.
 */
class ViewModelComponentImpl(
    private val singletonCImpl: ApplicationComponentImpl
) : ViewModelBase() {

    /**
     * Gives the component a named reference to itself, which can be handed to a SwitchingProvider
     * as its viewModelCImpl argument.
     */
    private val viewModelCImpl: ViewModelComponentImpl = this

    /**
     * One generic provider class stands in for many types. The integer id fixed at construction
     * decides what get() returns, and T must agree with that id, because nothing here checks the
     * pairing. singletonCImpl and viewModelCImpl are kept as properties for use inside get().
     */
    class SwitchingProvider<T>(
        private val singletonCImpl: ApplicationComponentImpl,
        activityRetainedCImpl: ActivityRetainedComponentImpl,
        private val viewModelCImpl: ViewModelComponentImpl,
        private val id: Int
    ) : a_2<T> {

        /**
         * Every branch ends with an unchecked 'as T'. The JVM cannot verify this cast for an
         * erased type parameter, so an id paired with the wrong T does not fail here. It fails
         * with a ClassCastException where the caller first uses the result as its expected type.
         */
        override fun get(): T {
            // Ids are grouped by hundreds; ids below 100 are built by getBelowHundred().
            return when (id / 100) {
                // Kotlin integer division truncates toward zero, so every id from -99 up to 99
                // reaches this branch; for example, -5 / 100 is 0.
                0 -> getBelowHundred()
                // Ids 100 to 160 are handled inline. Any other id in this hundred, such as 161,
                // falls to the inner else and throws an AssertionError carrying the id. Ids of 200
                // or more, and ids of -100 or less, fall to the outer else instead: 250 / 100 is
                // 2, and -150 / 100 is -1.
                1 -> when (id) {
                    // Invite repository wrapping the value of provideInviteUserApiProvider. Id 101
                    // below is the branch that returns an InviteUserApi.
                    100 -> {
                        val inviteUserApi: InviteUserApi =
                            viewModelCImpl.provideInviteUserApiProvider.get()
                        InviteUserRepository(inviteUserApi) as T
                    }

                    // Service interface for invites. The view-model module, the singleton Retrofit
                    // instance, the literal argument name, the interface class and a descriptive
                    // string are passed in that order. The same five-argument call repeats for
                    // every API branch below, differing only in the class and the final string.
                    101 -> {
                        val retrofit: Retrofit = singletonCImpl.provideRetrofitProvider.get()
                        MultiTaskHandler.provideFromRegistry(
                            viewModelCImpl.viewModelModule,
                            retrofit,
                            "retrofit",
                            InviteUserApi::class.java,
                            "retrofit.create(InviteUserApi::class.java)"
                        ) as T
                    }

                    // The view model and the social-login use case each receive the result of
                    // their own createAuthRepository() call. Both calls are made before the view
                    // model is constructed.
                    102 -> {
                        val authRepo = viewModelCImpl.createAuthRepository()
                        val authSocialRepo = viewModelCImpl.createAuthRepository()
                        val socialLoginUseCase = SocialLoginUseCase(authSocialRepo)

                        LoginViewModel(
                            authRepo,
                            socialLoginUseCase,
                            viewModelCImpl.bindTrackAnalyticsEventUseCaseProvider.get()
                        ) as T
                    }

                    // Mixes scopes. The dialog manager, the messages socket and the analytics
                    // manager come from singletonCImpl. The subscription repository, the
                    // createProviderHelper() result and the analytics-event use case come from
                    // this view-model component. The arguments are positional, so their order must
                    // match the constructor.
                    103 -> {


                        MainViewModel(
                            singletonCImpl.upgradePlanDialogManagerProvider.get(),
                            viewModelCImpl.bindSubscriptionRepositoryProvider.get(),
                            singletonCImpl.provideMessagesSocketProvider.get(),
                            singletonCImpl.bindAnalyticsManagerProvider.get(),
                            viewModelCImpl.createProviderHelper(),
                            viewModelCImpl.bindTrackAnalyticsEventUseCaseProvider.get()
                        ) as T
                    }

                    // Subscription repository over the value of provideSubscriptionApiProvider. Id
                    // 105 is the branch that returns a SubscriptionApi.
                    104 -> {
                        SubscriptionRepository(viewModelCImpl.provideSubscriptionApiProvider.get()) as T
                    }


                    // Same registry call as id 101, here for SubscriptionApi. Reading the Retrofit
                    // instance into a local first does not change what is passed.
                    105 -> {
                        val retrofit: Retrofit = singletonCImpl.provideRetrofitProvider.get()
                        MultiTaskHandler.provideFromRegistry(
                            viewModelCImpl.viewModelModule,
                            retrofit,
                            "retrofit",
                            SubscriptionApi::class.java,
                            "retrofit.create(SubscriptionApi::class.java)"
                        ) as T
                    }

                    // Takes the enter-view and leave-view event use cases, as most screen view
                    // models in this range do. The account-number use case comes from
                    // bindGetAccountNumberValidatedUseCaseProvider.
                    106 -> {
                        ManageUsersViewModel(
                            repositoryProvider = viewModelCImpl.bindUserRepositoryProvider.get(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                            accountNumberUseCase = viewModelCImpl.bindGetAccountNumberValidatedUseCaseProvider.get()
                        ) as T
                    }
                    // Use case over the user repository provider's value. The same
                    // bindGetAccountNumberValidatedUseCaseProvider also feeds ManageUsersViewModel
                    // (106) and YobiNumberViewModel (159).
                    107 -> {
                        GetAccountNumberValidated(
                            repository = viewModelCImpl.bindUserRepositoryProvider.get()
                        ) as T

                    }

                    // Ids 108 to 112 form a layered sequence for message reformulation: view
                    // model, settings-aware use case, plain use case, repository and API. Each
                    // branch takes its inner layer from a viewModelCImpl provider, so a
                    // constructor change in one layer touches only that layer's branch.
                    108 -> {
                        MessageReformulationViewModel(
                            reformulateMessageWithSettingsUseCase =viewModelCImpl.bindReformulateMessageWithSettingsUseCaseProvider.get(),
                            repositoryProvider = viewModelCImpl.bindDeviceSettingsRepositoryProvider.get()
                        ) as T
                    }
                    // Both this use case and the view model at 108 take a value from
                    // bindDeviceSettingsRepositoryProvider, with one call each.
                    109->{
                        ReformulateMessageWithSettingsUseCaseImpl(
                            reformulateMessageUseCase = viewModelCImpl.bindReformulateMessageUseCaseProvider.get(),
                            repositoryProvider = viewModelCImpl.bindDeviceSettingsRepositoryProvider.get()
                        ) as T
                    }
                    // Takes only the message manipulation repository. Unlike the layer at 109, it
                    // has no device-settings dependency.
                    110->{
                        ReformulateMessageUseCaseImpl(
                            viewModelCImpl.bindMessageManipulationRepositoryProvider.get()
                        ) as T
                    }

                    111 -> {
                        MessageManipulationRepository(
                            viewModelCImpl.provideMessageManipulationApiProvider.get()
                        ) as T
                    }

                    // Registry lookup with ReformulateApi as the requested class. The Retrofit
                    // instance is fetched inline rather than into a local.
                    112 -> {
                        MultiTaskHandler.provideFromRegistry(
                            viewModelCImpl.viewModelModule,
                            singletonCImpl.provideRetrofitProvider.get(),
                            "retrofit",
                            ReformulateApi::class.java,
                            "retrofit.create(MessageM\u2026ipulationApi::class.java)"
                        ) as T
                    }

                    // The largest argument list in this group. The saved state handle is read
                    // straight from the component rather than through a provider. The contacts and
                    // preferences repositories come from create* calls made once per get(). Three
                    // scheduling use cases (tomorrow, Monday and custom time) are passed
                    // separately.
                    113 -> {
                        NewMessageViewModel(
                            messageRepository = viewModelCImpl.messageRepositoryProvider.get(),
                            contactsRepository = viewModelCImpl.createContactRepository(),
                            tagsRepository = viewModelCImpl.bindsTagsRepositoryProvider.get(),
                            isBlockedChannelUseCase = viewModelCImpl.bindIsBlockedChannelUseCaseProvider.get(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeavEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                            internalChannelUseCase = viewModelCImpl.bindGetInternalChannelUseCaseProvider.get(),
                            savedStateHandle = viewModelCImpl.savedStateHandle,
                            scheduleMessageTomorrowUseCase = viewModelCImpl.bindScheduleMessageTomorrowUseCaseProvider.get(),
                            scheduleMessageMondayUseCase = viewModelCImpl.bindScheduleMessageMondayUseCaseProvider.get(),
                            scheduleMessageCustomTimeUseCase = viewModelCImpl.bindScheduledMessageCustomTimeUseCaseProvider.get(),
                            preferencesRepository = viewModelCImpl.createPreferencesRepository()
                        ) as T
                    }
                    // Tags repository over the value of provideTagsApiProvider.
                    // NewMessageViewModel, UnclassifiedChannelDetailViewModel and
                    // ViewContactViewModel all take tags through bindsTagsRepositoryProvider.
                    114 -> {
                        TagsRepository(
                            viewModelCImpl.provideTagsApiProvider.get()
                        )
                                as T
                    }

                    // Has a single dependency, from createAuthRepository(). Unlike SignUpViewModel
                    // at 132, it receives no analytics or view-event use cases.
                    115 -> {
                        NewSignUpViewModel(
                            viewModelCImpl.createAuthRepository()
                        ) as T
                    }

                    // Both notification view models (116 and 117) get the notifications repository
                    // from createNotificationsRepository(), called once per construction, instead
                    // of from a provider field.
                    116 -> {
                        NotificationSettingsViewModel(
                            notificationsRepository = viewModelCImpl.createNotificationsRepository(),
                            repository = viewModelCImpl.bindUserRepositoryProvider.get(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T
                    }

                    // Unlike the settings view model at 116, this one also receives the
                    // application-level messages socket and does not take the user repository.
                    117 -> {
                        NotificationsViewModel(
                            notificationsRepository = viewModelCImpl.createNotificationsRepository(),
                            messagesSocket = singletonCImpl.provideMessagesSocketProvider.get(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T
                    }

                    // The phone channel repository and the device utilities come from create*
                    // calls made for each construction.
                    118 -> {
                        PhoneChannelSettingsViewModel(
                            phoneChannelRepository = viewModelCImpl.createPhoneChannelsRepository(),
                            deviceUtils = viewModelCImpl.createDeviceUtils(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T


                    }

                    // Positional arguments: the preferences repository provider's value comes
                    // first, then the internal channel use case.
                    119 -> {
                        PreferencesViewModel(
                            viewModelCImpl.bindPreferencesRepositoryProvider.get(),
                            viewModelCImpl.bindGetInternalChannelUseCaseProvider.get()
                        ) as T

                    }

                    // Takes the translation-preferences getter from
                    // bindGetUserTranslationPrefsUseCaseProvider, the same provider that
                    // TranslationPreferencesViewModel (150) reads.
                    120 -> {
                        ProfileViewModel(
                            repositoryProvider = viewModelCImpl.bindUserRepositoryProvider.get(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                            getUserTranslationPrefsUseCase = viewModelCImpl.bindGetUserTranslationPrefsUseCaseProvider.get()
                        ) as T
                    }

                    // Fifteen named arguments. Several parameter names differ from the provider
                    // that fills them: useCase receives bindUserRepositoryProvider's value, and
                    // channelBlockUseCase receives bindUnblockContactUseCaseProvider's value. When
                    // editing, match arguments by their right-hand side. Four dependencies come
                    // from create* calls made for this construction.
                    121 -> {
                        RecentInteractionViewModel(
                            channelsRepository = viewModelCImpl.createChannelRepository(),
                            useCase = viewModelCImpl.bindUserRepositoryProvider.get(),
                            isPhoneBoughtUseCase = viewModelCImpl.createSettingsUseCase(),
                            messageRepository = viewModelCImpl.messageRepositoryProvider.get(),
                            mSocket = singletonCImpl.provideMessagesSocketProvider.get(),
                            blockContactUseCase = viewModelCImpl.bindBlockContactUseCaseProvider.get(),
                            blockUnclassifiedChannelUserCase = viewModelCImpl.createBlockNumbersSettingsUseCase(),
                            channelBlockUseCase = viewModelCImpl.bindUnblockContactUseCaseProvider.get(),
                            unblockNumbersSetter = viewModelCImpl.createBlockNumbersSetter(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                            getAllScheduledMessagesNumberUseCase = viewModelCImpl.bindGetAllScheduledMessagesNumberUseCaseProvider.get(),
                            trackAnalyticsUseCase = viewModelCImpl.bindTrackAnalyticsEventUseCaseProvider.get(),
                            activeInboxesUseCase = viewModelCImpl.bindGetActiveInboxesUseCaseProvider.get(),
                            repository = viewModelCImpl.bindInboxesRepositoryProvider.get()
                        ) as T

                    }

                    // The scheduled-message use cases (122 and 126 to 129) all take their API from
                    // postApiProvider. The count and cancel use cases also take the singleton
                    // userPreferencesProvider. The get-all, update and get-by-id use cases take a
                    // createGsonMapper() result instead.
                    122 -> {
                        GetAllScheduledMessagesNumberUseCase(
                            api = viewModelCImpl.postApiProvider.get(),
                            userPrefs = singletonCImpl.userPreferencesProvider.get()
                        ) as T

                    }

                    // Wraps bindInboxesRepositoryProvider's value. RecentInteractionViewModel
                    // (121) also reads that provider directly as its repository argument.
                    123 -> {
                        GetActiveInboxesUseCase(
                            repository = viewModelCImpl.bindInboxesRepositoryProvider.get()
                        ) as T

                    }

                    // Has a single positional dependency, the device settings repository, from the
                    // same provider that the reformulation branches 108 and 109 use.
                    124 -> {

                        RingtoneSettingsViewModel(
                           viewModelCImpl.bindDeviceSettingsRepositoryProvider.get()
                        ) as T

                    }

                    // Receives the get-all, cancel, update and get-by-id use cases through bind*
                    // providers, plus the component's savedStateHandle.
                    125 -> {
                        ScheduledMessagesViewModel(
                            getAllScheduledMessagesUseCase = viewModelCImpl.bindGetAllScheduleMessagesUseCaseProvider.get(),
                            cancelScheduledMessageUseCase = viewModelCImpl.bindCancelScheduledMessageUseCaseProvider.get(),
                            updateScheduledMessageUseCase = viewModelCImpl.bindUpdateScheduleMessageUseCaseProvider.get(),
                            getScheduledMessagesByIdUseCase = viewModelCImpl.bindGetScheduledMessagesByIdUseCaseProvider.get(),
                            savedStateHandle = viewModelCImpl.savedStateHandle
                        ) as T
                    }

                    // createGsonMapper() is called inside each branch that needs a mapper, so 126,
                    // 128 and 129 each receive the result of a separate call.
                    126 -> {
                        GetAllScheduledMessagesUseCase(
                            api = viewModelCImpl.postApiProvider.get(),
                            messageMapper = viewModelCImpl.createGsonMapper()
                        ) as T

                    }

                    // Like 122, this use case pairs the post API with userPrefs rather than with a
                    // mapper.
                    127 -> {
                        CancelScheduledMessageUseCase(
                            api = viewModelCImpl.postApiProvider.get(),
                            userPrefs = singletonCImpl.userPreferencesProvider.get()
                        ) as T

                    }

                    128 -> {
                        UpdateScheduledMessageUseCase(
                            api = viewModelCImpl.postApiProvider.get(),
                            messageMapper = viewModelCImpl.createGsonMapper()
                        ) as T

                    }

                    129 -> {
                        GetScheduledMessagesByIdUseCase(
                            api = viewModelCImpl.postApiProvider.get(),
                            messageMapper = viewModelCImpl.createGsonMapper()

                        ) as T

                    }

                    // Contacts come from createContactRepository(). The parameter named useCase
                    // receives the user repository provider's value.
                    130 -> {
                        SelectAContactViewModel(
                            contactsRepository = viewModelCImpl.createContactRepository(),
                            useCase = viewModelCImpl.bindUserRepositoryProvider.get()
                        ) as T

                    }

                    // Constructed with no arguments, so it depends on nothing from either
                    // component.
                    131 -> {
                        ShareTextViewModel(

                        ) as T

                    }

                    // Follows the same two-call pattern as LoginViewModel (102): the view model
                    // and the wrapped SocialLoginUseCase each get a separate
                    // createAuthRepository() result. The five arguments are positional, so their
                    // order must match the constructor.
                    132 -> {
                        SignUpViewModel(
                             viewModelCImpl.createAuthRepository(),
                             SocialLoginUseCase(viewModelCImpl.createAuthRepository()),
                             viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                             viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                            viewModelCImpl.bindTrackAnalyticsEventUseCaseProvider.get()
                        ) as T
                    }

                    // The integrations repository comes from a create call made once for each view
                    // model built.
                    133 -> {
                        SlackSettingsViewModel(
                          viewModelCImpl.createIntegrationsRepository()
                        ) as T

                    }

                    // Ids 134 to 141 cover snippets. The view model takes four snippet use cases.
                    // The get, add and edit use cases share the repository and mapper providers,
                    // while delete needs only the repository.
                    134 -> {
                        SnippetsViewModel(
                            getSnippetsUseCase = viewModelCImpl.bindGetSnippetsUseCaseProvider.get(),
                            addSnippetUseCase = viewModelCImpl.bindAddSnippetUseCaseProvider.get(),
                            editSnippetUseCase = viewModelCImpl.bindEditSnippetsUseCaseProvider.get(),
                            deleteSnippetUseCase = viewModelCImpl.bindDeleteSnippetUseCaseProvider.get(),
                            repositoryProvider = viewModelCImpl.bindUserRepositoryProvider.get()
                        ) as T

                    }

                    // Built from bindSnippetsRepositoryProvider and getSnippetMapperProvider, the
                    // same pair that 139 and 140 use.
                    135 -> {
                        GetSnippetUseCaseImpl(
                            repository = viewModelCImpl.bindSnippetsRepositoryProvider.get(),
                            mapper = viewModelCImpl.getSnippetMapperProvider.get()
                        ) as T

                    }

                    // Snippet repository over the value of provideSnippetApiProvider. Id 137 is
                    // the branch that returns a SnippetApi.
                    136 -> {
                        SnippetRepository(
                            api = viewModelCImpl.provideSnippetApiProvider.get()
                        ) as T

                    }

                    // Registry lookup for SnippetApi, with the singleton Retrofit instance fetched
                    // inline.
                    137 -> {
                        MultiTaskHandler.provideFromRegistry(
                            viewModelCImpl.viewModelModule,
                            singletonCImpl.provideRetrofitProvider.get(),
                            "retrofit",
                            SnippetApi::class.java,
                            "retrofit.create(SnippetsApi::class.java)"
                        ) as T

                    }

                    // Has a no-argument constructor, so nothing from either component is needed.
                    138 -> {
                        MemberChangeMapper(
                        ) as T

                    }

                    139 -> {
                        AddSnippetUseCaseImpl(
                            repository = viewModelCImpl.bindSnippetsRepositoryProvider.get(),
                            mapper = viewModelCImpl.getSnippetMapperProvider.get()
                        ) as T

                    }

                    // Takes the same two dependencies as 139, but passes them positionally:
                    // repository first, then mapper.
                    140 -> {
                        EditSnippetUseCaseImpl(
                            viewModelCImpl.bindSnippetsRepositoryProvider.get(),
                            viewModelCImpl.getSnippetMapperProvider.get()
                        ) as T

                    }

                    // Delete takes no mapper, only the snippet repository.
                    141 -> {
                        DeleteSnippetUseCaseImpl(
                            repository = viewModelCImpl.bindSnippetsRepositoryProvider.get()
                        ) as T

                    }

                    // The task detail and task list view models (142 and 143) each call
                    // createTaskRepository(), so each construction gets its own call's result.
                    // Both also take the application-level messages socket.
                    142 -> {
                        TaskDetailsViewModel(
                            repository = viewModelCImpl.createTaskRepository(),
                            messagesSocket = singletonCImpl.provideMessagesSocketProvider.get(),
                            changeTaskStatusUseCase = viewModelCImpl.createTaskStatusUseCase(),
                            serviceRepository = viewModelCImpl.bindUserRepositoryProvider.get(),
                            teammatesListUseCase = viewModelCImpl.bindGetUsersListUseCaseProvider.get(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T

                    }

                    // The messages socket is passed as webSocketService, and
                    // bindLogTaskStatusUpdateUserCaseProvider's value as taskStatusUpdater. The
                    // argument names are the view model's parameter names.
                    143 -> {
                        TasksListViewModel(
                            taskRepository = viewModelCImpl.createTaskRepository(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get(),
                            taskStatusUpdater = viewModelCImpl.bindLogTaskStatusUpdateUserCaseProvider.get(),
                            webSocketService = singletonCImpl.provideMessagesSocketProvider.get()
                        ) as T

                    }

                    // Ten dependencies across both scopes. The messages socket is
                    // application-wide, and the saved state handle belongs to this component. The
                    // team chat repository, store, network client and speech-to-text engine each
                    // come from a create call made for this construction.
                    144 -> {
                        TeamChatConversationViewModel(
                            repo = viewModelCImpl.createTeamChatRepository(),
                            storeRepo = viewModelCImpl.createTeamChatStore(),
                            roomManager = viewModelCImpl.bindsRoomRepositoryProvider.get(),
                            mediaEventHandler = viewModelCImpl.bindMediaRepositoryProvider.get(),
                            messagesSocket = singletonCImpl.provideMessagesSocketProvider.get(),
                            savedStateHandle = viewModelCImpl.savedStateHandle,
                            serviceRepository = viewModelCImpl.bindUserRepositoryProvider.get(),
                            networkClient = viewModelCImpl.createNetworkClient(),
                            audioPlaybackManager = viewModelCImpl.provideAudioPlayerManagerProvider.get(),
                            speechToTextConverter = viewModelCImpl.createSttEngine()
                        ) as T

                    }

                    // The Context is read from the singleton component's applicationContextModule,
                    // not from this view-model component. p0_2.k is called with it before
                    // AudioPlaybackManager is constructed.
                    145 -> {
                        val context: Context = singletonCImpl.applicationContextModule.context
                        p0_2.k(context)
                        AudioPlaybackManager(
                            context = context
                        ) as T

                    }

                    // Needs only the team chat store, from createTeamChatStore().
                    146 -> {
                        TeamChatNewMessageViewModel(
                            storeRepo = viewModelCImpl.createTeamChatStore()
                        ) as T

                    }

                    // Also receives the database from singletonCImpl.provideDataBaseProvider; this
                    // is the only branch here that reads that provider.
                    147 -> {
                        TeamChatRecentViewModel(
                            repo = viewModelCImpl.createTeamChatRepository(),
                            storeRepo = viewModelCImpl.createTeamChatStore(),
                            serviceRepository = viewModelCImpl.bindUserRepositoryProvider.get(),
                            messagesSocket = singletonCImpl.provideMessagesSocketProvider.get(),
                            maindatabase = singletonCImpl.provideDataBaseProvider.get()
                        ) as T


                    }

                    // Takes the user repository and the messages socket as the other screens do,
                    // plus a call repository from createCallRepository(). Id 149 is the branch
                    // that returns a CallTransferApi.
                    148 -> {
                        TransferCallViewModel(
                            serviceRepository = viewModelCImpl.bindUserRepositoryProvider.get(),
                            callRepository = viewModelCImpl.createCallRepository(),
                            webSocketClient = singletonCImpl.provideMessagesSocketProvider.get()
                        ) as T


                    }

                    // Registry lookup for CallTransferApi. The Retrofit instance is read into a
                    // local first, as in 101 and 105.
                    149 -> {
                        val retrofit: Retrofit = singletonCImpl.provideRetrofitProvider.get()
                        MultiTaskHandler.provideFromRegistry(
                            viewModelCImpl.viewModelModule,
                            retrofit,
                            "retrofit",
                            CallTransferApi::class.java,
                            "retrofit.create(CallApi::class.java)"
                        ) as T


                    }

                    // Takes three translation use cases, each from its own provider: available
                    // languages, get user preferences and set user preferences.
                    150 -> {
                        TranslationPreferencesViewModel(
                             getAvailableTranslationLanguagesUseCase =viewModelCImpl.bindGetAvailableTranslationLanguagesUseCaseProvider.get(),
                             getUserTranslationPrefsUseCase = viewModelCImpl.bindGetUserTranslationPrefsUseCaseProvider.get(),
                             setUserTranslationPrefsUseCase =viewModelCImpl.bindSetUserTranslationPrefsUseCaseProvider.get()
                        ) as T


                    }

                    // Built over bindTranslationRepositoryProvider's value, which is passed under
                    // the parameter name localeApi.
                    151->{
                        SetUserTranslationPrefsUseCase(
                            localeApi = viewModelCImpl.bindTranslationRepositoryProvider.get()
                        ) as T

                    }

                    // Ids 152 to 155 repeat the layered shape of view model, use case, repository
                    // and API. Each layer reads the one beneath it through a viewModelCImpl
                    // provider.
                    152 -> {
                        UnclassifiedChannelDetailViewModel(
                            tagsRepository = viewModelCImpl.bindsTagsRepositoryProvider.get(),
                            savedStateHandle = viewModelCImpl.savedStateHandle,
                            unclassifiedChannelCustomFieldsUseCase = viewModelCImpl.bindGetUnclassifiedChannelCustomFieldsUseCaseProvider.get(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEnterViewEventCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T
                    }

                    // The custom-field use case depends only on
                    // bindCustomFieldRepositoryProvider's value.
                    153 -> {
                        GetUnclassifiedChannelCustomFieldsUseCase(
                            repository = viewModelCImpl.bindCustomFieldRepositoryProvider.get()
                        ) as T
                    }

                    154 -> {
                        CustomFieldRepository(
                            api = viewModelCImpl.provideCustomFieldsApiProvider.get()
                        ) as T
                    }
                    // Registry lookup for CustomAttributeApi, with the singleton Retrofit instance
                    // fetched inline.
                    155 -> {
                        MultiTaskHandler.provideFromRegistry(
                            viewModelCImpl.viewModelModule,
                            singletonCImpl.provideRetrofitProvider.get(),
                            "retrofit",
                            CustomAttributeApi::class.java,
                            "retrofit.create(CustomFieldsApi::class.java)"
                        ) as T

                    }

                    // Receives bindInviteUserRepositoryProvider's value under the parameter name
                    // messageRepository. Id 100 is the branch that constructs
                    // InviteUserRepository.
                    156->{
                        UsersInvitesViewModel(
                             messageRepository = viewModelCImpl.bindInviteUserRepositoryProvider.get()
                        ) as T
                    }

                    // outgoingCallUseCase is filled by createGeneralUseCase(), and
                    // channelBlockUseCase by the unblock-contact provider;
                    // RecentInteractionViewModel (121) uses the same pairing for
                    // channelBlockUseCase.
                    157->{
                        ViewContactViewModel(
                            contactsRepository = viewModelCImpl.createContactRepository(),
                            tagsRepository = viewModelCImpl.bindsTagsRepositoryProvider.get(),
                            repositoryProvider =viewModelCImpl.bindUserRepositoryProvider.get(),
                            outgoingCallUseCase = viewModelCImpl.createGeneralUseCase(),
                            channelBlockUseCase = viewModelCImpl.bindUnblockContactUseCaseProvider.get(),
                            postEnterViewEventUseCase = viewModelCImpl.bindPostEnterViewEventUseCaseProvider.get(),
                            postLeaveViewEventUseCase = viewModelCImpl.bindPostLeaveViewEventUseCaseProvider.get()
                        ) as T
                    }
                    // The first argument is named and the second is positional. Kotlin accepts
                    // this mix because the named argument stays in its own position. The recorder
                    // and the player each come from a create call.
                    158->{
                        VoiceMemoViewModel(audioRecorder = viewModelCImpl.createAudioRecorder(),viewModelCImpl.createAudioPlayer()) as T
                    }
                    // Four of its six dependencies come from create* calls (phone numbers,
                    // channels, auth and contacts), so each construction makes all four calls.
                    159 -> {
                        YobiNumberViewModel(
                            yobinumbersRepository = viewModelCImpl.createPhoneNumberRepository(),
                            accountNumberUseCase = viewModelCImpl.bindGetAccountNumberValidatedUseCaseProvider.get(),
                            channelsRepository = viewModelCImpl.createChannelRepository(),
                            authRepository = viewModelCImpl.createAuthRepository(),
                            repository = viewModelCImpl.bindUserRepositoryProvider.get(),
                            contactsRepository = viewModelCImpl.createContactRepository()
                        ) as T

                    }

                    // Registry lookup for PhoneNumberApi. This is the last id in this hundred;
                    // anything above it throws.
                    160 -> {
                        MultiTaskHandler.provideFromRegistry(
                            viewModelCImpl.viewModelModule,
                            singletonCImpl.provideRetrofitProvider.get(),
                            "retrofit",
                            PhoneNumberApi::class.java,
                            "retrofit.create(YobiNumberApi::class.java)"
                        ) as T
                    }

                    else -> throw AssertionError(id)
                }

                else -> throw AssertionError(id)
            }
        }
    }
}
