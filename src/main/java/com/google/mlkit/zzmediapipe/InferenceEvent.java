/*
 * Freezes the count, client, image and source of an InferenceEventBuilder into public final
 * fields, null where the builder left them unset.
 */
package com.google.mlkit.zzmediapipe;

/**
 * One inference event as InferenceEventBuilder left it; unset values are null.
 */
public final class InferenceEvent {
    public final Integer count;
    public final ClientInfo clientInfo;
    public final ImageInfo imageInfo;
    public final EventSource eventSource;

    /**
     * The second argument is never read.
     */
    public InferenceEvent(InferenceEventBuilder builder, Object unused) {
        this.count = InferenceEventBuilder.getCount(builder);
        this.clientInfo = InferenceEventBuilder.getClientInfo(builder);
        this.imageInfo = InferenceEventBuilder.getImageInfo(builder);
        this.eventSource = InferenceEventBuilder.getEventSource(builder);
    }
}
