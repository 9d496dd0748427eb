// Stand-in for the EZVIZ open SDK (vendor, not served): the open platform's texts for an error code.
package com.videogo.exception;

public class EZOpenSDKErrorInfo {
    public String moduleCode;
    public String description;
    public String solution;
}
