/*
 * Starts the school server before each test and saves a token issued for a teacher account, so
 * SearchContactsViewModel's requests go out as that teacher. The server is stopped after each
 * test. The screen is set as content of a bare ComponentActivity, and the view model created in
 * that composition is captured so the test can call filterContacts directly and then check which
 * names remain.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolServer

/** A teacher picking a pupil sees the pupils of the classes taught, and a name narrows them. */
@RunWith(RobolectricTestRunner::class)
class SearchContactsScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
        SpUtils.saveToken(server.data.issueToken(server.data.accountByPhone("13800000001")))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Three rounds of AppRunner.idle plus a Compose wait, so both a request's answer and the
     * recomposition it causes settle.
     */
    private fun idle() = repeat(3) { AppRunner.idle(); compose.waitForIdle() }

    @Test
    fun pupilsListAndANameNarrowsThem() {
        lateinit var vm: SearchContactsViewModel
        // vm is assigned inside setContent and only read after idle, once composition has run.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            vm = androidx.lifecycle.viewmodel.compose.viewModel()
            // pageType 1 with isParent false is the teacher case, for which the pupils of the
            // taught classes are expected.
            SearchContactsScreen(vm = vm, pageType = 1, isParent = false, back = {}, toChat = {})
        }
        idle()
        compose.onNodeWithText("王小雨").assertExists()
        compose.onNodeWithText("王小乐").assertExists()

        // runOnIdle calls the filter once Compose is idle; a fragment matching only one of the two
        // names should leave that one alone.
        compose.runOnIdle { vm.filterContacts("小乐") }
        idle()
        compose.onNodeWithText("王小乐").assertExists()
        compose.onNodeWithText("王小雨").assertDoesNotExist()
    }
}
