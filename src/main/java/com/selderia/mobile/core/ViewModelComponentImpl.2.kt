/*
 * Declares ViewModelComponentImpl, a ViewModelBase subclass that only holds javax.inject Provider
 * fields for view models and for the use cases, repositories, APIs and helpers beside them. The
 * class body has no initializers or methods. Every field is private and lateinit, so it can only
 * be assigned inside this class and must be set before it is first read. Reading an unset field
 * throws UninitializedPropertyAccessException instead of returning null. Many use cases appear
 * twice: once as a provider of the concrete class and once as a provider typed by a contract
 * interface from a separate package.
 */
package com.selderia.mobile.core

import api.CallTransferApi
import api.CustomAttributeApi
import api.SnippetApi
import api.YobiNumberApi
import com.selderia.mobile.data.repositories.CustomFieldRepository
import com.selderia.mobile.data.repositories.SnippetRepository
import com.selderia.mobile.domain.usecases.customfields.GetUnclassifiedChannelCustomFieldsUseCase
import com.selderia.mobile.domain.usecases.customfields.GetUnclassifiedChannelCustomFieldsUseCaseContract
import com.selderia.mobile.domain.usecases.inboxes.GetActiveInboxesUseCase
import com.selderia.mobile.domain.usecases.inboxes.GetActiveInboxesUseCaseContract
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
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel
import com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel
import com.selderia.mobile.presentation.viewmodels.settings.general.RingtoneSettingsViewModel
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
import javax.inject.Provider
import app.mapper.MemberChangeMapper
import repositories.ContactApi
import repositories.OrganizationApi
import schedulemessage.CancelScheduledMessageUseCaseContract
import schedulemessage.GetAllScheduledMessagesNumberUseCaseContract
import schedulemessage.GetAllScheduledMessagesUseCaseContract
import schedulemessage.GetScheduledMessagesByIdUseCaseContract
import schedulemessage.UpdateScheduledMessageUseCaseContract
import snippets.AddSnippetUseCase
import snippets.DeleteSnippetUseCase
import snippets.EditSnippetUseCase
import snippets.GetSnippetsUseCase
import translation.SetUserTranslationPrefsUseCaseContract

// Provider fields for the view models and for the use cases, repositories and APIs they depend on.
class ViewModelComponentImpl : ViewModelBase() {
  /**
   * A caller gets a ProfileViewModel from this field only through Provider.get(). Whether each
   * get() returns a new instance or a shared one depends on the Provider assigned here.
   */
  private lateinit var profileViewModelProvider: Provider<ProfileViewModel>

  /**
   * This field and the next form a pair: this one is typed by the concrete
   * GetAllScheduledMessagesNumberUseCase, and the next by
   * GetAllScheduledMessagesNumberUseCaseContract. They are separate fields, so each needs its own
   * assignment before use.
   */
  private lateinit var getAllScheduledMessagesNumberUseCaseProvider:
      Provider<GetAllScheduledMessagesNumberUseCase>

  private
      lateinit var bindGetAllScheduledMessagesNumberUseCaseProvider: Provider<GetAllScheduledMessagesNumberUseCaseContract>

  /**
   * This pair follows the same concrete-plus-contract split, here for GetActiveInboxesUseCase and
   * GetActiveInboxesUseCaseContract.
   */
  private lateinit var getActiveInboxesUseCaseProvider: Provider<GetActiveInboxesUseCase>

  private lateinit var bindGetActiveInboxesUseCaseProvider: Provider<GetActiveInboxesUseCaseContract>

  private lateinit var recentInteractionViewModelProvider:
      Provider<RecentInteractionViewModel>

  private lateinit var ringtoneSettingsViewModelProvider: Provider<RingtoneSettingsViewModel>

  /**
   * The scheduled-message providers run from here down to the view model. They cover the list,
   * cancel, update and by-id use cases, each once as a concrete type and once as a contract type.
   * Together with the number use case above, that makes five concrete and five contract fields.
   */
  private lateinit var getAllScheduledMessagesUseCaseProvider:
      Provider<GetAllScheduledMessagesUseCase>

  private
      lateinit var bindGetAllScheduleMessagesUseCaseProvider: Provider<GetAllScheduledMessagesUseCaseContract>

  private lateinit var cancelScheduledMessageUseCaseProvider:
      Provider<CancelScheduledMessageUseCase>

  private
      lateinit var bindCancelScheduledMessageUseCaseProvider: Provider<CancelScheduledMessageUseCaseContract>

  private lateinit var updateScheduledMessageUseCaseProvider:
      Provider<UpdateScheduledMessageUseCase>

  private
      lateinit var bindUpdateScheduleMessageUseCaseProvider: Provider<UpdateScheduledMessageUseCaseContract>

  private lateinit var getScheduledMessagesByIdUseCaseProvider:
      Provider<GetScheduledMessagesByIdUseCase>

  private
      lateinit var bindGetScheduledMessagesByIdUseCaseProvider: Provider<GetScheduledMessagesByIdUseCaseContract>

  /**
   * ScheduledMessagesViewModel is declared after the scheduled-message use cases. That is
   * declaration order only: Kotlin sets no order for assigning lateinit fields.
   */
  private lateinit var scheduledMessagesViewModelProvider:
      Provider<ScheduledMessagesViewModel>

