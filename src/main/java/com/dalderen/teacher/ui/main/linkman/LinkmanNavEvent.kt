/*
 * Navigation events for this screen: four argument-free objects for fixed destinations, and three
 * classes carrying a student id or a URL.
 */
package com.dalderen.teacher.ui.main.linkman

sealed class LinkmanNavEvent {
    data object ToContactsSearch : LinkmanNavEvent()
    data object ToContactsSearchStudent : LinkmanNavEvent()
    data object ToInvite : LinkmanNavEvent()
    data object ToChatManager : LinkmanNavEvent()
    class ToStudentInfo(val stuId: String) : LinkmanNavEvent()
    class OpenUrl(val url: String) : LinkmanNavEvent()
    class OpenLink(val url: String) : LinkmanNavEvent()
}
