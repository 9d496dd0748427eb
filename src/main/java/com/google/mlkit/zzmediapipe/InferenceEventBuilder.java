/*
 * Collects an event count, client info, image info and event source through chained setters. Other
 * code reads them through static getters that take the builder, and build passes the builder to
 * InferenceEvent.
 */
package com.google.mlkit.zzmediapipe;

public final class InferenceEventBuilder {
    public Integer count;
    public ClientInfo clientInfo;
    public ImageInfo imageInfo;
    public EventSource eventSource;

    public static Integer getCount(InferenceEventBuilder builder) {
        return builder.count;
    }

    public static ImageInfo getImageInfo(InferenceEventBuilder builder) {
        return builder.imageInfo;
    }

    public static EventSource getEventSource(InferenceEventBuilder builder) {
        return builder.eventSource;
    }

    public static ClientInfo getClientInfo(InferenceEventBuilder builder) {
        return builder.clientInfo;
    }

    public final InferenceEventBuilder setCount(Integer count) {
        // Unboxing makes a null count throw NullPointerException. The mask clears the sign bit, so
        // -1 becomes 2147483647 and Integer.MIN_VALUE becomes 0.
        this.count = count & 0x7FFFFFFF;
        return this;
    }

    /**
     * The reference setters store their argument as given, including null.
     */
    public final InferenceEventBuilder setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public final InferenceEventBuilder setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        return this;
    }

    public final InferenceEventBuilder setEventSource(EventSource eventSource) {
        this.eventSource = eventSource;
        return this;
    }

    public final InferenceEvent build() {
        return new InferenceEvent(this, null);
    }
}
