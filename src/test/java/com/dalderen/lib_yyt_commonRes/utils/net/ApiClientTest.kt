package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.app.AppRunner
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.braveren.base.util.launchSafely
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import exception.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import schoolserver.SchoolData
import schoolserver.SchoolServer

/**
 * ApiClient against the stand-in server: a password login, the children list read with the token
 * it gave, and a refused login whose server message reaches the screen as a toast.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    companion object {
        private lateinit var server: SchoolServer

        // ApiClient builds its service once, so one server serves the whole class.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = SchoolServer.start()
            System.setProperty("xbkz.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("xbkz.server")
            server.stop()
        }
    }

    /** The words a toast's view shows (the toast helper puts them on its own text view). */

    @Test
    fun passwordLoginThenTheChildrenWithItsToken() = runBlocking {
        val login = ApiClient.authLogin("13900000002", "parent123", true)
        assertEquals(200, login.status)
        assertEquals(SchoolData.PARENT_ID, login.data.userId)

        SpUtils.putValue("token", login.data.token)
        assertEquals(2, ApiClient.getClassInfoList().data.size)
    }

    @Test
    fun aRefusedLoginThrowsTheServerMessageAndLaunchSafelyShowsIt() {
        val refused = runCatching { runBlocking { ApiClient.authLogin("13800000001", "teacher124", false) } }
        val error = refused.exceptionOrNull() as ApiException
        assertEquals("密码错误", error.msg)

        var handed: Throwable? = null
        val viewModel = object : ViewModel() {}
        viewModel.launchSafely({ throw error }, { handed = it })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(handed === error)
        assertEquals("密码错误", AppRunner.textOf(ShadowToast.getLatestToast().view))
    }
}
