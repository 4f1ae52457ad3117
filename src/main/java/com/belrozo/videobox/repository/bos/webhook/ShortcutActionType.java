/*
 * Maps each of this enum's two constants to the protobuf ShortcutParam.ShortcutActionType constant
 * of the same name, for use where the message layer needs the proto value.
 */
package com.belrozo.videobox.repository.bos.webhook;

import androidx.fragment.app.x_2;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public enum ShortcutActionType {
    ShortcutInMessage,
    ShortcutInCompose;

    public final ZMsgProtos.ShortcutParam.ShortcutActionType get() {
        switch (this) {
            case ShortcutInMessage:
                return ZMsgProtos.ShortcutParam.ShortcutActionType.ShortcutInMessage;
            case ShortcutInCompose:
                return ZMsgProtos.ShortcutParam.ShortcutActionType.ShortcutInCompose;
            // The two cases above cover every current constant, so this throw is reached only if a
            // constant is added without its own case.
            default:
                throw new x_2(12);
        }
    }
}
