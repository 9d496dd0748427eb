/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dalderen.teacher.ui.main.linkman.info;

public abstract class LinkmanInfoBase {
}
