/*
 * Holds two nullable maps of string keys to flags; only integrations is readable from outside.
 */
package app.messaging

class ChannelIntegrations {
    var integrations: MutableMap<String, Boolean>? = null
        private set
    private var channels: MutableMap<String, Boolean>? = null
}
