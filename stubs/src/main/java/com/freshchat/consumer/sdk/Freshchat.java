// Stands in for com.freshchat.consumer.sdk.Freshchat (the Freshchat support-chat SDK, not served by
// any reachable registry): keeps the user and user properties in memory; showConversations opens
// nothing, since the chat service is not part of this build.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Freshchat {
    private static Freshchat instance;

    private FreshchatUser user = new FreshchatUser();

    private final Map<String, String> userProperties = new HashMap<>();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) {
        this.user = user;
        return this;
    }

    public Freshchat setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
        return this;
    }

    public Map<String, String> getUserProperties() {
        return userProperties;
    }

    /**
     * The conversation screen belongs to the chat service, which this build does not have.
     */
    public static void showConversations(Context context) {
        Log.i("Freshchat", "conversations are not available in this build");
    }

    /**
     * Forgets the user and the user properties.
     */
    public static synchronized void resetUser(Context context) {
        if (instance != null) {
            instance.user = new FreshchatUser();
            instance.userProperties.clear();
        }
    }
}
