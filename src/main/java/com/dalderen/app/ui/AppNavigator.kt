package com.dalderen.app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import app.common.ServerUrls
import app.core.DeepLinks
import app.task.Router
import com.google.gson.Gson
import com.dalderen.lib_yyt_commonRes.bean.BackLogBean
import com.dalderen.lib_yyt_commonRes.bean.BusHistoryListDataInfoDataSplit
import com.dalderen.lib_yyt_commonRes.bean.BusListDataInfo
import com.google.gson.JsonObject
import com.dalderen.lib_yyt_commonRes.bean.EmailListDataInfoItem
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.bean.LooKListDataInfoData
import com.dalderen.lib_yyt_commonRes.bean.MessageListDataInfoItem
import com.dalderen.lib_yyt_commonRes.bean.NewAfficheBean
import com.dalderen.lib_yyt_commonRes.bean.NoteListDataInfoItem
import com.demo.module_yyt_public.bean.AlveLorListBean
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexBanner
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaData
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaItem
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaType
import com.dalderen.lib_yyt_commonRes.bean.ResourceListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.SchoolVideo
import com.dalderen.lib_yyt_commonRes.bean.ViewpagerBean
import com.dalderen.lib_yyt_commonRes.utils.MenuNavigator
import com.dalderen.lib_yyt_commonRes.utils.SpUtils

/** MainActivity builds it as MainActions, NavGraph hands it on as NavActions. */
typealias MainActions = AppNavigator
typealias NavActions = AppNavigator

/**
 * Where each screen's callbacks lead: a Compose route of NavGraph, a Router path, or an Activity of
 * another module (by class name, so this shell doesn't hold those modules' classes).
 */
class AppNavigator(val navController: NavHostController, private val activity: Activity) {

    private fun nav(route: String, singleTop: Boolean = false) {
        navController.navigate(route) { launchSingleTop = singleTop }
    }

    private fun path(path: String, vararg extras: Pair<String, Any?>) {
        val route = Router.getInstance().build(path)
        for ((key, value) in extras) {
            when (value) {
                is Int -> route.withInt(key, value)
                is Boolean -> route.putBoolean(key, value)
                else -> route.withString(key, value?.toString())
            }
        }
        route.navigation(activity)
    }

    private fun open(className: String, vararg extras: Pair<String, Any?>) {
        activity.startActivity(Intent().setClassName(activity, className).putExtras(bundleOf(*extras)))
    }

    private fun web(url: String, title: String = "") {
        nav(DeepLinks.webUrl(url, title, true, true, true, true, false))
    }

    private fun main(route: String) {
        navController.navigate(route) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }

    // Back
    val popIfLoggedIn: () -> Unit = { if (!navController.popBackStack()) activity.finish() }
    val onBack: () -> Unit = popIfLoggedIn

    // After login, by role
    val openTeacherMainAfterLogin: () -> Unit = { main("zxjy://teacher_main") }
    val openParentMainAfterLogin: () -> Unit = { main("zxjy://parent_main") }
    val openMain: () -> Unit = {
        if (SpUtils.getValue("IsLogin", false) as Boolean) {
            if ("YYTTeacherRole" == SpUtils.getValue("CommonUserType", "")) openTeacherMainAfterLogin() else openParentMainAfterLogin()
        } else {
            main("zxjy://login")
        }
    }
    val openRouteOrNav: (String, Boolean) -> Unit = { route, singleTop -> nav(route, singleTop) }

