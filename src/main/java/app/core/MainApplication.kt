package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebStorage
import app.common.SpCache
import app.model.IntHolder
import app.support.RxBus
import com.braveren.base.util.AppContextHolder
import com.dalderen.lib_yyt_commonRes.bean.AppBean
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

/**
 * The application every screen reaches through the companion (requireInstance(), getInstance(),
 * getContext()): the app context, the running Activities, the WeChat API and the send-code
 * countdown. onCreate points SpCache (and so SpUtils) at this context.
 */
open class MainApplication : Application() {

    companion object {
        /** The app's id on the WeChat open platform; no id is given in the code. */
        const val WX_APP_ID = "wx_app_id"

        private var app: MainApplication? = null

        /** The running application; throws before onCreate has run. */
        @JvmStatic
        fun requireInstance(): MainApplication =
            app ?: throw IllegalStateException("MainApplication has not been created")

        @JvmStatic
        fun getInstance(): MainApplication = requireInstance()

        @JvmStatic
        fun getContext(): Context = requireInstance().applicationContext

        /** True when the visible window height is less than 85% of the screen (the keyboard is up). */
        @JvmStatic
        fun isKeyboardVisible(activity: Activity): Boolean {
            val rect = Rect()
            val decorView = activity.window.decorView
            decorView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = decorView.rootView.height
            if (screenHeight == 0) return false
            return screenHeight - rect.bottom > screenHeight * 0.15
        }

        /** True when the display's real height is larger than the part the app may draw on. */
        @JvmStatic
        fun hasNavigationBar(context: Context): Boolean {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val real = DisplayMetrics()
            val usable = DisplayMetrics()
            display.getRealMetrics(real)
            display.getMetrics(usable)
            return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0
        }
    }

    /** The logged-in user, read by every screen; login and the school or child switch fill it. */
    var appBean = AppBean()

    /** The WeChat API, made by initSdks once the user has agreed to the terms. */
    var wxApi: IWXAPI? = null

    /** Set by the send-code screen when its first countdown starts. */
    @JvmField
    var hasInitialized = false

    /** Seconds left before another code may be sent; 0 when none is running. */
    var countdownSeconds = 0
        private set

    private var countDownTimer: CountDownTimer? = null

    private val activities = ArrayList<Activity>()

    private var currentActivityRef: WeakReference<Activity>? = null

    /** The Activity last resumed, or null when none is in front. */
    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    override fun onCreate() {
        super.onCreate()
        app = this
        SpCache.setContext(this)
        AppContextHolder.init(this)
        com.blankj.utilcode.util.Utils.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                currentActivityRef = WeakReference(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivityRef?.get() === activity) currentActivityRef = null
                activities.remove(activity)
            }
        })
    }

    fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every Activity the base classes added, e.g. on logout. */
    fun finishActivities() {
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) activity.finish()
        }
        activities.clear()
    }

    /** Drops the web views' cookies, local storage and the app's cache files. */
    fun clearWebCache() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()
        cacheDir.deleteRecursively()
    }

    /** Starts the SDKs that need the user's consent: the WeChat API. */
    fun initSdks() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true).also { it.registerApp(WX_APP_ID) }
        }
    }

    /**
     * Counts down from the given seconds, one a second, in countdownSeconds; each second is also
     * posted on RxBus as an IntHolder for the send-code screens.
     */
    fun startCountdown(seconds: Int) {
        countDownTimer?.cancel()
        countdownSeconds = seconds
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdownSeconds = ((millisUntilFinished + 999) / 1000).toInt()
                RxBus.getInstance().post(IntHolder(countdownSeconds))
            }

            override fun onFinish() {
                countdownSeconds = 0
                RxBus.getInstance().post(IntHolder(0))
            }
        }.start()
    }
}
