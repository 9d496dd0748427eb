// Stand-in for the EZVIZ open SDK (vendor, not served): an error's code and texts, as the SDK's error
// layers (com.videogo.errorlayer, partly in the tree) fill them and the player reports them.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String moduleCode = "";
    public String description = "";
    public String sulution = "";

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", moduleCode=" + moduleCode + ", description=" + description
                + ", sulution=" + sulution + "}";
    }
}
