/*
 * Event object holding a single file path string and no behavior.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

class FaceSuccessEvent constructor(val filePath: String)
