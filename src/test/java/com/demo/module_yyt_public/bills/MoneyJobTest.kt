/*
 * Checks the bills overview's payment-code screen and the payout account chooser. Native graphics
 * mode gives the bitmaps real pixels. Setup signs in as the teacher against a local server,
 * fetches the user info through the login client and selects its first school, whose name the code
 * screen is expected to show. The code test reads the shown QR bitmap back with ZXing. It then
 * presses save twice, catching each gallery insert through the shadow content resolver.
 */
package com.demo.module_yyt_public.bills

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.quavenix.xbkz.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import schoolserver.SchoolData
import schoolserver.SchoolServer
import java.io.ByteArrayOutputStream
import app.api2.ApiClient as BillsClient
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient as LoginClient

/** The bills overview's 收款码 shows the signed-in school over a QR code; each save puts the code in the gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoneyJobTest {

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
        // The bills client and the login client are different classes, imported as BillsClient and
        // LoginClient; only the bills one is reset here.
        BillsClient.resetClient()
        SpUtils.saveToken(server.data.issueToken(server.data.accounts[SchoolData.TEACHER_ID]))
        // The school the login chooses: the first of the teacher's user info.
        val info = runBlocking { LoginClient.getUserInfoMsg(0) }
        UserInfoStore.selectSchool(info, info.data.schoolList.first())
    }

    @After
    fun stopServer() {
        System.clearProperty("xbkz.server")
        BillsClient.resetClient()
        server.stop()
    }

    @Test
    fun theCodeShowsTheSchoolAndEachSaveGoesToTheGallery() {
        val index = Robolectric.buildActivity(BillsIndexActivity::class.java).setup().get()
        index.findViewById<View>(R.id.right_tv)!!.performClick()
        val money = Robolectric.buildActivity(MoneyActivity::class.java, shadowOf(index).nextStartedActivity).setup().get()
        assertEquals("收款码", money.titleTv.text.toString())
        assertEquals("阳光幼儿园", money.schoolNameTv.text.toString())

        // Decoding the drawn bitmap checks the text the code encodes, not only that some image is
        // present.
        val qr = (money.img22.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with ARGB ints, the layout RGBLuminanceSource
        // expects.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals("https:www.baidu.com", read.text)

        val resolver = shadowOf(money.contentResolver)
        // The resolver pre-increments this id for each insert, so the two inserts get ids 1 and 2,
        // which is why the streams are registered at /1 and /2.
        resolver.setNextDatabaseIdForInserts(0)
        val files = List(2) { ByteArrayOutputStream() }
        // Each registered stream receives what the screen writes to that uri, so each save's bytes
        // can be read back.
        files.forEachIndexed { i, out -> resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${i + 1}"), out) }
        // Two presses give two separate inserts and two written images.
        repeat(2) { money.findViewById<View>(R.id.btn_confirm)!!.performClick() }

        assertEquals(listOf("photo_pay", "photo_pay"), resolver.insertStatements.map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) })
        assertEquals("DCIM/", resolver.insertStatements[1].contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        for (out in files) {
            // Each stream must decode back to a bitmap as wide as the shown code.
            val saved = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
            assertEquals(qr.width, saved.width)
        }
    }

    @Test
    fun thePayoutAccountChooserOpensTheAccountKindsOverTheScreen() {
        val accounts = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // The account list is expected to hold one row.
        assertEquals(1, accounts.accountRv.adapter!!.itemCount)
        accounts.accountLin.performClick()
        // latestPopupWindow is the most recent popup the application's shadow recorded, which the
        // click is expected to have shown.
        val sheet = shadowOf(accounts.application).latestPopupWindow
        // Idling lets pending main-thread work run before isShowing and isAttachedToWindow are
        // read.
        AppRunner.idle()
        assertTrue(sheet.isShowing)
        assertTrue(sheet.contentView.isAttachedToWindow)
    }
}
