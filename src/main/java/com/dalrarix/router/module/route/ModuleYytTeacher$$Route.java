/*
 * Hands five lazy loaders, keyed "notification", "sentiment", "yyt_teacher", "visitorsManager" and
 * "judgecode", to the map returned by RouteStore.getRoutes(). Once a loader's load() is called, it
 * runs a static loadXRoutes helper, which calls the instance's registerXRoutes method. That method
 * builds the paths starting with the key and binds each to an Activity class. The "yyt_teacher"
 * loader carries 19 routes, and each other loader carries one or two.
 */
package com.dalrarix.router.module.route;

import com.dalderen.teacher.ui.login.judgecode.CodeCheckActivity;
import com.dalderen.teacher.ui.main.function.approval.ApprovalActivity;
import com.dalderen.teacher.ui.main.function.ixvabex.BabyClassActivity;
import com.dalderen.teacher.ui.main.function.bills.BillsListActivity;
import com.dalderen.teacher.ui.main.function.faceid.FaceIDActivity;
import com.dalderen.teacher.ui.main.function.healthManage.HealthStudentActivity;
import com.dalderen.teacher.ui.main.function.homework.HomeWorkActivity;
import com.dalderen.teacher.ui.main.function.intogarden.IntoGardenActivity;
import com.dalderen.teacher.ui.main.function.linkman.LinkmanActivity;
import com.dalderen.teacher.ui.main.function.message.VisitorsMsgActivity;
import com.dalderen.teacher.ui.main.function.moneynotice.MoneyDetailListActivity;
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationActivity;
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationDetalActivity;
import com.dalderen.teacher.ui.main.function.salarysheet.SalarySheetActivity;
import com.dalderen.teacher.ui.main.function.schoolSafety.babyHarm.BabyHarmActivity;
import com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager.VisitorsManagerActivity;
import com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager.VisitorsManagerDetailsActivity;
import com.dalderen.teacher.ui.main.function.schoolrecipe.SchoolRecipeActivity;
import com.dalderen.teacher.ui.main.function.sentiment.SentimentMonitoringActivity;
import com.dalderen.teacher.ui.main.function.stauisuics.StatisticsActivity;
import com.dalderen.teacher.ui.main.function.tissue.TissueIndexActivity;
import com.dalderen.teacher.ui.main.index.MenuSetUpActivity;
import com.dalderen.teacher.ui.main.index.work.schedule.ScheduleIndexActivity;
import com.dalderen.teacher.ui.main.user.about.AboutUsActivity;

import app.task.Router;

import java.util.Map;

import template.RouteRoot;
import template.RouteLoader;
import store.RouteStore;

/**
 * Registers this module's routes lazily, one loader per first path segment.
 */
public class ModuleYytTeacher$$Route implements RouteRoot {

    /**
     * Each static helper here is called from the matching anonymous loader in registerLoaders and
     * forwards to one instance method of the given root.
     */
    public static void loadJudgecodeRoutes(ModuleYytTeacher$$Route root) {
        root.registerJudgecodeRoutes();
    }

    public static void loadNotificationRoutes(ModuleYytTeacher$$Route root) {
        root.registerNotificationRoutes();
    }

    public static void loadSentimentRoutes(ModuleYytTeacher$$Route root) {
        root.registerSentimentRoutes();
    }

    public static void loadVisitorsManagerRoutes(ModuleYytTeacher$$Route root) {
        root.registerVisitorsManagerRoutes();
    }

    public static void loadYytTeacherRoutes(ModuleYytTeacher$$Route root) {
        root.registerYytTeacherRoutes();
    }


    public final void registerJudgecodeRoutes() {
        Router.getInstance().build("/judgecode/CodeCheckActivity")
                .target(CodeCheckActivity.class);

    }

    /**
     * Only the detail screen sits under "/notification/". MsgNotificationActivity is registered
     * under "/yyt_teacher/function/", so the list and detail screens are built through different
     * keys.
     */
    public final void registerNotificationRoutes() {
        Router.getInstance().build("/notification/MsgNotificationDetalActivity")
                .target(MsgNotificationDetalActivity.class);

    }

    public final void registerSentimentRoutes() {
        Router.getInstance().build("/sentiment/SentimentMonitoringActivity")
                .target(SentimentMonitoringActivity.class);

    }

    /**
     * Both visitor-management screens share the "visitorsManager" key. As a String map key it is
     * case-sensitive, so "visitorsmanager" would be a different key.
     */
    public final void registerVisitorsManagerRoutes() {
        Router.getInstance().build("/visitorsManager/VisitorsManagerActivity")
                .target(VisitorsManagerActivity.class);

        Router.getInstance().build("/visitorsManager/VisitorsManagerDetailsActivity")
                .target(VisitorsManagerDetailsActivity.class);

    }

