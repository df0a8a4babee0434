// Plain stand-in for the RongCloud SDK: a message as the conversation screen shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage extends Message {

    public static UIMessage obtain(Message message) {
        UIMessage m = new UIMessage();
        m.copy(message);
        return m;
    }

    public Message getMessage() {
        return this;
    }
}
