/*
 * Static helpers that build request models from strings and delegate setup to RequestSetup.init.
 */
package app.message;

import app.request.RequestModels;
import app.request.RequestSetup;

// Static factory helpers for request models.
public abstract class MessageFactory {
    /**
     * All three values go to ComposeRequest in the same order.
     */
    public static RequestModels.ComposeRequest newTwoFieldMessage(String value0, String value1, String value2) {
        return new RequestModels.ComposeRequest(value0, value1, value2);
    }

    public static RequestModels.SingleRequest newSingleFieldMessage(String value0) {
        return new RequestModels.SingleRequest(value0);
    }

    public static void init() {
        RequestSetup.init();
    }

    /**
     * Builds a SecondRequest, while newSecondFieldMessage builds a ThirdRequest.
     */
    public static RequestModels.SecondRequest newThirdFieldMessage(String value0) {
        return new RequestModels.SecondRequest(value0);
    }

    public static RequestModels.ThirdRequest newSecondFieldMessage(String value0) {
        return new RequestModels.ThirdRequest(value0);
    }
}
