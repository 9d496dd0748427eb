/*
 * Lists fourteen popup kinds; declaration order fixes each constant's ordinal, so reordering
 * changes ordinal() and compareTo results.
 */
package app.push;

public enum PopupType {
    FULL_PORT,
    FULL_LAND,
    DIALOG_PORT,
    DIALOG_LAND,
    DIALOG_BOTTOM,
    CUSTOM_VIEW,
    CUSTOM_XML,
    CUSTOM_GIF,
    CUSTOM_MOV,
    CUSTOM_PIC,
    FULL_PORT_PRIVACY,
    FULL_LAND_PRIVACY,
    FULL_PORT_PRIVACY_XML, FULL_PORT_PRIVACY_VIEW;

}
