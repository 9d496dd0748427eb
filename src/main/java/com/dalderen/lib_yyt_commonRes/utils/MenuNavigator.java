package com.dalderen.lib_yyt_commonRes.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;
import com.dalderen.lib_yyt_commonRes.bean.event.ToCompScreenEvent;

import app.common.ServerUrls;
import app.core.DeepLinks;
import app.core.MainApplication;
import event.EventBusHelper;
import route.RouteBuilder;
import app.support.AppConstants;
import app.task.Router;

import java.util.HashMap;
import java.util.List;

/**
 * 菜单跳转工具：处理 MenuBean 的菜单编号 → 路由/Deep Link 映射。
 */
public abstract class MenuNavigator {

    /**
     * Opens a per-child screen for menu code id; handleMenuClick calls it for userType "4". A code
     * that matches no case here leaves route null, so nothing opens; the codes that post an event
     * also leave route null.
     */
    public static void openBabyFunction(String id, String title, Context mContext) {
        Dialog dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        View contentView = View.inflate(mContext, R.layout.yyt_dialog_select_baby, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        RecyclerView rect_view = contentView.findViewById(R.id.rect_view);
        rect_view.setLayoutManager(new LinearLayoutManager(mContext));
        List<LoginBabyBean.DataBean> babyList = MainApplication.Companion.requireInstance().getAppBean().getBabyList();
        // With no children in the app state it only logs a debug message and returns, before any
        // field of the current child is read.
        if (babyList == null || babyList.size() <= 0) {
            ConsoleLogUtils.logDebug("暂无宝宝请前往添加");
            return;
        }
        RouteBuilder route = null;
        // The current child must be non-null, because getId is called on it before the switch. Its
        // id and class id feed most of the routes below.
        LoginBabyBean.DataBean baby = MainApplication.Companion.requireInstance().getAppBean().getBaby();
        int babyId = baby.getId();
        int classId = baby.getClassId();
        // id must be non-null: a switch on a null String throws NullPointerException.
        switch (id) {
            // Codes a6, a7/a13, a15, a73 and a76 only post a deep-link event. They set no route,
            // so no title extra is added for them.
            case "a6":
                EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://parent_school_recipe"));
                break;
            case "a7":
            case "a13":
                EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://parent_bus_list"));
                break;
            case "a15":
                EventBusHelper.getDefault().post(new ToCompScreenEvent(DeepLinks.INSTANCE.webUrl("https://stu-attend.campus.example/pages/childDetails/index", "", false, true, true, true, false)));
                break;
            // The same child id goes out under different keys per screen: babyId here and for
            // a26/a75, BabyId for face gathering, stuId for performance details.
            case "a2":
                route = Router.getInstance().build("/yyt_parent/function/HomeWorkActivity")
                        .putInt("babyId", babyId)
                        .putInt("classId", classId);
                break;
            // a23 and a74 share the face-gathering screen, sent with UserType 1 and the child's
            // id, name and class name.
            case "a23":
            case "a74":
                route = Router.getInstance().build("/other/face/FaceGatherActivity")
                        .putInt("UserType", 1)
                        .putInt("BabyId", babyId)
                        .putString("BabyName", baby.getStuName())
                        .putString("className", baby.getClassName());
                break;
            case "a26":
                route = Router.getInstance().build("/yyt_parent/function/FaceIDActivity")
                        .putInt("babyId", babyId);
                break;
            // a72 sends the most child fields: class id, id as stuId, the isParent flag set to
            // true, class name, photo path and name.
            case "a72":
                route = Router.getInstance().build("/yyt_public/function/PerformanceDetailsActivity")
                        .putInt("classId", classId)
                        .putInt("stuId", babyId)
                        .putBoolean("isParent", true)
                        .putString("className", baby.getClassName())
                        .putString("headPic", baby.getPhotoPath())
                        .putString("stuName", baby.getStuName());
                break;
            // a75 opens the refund list for this child, with type fixed at 1.
            case "a75":
                route = Router.getInstance().build("/yyt_public/function/ClassRefundListActivity")
                        .putInt("babyId", babyId)
                        .putInt("type", 1);
                break;
            case "a73":
                EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://parent_check"));
                break;
            case "a76":
                EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://parent_medicine_list"));
                break;
        }
        // Only the route-building cases get here. The menu title is passed through
        // StringUtils.nullToEmpty under AppConstants.extraTitleKey, then the route navigates with
        // mContext.
        if (route != null) {
            route.putString(AppConstants.extraTitleKey, StringUtils.nullToEmpty(title));
            route.navigate(mContext);
            return;
        }
    }

    /**
     * Navigates to the school-bus index at once, with the title under the plain key "title" and
     * type 1. Unlike the routes in the other two methods, it does not add the extraTitleKey extra.
     */
    public static void openSchoolBus(String title, Activity mActivity, Context mContext) {
        Router.getInstance().build("/but/index/SchoolBusIndexActivity").putString("title", title).putInt("type", 1).navigate(mContext);
    }

    /**
     * Dispatches one menu tap. The url must be non-null, since indexOf is called on it first.
     * userType is compared with "4".equals, so a null userType takes the non-parent branch.
     */
    public static void handleMenuClick(
            MenuBean menuBean,
            String userType,
            Activity mActivity,
            Context mContext) {

        String url = menuBean.getUrl();
        LogUtils.i("智校家园：" + url);
        RouteBuilder route = null;
        if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
            HashMap<String, String> hashMap = CommonUtils.INSTANCE.parseUrlParams(url);
            // isHead is read from the query of the url as received, before the placeholders are
            // replaced, and defaults to "0" when absent. Only the value "1" passes true as
            // webUrl's third argument; for example ...?isHead=1 gives true, while ...?isHead=0 or
            // no isHead gives false.
            String isHead = hashMap.getOrDefault("isHead", "0");
            // The $SCHOOL_ID$ and $TOKEN$ placeholders are replaced by the current school id and
            // the stored token. A url without them passes through unchanged. This branch never
            // sets route, so the title step at the end is skipped.
            url = url.replace("$SCHOOL_ID$", String.valueOf(MainApplication.Companion.requireInstance().getAppBean().getSchoolId()))
                    .replace("$TOKEN$", SpUtils.getToken());
            EventBusHelper.getDefault().post(new ToCompScreenEvent(DeepLinks.INSTANCE.webUrl(url, "", isHead.equals("1"), true, true, true, false)));
        } else if (url.indexOf("zxjy://") == 0) {
            if (url.contains("zxjy://message")) {
                //跳转到消息通知详情
                route = Router.getInstance().build("/notification/MsgNotificationDetalActivity").putString("ZXJY_ALL", url);
            } else if (url.contains("zxjy://sbxd")) {
                EventBusHelper.getDefault().post(new ToCompScreenEvent(
                        DeepLinks.INSTANCE.teacherNoteUrl(url.contains("/sendToMe") ? 0 : 1)
                ));
            } else if (url.contains("zxjy://ziyuanku")) {
                EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://teacher_resource"));
            }
        } else {
            // Short menu codes. For codes with a userType check, "4" takes the first branch. A
            // code with no case falls to default and only logs a debug message. url is known to be
            // non-null here, so this string switch cannot throw.
            switch (url) {
                case "-1":
                    route = Router.getInstance().build("/yyt_teacher/function/MenuSetUpActivity");
                    break;
                case "a1":
                    route = Router.getInstance().build("/yyt_public/function/ClassFromActivity");
                    break;
                case "a2":
                    if ("4".equals(userType)) {
                        // A parent branch that calls openBabyFunction leaves route null here. The
                        // shared title step below is therefore skipped, and openBabyFunction adds
                        // its own title from menuBean.getName().
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/HomeWorkActivity");
                    }
                    break;
                // a3 and a69 post the same event for every user type.
                case "a3":
                case "a69":
                    EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://teacher_school_video"));
                    break;
                case "a4":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_parent/function/StatisticsActivity");
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/StatisticsActivity");
                    }
                    break;
                case "a5":
                    route = Router.getInstance().build("/yyt_public/function/LeaderSchoolActivity");
                    break;
                case "a6":
                    if ("4".equals(userType)) {
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://teacher_school_recipe"));
                    }
                    break;
                case "a13":
                case "a7":
                    if ("4".equals(userType)) {
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        // Non-parents open the bus index through openSchoolBus, which navigates by
                        // itself, so route stays null.
                        openSchoolBus(menuBean.getName(), mActivity, mContext);
                    }
                    break;
                // For parents, codes a8, a9 and a27 only log a debug message; only other users get
                // a screen.
                case "a8":
                    if ("4".equals(userType)) {
                        ConsoleLogUtils.logDebug("开发中");
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/HealthStudentActivity");
                    }
                    break;
                case "a9":
                    if ("4".equals(userType)) {
                        ConsoleLogUtils.logDebug("不支持此功能");
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/IntoGardenActivity");
                    }
                    break;
                // a10, a78 and the default case only log, for every user type, and leave route
                // null.
                case "a10":
                    ConsoleLogUtils.logDebug("开发中");
                    break;
                // a42 and a83 post the same fixed web link for every user type.
                case "a42":
                case "a83":
                    EventBusHelper.getDefault().post(new ToCompScreenEvent(DeepLinks.INSTANCE.webUrl("https://rrc.campus.example", "", false, true, true, true, false)));
                    break;
                case "a11":
                    EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://parent_email"));
                    break;
                // a12 opens the in-app web screen with a fixed page, and the menu name, passed
                // through nullToEmpty, as urlTitle.
                case "a12":
                    route = Router.getInstance().build("/webs/acts/X5WebActivity")
                            .putString("urlTitle", StringUtils.nullToEmpty(menuBean.getName()))
                            .putString("loadUrl", "https://apip.weatherdt.com/h5.html?id=YOUR_WIDGET_ID");
                    break;
                // a14 differs most by role. Parents get the approval screen filtered by this
                // entry's id as TypeId, with IsApproval true; others get a fixed web approval
                // page. The parent route puts extraTitleKey itself, and the shared step after the
                // switch puts that key again with the menu name.
                case "a14":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_teacher/function/ApprovalActivity")
                                .putString(AppConstants.extraTitleKey, "审批 ")
                                .putInt("TypeId", menuBean.getId())
                                .putBoolean("IsApproval", true);
                    } else {
                        route = Router.getInstance().build("/webs/acts/X5WebActivity")
                                .putString("urlTitle", "审批 ")
                                .putInt("isHead", 0)
                                .putString("loadUrl", "https://approve.campus.example/#/");
                    }
                    break;
                case "a15":
                    if ("4".equals(userType)) {
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        route = Router.getInstance().build("/uisalary/SalaryActivity").putString(ServerUrls.intentTitleExtra, "考勤签到");
                    }
                    break;
                // a16 builds a route only for parents; other users post an event instead.
                case "a16":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_parent/function/MsgNotificationActivity");
                    } else {
                        EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://teacher_message"));
                    }
                    break;
                case "a22":
                    // Non-parents leave route null here, so the tap does nothing.
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_parent/function/ApprovalVacateActivity");
                    }
                    break;
                // Non-parents get the face ID screen without an id. Parents go through
                // openBabyFunction, which adds the child's babyId.
                case "a26":
                    if ("4".equals(userType)) {
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/FaceIDActivity");
                    }
                    break;
                case "a27":
                    if ("4".equals(userType)) {
                        ConsoleLogUtils.logDebug("不支持此功能");
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/BabyClassActivity").putInt("pageType", 2);
                    }
                    break;
                case "a28":
                    route = Router.getInstance().build("/yyt_public/function/MemoListActivity");
                    break;
                case "a29":
                    route = Router.getInstance().build("/yyt_public/function/SmallWebActivity");
                    break;
                // Parents get the bill list filtered by this entry's id as TypeId; others get the
                // bills index without it.
                case "a30":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_public/function/BillOlderListActivity").putInt("TypeId", menuBean.getId());
                    } else {
                        route = Router.getInstance().build("/yyt_public/function/BillsIndexActivity");
                    }
                    break;
                case "a31":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_parent/function/MoneyDetailListActivity");
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/MoneyDetailListActivity");
                    }
                    break;
                case "a41":
                    route = Router.getInstance().build("/yyt_public/function/NewWorkDiskIndexActivity");
                    break;
                case "a43":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_parent/function/BabyReviewsListActivity");
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/BabyClassActivity");
                    }
                    break;
                // For these five codes the filter runs the other way from a14: non-parents get
                // TypeId = menuBean.getId(), and parents get no TypeId.
                case "a44":
                case "a61":
                case "a65":
                case "a79":
                case "a80":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_teacher/function/ApprovalActivity");
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/ApprovalActivity").putInt("TypeId", menuBean.getId());
                    }
                    break;
                // loadUrl comes from ServerUrls.host applied to a fixed page url; the menu name is
                // the urlTitle.
                case "a45":
                    route = Router.getInstance().build("/webs/acts/X5WebActivity")
                            .putString("urlTitle", StringUtils.nullToEmpty(menuBean.getName()))
                            .putString("loadUrl", app.common.ServerUrls.host("http://203.0.113.10/jiaoyujiaoxue/index.html?20221104"));
                    break;
                // These five codes share one screen and tell it which entry was tapped by passing
                // the code as type; for example "a49" sends type "a49".
                case "a47":
                case "a48":
                case "a49":
                case "a50":
                case "a51":
                    route = Router.getInstance().build("/yyt_teacher/function/TissueIndexActivity").putString("type", menuBean.getUrl());
                    break;
                case "a52":
                    EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://parent_bill_list"));
                    break;
                // a62 and a63 put the menu name under "title", and the shared step below adds it
                // again under extraTitleKey.
                case "a62":
                    route = Router.getInstance().build("/bus/apply/ApprovalCardActivity").putString("title", menuBean.getName());
                    break;
                case "a63":
                    route = Router.getInstance().build("/bus/apply/ApprovalReturnCardActivity").putString("title", menuBean.getName());
                    break;
                case "a64":
                    route = Router.getInstance().build("/yyt_teacher/function/SalarySheetActivity");
                    break;
                // a66 and a70 open the same visitors screen with type 1 and 2. Likewise a67 opens
                // the harm screen without a type and a68 opens it with type 2.
                case "a66":
                    route = Router.getInstance().build("/visitorsManager/VisitorsManagerActivity").putInt("type", 1);
                    break;
                case "a67":
                    route = Router.getInstance().build("/yyt_teacher/function/BabyHarmActivity");
                    break;
                case "a68":
                    route = Router.getInstance().build("/yyt_teacher/function/BabyHarmActivity").putInt("type", 2);
                    break;
                case "a70":
                    route = Router.getInstance().build("/visitorsManager/VisitorsManagerActivity").putInt("type", 2);
                    break;
                case "a71":
                    EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://teacher_parent_app"));
                    break;
                case "a72":
                    if ("4".equals(userType)) {
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        route = Router.getInstance().build("/yyt_public/function/StudentPerformanceClassListActivity");
                    }
                    break;
                case "a73":
                    if ("4".equals(userType)) {
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        route = Router.getInstance().build("/yyt_public/function/MelsaBexTeacherActivity");
                    }
                    break;
                // Non-parents gather their own face: UserType 0 with the stored customer id under
                // BabyId. The parent path through openBabyFunction instead sends UserType 1 with
                // the child's id.
                case "a74":
                    if ("4".equals(userType)) {
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        route = Router.getInstance().build("/other/face/FaceGatherActivity").putInt("UserType", 0).putInt("BabyId", SpUtils.getCustomerId());
                    }
                    break;
                case "a75":
                    if ("4".equals(userType)) {
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        route = Router.getInstance().build("/yyt_public/function/RefundTeacherListActivity");
                    }
                    break;
                case "a76":
                    if ("4".equals(userType)) {
                        openBabyFunction(menuBean.getUrl(), menuBean.getName(), mContext);
                    } else {
                        route = Router.getInstance().build("/yyt_public/function/MedicineManagerTeacherActivity");
                    }
                    break;
                case "a78":
                    ConsoleLogUtils.logDebug("开发中");
                    break;
                case "a81":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_parent/function/LinkmanActivity");
                    } else {
                        route = Router.getInstance().build("/yyt_teacher/function/LinkmanActivity");
                    }
                    break;
                case "a84":
                    route = Router.getInstance().build("/yyt_public/function/test/QRActivity").putInt("isHead", 0).putInt("type", 0);
                    break;
                case "a85":
                    route = Router.getInstance().build("/sentiment/SentimentMonitoringActivity");
                    break;
                case "a86":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_public/function/SemesterActivity");
                    } else {
                        route = Router.getInstance().build("/yyt_public/function/EvaluateIndexActivity");
                    }
                    break;
                // Parents post a web event here, while others open PhotoWebActivity with isHead 0
                // and a different page.
                case "a87":
                    if ("4".equals(userType)) {
                        EventBusHelper.getDefault().post(new ToCompScreenEvent(DeepLinks.INSTANCE.webUrl("https://xc.campus.example/#/patriarch/bbxc", "", false, true, true, true, false)));
                    } else {
                        route = Router.getInstance().build("/webs/acts/PhotoWebActivity").putInt("isHead", 0).putString("loadUrl", "https://xc.campus.example/#/teach/bjxc");
                    }
                    break;
                case "a88":
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/yyt_public/function/QuareDorIndexActivity");
                    } else {
                        route = Router.getInstance().build("/yyt_public/function/QuareDorIndexActivity");
                    }
                    break;
                case "a89":
                    route = Router.getInstance().build("/webs/acts/PhotoWebActivity")
                            .putInt("isHead", 0).putString("loadUrl", "https://xc.campus.example/#/recovery/index");
                    break;
                case "a90":
                    EventBusHelper.getDefault().post(new ToCompScreenEvent(DeepLinks.INSTANCE.teacherNoteUrl(0)));
                    break;
                case "a91":
                    // Non-parents leave route null, so nothing opens.
                    if ("4".equals(userType)) {
                        route = Router.getInstance().build("/webs/acts/X5WebActivity").putInt("isHead", 0).putString("loadUrl", "https://catering.campus.example/allergy");
                    }
                    break;
                // a93 posts the class-circle link, built with classCircleUrl(true).
                case "a93":
                    EventBusHelper.getDefault().post(new ToCompScreenEvent(DeepLinks.INSTANCE.classCircleUrl(true)));
                    break;
                case "a94":
                    EventBusHelper.getDefault().post(new ToCompScreenEvent("zxjy://teacher_experience_list"));
                    break;
                default:
                    ConsoleLogUtils.logDebug("开发中");
                    break;
            }
        }
        // Every route built above gets the menu name, passed through StringUtils.nullToEmpty,
        // under AppConstants.extraTitleKey and then navigates with mContext. Paths that post
        // events, hand off to openBabyFunction or openSchoolBus, or only log end with route null
        // and skip this step.
        if (route != null) {
            route.putString(AppConstants.extraTitleKey, StringUtils.nullToEmpty(menuBean.getName()));
            route.navigate(mContext);
        }
    }
}
