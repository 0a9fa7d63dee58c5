// Stand-in for RongCloud IMLib's Conversation: one conversation kept on the device and its type.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, CUSTOMER_SERVICE, SYSTEM;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public ConversationType type;
    public String targetId;
    public String title;
    public String latestMessage = "";

    public Conversation(ConversationType type, String targetId, String title) {
        this.type = type;
        this.targetId = targetId;
        this.title = title;
    }
}