  private lateinit var selectAContactViewModelProvider: Provider<SelectAContactViewModel>

  private lateinit var shareTextViewModelProvider: Provider<ShareTextViewModel>

  private lateinit var signUpViewModelProvider: Provider<SignUpViewModel>

  private lateinit var slackSettingsViewModelProvider: Provider<SlackSettingsViewModel>

  /**
   * The snippet group holds an API provider, a repository provider and four use cases: get, add,
   * edit and delete. Each use case has an Impl-typed provider followed by a provider typed by the
   * matching interface from the snippets package.
   */
  private lateinit var provideSnippetApiProvider: Provider<SnippetApi>

  private lateinit var snippetRepositoryProvider: Provider<SnippetRepository>

  private lateinit var bindSnippetsRepositoryProvider: Provider<OrganizationApi>

  private lateinit var snippetMapperProvider: Provider<MemberChangeMapper>

  private lateinit var getSnippetUseCaseProvider: Provider<GetSnippetUseCaseImpl>

  /**
   * This field is typed by GetSnippetsUseCase, while the concrete field above is typed by
   * GetSnippetUseCaseImpl. The two names differ by a plural, so a search on either one alone
   * misses the other.
   */
  private lateinit var bindGetSnippetsUseCaseProvider: Provider<GetSnippetsUseCase>

  private lateinit var addSnippetUseCaseProvider: Provider<AddSnippetUseCaseImpl>

  private lateinit var bindAddSnippetUseCaseProvider: Provider<AddSnippetUseCase>

  private lateinit var editSnippetUseCaseProvider: Provider<EditSnippetUseCaseImpl>

  private lateinit var bindEditSnippetsUseCaseProvider: Provider<EditSnippetUseCase>

  private lateinit var deleteSnippetUseCaseProvider: Provider<DeleteSnippetUseCaseImpl>

  private lateinit var bindDeleteSnippetUseCaseProvider: Provider<DeleteSnippetUseCase>

  private lateinit var snippetsViewModelProvider: Provider<SnippetsViewModel>

  private lateinit var taskDetailsViewModelProvider: Provider<TaskDetailsViewModel>

  private lateinit var tasksListViewModelProvider: Provider<TasksListViewModel>

  /**
   * This AudioPlaybackManager provider stands alone among the team-chat view model fields. Nothing
   * in this class ties it to any one view model.
   */
  private lateinit var provideAudioPlayerManagerProvider: Provider<AudioPlaybackManager>

  private lateinit var teamChatConversationViewModelProvider:
      Provider<TeamChatConversationViewModel>

  private lateinit var teamChatNewMessageViewModelProvider:
      Provider<TeamChatNewMessageViewModel>

  private lateinit var teamChatRecentViewModelProvider: Provider<TeamChatRecentViewModel>

  /**
   * This CallTransferApi provider is declared just before TransferCallViewModel.
   * TransferCallViewModel is the only type in this list imported from the twiliovoice package
   * instead of presentation.viewmodels.
   */
  private lateinit var provideCallApiProvider: Provider<CallTransferApi>

  private lateinit var transferCallViewModelProvider: Provider<TransferCallViewModel>

  /**
   * The translation pair keeps the concrete SetUserTranslationPrefsUseCase and its
   * translation-package contract in two fields. Changing either type means editing only the field
   * that uses it.
   */
  private lateinit var setUserTranslationPrefsUseCaseProvider:
      Provider<SetUserTranslationPrefsUseCase>

  private
      lateinit var bindSetUserTranslationPrefsUseCaseProvider: Provider<SetUserTranslationPrefsUseCaseContract>

  private lateinit var translationPreferencesViewModelProvider:
      Provider<TranslationPreferencesViewModel>

  /**
   * The custom-field group runs from an API provider through a repository provider to the
   * unclassified-channel use case. The use case has concrete and contract fields. The group ends
   * with the UnclassifiedChannelDetailViewModel provider.
   */
  private lateinit var provideCustomFieldsApiProvider: Provider<CustomAttributeApi>

  private lateinit var customFieldRepositoryProvider: Provider<CustomFieldRepository>

  private lateinit var bindCustomFieldRepositoryProvider: Provider<ContactApi>

  private lateinit var getUnclassifiedChannelCustomFieldsUseCaseProvider:
      Provider<GetUnclassifiedChannelCustomFieldsUseCase>

  private lateinit var bindGetUnclassifiedChannelCustomFieldsUseCaseProvider:
      Provider<GetUnclassifiedChannelCustomFieldsUseCaseContract>

  private lateinit var unclassifiedChannelDetailViewModelProvider:
      Provider<UnclassifiedChannelDetailViewModel>

  private lateinit var usersInvitesViewModelProvider: Provider<UsersInvitesViewModel>

  private lateinit var viewContactViewModelProvider: Provider<ViewContactViewModel>

  private lateinit var voiceMemoViewModelProvider: Provider<VoiceMemoViewModel>

  /**
   * The YobiNumberApi provider sits next to YobiNumberViewModel. That view model is the only one
   * here imported from the auth package besides SignUpViewModel.
   */
  private lateinit var provideYobiNumberApiProvider: Provider<YobiNumberApi>

  private lateinit var yobiNumberViewModelProvider: Provider<YobiNumberViewModel>
}
