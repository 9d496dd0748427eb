/*
 * Hosts the app's Compose navigation and acts as a hub for app-wide events. It starts on a login,
 * teacher or parent route chosen from stored login state, then reacts to EventBus messages and
 * LogBroadcaster tags by opening pickers, dialogs, screens and downloads. Deep links and
 * push-notification taps arrive through the launch intent and onNewIntent and are routed to other
 * activities. The speech wake-up engine is built on demand: initSpeech creates the EventManager
 * and loads the keyword model, startWakeEngine sends the start command, and onDestroy unloads,
 * stops and releases it in that order. A floating robot icon is shown on resume when consent and
 * overlay permission allow, and update downloads report progress into the shared view model.
 */
package com.dalderen.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import base.BaseActivity
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.baidu.speech.utils.LogUtil
import com.blankj.utilcode.util.AppUtils
import com.demo.module_yyt_public.web.PhotoPicker
import com.king.app.dialog.AppDialog
import com.king.app.dialog.AppDialogConfig
import com.quavenix.xbkz.R
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean
import com.dalderen.lib_yyt_commonRes.bean.event.DownloadPhotoVideoEvent
import com.dalderen.lib_yyt_commonRes.bean.event.NotificationClickEvent
import com.dalderen.lib_yyt_commonRes.bean.event.OpenWakeEvent
import com.dalderen.lib_yyt_commonRes.bean.event.RemoveRobotIconEvent
import com.dalderen.lib_yyt_commonRes.bean.event.SecureEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowChoosePhotoDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowListenDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRecordDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRobotIconEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ToCompScreenEvent
import com.dalderen.lib_yyt_commonRes.bean.event.UpdateEvent
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.ui.web.WebVoiceHelper
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.PdaReceiver
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import com.dalderen.lib_yyt_commonRes.widget.captcha.CaptchaDialog
import com.dalderen.speech.FloatingWakeWindow
import com.dalderen.speech.SpeechConfig
import com.dalderen.speech.WakeActivity
import com.dalderen.teacher.bean.event.ToSetGradeLeaderEvent
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationDetalActivity
import com.dalderen.teacher.ui.main.linkman.SettingDeptActivity
import com.braveren.base.util.AppLog
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import app.support.AppConstants
import kvstore.KvStoreFactory
import app.model.LoginStatusEvent
import app.mediapicker.CropOptions
import app.mediapicker.PhotoPicker as PhotoChooseDialog
import app.core.DeepLinks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.push.UmengPushHelper
import app.task.Router
import setup.ActivitySetup
import theme.EduTheme
import updatecallback.DownloadListener
import updatehttp.DownloadHttpManager
import updater.ApkUpdater
import wakeup.WakeSetup
import java.io.File

class MainActivity : BaseActivity(), LogBroadcaster.LogListener {
	/**
	 * Shared state holder for the Compose tree and for the upload, download, logout and
	 * update-progress calls below; viewModels() scopes it to this activity so it survives
	 * configuration changes.
	 */
	private val viewModel: BaseDialogFragment by viewModels()

