// Stand-in for com.twilio.voice.ConnectOptions of the Twilio Voice Android SDK (see Voice.java):
// the access token and the parameters of an outgoing call.
package com.twilio.voice;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConnectOptions {
    private final String accessToken;
    private final Map<String, String> params;

    private ConnectOptions(Builder builder) {
        this.accessToken = builder.accessToken;
        this.params = Collections.unmodifiableMap(new HashMap<>(builder.params));
    }

    String getAccessToken() {
        return accessToken;
    }

    Map<String, String> getParams() {
        return params;
    }

    public static class Builder {
        private final String accessToken;
        private final Map<String, String> params = new HashMap<>();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder params(Map<String, String> params) {
            this.params.clear();
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
