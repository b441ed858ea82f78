/*
 * Builds and holds a provider for each view model, repository, use case and API that this
 * view-model scope hands out, all assigned once in the init block. Each provider is made in one of
 * three ways: SwitchingProvider, HashCombiner.provider, or j9.a_2.a wrapped around a fresh
 * SwitchingProvider or a field assigned earlier. The lines run in groups that usually end with a
 * view model provider: API fields first, then repositories, then the interface-typed fields
 * derived from them, then use cases. Position in the block does not follow id order, and each id
 * from 0 to 160 appears on exactly one line, so a new binding needs an id not used yet.
 */
package com.selderia.mobile.core

import analytics.AnalyticsTracker
import analytics.ImplPostEnterViewEventUseCase
import analytics.ImplPostLeaveViewEventUseCase
import androidx.lifecycle.SavedStateHandle
import api.AuthApi
import api.BlockNumberApi
import api.ChannelApi
import api.ContactApi
import api.CustomMessageWebhookApi
import api.IntegrationApi
import api.InteractionApi
import api.InternalCommApi
import api.MessageSendApi
import api.NotesApi
import api.OnboardingApi
import api.TagApi
import api.TaskApi
import api.UserApi
import api.UserManagementApi
import blocking.BlockContactUseCase
import blocking.ChannelBlockUseCase
import blocking.IsBlockedChannelUseCase
import com.selderia.mobile.data.repositories.BlockNumbersRepository
import com.selderia.mobile.data.repositories.DeviceSessionRepository
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.data.repositories.OnboardingRepositoryImpl
import com.selderia.mobile.data.repositories.UserRepositoryImpl
import com.selderia.mobile.di.modules.NetworkModuleStability
import com.selderia.mobile.di.modules.PreferencesModuleStability
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.TrackAnalyticsEventUseCaseImpl
import com.selderia.mobile.domain.usecases.blocknumbers.BlockContactUserCase
import com.selderia.mobile.domain.usecases.blocknumbers.IsChannelBlockedUseCase
import com.selderia.mobile.domain.usecases.blocknumbers.UnblockContactUseCase
import com.selderia.mobile.domain.usecases.mention.GetUsersListUseCase
import com.selderia.mobile.domain.usecases.mention.UsersListUseCase
import com.selderia.mobile.domain.usecases.tasks.interfaces.LogTaskStatusUpdateUseCase
import com.selderia.mobile.domain.usecases.tasks.interfaces.TaskStatusUpdater
import com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel
import com.selderia.mobile.presentation.viewmodels.auth.AuthViewModel
import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel
import com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel
import com.selderia.mobile.presentation.viewmodels.onboarding.AITeammateOnboardingViewModel
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursDayEventViewModel
import com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursTimezoneViewModel
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import reporting.snap.HashCombiner
import repositories.IUserRepository
import repositories.SignupApi
import repositories.TokenProvider
import repositories.UserChannelApi

/**
 * Holds the application component, the activity-retained component, two module instances and the
 * SavedStateHandle for the view model being created. Every SwitchingProvider and
 * HashCombiner.provider call in init receives singletonCImpl, activityRetainedCImpl and this, so
 * those three references are all those calls are handed.
 */