    /**
     * Builds all 19 paths whose first segment is "yyt_teacher", each under the "function" second
     * segment.
     */
    public final void registerYytTeacherRoutes() {
        Router.getInstance().build("/yyt_teacher/function/AboutUsActivity")
                .target(AboutUsActivity.class);

        Router.getInstance().build("/yyt_teacher/function/ApprovalActivity")
                .target(ApprovalActivity.class);

        Router.getInstance().build("/yyt_teacher/function/BabyClassActivity")
                .target(BabyClassActivity.class);

        Router.getInstance().build("/yyt_teacher/function/BabyHarmActivity")
                .target(BabyHarmActivity.class);

        Router.getInstance().build("/yyt_teacher/function/FaceIDActivity")
                .target(FaceIDActivity.class);

        Router.getInstance().build("/yyt_teacher/function/HealthStudentActivity")
                .target(HealthStudentActivity.class);

        Router.getInstance().build("/yyt_teacher/function/HomeWorkActivity")
                .target(HomeWorkActivity.class);

        Router.getInstance().build("/yyt_teacher/function/IntoGardenActivity")
                .target(IntoGardenActivity.class);

        Router.getInstance().build("/yyt_teacher/function/LeaderSchoolActivity")
                .target(BillsListActivity.class);

        Router.getInstance().build("/yyt_teacher/function/LinkmanActivity")
                .target(LinkmanActivity.class);

        Router.getInstance().build("/yyt_teacher/function/MenuSetUpActivity")
                .target(MenuSetUpActivity.class);

        Router.getInstance().build("/yyt_teacher/function/MoneyDetailListActivity")
                .target(MoneyDetailListActivity.class);

        Router.getInstance().build("/yyt_teacher/function/MsgNotificationActivity")
                .target(MsgNotificationActivity.class);

        Router.getInstance().build("/yyt_teacher/function/SalarySheetActivity")
                .target(SalarySheetActivity.class);

        // This is the only route in this class with parameters. startTime and endTime are each
        // declared with param(), which takes a single name, unlike the two-name paramAs form.
        Router.getInstance().build("/yyt_teacher/function/ScheduleIndexActivity")
                .param("startTime")
                .param("endTime")
                .target(ScheduleIndexActivity.class);

        Router.getInstance().build("/yyt_teacher/function/SchoolRecipeActivity")
                .target(SchoolRecipeActivity.class);

        Router.getInstance().build("/yyt_teacher/function/StatisticsActivity")
                .target(StatisticsActivity.class);

        // This route is bound to the TissueIndexActivity imported from the teacher package and
        // declares no parameters. The same simple name in ModuleQltbus refers to a different class
        // and is registered with "title" and "type".
        Router.getInstance().build("/yyt_teacher/function/TissueIndexActivity")
                .target(TissueIndexActivity.class);

        Router.getInstance().build("/yyt_teacher/function/VisitorsMsgActivity")
                .target(VisitorsMsgActivity.class);

    }

    /**
     * put replaces any loader already stored under the same key. The five keys here are distinct,
     * so the order of the puts has no effect on the map.
     */
    private void registerLoaders(Map<String, RouteLoader> routes) {
        routes.put("notification", new RouteLoader() {
            @Override
            public void load() {
                loadNotificationRoutes(ModuleYytTeacher$$Route.this);
            }
        });
        routes.put("sentiment", new RouteLoader() {
            @Override
            public void load() {
                loadSentimentRoutes(ModuleYytTeacher$$Route.this);
            }
        });
        // "yyt_teacher" and the "teacher" key used by ModuleYytPublic are separate map entries, so
        // neither overwrites the other.
        routes.put("yyt_teacher", new RouteLoader() {
            @Override
            public void load() {
                loadYytTeacherRoutes(ModuleYytTeacher$$Route.this);
            }
        });
        routes.put("visitorsManager", new RouteLoader() {
            @Override
            public void load() {
                loadVisitorsManagerRoutes(ModuleYytTeacher$$Route.this);
            }
        });
        routes.put("judgecode", new RouteLoader() {
            @Override
            public void load() {
                loadJudgecodeRoutes(ModuleYytTeacher$$Route.this);
            }
        });
    }

    /**
     * A repeated call puts five new loader objects under the same keys, replacing the earlier
     * ones.
     */
    @Override
    public void load() {
        registerLoaders(RouteStore.getRoutes());
    }
}