    // Login, binding and passwords
    /** A parent registers after the code check (type 2), which hands RegisterActivity the phone and code. */
    val openRegister: (Boolean) -> Unit = { isTeacher ->
        if (isTeacher) path("/teacher/RegisterActivity") else path("/family/judgecode/CodeCheckActivity", "type" to 2)
    }
    val openCodeCheck: (Boolean) -> Unit = { isTeacher ->
        path(if (isTeacher) "/judgecode/CodeCheckActivity" else "/family/judgecode/CodeCheckActivity")
    }
    val openForgetPasswordCodeFromBar: () -> Unit = { nav("zxjy://forget_password_code") }
    val openForgetPasswordCode: (String, String, String) -> Unit = { type, phone, code ->
        nav("zxjy://update_password/$type?phone=$phone&code=$code")
    }
    fun onLoginCodeVerify(type: String, phone: String, code: String) = openForgetPasswordCode(type, phone, code)
    val onUpdatePasswordSuccess: () -> Unit = { main("zxjy://login") }
    fun onPopBackStackTo(route: String) {
        if (!navController.popBackStack(route, false)) nav(route)
    }
    val openBindRoute: (String) -> Unit = { id -> nav("zxjy://bind_account/$id") }
    val openBindBaby: () -> Unit = { path("/family/user/BindBabyActivity") }
    val openBindBabyRegister: () -> Unit = { path("/family/user/BindBabyActivity", "isRegister" to true) }
    fun openPhoneCallback(phone: String, callback: String) = nav("zxjy://voice_code/$phone/$callback")
    val openBeianInfo: () -> Unit = { web("https://h5.edu-portal.example/xbkz-beian.html") }
    fun onOpenBeianInfo() = openBeianInfo()
    fun onOpenBindListRoute() = nav("zxjy://bind_list_route")
    fun onOpenLogOff() = open("com.dalderen.teacher.ui.login.updatepwd.UserCancelActivity")
    fun onOpenAboutUs() = path("/yyt_teacher/function/AboutUsActivity")

