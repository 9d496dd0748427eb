/*
 * Event object carrying one JSON string, urlListJson, with no parsing.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

class DownloadPhotoVideoEvent constructor(val urlListJson: String) {
}