class ViewModelComponentImpl (
    private val singletonCImpl: ApplicationComponentImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val managerModule: NetworkModuleStability,
    private val viewModelModule: PreferencesModuleStability,
    private val savedStateHandle: SavedStateHandle
) : ViewModelBase() {
    /**
     * Built by HashCombiner.provider with id 2, together with provideUsersApiProvider (id 3). Both
     * are assigned before the user repository and the onboarding view model.
     */
    private val provideUserApiProvider: w9.a_2<UserApi>

    private val provideUsersApiProvider: w9.a_2<UserManagementApi>

    /**
     * UserRepositoryImpl provider with id 1. The IUserRepository field below has no id of its own
     * and is derived from this field.
     */
    private val userRepositoryProvider: w9.a_2<UserRepositoryImpl>

    /**
     * Same chain as userRepositoryProvider, but typed as IUserRepository. j9.a_2.a builds it from
     * that field, so its assignment must come after that field's.
     */
    private val bindUserRepositoryProvider: w9.a_2<IUserRepository>

    /**
     * Id 0, the lowest id, yet it is assigned only after ids 2, 3 and 1. This shows that
     * assignment order follows the groups, not the ids.
     */
    private val aITeammateOnboardingViewModelProvider:
        w9.a_2<AITeammateOnboardingViewModel>

    private val provideContactsApiProvider: w9.a_2<ContactApi>

    /**
     * Id 8. It comes before the block-numbers repository (id 7), which is assigned right after it.
     */
    private val provideBlockNumbersApiProvider: w9.a_2<BlockNumberApi>

    /**
     * BlockNumbersRepository provider (id 7). The field derived from it is typed UserChannelApi,
     * not a repository interface, so callers asking for UserChannelApi get this chain.
     */
    private val blockNumbersRepositoryProvider:
        w9.a_2<BlockNumbersRepository>

    private val bindsBlockNumbersRepositoryProvider:
        w9.a_2<UserChannelApi>

    /**
     * IsChannelBlockedUseCase (id 6). The field below exposes it under the IsBlockedChannelUseCase
     * type; the two names differ only in word order.
     */
    private val isChannelBlockedUseCaseProvider: w9.a_2<IsChannelBlockedUseCase>

    private val bindIsBlockedChannelUseCaseProvider:
        w9.a_2<IsBlockedChannelUseCase>

    /**
     * BlockContactUserCase (id 9), spelled with "User". The bound field below uses the
     * BlockContactUseCase type, so keep both spellings as they stand when editing.
     */
    private val blockContactUserCaseProvider: w9.a_2<BlockContactUserCase>

    private val bindBlockContactUseCaseProvider: w9.a_2<BlockContactUseCase>

    /**
     * TrackAnalyticsEventUseCaseImpl (id 11). It is re-exposed as AnalyticsTracker and is assigned
     * ahead of the enter-view and leave-view fields (ids 10 and 12).
     */
    private val trackAnalyticsEventUseCaseProvider:
        w9.a_2<TrackAnalyticsEventUseCaseImpl>

    private val bindTrackAnalyticsEventUseCaseProvider:
        w9.a_2<AnalyticsTracker>

    /**
     * The source type here is the domain PostEnterViewEventUseCase (id 10), and the derived field
     * carries the Impl-prefixed type from the analytics package. The same pattern holds for the
     * leave-view pair below.
     */
    private val postEnterViewEventUseCaseProvider:
        w9.a_2<PostEnterViewEventUseCase>

    private val bindPostEnterViewEventUseCaseProvider:
        w9.a_2<ImplPostEnterViewEventUseCase>

    private val postLeaveViewEventUseCaseProvider:
        w9.a_2<PostLeaveViewEventUseCase>

    private val bindPostLeaveViewEventUseCaseProvider:
        w9.a_2<ImplPostLeaveViewEventUseCase>

    /**
     * Id 4. Its assignment waits until all of ids 5 through 12 (contacts, block-numbers and
     * analytics fields) are set.
     */
    private val addContactViewModelProvider: w9.a_2<AddContactViewModel>

    /**
     * Id 13, assigned right after the add-contact view model and not derived from any field.
     */
    private val addUsersViewModelProvider: w9.a_2<AddUsersViewModel>

    /**
     * Auth, channels and team-chat API fields take ids 15, 16 and 17 through
     * HashCombiner.provider.
     */
    private val provideAuthApiProvider: w9.a_2<AuthApi>

    private val provideChannelsApiProvider: w9.a_2<ChannelApi>

    private val provideTeamChatApiProvider: w9.a_2<InternalCommApi>

    /**
     * DeviceSessionRepository (id 18). The field below re-exposes it under the TokenProvider type.
     */
    private val sessionRepositoryProvider: w9.a_2<DeviceSessionRepository>

    private val bindSessionRepositoryProvider: w9.a_2<TokenProvider>

    /**
     * Id 14. It is assigned after ids 15 to 18 and the TokenProvider field, and it closes that
     * group.
     */
    private val authViewModelProvider: w9.a_2<AuthViewModel>

    /**
     * Ids 19 and 20. Each is a plain SwitchingProvider with no derived field.
     */
    private val businessHoursDayEventViewModelProvider:
        w9.a_2<BusinessHoursDayEventViewModel>

    private val businessHoursTimezoneViewModelProvider:
        w9.a_2<BusinessHoursTimezoneViewModel>

    /**
     * Onboarding API id 23, then its repository id 22. The repository is re-exposed as SignupApi,
     * and business info (id 21) closes the group.
     */
    private val provideOnboardingApiProvider: w9.a_2<OnboardingApi>

    private val onboardingRepositoryProvider: w9.a_2<OnboardingRepositoryImpl>

    private val bindOnboardingRepositoryProvider:
        w9.a_2<SignupApi>

    private val businessInfoViewModelProvider: w9.a_2<BusinessInfoViewModel>

    /**
     * Id 24, a plain SwitchingProvider.
     */
    private val changePasswordViewModelProvider: w9.a_2<ChangePasswordViewModel>

    /**
     * CustomMessageWebhookApi provider (id 26), created by HashCombiner.provider just before the
     * channels view model (id 25).
     */
    private val providePhoneChannelsApiProvider:
        w9.a_2<CustomMessageWebhookApi>

    private val channelsViewModelProvider: w9.a_2<ChannelsViewModel>

    /**
     * Integrations API id 28, assigned before the integration view model id 27.
     */
    private val provideIntegrationsApiProvider: w9.a_2<IntegrationApi>

    private val connectIntegrationViewModelProvider:
        w9.a_2<ConnectIntegrationViewModel>

    /**
     * Tags API id 30, assigned before the contacts view model id 29.
     */
    private val provideTagsApiProvider: w9.a_2<TagApi>

    private val contactsViewModelProvider: w9.a_2<ContactsViewModel>

    /**
     * Notes API id 32 and users-list use case id 33 both come before the notes view model id 31.
     * The use case is re-exposed as UsersListUseCase.
     */
    private val provideNotesApiProvider: w9.a_2<NotesApi>

    private val getUsersListUseCaseProvider: w9.a_2<GetUsersListUseCase>

    private val bindGetUsersListUseCaseProvider: w9.a_2<UsersListUseCase>

    private val conversationNotesViewModelProvider:
        w9.a_2<ConversationNotesViewModel>

    private val provideConversationApiProvider: w9.a_2<InteractionApi>

    /**
     * Message API id 37 sits between ids 35 and 36, so ids within a group need not be contiguous
     * in order of assignment.
     */
    private val provideMessageApiProvider: w9.a_2<MessageSendApi>

    /**
     * Unlike the other repository fields, this one is filled by HashCombiner.provider (id 36)
     * rather than SwitchingProvider, and no interface-typed field is derived from it.
     */
    private val messageRepositoryProvider: w9.a_2<MessageRepository>

    private val provideTaskApiProvider: w9.a_2<TaskApi>

    /**
     * LogTaskStatusUpdateUseCase (id 39). It is re-exposed under the TaskStatusUpdater type, after
     * the task API (id 38).
     */
    private val logTaskStatusUpdateUseCaseProvider:
        w9.a_2<LogTaskStatusUpdateUseCase>

    private val bindLogTaskStatusUpdateUserCaseProvider:
        w9.a_2<TaskStatusUpdater>

    /**
     * UnblockContactUseCase (id 40). It is re-exposed under the ChannelBlockUseCase type.
     */
    private val unblockContactUseCaseProvider: w9.a_2<UnblockContactUseCase>

    private val bindUnblockContactUseCaseProvider:
        w9.a_2<ChannelBlockUseCase>

    // Each provider is created with the numeric id of the binding it supplies.
    init {
      // Ids 2 and 3 go in first because the IUserRepository chain assigned just below is built
      // after them.
      this.provideUserApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 2)
      this.provideUsersApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 3)
      this.userRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 1)
      // Reads userRepositoryProvider. Kotlin rejects reading a val in init before it is assigned,
      // so this line must stay after that assignment.
      this.bindUserRepositoryProvider = j9.a_2.a(userRepositoryProvider)
      // this is handed over while init is still running. At that moment every field assigned later
      // in this block is still unset.
      this.aITeammateOnboardingViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 0)
      this.provideContactsApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 5)
      // The block-numbers group runs API (8), repository (7), UserChannelApi field, use case (6),
      // then the IsBlockedChannelUseCase field.
      this.provideBlockNumbersApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 8)
      this.blockNumbersRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 7)
      // Derives the UserChannelApi-typed field from the repository assigned just above.
      this.bindsBlockNumbersRepositoryProvider = j9.a_2.a(blockNumbersRepositoryProvider)
      this.isChannelBlockedUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 6)
      this.bindIsBlockedChannelUseCaseProvider = j9.a_2.a(isChannelBlockedUseCaseProvider)
      // Id 9 follows id 6, and its BlockContactUseCase field is derived right after it.
      this.blockContactUserCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 9)
      this.bindBlockContactUseCaseProvider = j9.a_2.a(blockContactUserCaseProvider)
      // Analytics ids are assigned 11, then 10, then 12. Each is followed at once by its derived
      // field.
      this.trackAnalyticsEventUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 11)
      this.bindTrackAnalyticsEventUseCaseProvider = j9.a_2.a(trackAnalyticsEventUseCaseProvider)
      this.postEnterViewEventUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 10)
      this.bindPostEnterViewEventUseCaseProvider = j9.a_2.a(postEnterViewEventUseCaseProvider)
      this.postLeaveViewEventUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 12)
      this.bindPostLeaveViewEventUseCaseProvider = j9.a_2.a(postLeaveViewEventUseCaseProvider)
      // Closes the group of ids 5 to 12 with the add-contact view model.
      this.addContactViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 4)
      this.addUsersViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 13)
      // Three API fields in a row (15, 16, 17), all from HashCombiner.provider.
      this.provideAuthApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 15)
      this.provideChannelsApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 16)
      this.provideTeamChatApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 17)
      this.sessionRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 18)
      // TokenProvider field from the session repository. It must follow the repository's
      // assignment.
      this.bindSessionRepositoryProvider = j9.a_2.a(sessionRepositoryProvider)
      // Auth view model, id 14, after everything numbered 15 to 18.
      this.authViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 14)
      this.businessHoursDayEventViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 19)
      this.businessHoursTimezoneViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 20)
      this.provideOnboardingApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 23)
      // Onboarding repository (id 22) follows its API (id 23). The SignupApi field is derived on
      // the next line.
      this.onboardingRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 22)
      this.bindOnboardingRepositoryProvider = j9.a_2.a(onboardingRepositoryProvider)
      this.businessInfoViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 21)
      this.changePasswordViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 24)
      // Webhook API id 26 is assigned before channels view model id 25.
      this.providePhoneChannelsApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 26)
      this.channelsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 25)
      this.provideIntegrationsApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 28)
      this.connectIntegrationViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 27)
      this.provideTagsApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 30)
      this.contactsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 29)
      this.provideNotesApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 32)
      // Users-list use case id 33 goes ahead of notes view model id 31, even though 33 is the
      // larger id.
      this.getUsersListUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 33)
      this.bindGetUsersListUseCaseProvider = j9.a_2.a(getUsersListUseCaseProvider)
      this.conversationNotesViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 31)
      // Opens the largest group, which starts at id 35 and ends with the conversation view model
      // (id 34) further down.
      this.provideConversationApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 35)
      this.provideMessageApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 37)
      // Message repository by HashCombiner.provider with id 36, placed between API ids 37 and 38.
      this.messageRepositoryProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 36)
      this.provideTaskApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 38)
      this.logTaskStatusUpdateUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 39)
      // TaskStatusUpdater-typed field from the log-task use case assigned above.
      this.bindLogTaskStatusUpdateUserCaseProvider = j9.a_2.a(logTaskStatusUpdateUseCaseProvider)
      this.unblockContactUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 40)
      // ChannelBlockUseCase-typed field from the unblock-contact use case assigned above.
      this.bindUnblockContactUseCaseProvider = j9.a_2.a(unblockContactUseCaseProvider)
      // Unclassified-channel unblock use case (id 41), followed by its bound field.
      this.unblockUnclassifiedChannelUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 41)
      this.bindUnBlockUnclassifiedChannelChannelUseCaseProvider = j9.a_2.a(unblockUnclassifiedChannelUseCaseProvider)
      // User-is-typing use case (id 42), followed by its bound field.
      this.userIsTypingUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 42)
      this.bindUserIsTypingUserCaseProvider = j9.a_2.a(userIsTypingUseCaseProvider)
      // Inline-notes API id 45, then repository id 44. The repository is re-exposed through
      // bindIxleTiaRepositoryProvider, and the add use case (id 43) follows.
      this.provideInlineNotesApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 45)
      this.inlineNotesRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 44)
      this.bindIxleTiaRepositoryProvider = j9.a_2.a(inlineNotesRepositoryProvider)
      this.addIxleTiaUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 43)
      this.bindAddIxleTiaUseCaseProvider = j9.a_2.a(addIxleTiaUseCaseProvider)
      // Delete use case id 46 and internal-channel use case id 47 each get a bound field on the
      // next line.
      this.deleteIxleTiaInteractionUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 46)
      this.bindDeleteIxleTiaUseCaseProvider = j9.a_2.a(deleteIxleTiaInteractionUseCaseProvider)
      this.getInternalChannelUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 47)
      this.bindGetInternalChannelUseCaseProvider = j9.a_2.a(getInternalChannelUseCaseProvider)
      // Scheduling chain in order: schedule API 51, schedule repository 50, media API 53, media
      // repository 52, then the schedule use case 49 and the tomorrow variant 48.
      this.provideScheduleMessageApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 51)
      this.scheduleMessageRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 50)
      this.bindScheduleMessageRepositoryProvider = j9.a_2.a(scheduleMessageRepositoryProvider)
      this.provideMediaApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 53)
      this.mediaRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 52)
      this.bindMediaRepositoryProvider = j9.a_2.a(mediaRepositoryProvider)
      // Schedule use case id 49 is assigned only after both the schedule and media repository
      // fields are set.
      this.scheduleMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 49)
      this.bindScheduleMessageUseCaseProvider = j9.a_2.a(scheduleMessageUseCaseProvider)
      this.scheduleMessageTomorrowUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 48)
      this.bindScheduleMessageTomorrowUseCaseProvider = j9.a_2.a(scheduleMessageTomorrowUseCaseProvider)
      // Ids 54 to 57 (Monday, custom time, per-channel count, WhatsApp send) each pair a
      // SwitchingProvider with a bound field.
      this.scheduleMessageMondayUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 54)
      this.bindScheduleMessageMondayUseCaseProvider = j9.a_2.a(scheduleMessageMondayUseCaseProvider)
      this.scheduleMessageCustomTimeUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 55)
      this.bindScheduledMessageCustomTimeUseCaseProvider = j9.a_2.a(scheduleMessageCustomTimeUseCaseProvider)
      this.getScheduledMessagesNumberByChannelIdUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 56)
      this.bindGetScheduledMessagesNumberByChannelIdUseCaseProvider = j9.a_2.a(getScheduledMessagesNumberByChannelIdUseCaseProvider)
      this.sendWhatsAppMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 57)
      this.bindSendWhatsAppMessageUseCaseProvider = j9.a_2.a(sendWhatsAppMessageUseCaseProvider)
      // Classification API 60 and repository 59 come before the sentiment use case 58.
      this.provideInteractionClassificationApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 60)
      this.classificationRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 59)
      this.bindClassificationRepositoryProvider = j9.a_2.a(classificationRepositoryProvider)
      this.getCallSentimentAnalysisUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 58)
      this.bindGetCallSentimentAnalysisUseCaseProvider = j9.a_2.a(getCallSentimentAnalysisUseCaseProvider)
      // Translation API 63 and repository 62 come before use cases 61, 64 and 65.
      this.provideTranslationApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 63)
      this.translationRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 62)
      this.bindTranslationRepositoryProvider = j9.a_2.a(translationRepositoryProvider)
      this.getUserTranslationPrefsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 61)
      this.bindGetUserTranslationPrefsUseCaseProvider = j9.a_2.a(getUserTranslationPrefsUseCaseProvider)
      this.translateTextUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 64)
      this.bindTranslateTextUseCaseProvider = j9.a_2.a(translateTextUseCaseProvider)
      this.getAvailableTranslationLanguagesUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 65)
      this.bindGetAvailableTranslationLanguagesUseCaseProvider = j9.a_2.a(getAvailableTranslationLanguagesUseCaseProvider)
      // Inboxes API 67 and repository 66 are the last inputs before the conversation view model.
      this.provideInboxesApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 67)
      this.inboxesRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 66)
      this.bindInboxesRepositoryProvider = j9.a_2.a(inboxesRepositoryProvider)
      // Id 34 closes the group that began at id 35. Every field from id 35 to id 67 is assigned
      // before it.
      this.conversationViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 34)
      // Some API fields are made by wrapping a fresh SwitchingProvider in j9.a_2.a rather than by
      // HashCombiner.provider. Ids 70, 74, 84, 87, 97, 101, 105, 112, 137 and 138 take this form.
      this.provideRoomsApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 70))
      this.roomRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 69)
      this.bindsRoomRepositoryProvider = j9.a_2.a(roomRepositoryProvider)
      // Room view model (id 68), after room API 70 and room repository 69.
      this.createRoomViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 68)
      // Ids 71 and 72 are plain view model providers.
      this.createTaskViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 71)
      this.createUserFromInviteViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 72)
      // Preferences API id 74 is wrapped before dialer view model id 73.
      this.providePreferencesApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 74))
      this.dialerViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 73)
      // Ids 75 to 80 are plain view model providers assigned in id order.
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
      // Search group assigned in descending ids: API 84, repository 83, use case 82, view model
      // 81.
      this.provideSearchApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 84))
      this.fullTextSearchRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 83)
      this.bindFullTextSearchRepositoryProvider = j9.a_2.a(fullTextSearchRepositoryProvider)
      this.fullTextSearchUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 82)
      this.bindFullTextSearchUseCaseProvider = j9.a_2.a(fullTextSearchUseCaseProvider)
      this.fullTextSearchViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 81)
      // Home group: preferences repository 86, notifications API 87 and device settings repository
      // 88, each with its derived field where one exists. Home view model 85 closes the group.
      this.preferencesRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 86)
      this.bindPreferencesRepositoryProvider = j9.a_2.a(preferencesRepositoryProvider)
      this.provideNotificationsApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 87))
      this.deviceSettingsRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 88)
      this.binDeviceSettingsRepositoryProvider = j9.a_2.a(deviceSettingsRepositoryProvider)
      this.homeViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 85)
      // Ids 89 to 93 are plain view model providers assigned in id order.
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
      // Comments group: API 97, repository 96, get use case 95, post use case 98, then view model
      // 94.
      this.provideInteractionCommentsApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 97))
      this.interactionCommentsRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 96)
      this.bindInteractionCommentsRepositoryProvider = j9.a_2.a(interactionCommentsRepositoryProvider)
      this.getInteractionCommentsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 95)
      this.bindGetInteractionCommentsUseCaseProvider = j9.a_2.a(getInteractionCommentsUseCaseProvider)
      this.postInteractionCommentUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 98)
      this.bindPostInteractionCommentUseCaseProvider = j9.a_2.a(postInteractionCommentUseCaseProvider)
      this.interactionCommentsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 94)
      // Invite group: API 101, repository 100, view model 99.
      this.provideInviteUserApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 101))
      this.inviteUserRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 100)
      this.bindInviteUserRepositoryProvider = j9.a_2.a(inviteUserRepositoryProvider)
      this.inviteUserViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 99)
      // Id 102, a plain view model provider.
      this.loginViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 102)
      // Subscription API 105 and repository 104 come before main view model 103.
      this.provideSubscriptionApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 105))
      this.subscriptionRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 104)
      this.bindSubscriptionRepositoryProvider = j9.a_2.a(subscriptionRepositoryProvider)
      this.mainViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 103)
      // Account-number use case 107 and its bound field come before manage-users view model 106.
      this.getAccountNumberValidatedProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 107)
      this.bindGetAccountNumberValidatedUseCaseProvider = j9.a_2.a(getAccountNumberValidatedProvider)
      this.manageUsersViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 106)
      // Reformulation group in descending ids: API 112, repository 111, use cases 110 and 109,
      // view model 108.
      this.provideMessageManipulationApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 112))
      this.messageManipulationRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 111)
      this.bindMessageManipulationRepositoryProvider = j9.a_2.a(messageManipulationRepositoryProvider)
      this.reformulateMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 110)
      this.bindReformulateMessageUseCaseProvider = j9.a_2.a(reformulateMessageUseCaseProvider)
      this.reformulateMessageWithSettingsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 109)
      this.bindReformulateMessageWithSettingsUseCaseProvider = j9.a_2.a(reformulateMessageWithSettingsUseCaseProvider)
      this.messageReformulationViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 108)
      // Tags repository 114 and its bound field come before new-message view model 113.
      this.tagsRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 114)
      this.bindsTagsRepositoryProvider = j9.a_2.a(tagsRepositoryProvider)
      this.newMessageViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 113)
      // Ids 115 to 120 are plain view model providers assigned in id order.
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
      // Use cases 122 and 123 and their bound fields come before recent-interaction view model
      // 121.
      this.getAllScheduledMessagesNumberUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 122)
      this.bindGetAllScheduledMessagesNumberUseCaseProvider = j9.a_2.a(getAllScheduledMessagesNumberUseCaseProvider)
      this.getActiveInboxesUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 123)
      this.bindGetActiveInboxesUseCaseProvider = j9.a_2.a(getActiveInboxesUseCaseProvider)
      this.recentInteractionViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 121)
      this.ringtoneSettingsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 124)
      // Scheduled-message use cases 126 to 129, each with a bound field, come before view model
      // 125.
      this.getAllScheduledMessagesUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 126)
      this.bindGetAllScheduleMessagesUseCaseProvider = j9.a_2.a(getAllScheduledMessagesUseCaseProvider)
      this.cancelScheduledMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 127)
      this.bindCancelScheduledMessageUseCaseProvider = j9.a_2.a(cancelScheduledMessageUseCaseProvider)
      this.updateScheduledMessageUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 128)
      this.bindUpdateScheduleMessageUseCaseProvider = j9.a_2.a(updateScheduledMessageUseCaseProvider)
      this.getScheduledMessagesByIdUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 129)
      this.bindGetScheduledMessagesByIdUseCaseProvider = j9.a_2.a(getScheduledMessagesByIdUseCaseProvider)
      this.scheduledMessagesViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 125)
      // Ids 130 to 133 are plain view model providers.
      this.selectAContactViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 130)
      this.shareTextViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 131)
      this.signUpViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 132)
      this.slackSettingsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 133)
      // Snippet group: API 137, repository 136, mapper 138 (also wrapped in j9.a_2.a), then use
      // cases 135, 139, 140 and 141. Snippets view model 134 closes the group.
      this.provideSnippetApiProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 137))
      this.snippetRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 136)
      this.bindSnippetsRepositoryProvider = j9.a_2.a(snippetRepositoryProvider)
      this.snippetMapperProvider = j9.a_2.a(SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 138))
      this.getSnippetUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 135)
      this.bindGetSnippetsUseCaseProvider = j9.a_2.a(getSnippetUseCaseProvider)
      this.addSnippetUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 139)
      this.bindAddSnippetUseCaseProvider = j9.a_2.a(addSnippetUseCaseProvider)
      this.editSnippetUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 140)
      this.bindEditSnippetsUseCaseProvider = j9.a_2.a(editSnippetUseCaseProvider)
      this.deleteSnippetUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 141)
      this.bindDeleteSnippetUseCaseProvider = j9.a_2.a(deleteSnippetUseCaseProvider)
      this.snippetsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 134)
      // Ids 142 and 143 are plain view model providers.
      this.taskDetailsViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 142)
      this.tasksListViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 143)
      // Audio player manager id 145 returns to HashCombiner.provider and precedes team-chat
      // conversation view model 144.
      this.provideAudioPlayerManagerProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 145)
      this.teamChatConversationViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 144)
      // Ids 146 and 147 are plain view model providers.
      this.teamChatNewMessageViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 146)
      this.teamChatRecentViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 147)
      // Call API 149 precedes transfer-call view model 148.
      this.provideCallApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 149)
      this.transferCallViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 148)
      // Set-translation-prefs use case 151 and its bound field precede translation preferences
      // view model 150.
      this.setUserTranslationPrefsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 151)
      this.bindSetUserTranslationPrefsUseCaseProvider = j9.a_2.a(setUserTranslationPrefsUseCaseProvider)
      this.translationPreferencesViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 150)
      // Custom-field group: API 155, repository 154, use case 153, then view model 152.
      this.provideCustomFieldsApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 155)
      this.customFieldRepositoryProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 154)
      this.bindCustomFieldRepositoryProvider = j9.a_2.a(customFieldRepositoryProvider)
      this.getUnclassifiedChannelCustomFieldsUseCaseProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 153)
      this.bindGetUnclassifiedChannelCustomFieldsUseCaseProvider = j9.a_2.a(getUnclassifiedChannelCustomFieldsUseCaseProvider)
      this.unclassifiedChannelDetailViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 152)
      // Ids 156 to 158 are plain view model providers.
      this.usersInvitesViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 156)
      this.viewContactViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 157)
      this.voiceMemoViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 158)
      // Id 160, the highest id in the block, precedes the last view model, id 159.
      this.provideYobiNumberApiProvider = HashCombiner.provider(singletonCImpl,
          activityRetainedCImpl, this, 160)
      this.yobiNumberViewModelProvider = SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, this, 159)
    }

}