    // Web pages and previews
    val openWebTitle: (String) -> Unit = { url -> web(url) }
    fun onOpenWebTitle(url: String, title: String) = web(url, title)
    fun onOpenWebUrl(url: String) = web(url)
    val onOpenUrl: (String) -> Unit = { url -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    val webViewLauncher = WebViewLauncher()
    inner class WebViewLauncher {
        fun launch(url: String, title: String, titleBar: Boolean, back: Boolean, navigationBar: Boolean, keyBack: Boolean, share: Boolean) {
            nav(DeepLinks.webUrl(url, title, titleBar, back, navigationBar, keyBack, share))
        }
    }
    val onPreviewUrlList: (String) -> Unit = { urlListJson -> nav("zxjy://preview?url=${Uri.encode(urlListJson)}") }
    /** One picture, as the preview reads it (PreviewMediaData), like PreviewActivity.openWithImage. */
    fun onPreviewImage(url: String) =
        onPreviewUrlList(Gson().toJson(PreviewMediaData(mutableListOf(PreviewMediaItem(url, url, PreviewMediaType.IMAGE)))))

    // Teacher home
    fun onOpenTeacherBacklog() = nav("zxjy://teacher_backlog")
    fun onOpenTeacherLook() = nav("zxjy://teacher_look")
    fun onOpenTeacherMenu() = nav("zxjy://teacher_menu")
    fun onOpenTeacherMessage() = nav("zxjy://teacher_message")
    fun onOpenTeacherNews() = nav("zxjy://teacher_news")
    fun onOpenTeacherResource() = nav("zxjy://teacher_resource")
    fun onOpenTeacherInvite() = nav("zxjy://teacher_invite")
    fun onOpenTeacherEmail() = nav("zxjy://teacher_email")
    fun onOpenTeacherUserInfo() = nav("zxjy://teacher_user_info")
    /** A principal's-mailbox letter: the detail page takes its fields from the extras, as EmailActivity hands them. */
    val onEmailItemClick: (EmailListDataInfoItem) -> Unit = { mail ->
        open(
            "com.demo.module_yyt_public.email.EmailDetailsActivity",
            "title" to mail.mailTitle, "content" to mail.mailContent, "time" to mail.sendTime, "sendId" to mail.sendUser,
            "pic" to mail.headPic, "sex" to mail.sex, "name" to mail.sendUserName
        )
    }
    val openAddEmail: () -> Unit = { open("com.demo.module_yyt_public.email.AddEmailActivity") }
    /** A notification the teacher sent or received, by id (the detail page reads the int "id"). */
    val onMessageDetailClick: (MessageListDataInfoItem) -> Unit = { message ->
        path("/notification/MsgNotificationDetalActivity", "id" to message.id)
    }
    /** The read list of the notifications: the teacher's notification page. */
    val onMessageReadClick: () -> Unit = { path("/yyt_teacher/function/MsgNotificationActivity") }
    val openAddNotification: () -> Unit = { open("com.dalderen.teacher.ui.main.function.notification.add.AddNewNotificationActivity") }
    fun onOpenTeacherContactsSearchStudent() = nav("zxjy://teacher_contacts_search_student")
    fun onContactsSearchToggle(isParent: Boolean) = nav(if (isParent) "zxjy://parent_contacts_search" else "zxjy://teacher_contacts_search")
    val onContactsSearchToggle: (String, String) -> Unit = { userId, userName ->
        nav("zxjy://user_dynamic/$userId?user_name=$userName&show_back=true")
    }
    val onOpenTeacherAddDynamic: () -> Unit = { nav("zxjy://teacher_add_dynamic") }
    val openTeacherAddDynamic: () -> Unit = onOpenTeacherAddDynamic
    val openParentAddDynamic: () -> Unit = { nav("zxjy://parent_add_dynamic") }
    val openClassRoute: (String) -> Unit = { id -> nav("zxjy://teacher_choose_class?id=$id") }
    fun onOpenQrScan() = path("/yyt_public/function/test/QRActivity", "isHead" to 0, "type" to 0)
    fun onOpenStudentRoute(stuId: String) = nav("zxjy://teacher_student_info?id=$stuId")
    fun openStudentRoute(stuId: String) = onOpenStudentRoute(stuId)
    fun onOpenGroupManage() = open("com.dalderen.teacher.ui.main.linkman.SettingDeptActivity")
    /** A backlog item: an http address as a web page, any other as the notice's details by the item's id (as SearchBackLogActivity opens it). */
    fun onBackLogClick(backlog: BackLogBean) = if (backlog.messageUrl.contains("http")) web(backlog.messageUrl)
        else open("com.dalderen.teacher.ui.main.function.notification.MsgNotificationDetalActivity", "id" to backlog.id)
    val onBackLogClickAction: (BackLogBean) -> Unit = { onBackLogClick(it) }
    val openSearchBackLog: () -> Unit = { open("com.dalderen.teacher.ui.main.index.work.backlog.SearchBackLogActivity") }
    fun onNewAfficheClick(news: NewAfficheBean) = web(news.url, news.name)
    /** An observation record (the "look" list) as the web page of the record. */
    val openLookDetail: (LooKListDataInfoData) -> Unit = { look -> web(ServerUrls.getGcjlViewUrl(look.id.toString(), SpUtils.getToken())) }
    /** The news search with the news categories' names as its hot tags ("pushStr"), as NoticeIndexActivity hands them. */
    val openNoticeSearch: (List<String>?) -> Unit = { names ->
        activity.startActivity(Intent().setClassName(activity, "com.dalderen.teacher.ui.main.index.work.notice.NoticeSearchActivity")
            .putStringArrayListExtra("pushStr", ArrayList(names.orEmpty())))
    }
    fun onViewpagerBannerClick(banner: ViewpagerBean) = web(banner.url.orEmpty())
    val onOpenAutonomousGame: () -> Unit = { web(ServerUrls.getExperienceUrl(SpUtils.getToken(), "", "", "")) }
    val onAddPhotoVideo: () -> Unit = { nav("teacher_note/0") }
    val onOpenAddAlveLor: () -> Unit = { open("com.demo.module_yyt_public.alvelor.AddAlveLorActivity") }
    val openAddAlveLor: () -> Unit = onOpenAddAlveLor
    /** A note (essay) opens in its page filled from the record ("OBJ"), where it is read and edited. */
    val onNoteItemDetailClick: (NoteListDataInfoItem) -> Unit = { note ->
        open("com.demo.module_yyt_public.alvelor.AddAlveLorActivity", "OBJ" to AlveLorListBean.DataBean.RecordsBean(note))
    }
    val onNoteItemEssayClick: (NoteListDataInfoItem) -> Unit = onNoteItemDetailClick
    /** A resource opens in ResourceInfoActivity with its files (the PDF shown, each type to save), as the public module's list opens it. */
    val onResourceClick: (ResourceListDataInfo) -> Unit = { item ->
        open("com.demo.module_yyt_public.resource.ResourceInfoActivity", "standName" to item.standName, "type" to item.typeString,
            "fileUrl" to item.fileUrlPdf, "fileWordUrl" to item.fileUrlWord, "fileExcelUrl" to item.fileUrlXlsx)
    }
    val openResourceSearch: () -> Unit = { open("com.demo.module_yyt_public.resource.ResourceSearchActivity") }
    val openReleaseExperience: () -> Unit = { nav("zxjy://teacher_add_dynamic") }
    /** A camera of the school: its ezopen address plays (the list set the SDK's access token). */
    val onSchoolVideoClick: (SchoolVideo, String) -> Unit = { video, _ ->
        nav("zxjy://teacher_school_video_play?title=${Uri.encode(video.channelName)}&url=${Uri.encode(video.ezopen)}")
    }

    // Teacher user centre
    fun onOpenUserMassage() = open("com.demo.module_yyt_public.schoolarchives.UserMassageActivity")
    fun onOpenMallOrders() = path("/yyt_parent/function/OrderListActivity")
    fun onOpenSetting() = nav("zxjy://setting")
    val openSetting: () -> Unit = { onOpenSetting() }
    fun onOpenHelp() = web(ServerUrls.getAnnounceUrl())
    fun onOpenParentCardList() = nav("zxjy://parent_card_list")
    val openParentCardList: () -> Unit = { onOpenParentCardList() }
    fun onOpenBoolRoute() = nav("zxjy://class_circle?show_back=true")
    val openBasisMsg: () -> Unit = { open("com.demo.module_yyt_public.schoolarchives.BasisMsgActivity") }
    val openCultureStandard: () -> Unit = { open("com.demo.module_yyt_public.schoolarchives.CultureStandardActivity") }
    val openJobMsg: () -> Unit = { open("com.demo.module_yyt_public.schoolarchives.JobMsgActivity") }
    val openTeachingSituation: () -> Unit = { open("com.demo.module_yyt_public.schoolarchives.TeachingSituationActivity") }
    val openJobPosition: () -> Unit = { open("com.demo.module_yyt_public.schoolarchives.JobPositionActivity") }
    val openFamilySituation: () -> Unit = { open("com.demo.module_yyt_public.schoolarchives.FamilySituationActivity") }
    val openOtherMsg: () -> Unit = { open("com.demo.module_yyt_public.schoolarchives.OtherMsgActivity") }

    // Parent home and user centre
    val onMenuClick: (MenuBean) -> Unit = { menu -> MenuNavigator.handleMenuClick(menu, "4", activity, activity) }
    val onParentBannerClick: (ParentIndexBanner) -> Unit = { banner -> web(banner.link) }
    val openAddBaby: () -> Unit = { path("/family/user/BindBabyActivity") }
    val openChildDetails: () -> Unit = { open("com.dalderen.family.ui.main.user.updateusermsg.BabyMsgActivity") }
    val openBabyMsg: () -> Unit = openChildDetails
    val openBabyTrip: () -> Unit = { nav("zxjy://parent_bus_list") }
    val openParentAttendance: () -> Unit = { nav("zxjy://parent_attendance") }
    val openParentInviteFamily: () -> Unit = { nav("zxjy://parent_invite_family") }
    val openMallOrders: () -> Unit = { onOpenMallOrders() }
    val openOrderList: () -> Unit = { path("/yyt_parent/function/OrderListActivity") }
    val openOrderDetail: (Int) -> Unit = { id -> open("com.dalderen.family.ui.main.index.order.OrderDetailsActivity", "olderId" to id) }
    val openFamilyFaceList: () -> Unit = { open("com.dalderen.family.ui.main.user.invite.FamilyFaceListActivity") }
    val openUserMassage: (Any) -> Unit = { open("com.dalderen.family.ui.main.user.updateusermsg.UpdateUserMsgActivity") }
    val openParentBillList: () -> Unit = { nav("zxjy://parent_bill_list") }
    val openParentCheck: () -> Unit = { nav("zxjy://parent_check") }
    /** The child's album: the web page the home menu's 宝贝相册 (a87) opens for a parent. */
    val openParentAlbum: () -> Unit = { nav(DeepLinks.webUrl("https://xc.campus.example/#/patriarch/bbxc", "", false, true, true, true, false)) }
    val onOpenParentAddCard: () -> Unit = { nav("zxjy://parent_add_card") }
    val onOpenParentQrScan: () -> Unit = { nav("zxjy://parent_qr_scan") }
    /** The card list hands the card's face picture; the child is the one whose cards it lists (as the family face list passes it). */
    val onFaceGather: (String) -> Unit = { face -> path("/other/face/FaceGatherActivity", "UserType" to 1, "BabyId" to app.core.MainApplication.requireInstance().appBean.baby.id, "face" to face) }
    val onMessageClick: () -> Unit = { path("/yyt_parent/function/MsgNotificationActivity") }
    /** A medicine request of the parent's child (MedicineDetailsActivity reads "IsBaby" and the int "id"). */
    val onMedicineInfo: (String) -> Unit = { id ->
        path("/yyt_public/function/MedicineDetailsActivity", "IsBaby" to true, "id" to (id.toIntOrNull() ?: 0))
    }
    /**
     * One bus run of the child: BusDetailsActivity reads the run as its bus module's bean ("OBJ",
     * the same server fields) and "isStart".
     */
    val onBusEvent: (BusListDataInfo) -> Unit = { bus ->
        val gson = Gson()
        // An empty text (a number the server left out) stays unset rather than failing to parse.
        val fields = gson.toJsonTree(bus).asJsonObject
        fields.entrySet().removeIf { it.value.isJsonPrimitive && it.value.asString.isEmpty() }
        openBusRun(fields, if (bus.isBusStatusStarted) 1 else 0)
    }
    private fun openBusRun(fields: JsonObject, isStart: Int) {
        val run = Gson().fromJson(fields, Class.forName("com.dalderen.qltbus.bean.BusIndexDataBean\$DataBean")) as java.io.Serializable
        open("com.dalderen.qltbus.ui.details.BusDetailsActivity", "OBJ" to run, "isStart" to isStart)
    }
    /** A past bus run from the history list: the same details page, by the run's history id, not running. */
    val onBusHistoryClick: (BusHistoryListDataInfoDataSplit) -> Unit = { history ->
        openBusRun(JsonObject().apply { addProperty("history_id", history.history_id.toIntOrNull() ?: 0) }, 0)
    }
    val openBusHistory: () -> Unit = { nav("zxjy://parent_bus_history_list") }
    /** One morning-check record of the child (MelsaBexDetailsActivity reads the int "id"). */
    val onCheckEvent: (Int) -> Unit = { id -> open("com.demo.module_yyt_public.melsabex.MelsaBexDetailsActivity", "id" to id) }
    /** A bill of the parent's child (BillOlderDetailsActivity reads "IsBaby" and the int "id"). */
    val onBillEvent: (Int) -> Unit = { id -> path("/yyt_public/function/BillOlderDetailsActivity", "IsBaby" to true, "id" to id) }
    /** AddMedicineActivity reads the child it is for ("Baby"): the parent's current child. */
    val openAddMedicine: () -> Unit = { open("com.demo.module_yyt_public.medicine.AddMedicineActivity", "Baby" to app.core.MainApplication.requireInstance().appBean.baby) }
}
