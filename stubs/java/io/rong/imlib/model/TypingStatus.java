// Plain stand-in for the RongCloud SDK: one peer's typing state (the app only counts them).
package io.rong.imlib.model;

public class TypingStatus {
    private final String userId;
    private final String typingContentType;

    public TypingStatus(String userId, String typingContentType) {
        this.userId = userId;
        this.typingContentType = typingContentType;
    }
}
