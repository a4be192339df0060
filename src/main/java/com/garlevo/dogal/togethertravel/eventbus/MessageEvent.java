package com.garlevo.dogal.togethertravel.eventbus;

/**
 * An EventBus event carrying a code string ("2", "10", ...) that tells subscribers what changed.
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
