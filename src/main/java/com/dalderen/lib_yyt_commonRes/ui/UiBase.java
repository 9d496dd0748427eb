/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.dalderen.lib_yyt_commonRes.ui;

public abstract class UiBase
{
}
