/*
 * Plain public fields describing a device's video encoding, resolution, local port, owner flag and
 * quality options.
 */
package com.videogo.openapi.bean;

import java.util.ArrayList;

public class EZDeviceDetailPublicInfo {
    public int videoEncodeType;
    public int videoLevel;
    public int videoHeight;
    public int videoWidth;
    public int localCmdPort;
    public int isOwner;
    public ArrayList<EZVideoQualityInfo> videoQualityInfos;
}
