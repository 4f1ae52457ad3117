package us.zoom.proguard;

import androidx.annotation.Nullable;

import us.zoom.uicommon.safeweb.ZmJsClient;

/**
 * Stands in for the meeting SDK's JsCommandBuilder (us.zoom.proguard, not served): turns a message
 * into a command with the client's response factory. A null message or factory gives an invalid
 * command.
 */
public class JsCommandBuilder {
    private final ZmJsClient client;
    @Nullable
    private final JsMessage message;

    public JsCommandBuilder(ZmJsClient client, @Nullable JsMessage message) {
        this.client = client;
        this.message = message;
    }

    public JsCommand build() {
        if (message == null) {
            return new JsCommand(null, null);
        }
        JsResponseFactory factory = client.getResponseFactory();
        String script = factory == null ? null : factory.createScript(message);
        return new JsCommand(message.getWebViewId(), script);
    }
}
