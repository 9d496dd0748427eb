/*
 * Puts four loaders, keyed "homework", "yyt_parent", "myapproval" and "family", into the map
 * returned by RouteStore.getRoutes(). When a loader's load() runs, a static loadXRoutes helper
 * forwards to a registerXRoutes method. That method builds each path starting with the key and
 * binds it to an Activity class. 13 of the 18 routes sit under "yyt_parent"; the other keys hold
 * three, one and one.
 */
package com.dalrarix.router.module.route;

import com.dalderen.family.ui.login.judgecode.CodeCheckActivity;
import com.dalderen.family.ui.login.register.RegisterActivity;
import com.dalderen.family.ui.main.index.approval.ApprovalActivity;
import com.dalderen.family.ui.main.index.approval.myapproval.FromMeApprovalActivity;
import com.dalderen.family.ui.main.index.approval.submitapproval.ApprovalVacateActivity;
import com.dalderen.family.ui.main.index.ixvabex.BabyReviewsListActivity;
import com.dalderen.family.ui.main.index.faceid.FaceIDActivity;
import com.dalderen.family.ui.main.index.homework.HomeWorkActivity;
import com.dalderen.family.ui.main.index.homework.HomeWorkDetailsActivity;
import com.dalderen.family.ui.main.index.linkman.LinkmanActivity;
import com.dalderen.family.ui.main.index.moneynotice.MoneyDetailListActivity;
import com.dalderen.family.ui.main.index.notification.MsgNotificationActivity;
import com.dalderen.family.ui.main.index.order.OrderListActivity;
import com.dalderen.family.ui.main.index.schoolrecipe.SchoolRecipeActivity;
import com.dalderen.family.ui.main.index.stauisuics.StatistisActivity;
import com.dalderen.family.ui.main.user.BindBabyActivity;
import com.dalderen.family.ui.main.user.invite.InviteFamilyActivity;
import com.dalderen.family.ui.main.user.invite.ShareFamilyActivity;

import app.task.Router;

import java.util.Map;

import template.RouteRoot;
import template.RouteLoader;
import store.RouteStore;

/**
 * Registers this module's routes lazily, one loader per first path segment.
 */
public class MoudleYytParent$$Route implements RouteRoot {

    /**
     * Each static helper here is called from the matching anonymous loader in registerLoaders and
     * forwards to one instance method of the given root.
     */
    public static void loadFamilyRoutes(MoudleYytParent$$Route root) {
        root.registerFamilyRoutes();
    }

    public static void loadHomeworkRoutes(MoudleYytParent$$Route root) {
        root.registerHomeworkRoutes();
    }

    public static void loadMyApprovalRoutes(MoudleYytParent$$Route root) {
        root.registerMyApprovalRoutes();
    }

    public static void loadYytParentRoutes(MoudleYytParent$$Route root) {
        root.registerYytParentRoutes();
    }


    /**
     * "/family/judgecode/CodeCheckActivity" has "family" as its first segment, so it is built by
     * the "family" loader, not by the "judgecode" key that ModuleYytTeacher registers.
     */
    public final void registerFamilyRoutes() {
        Router.getInstance().build("/family/judgecode/CodeCheckActivity")
                .target(CodeCheckActivity.class);

        Router.getInstance().build("/family/register/RegisterActivity")
                .target(RegisterActivity.class);

        Router.getInstance().build("/family/user/BindBabyActivity")
                .target(BindBabyActivity.class);

    }

    /**
     * HomeWorkDetailsActivity has its own "homework" key while HomeWorkActivity sits under
     * "yyt_parent", so the list and details routes are built by different loaders.
     */
    public final void registerHomeworkRoutes() {
        Router.getInstance().build("/homework/HomeWorkDetailsActivity")
                .target(HomeWorkDetailsActivity.class);

    }

    /**
     * This key, "myapproval", holds only FromMeApprovalActivity. ApprovalActivity and
     * ApprovalVacateActivity are built by the "yyt_parent" loader instead.
     */
    public final void registerMyApprovalRoutes() {
        Router.getInstance().build("/myapproval/FromMeApprovalActivity")
                .target(FromMeApprovalActivity.class);

    }

    public final void registerYytParentRoutes() {
        Router.getInstance().build("/yyt_parent/function/ApprovalActivity")
                .target(ApprovalActivity.class);

        Router.getInstance().build("/yyt_parent/function/ApprovalVacateActivity")
                .target(ApprovalVacateActivity.class);

        Router.getInstance().build("/yyt_parent/function/BabyReviewsListActivity")
                .target(BabyReviewsListActivity.class);

        Router.getInstance().build("/yyt_parent/function/FaceIDActivity")
                .target(FaceIDActivity.class);

        Router.getInstance().build("/yyt_parent/function/HomeWorkActivity")
                .target(HomeWorkActivity.class);

        Router.getInstance().build("/yyt_parent/function/InviteFamilyActivity")
                .target(InviteFamilyActivity.class);

        Router.getInstance().build("/yyt_parent/function/LinkmanActivity")
                .target(LinkmanActivity.class);

        Router.getInstance().build("/yyt_parent/function/MoneyDetailListActivity")
                .target(MoneyDetailListActivity.class);

        Router.getInstance().build("/yyt_parent/function/MsgNotificationActivity")
                .target(MsgNotificationActivity.class);

        Router.getInstance().build("/yyt_parent/function/OrderListActivity")
                .target(OrderListActivity.class);

        Router.getInstance().build("/yyt_parent/function/SchoolRecipeActivity")
                .target(SchoolRecipeActivity.class);

        Router.getInstance().build("/yyt_parent/function/ShareFamilyActivity")
                .target(ShareFamilyActivity.class);

        // The path's last segment reads "StatisticsActivity", while the class it is bound to is
        // StatistisActivity.
        Router.getInstance().build("/yyt_parent/function/StatisticsActivity")
                .target(StatistisActivity.class);

    }

    /**
     * put replaces any loader already stored under the same key. The four keys here are distinct,
     * so the order of the puts has no effect on the map.
     */
    private void registerLoaders(Map<String, RouteLoader> routes) {
        routes.put("homework", new RouteLoader() {
            @Override
            public void load() {
                loadHomeworkRoutes(MoudleYytParent$$Route.this);
            }
        });
        routes.put("yyt_parent", new RouteLoader() {
            @Override
            public void load() {
                loadYytParentRoutes(MoudleYytParent$$Route.this);
            }
        });
        routes.put("myapproval", new RouteLoader() {
            @Override
            public void load() {
                loadMyApprovalRoutes(MoudleYytParent$$Route.this);
            }
        });
        routes.put("family", new RouteLoader() {
            @Override
            public void load() {
                loadFamilyRoutes(MoudleYytParent$$Route.this);
            }
        });
    }

    /**
     * A repeated call puts four new loader objects under the same keys, replacing the earlier
     * ones.
     */
    @Override
    public void load() {
        registerLoaders(RouteStore.getRoutes());
    }
}
