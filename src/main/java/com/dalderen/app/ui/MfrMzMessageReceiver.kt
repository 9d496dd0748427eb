/*
 * Subclasses the Meizu push receiver without adding any behaviour.
 */
package com.dalderen.app.ui

import org.android.agoo.mezu.MeizuPushReceiver

class MfrMzMessageReceiver : MeizuPushReceiver()