	val photoDialog: PhotoChooseDialog by lazy { PhotoChooseDialog() }
	val imagePicker: PhotoPicker by lazy { PhotoPicker() }
	val webBridge: WebVoiceHelper by lazy { WebVoiceHelper(this, viewModel) }
	val speechListener: EventListener by lazy { createSpeechEventListener() }
	val pushClickHandler: UmengNotifyClick by lazy { createPushNotifyClick() }
	val captchaDialog: CaptchaDialog by lazy { CaptchaDialog(this) }
	val floatingWindowManager: WindowManager by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }
	/**
	 * Inflated once with no parent; the same view instance is both added and removed, so removal
	 * targets exactly what addRobotIcon attached.
	 */
	val robotIconView by lazy { LayoutInflater.from(this).inflate(R.layout.floating_button, null) }
	/**
	 * Persists across launches whether an overlay-permission prompt has already been shown.
	 */
	val dataStore by lazy { KvStoreFactory.open("qlt_data") }

	/**
	 * Assigned during the first composition in setContent, so key and event handlers that read it
	 * before then throw UninitializedPropertyAccessException.
	 */
	lateinit var mNavController: NavHostController
	lateinit var mActions: MainActions

	/**
	 * Keeps event_common_init_wake from starting the engine twice; stopWakeEngine clears it so a
	 * later init event can start it again.
	 */
	private var wakeStarted = false
	/**
	 * Set to true when an overlay permission request is made, not when it is granted; this limits
	 * automatic requests to one.
	 */
	private var hasWindowPermission = false
	/**
	 * Null until initSpeech runs and again after onDestroy; every send uses a safe call, so wake
	 * commands issued before init are silently dropped.
	 */
	var eventManager: EventManager? = null
	/**
	 * Registered as a property initializer so it exists before the activity starts, as the result
	 * API requires. Only result code 200 with a non-empty empName is forwarded; code 200 with an
	 * empty name is ignored.
	 */
	private val deptPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		val empName = it.data?.getStringExtra("empName") ?: ""
		if (it.resultCode == 200 && empName.isNotEmpty()) {
			LogBroadcaster.dispatchLog("event_teacher_set_dept", empName)
		}
	}
	/**
	 * Reading imagePicker here forces its lazy creation during construction; this launcher is used
	 * only for single-image crop requests.
	 */
	private val cropLauncher = imagePicker.getCropLauncher(this, CropOptions(4, 3, 960, 540))
	private val pickMultipleLauncher = imagePicker.getPickMultipleLauncher(this)

	fun handleSchemeIntent() {
		val scheme = intent.getStringExtra("ZXJY_SCHEME")
		if ("zxjy" == scheme) {
			val uri = intent.data
			val host = intent.getStringExtra("ZXJY_HOST")
			val path = intent.getStringExtra("ZXJY_PATH")
			val query = intent.getStringExtra("ZXJY_QUERY")
			val link = "${scheme}://${host}"
			when {
				"zxjy://message" in link && uri != null -> {
					startActivity(Intent(
						this,
						MsgNotificationDetalActivity::class.java
					).apply {
						data = uri
						putExtra("ZXJY_SCHEME", uri.scheme)
						putExtra("ZXJY_HOST", uri.host)
						putExtra("ZXJY_PATH", uri.path)
						putExtra("ZXJY_QUERY", uri.query)
					})
				}
				"zxjy://sbxd" in link -> {
					Router.getInstance().build("/yyt_public/function/AlveLorListActivity")
						.withString("ZXJY_SCHEME", scheme)
						.withString("ZXJY_HOST", host)
						.withString("ZXJY_PATH", path)
						.withString("ZXJY_QUERY", query)
						.navigation(this)
				}
				"zxjy://ziyuanku" in link -> {
					Router.getInstance().build("/yyt_public/resource/ResourceActivity")
						.withString("ZXJY_SCHEME", scheme)
						.withString("ZXJY_HOST", host)
						.withString("ZXJY_PATH", path)
						.withString("ZXJY_QUERY", query)
						.navigation(this)
				}
			}
		}
	}


	/**
	 * Needs initSpeech to have created eventManager. A null config becomes an empty parameter
	 * string; otherwise the config is re-serialised as JSON before wp.start.
	 */
	fun startWakeEngine() {
		val config = SpeechConfig.instance.config
		WakeSetup.prepare(this)
		val params = config?.let { JSONObject(it).toString() }.orEmpty()
		AppLog.i("开启唤醒监听:$params")
		eventManager?.send("wp.start", params, null, 0, 0)
	}

	fun stopWakeEngine() {
		// Cleared first so a later init event can start the engine again, even when no manager
		// exists.
		wakeStarted = false
		eventManager?.send("wp.stop", null, null, 0, 0)
	}

	/**
	 * Counterpart of loadKeywordModel, called from onDestroy before the engine is stopped.
	 */
	fun unloadKeywordModel() {
		eventManager?.send("asr.kws.unload", null, null, 0, 0)
	}

	/**
	 * Handles string-tagged broadcasts from LogBroadcaster; event_login_of_huawei and unknown tags
	 * do nothing.
	 */
	override fun onLog(tag: String, data: String) {
		when (tag) {
			"event_common_show_captcha_dialog" -> {
				// Remembers the requesting tag so the captcha listener set in onCreate dispatches
				// the result back under the same tag.
				action = data
				captchaDialog.show()
			}
			"event_common_start_wake" -> WakeActivity.start(this, false)
			"event_login_of_huawei" -> {}
			"event_common_init_wake" -> {
				if (wakeStarted) return
				// Without microphone permission it only logs and returns, so the request below
				// runs only when permission is already held; its callback creates the engine,
				// starts it and sets the guard.
				if (!CommonUtils.permissions.hasRecordPermission(this)) {
					AppLog.e("无麦克风权限，无法开启唤醒监听")
					return
				}
				CommonUtils.permissions.requestRecordPermission(this@MainActivity) {
					initSpeech()
					startWakeEngine()
					wakeStarted = true
				}
			}
		}
	}

	/**
	 * Any exception from attaching the overlay is only logged, so a failed add leaves the activity
	 * running without the icon.
	 */
	fun addRobotIcon() {
		try {
			FloatingWakeWindow.addFloatingView(
				floatingWindowManager,
				robotIconView
			)
		} catch (e: Exception) {
			AppLog.i(e.message.toString())
		}
	}


	/**
	 * Builds the handler that onCreate and onNewIntent feed with intents; a null message is logged
	 * as an empty string and not routed.
	 */
	fun createPushNotifyClick(): UmengNotifyClick {
		return object : UmengNotifyClick() {
			override fun onMessage(msg: UMessage?) {
				val text: String? = msg?.raw?.toString() ?: ""
				AppLog.i("厂商消息：$text")
				msg?.let { UmengPushHelper.routeNotification(this@MainActivity, it) }
			}
		}
	}

	/**
	 * Only wp.data events are acted on: errorCode 0 opens WakeActivity with true, and any other
	 * code is logged. JSONObject throws if params is not JSON or lacks errorCode.
	 */
	fun createSpeechEventListener(): EventListener {
		return EventListener { name, params, data, offset, length ->
			AppLog.i("name:$name params:$params data length:${length}")
			if (name == "wp.data") {
				val json = JSONObject(params)
				val errorCode = json.getInt("errorCode")
				if (errorCode == 0) {
					WakeActivity.start(this@MainActivity, true)
				} else {
					AppLog.e("唤醒失败 $errorCode")
				}
			}
		}
	}

	/**
	 * Must run before startWakeEngine. The listener is registered before the keyword model is
	 * loaded so load events reach it.
	 */
	fun initSpeech() {
		LogUtil.setLogLevel(5)
		eventManager = EventManagerFactory.create(this, "wp")
		eventManager?.registerListener(speechListener)
		loadKeywordModel()
	}


	/**
	 * Sends asr.kws.load with decoder 2 and the bundled grammar asset, packed as one JSON object.
	 */
	fun loadKeywordModel() {
		val keywordParams = mapOf(
			"decoder" to 2,
			"grammar" to "assets://baidu_speech_grammar.bsg"
		)
		val params = JSONObject(keywordParams).toString()
		eventManager?.send("asr.kws.load", params, null, 0, 0)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		AppLog.i("MainActivity context.hashCode():${baseContext.hashCode()}")
		// Registrations with PdaReceiver, EventBus and LogBroadcaster below are all undone in
		// onDestroy.
		ActivitySetup.install(this)
		WindowCompat.setDecorFitsSystemWindows(window, false)
		PdaReceiver.register(this)
		EventBus.getDefault().register(this)
		LogBroadcaster.addListener(this)
		hasWindowPermission = dataStore.getBoolean("window_permission", false)
		// The casts throw ClassCastException if another type is stored under these keys.
		val loggedIn = SpUtils.getValue("IsLogin", false) as Boolean
		val initialRoute = if (loggedIn) {
			val userType = SpUtils.getValue("CommonUserType", "") as String
			if ("YYTTeacherRole" == userType) "zxjy://teacher_main" else "zxjy://parent_main"
		} else {
			"zxjy://login"
		}
		setContent {
			mNavController = rememberNavController()
			// Keyed on the controller, so one MainActions instance is kept per controller across
			// recompositions.
			mActions = remember(mNavController) { MainActions(mNavController, this@MainActivity) }
			val state by viewModel.shareData.collectAsStateWithLifecycle()
			EduTheme {
				MainContent(this@MainActivity, initialRoute, state)
			}
		}
		// Both handlers read the launch intent here; onNewIntent repeats them for intents that
		// reach the running activity.
		handleSchemeIntent()
		pushClickHandler.onCreate(this, intent)
		// Results go out under whichever tag last opened the dialog through onLog.
		captchaDialog.setOnResultListener(object : CaptchaDialog.CaptchaListener {
			override fun onResult(res: String) {
				AppLog.i("人机验证结果：$res")
				LogBroadcaster.dispatchLog(action, res)
			}
		})
	}
	/**
	 * Initialised at construction despite its position, so it is empty until a captcha request
	 * sets it.
	 */
	private var action = ""

	/**
	 * Tears down in reverse of setup: keyword model unloaded, wake stopped with an empty JSON
	 * object, listener removed, then the manager dropped so later sends do nothing.
	 */
	override fun onDestroy() {
		PdaReceiver.unregister(this)
		EventBus.getDefault().unregister(this)
		LogBroadcaster.removeListener(this)
		unloadKeywordModel()
		eventManager?.send("wp.stop", "{}", null, 0, 0)
		eventManager?.unregisterListener(speechListener)
		eventManager = null

		super.onDestroy()
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		// Only ACTION_DOWN presses are handled. Back on a tab page moves the task to the
		// background instead of finishing the activity; back elsewhere and unhandled keys fall
		// through to default handling.
		if (event != null && event.action == KeyEvent.ACTION_DOWN) {
			when(keyCode){
				KeyEvent.KEYCODE_BACK -> {
					return if (DeepLinks.isNotTabPage(mNavController)) {
						super.onKeyDown(keyCode, event)
					}else{
						moveTaskToBack(true)
						true
					}
				}
				// F6 opens the QR scanner and consumes the key.
				KeyEvent.KEYCODE_F6 -> {
					Router.getInstance().build("/yyt_public/function/test/QRActivity")
						.withInt("isHead",0)
						.withInt("type",0)
						.withString(AppConstants.extraTitleKey,"扫一扫")
						.navigation(this)
					return true
				}
			}


		}
		return super.onKeyDown(keyCode, event)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: OpenWakeEvent) {
		viewModel.showWake(this)
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// singleTask: a link or a tapped notification that reaches the running activity is opened too.
		setIntent(intent)
		// handleSchemeIntent reads the activity's intent property, so it must run after setIntent
		// or it would route the old launch intent again.
		handleSchemeIntent()
		pushClickHandler.onNewIntent(intent)
	}

	override fun onResume() {
		super.onResume()
		// Calls the handler directly rather than through EventBus, so the icon is re-added on
		// every resume where consent and permission allow.
		onMessage(ShowRobotIconEvent())
	}

	override fun onStop() {
		super.onStop()
		// The remove handler returns early while the app is in the foreground, so the icon goes
		// away only when the whole app is in the background.
		onMessage(RemoveRobotIconEvent())

	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: ShowChoosePhotoDialogEvent) {
		if (!event.canHandle(this)) return
		// Cropping is offered only for single picks: isCrop with maxCount 3 gets null and no crop.
		// The local name shadows the cropLauncher property.
		val cropLauncher = if (event.isCrop && event.maxCount == 1) cropLauncher else null
		photoDialog.pickWithDialogType(
			this,
			imagePicker,
			pickMultipleLauncher,
			cropLauncher,
			event.maxCount,
			event.dialogType,
			object : PhotoChooseDialog.PickListener() {
				override fun onMediaPicked(list: List<*>) {
					// Non-string entries are dropped before upload.
					viewModel.uploadFilesFromEvent(this@MainActivity, list.filterIsInstance<String>(), event)
				}

				override fun onDismissed() {
					super.onDismissed()
					// Closing the dialog shows the voice choice for the same callback event.
					webBridge.showVoiceChoice(event.callbackEvent)
				}

			})
		photoDialog.showAtBottom(window.decorView, true)

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: UploadMediaEvent) {
		viewModel.uploadMedia(this, event)

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: ShowRecordDialogEvent) {
		if (!event.canHandle(this)) return
		webBridge.showVoiceChoice(event.callbackEvent)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: ShowListenDialogEvent) {
		if (!event.canHandle(this)) return
		webBridge.startVoiceInput(event.callbackEvent, event.jsId)

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: SecureEvent) {
		if (event.enable) {
			// FLAG_SECURE blocks screenshots and keeps the window out of screen recordings and
			// recent-apps thumbnails.
			window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
		} else {
			window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: RemoveRobotIconEvent) {
		if (AppUtils.isAppForeground()) return
		FloatingWakeWindow.removeFloatingView(floatingWindowManager, robotIconView)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: ShowRobotIconEvent) {
		// Needs either a request from settings or stored consent under IsAgreeUse. With overlay
		// permission the icon is added, with a toast only for settings requests.
		if (event.fromSetting || SpUtils.getYytBoolean("IsAgreeUse", false)) {
			if (CommonUtils.permissions.hasOverlayPermission(this@MainActivity)) {
				if (event.fromSetting) {
					ToastUtil.showLongToast(
						StringResUtil.getString(R.string.tip_robot_opened)
					)
				}
				addRobotIcon()
			} else if (event.fromSetting || !hasWindowPermission) {
				hasWindowPermission = true
				dataStore.putBoolean("window_permission", hasWindowPermission)
				CommonUtils.permissions.requestOverlayPermission(this@MainActivity) {
					addRobotIcon()
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: NotificationClickEvent) {
		UmengPushHelper.routeNotification(this, event.msg)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: ToCompScreenEvent) {
		// Needs mActions from the first composition.
		mActions.openRouteOrNav
			.invoke(event.route, event.singleTop)
		if (event.needStartActivity) {
			// An implicit intent with action MainActivity_XBKZ; the receiving activity depends on
			// the manifest, and startActivity throws ActivityNotFoundException if none matches.
			val intent = Intent()
			intent.action = "MainActivity_XBKZ"
			startActivity(intent)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: ToSetGradeLeaderEvent) {
		// The result arrives in deptPickerLauncher, which forwards a chosen name under
		// event_teacher_set_dept.
		deptPickerLauncher.launch(
			Intent(
				this,
				SettingDeptActivity::class.java
			).apply {
				putExtra("empName", event.empName)
				putExtra("currentSelect", event.gradeId)
			}
		)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: LoginStatusEvent) {
		// stopWakeEngine and openMain are passed as callbacks; when and whether they run is left
		// to the view model.
		viewModel.logout(this, event.status, { stopWakeEngine() }) { mActions.openMain.invoke() }
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: UpdateEvent) {
		val config = AppDialogConfig(this)
		config.setTitle(StringResUtil.getString(R.string.update_version))
		config.setOk(
			StringResUtil.getString(R.string.update)
		)
		// Content is v plus the edition, a newline, then the update description.
		config.setContent("v" + event.version.edition + "\n" + event.version.updateDesc)
		config.setWidthRatio(0.7f)
		// The cancel button is hidden unless the update is cancellable; isCancel is also passed to
		// showDialog.
		config.setHideCancel(!event.isCancel)
		// Starts the download, then dismisses the dialog; progress comes back through
		// UpdateDownloadListener.
		config.setOnClickOk { view ->
			ApkUpdater.Builder(this)
				.setUrl(event.version.url)
				.build()
				.setHttpManager(DownloadHttpManager.getInstance())
				.setUpdateCallback(UpdateDownloadListener(this))
				.start()
			AppDialog.INSTANCE.dismissDialog()
		}

		AppDialog.INSTANCE.showDialog(config, event.isCancel)
	}

	/**
	 * A nested class, so it holds the activity explicitly to reach its private viewModel; it maps
	 * download callbacks to progress from 0 to 1 and shows a toast on error, finish and cancel.
	 */
	class UpdateDownloadListener(private val activity: MainActivity) : DownloadListener {
		override fun onStart(id: String?) {
			activity.viewModel.updateProgress(0f)
		}

		override fun onProgress(curLen: Long, totalLen: Long, done: Boolean) {
			// Progress is the downloaded fraction, e.g. 512 of 2048 bytes gives 0.25; calls with
			// nothing downloaded yet are ignored.
			if (curLen > 0) {
				activity.viewModel.updateProgress(curLen.toFloat() / totalLen)
			}
		}

		override fun onComplete(success: Boolean) {
			// A successful completion keeps the last progress value; a failed one drops it to 0.
			if (!success) {
				activity.viewModel.updateProgress(0f)
			}
		}

		override fun onError(e: Exception?) {
			activity.viewModel.resetProgress()
			ToastUtil.showShortToast(
				StringResUtil.getString(R.string.update_download_error)
			)
		}

		override fun onFinish(outFile: File?) {
			activity.viewModel.resetProgress()
			ToastUtil.showShortToast(
				StringResUtil.getString(R.string.update_download_finish)
			)
		}

		override fun onCancel() {
			activity.viewModel.resetProgress()
			ToastUtil.showShortToast(
				StringResUtil.getString(R.string.update_download_cancel)
			)
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: EventStatusBean) {
		// Only type isRefresh triggers the workbench refresh broadcast; other types are ignored.
		if ("isRefresh" == event.type) {
			LogBroadcaster.dispatchLog("event_teacher_refresh_workbench", "")
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessage(event: DownloadPhotoVideoEvent) {
		// The URL list is passed on still as its raw JSON string.
		viewModel.downloadUrlList(this, event.urlListJson)
	}

}
