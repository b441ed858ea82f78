package api

/** The phone channel's custom-message (greeting, voicemail) endpoints. */
typealias PhoneChannelsApi = CustomMessageWebhookApi
