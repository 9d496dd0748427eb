package com.videogo.openapi.bean;

/**
 * One video quality a device offers, listed in EZDeviceDetailPublicInfo.videoQualityInfos.
 */
public class EZVideoQualityInfo {
}
