/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package com.dalderen.lib_yyt_commonRes.utils;

public abstract class EmptyUtilsB {
}
