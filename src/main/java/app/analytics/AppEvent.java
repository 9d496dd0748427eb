/*
 * Holds an immutable analytics event whose fields are copied once from an AppEventBuilder.
 * toPayload turns the event into a Payload with short keys, then adds BaseEvent's event id and
 * timestamp. newBuilder hands out a DefaultBuilder, whose self() returns itself, so every setter
 * returns that same builder for chaining. The builder also carries the items list, timestamp and
 * generated eventId from BaseEvent.Builder. The superclass constructor checks these before this
 * class copies its own fields.
 */
package app.analytics;

import android.text.TextUtils;

import app.analytics.payload.Payload;

public class AppEvent extends BaseEvent {

    public final int browser;
    public final String deviceId;
    public final String eventCategory;
    public final String eventName;
    public final String fdId;
    public final String message;
    public final String pageName;
    public final String pageVersion;
    public final String sessionId;
    public final String title;

    public AppEvent(AppEventBuilder builder) {
        // The superclass checks run first, so items and eventId are checked before any of this
        // event's fields are copied.
        super(builder);
        title = AppEventBuilder.getTitle(builder);
        deviceId = AppEventBuilder.getDeviceId(builder);
        fdId = AppEventBuilder.getFdId(builder);
        eventName = AppEventBuilder.getEventName(builder);
        pageVersion = AppEventBuilder.getPageVersion(builder);
        pageName = AppEventBuilder.getPageName(builder);
        sessionId = AppEventBuilder.getSessionId(builder);
        message = AppEventBuilder.getMessage(builder);
        eventCategory = AppEventBuilder.getEventCategory(builder);
        browser = AppEventBuilder.getBrowser(builder);
    }

    /**
     * Each call returns a new builder with a freshly generated eventId and the current time from
     * BaseEvent.Builder's field initializers.
     */
    public static AppEventBuilder newBuilder() {
        return new DefaultBuilder();
    }

    public Payload toPayload() {
        Payload payload = new Payload();
        payload.add("en", eventName);
        payload.add("ti", title);
        String id;
        String idKey;
        // Only one identifier is written. fdId is used under "fdId" when it is non-empty;
        // otherwise deviceId goes under "di". For example, fdId "" with deviceId "abc" produces
        // di=abc and no fdId key.
        if (!TextUtils.isEmpty(fdId)) {
            id = fdId;
            idKey = "fdId";
        } else {
            id = deviceId;
            idKey = "di";
        }
        payload.add(idKey, id);
        payload.add("pv", pageVersion);
        payload.add("pn", pageName);
        payload.add("si", sessionId);
        payload.add("ms", message);
        payload.add("ect", eventCategory);
        // browser is the only value added through addObject, as an Integer rather than a String.
        // It is 0 unless setBrowser was called.
        payload.addObject("br", Integer.valueOf(browser));
        // The base fields ei and ts are appended after all of this event's own keys.
        fillParameters(payload);
        return payload;
    }

    public static class DefaultBuilder extends AppEventBuilder {

        public DefaultBuilder() {
        }

        @Override
        public DefaultBuilder self() {
            return this;
        }
    }

    public static abstract class AppEventBuilder extends BaseEvent.Builder {

        public String deviceId;
        public String eventCategory;
        public String eventName;
        public String fdId;
        public String message;
        public String pageName;
        public String pageVersion;
        public String sessionId;
        public String title;
        /**
         * A builder that never calls setBrowser produces br = 0.
         */
        public int browser = 0;


        /**
         * These static readers are how the AppEvent constructor pulls each builder field.
         */
        public static String getTitle(AppEventBuilder appEventBuilder) {
            return appEventBuilder.title;
        }

        public static String getDeviceId(AppEventBuilder appEventBuilder) {
            return appEventBuilder.deviceId;
        }

        public static String getFdId(AppEventBuilder appEventBuilder) {
            return appEventBuilder.fdId;
        }

        public static String getEventName(AppEventBuilder appEventBuilder) {
            return appEventBuilder.eventName;
        }

        public static String getPageVersion(AppEventBuilder appEventBuilder) {
            return appEventBuilder.pageVersion;
        }

        public static String getPageName(AppEventBuilder appEventBuilder) {
            return appEventBuilder.pageName;
        }

        public static String getSessionId(AppEventBuilder appEventBuilder) {
            return appEventBuilder.sessionId;
        }

        public static String getMessage(AppEventBuilder appEventBuilder) {
            return appEventBuilder.message;
        }

        public static String getEventCategory(AppEventBuilder appEventBuilder) {
            return appEventBuilder.eventCategory;
        }

        public static int getBrowser(AppEventBuilder appEventBuilder) {
            return appEventBuilder.browser;
        }

        /**
         * Each setter stores its value and returns self() cast to AppEventBuilder, so calls can be
         * chained in any order before build().
         */
        public AppEventBuilder setBrowser(int i) {
            this.browser = i;
            return (AppEventBuilder) self();
        }

        public AppEventBuilder setDeviceId(String str) {
            this.deviceId = str;
            return (AppEventBuilder) self();
        }

        public AppEventBuilder setEventCategory(String str) {
            this.eventCategory = str;
            return (AppEventBuilder) self();
        }

        /**
         * build() can be called more than once. Every event built from one builder gets the same
         * eventId and the very same items list object.
         */
        public AppEvent build() {
            return new AppEvent(this);
        }

        public AppEventBuilder setEventName(String str) {
            this.eventName = str;
            return (AppEventBuilder) self();
        }

        public AppEventBuilder setFdId(String str) {
            this.fdId = str;
            return (AppEventBuilder) self();
        }

        public AppEventBuilder setMessage(String str) {
            this.message = str;
            return (AppEventBuilder) self();
        }

        public AppEventBuilder setPageName(String str) {
            this.pageName = str;
            return (AppEventBuilder) self();
        }

        public AppEventBuilder setPageVersion(String str) {
            this.pageVersion = str;
            return (AppEventBuilder) self();
        }

        public AppEventBuilder setSessionId(String str) {
            this.sessionId = str;
            return (AppEventBuilder) self();
        }

        public AppEventBuilder setTitle(String str) {
            this.title = str;
            return (AppEventBuilder) self();
        }
    }
}
