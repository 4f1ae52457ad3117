// Stand-in for com.brightcove.player.edge.OfflineCatalog of the Brightcove Player SDK (not served):
// the catalog with the offline store of AbstractOfflineCatalog, built with its Builder.
package com.brightcove.player.edge;

import android.content.Context;

import com.brightcove.player.event.EventEmitter;

public class OfflineCatalog extends AbstractOfflineCatalog {

    protected OfflineCatalog(Context context, EventEmitter eventEmitter, String baseUrl, String accountId, String policy) {
        super(context, eventEmitter, baseUrl, accountId, policy);
    }

    public static class Builder {
        private final Context context;
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String baseUrl = DEFAULT_EDGE_BASE_URL;
        private String policy;

        public Builder(Context context, EventEmitter eventEmitter, String accountId) {
            this.context = context;
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setBaseURL(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public OfflineCatalog build() {
            return new OfflineCatalog(context, eventEmitter, baseUrl, accountId, policy);
        }
    }
}
