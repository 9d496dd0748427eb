package app.handler;

import request.HandlerRequest;

public interface HandlerFactory {
    /**
     * DefaultHandlerFactory ignores both arguments and returns its shared instance.
     */
    Matcher2 createHandler(HandlerRequest request, boolean supportsChecks);
}
