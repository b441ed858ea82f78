/*
 * Activity-level injection component that fills CallActivity's AudioSwitch and hands out the view
 * model factory pieces and fragment component builders for one activity. It keeps only the
 * application component and the activity-retained component it was built from. It passes both into
 * every ViewModelComponentBuilder and FragmentComponentBuilder it creates, so all children resolve
 * bindings against the same parents. getViewModelKeys supplies the class-name map, which
 * getHiltInternalFactoryFactory pairs with a new view model component builder on each call.
 */
package com.selderia.mobile.core;

import com.twilio.audioswitch.AudioSwitch;
import com.selderia.mobile.twiliovoice.CallActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ActivityCImpl extends ActivityBase {
    /**
     * Application-wide component whose static provider accessors supply the AudioSwitch injected
     * below.
     */
    private final ApplicationComponentImpl singletonCImpl;

    /**
     * Activity-retained parent, forwarded to every view model and fragment builder created here.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to FragmentComponentBuilder, so fragment components can call back into
     * this activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Only the two parents are stored; the Activity checked by ActivityComponentBuilder is not
     * passed in.
     */
    public ActivityCImpl(
            ApplicationComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached: each call builds a new key map and a new view model component
        // builder, both tied to this activity's parents.
        Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl);
        // The key map and the builder are the only inputs to the returned factory object.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
    }

    @Override
    public void injectCallActivity(CallActivity callActivity) {
        // The AudioSwitch is resolved through the application component's provider on every
        // injection, so whether activities share one AudioSwitch depends on that provider.
        callActivity.audioSwitch = (AudioSwitch) ApplicationComponentImpl.getProvideAudioSwitchProvider(singletonCImpl).get();
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Each string must equal a view model's fully qualified class name, because the map is
        // keyed by these strings; a class left out or misspelled here has no entry in the returned
        // map.
        return keySet("com.selderia.mobile.presentation.viewmodels.onboarding.AITeammateOnboardingViewModel", "com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel", "com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel", "com.selderia.mobile.presentation.viewmodels.auth.AuthViewModel", "com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursDayEventViewModel", "com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursTimezoneViewModel", "com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel", "com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel", "com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel", "com.selderia.mobile.presentation.viewmodels.integration.ConnectIntegrationViewModel", "com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel", "com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel", "com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel", "com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel", "com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel", "com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel", "com.selderia.mobile.presentation.viewmodels.home.DialerViewModel", "com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel", "com.selderia.mobile.presentation.viewmodels.contacts.EditContactEventsViewModel", "com.selderia.mobile.presentation.viewmodels.settings.EditFacebookChannelViewModel", "com.selderia.mobile.presentation.viewmodels.profile.EditProfileEventViewModel", "com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel", "com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel", "com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel", "com.selderia.mobile.presentation.viewmodels.home.HomeViewModel", "com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel", "com.selderia.mobile.presentation.viewmodels.utilities.ImageViewModel", "com.selderia.mobile.presentation.viewmodels.settings.ImportContactSettingViewModel", "com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel", "com.selderia.mobile.presentation.viewmodels.settings.IntegrationsListViewModel", "com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel", "com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel", "com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel", "com.selderia.mobile.presentation.viewmodels.MainViewModel", "com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel", "com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel", "com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel", "com.selderia.mobile.presentation.viewmodels.auth.NewSignUpViewModel", "com.selderia.mobile.presentation.viewmodels.settings.NotificationSettingsViewModel", "com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel", "com.selderia.mobile.presentation.viewmodels.settings.PhoneChannelSettingsViewModel", "com.selderia.mobile.presentation.viewmodels.settings.preferences.PreferencesViewModel", "com.selderia.mobile.presentation.viewmodels.ProfileViewModel", "com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel", "com.selderia.mobile.presentation.viewmodels.settings.general.RingtoneSettingsViewModel", "com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel", "com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel", "com.selderia.mobile.presentation.viewmodels.utilities.ShareTextViewModel", "com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel", "com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel", "com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel", "com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel", "com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel", "com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel", "com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel", "com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel", "com.selderia.mobile.twiliovoice.TransferCallViewModel", "com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel", "com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel", "com.selderia.mobile.presentation.viewmodels.settings.users.UsersInvitesViewModel", "com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel", "com.selderia.mobile.presentation.viewmodels.teamchat.VoiceMemoViewModel", "com.selderia.mobile.presentation.viewmodels.auth.YobiNumberViewModel");
    }

    /** Keys by class name, resolved to classes only when looked up; every listed view model maps to true. */
    private static Map<Class<?>, Boolean> keySet(String... viewModelNames) {
        // The builder is sized from the number of names passed in.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(viewModelNames.length);
        for (String name : viewModelNames) {
            builder.put(name, true);
        }
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Builds the same kind of builder that getHiltInternalFactoryFactory creates internally;
        // each call returns a fresh, unconfigured one that still needs a SavedStateHandle and a
        // ViewModelLifecycle before build.
        return new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // This component is passed along with the two parents, which lets FragmentCImpl forward
        // view model factory requests to it.
        return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
}
