/*
 * Registers lazy loaders for five first path segments, "yyt_public", "teacher", "webs", "email"
 * and "refund", in the map returned by RouteStore.getRoutes(). Calling a loader's load() runs a
 * static loadXRoutes helper, which forwards to the instance's registerXRoutes method. That method
 * builds every path under the segment and binds it to an Activity class. The "yyt_public" loader
 * builds 27 paths at once, while each of the others builds one or three. load() must be called
 * before the map holds any of these loaders.
 */
package com.dalrarix.router.module.route;

import com.demo.module_yyt_public.bills.BillOlderDetailsActivity;
import com.demo.module_yyt_public.bills.BillOlderListActivity;
import com.demo.module_yyt_public.bills.BillsIndexActivity;
import com.demo.module_yyt_public.circle.CommunityActivity;
import com.demo.module_yyt_public.circle.myschoolcircle.MySchoolCircleActivity;
import com.demo.module_yyt_public.circle.myschoolcircle.MySchoolCircleDetailsActivity;
import com.demo.module_yyt_public.email.EmailActivity;
import com.demo.module_yyt_public.alvelor.AlveLorListActivity;
import com.demo.module_yyt_public.quaredor.QuareDorIndexActivity;
import com.demo.module_yyt_public.gardenschedule.ClassFromActivity;
import com.demo.module_yyt_public.leaderschool.LeaderSchoolActivity;
import com.demo.module_yyt_public.login.RegisterActivity;
import com.demo.module_yyt_public.medicine.MedicineDetailsActivity;
import com.demo.module_yyt_public.medicine.MedicineManagerListActivity;
import com.demo.module_yyt_public.medicine.MedicineManagerTeacherActivity;
import com.demo.module_yyt_public.memo.MemoListActivity;
import com.demo.module_yyt_public.melsabex.MelsaBexFamilyActivity;
import com.demo.module_yyt_public.melsabex.MelsaBexTeacherActivity;
import com.demo.module_yyt_public.netdisc.NewWorkDiskIndexActivity;
import com.demo.module_yyt_public.refund.ClassRefundListActivity;
import com.demo.module_yyt_public.refund.ClassRefundListDetailsActivity;
import com.demo.module_yyt_public.refund.RefundTeacherListActivity;
import com.demo.module_yyt_public.resource.ResourceActivity;
import com.demo.module_yyt_public.semester.EvaluateIndexActivity;
import com.demo.module_yyt_public.semester.SemesterActivity;
import com.demo.module_yyt_public.small.news.SmallWebActivity;
import com.demo.module_yyt_public.studentperformance.PerformanceDetailsActivity;
import com.demo.module_yyt_public.studentperformance.StudentPerformanceClassListActivity;
import com.demo.module_yyt_public.test.QRActivity;
import com.demo.module_yyt_public.web.DownFileX5Activity;
import com.demo.module_yyt_public.web.PhotoWebActivity;
import com.demo.module_yyt_public.web.WebViewShowActivity;
import com.demo.module_yyt_public.web.X5WebActivity;

import app.task.Router;

import java.util.Map;

import template.RouteRoot;
import template.RouteLoader;
import store.RouteStore;

/**
 * Registers this module's routes lazily, one loader per first path segment.
 */
public class ModuleYytPublic$$Route implements RouteRoot {

    /**
     * Each static helper here is called from the matching anonymous loader in registerLoaders and
     * forwards to one instance method of the root it is given.
     */
    public static void loadEmailRoutes(ModuleYytPublic$$Route root) {
        root.registerEmailRoutes();
    }

    public static void loadRefundRoutes(ModuleYytPublic$$Route root) {
        root.registerRefundRoutes();
    }

    public static void loadTeacherRoutes(ModuleYytPublic$$Route root) {
        root.registerTeacherRoutes();
    }

    public static void loadWebsRoutes(ModuleYytPublic$$Route root) {
        root.registerWebsRoutes();
    }

    public static void loadYytPublicRoutes(ModuleYytPublic$$Route root) {
        root.registerYytPublicRoutes();
    }


    public final void registerEmailRoutes() {
        Router.getInstance().build("/email/function/EmailActivity")
                .target(EmailActivity.class);

    }

    /**
     * Only the details screen sits under "/refund/". ClassRefundListActivity and
     * RefundTeacherListActivity are registered under "/yyt_public/function/", so they are built by
     * the "yyt_public" loader, not this one.
     */
    public final void registerRefundRoutes() {
        Router.getInstance().build("/refund/ClassRefundListDetailsActivity")
                .target(ClassRefundListDetailsActivity.class);

    }

    /**
     * The "teacher" key is a different map key from "yyt_teacher", so building this route does not
     * build that key's paths, nor the reverse.
     */
    public final void registerTeacherRoutes() {
        Router.getInstance().build("/teacher/RegisterActivity")
                .target(RegisterActivity.class);

    }

    /**
     * All three "webs" paths share the "acts" second segment, and invoking the "webs" loader
     * builds the three together.
     */
    public final void registerWebsRoutes() {
        Router.getInstance().build("/webs/acts/PhotoWebActivity")
                .target(PhotoWebActivity.class);

        Router.getInstance().build("/webs/acts/WebViewShowActivity")
                .target(WebViewShowActivity.class);

        Router.getInstance().build("/webs/acts/X5WebActivity")
                .target(X5WebActivity.class);

    }

    /**
     * Builds every path whose first segment is "yyt_public", including those nested under "test"
     * and "resource", because the loader key covers only the first segment.
     */
    public final void registerYytPublicRoutes() {
        // This path is registered exactly as written, with an empty segment between "function" and
        // the Activity name. Its first segment is still "yyt_public", so the same loader builds
        // it.
        Router.getInstance().build("/yyt_public/function//MySchoolCircleActivity")
                .target(MySchoolCircleActivity.class);

        Router.getInstance().build("/yyt_public/function//MySchoolCircleDetailsActivity")
                .target(MySchoolCircleDetailsActivity.class);

        Router.getInstance().build("/yyt_public/function/BillOlderDetailsActivity")
                .target(BillOlderDetailsActivity.class);

        Router.getInstance().build("/yyt_public/function/BillOlderListActivity")
                .target(BillOlderListActivity.class);

        Router.getInstance().build("/yyt_public/function/BillsIndexActivity")
                .target(BillsIndexActivity.class);

        Router.getInstance().build("/yyt_public/function/ClassFromActivity")
                .target(ClassFromActivity.class);

        Router.getInstance().build("/yyt_public/function/ClassRefundListActivity")
                .target(ClassRefundListActivity.class);

        // This is the only route in this module that declares parameters: the extras "url" and "type"
        // fill the Activity's fields url and fileExt.
        Router.getInstance().build("/yyt_public/function/DownFileX5Activity")
                .paramAs("url", "url", false)
                .paramAs("fileExt", "type", false)
                .target(DownFileX5Activity.class);

        Router.getInstance().build("/yyt_public/function/AlveLorListActivity")
                .target(AlveLorListActivity.class);

        Router.getInstance().build("/yyt_public/function/EvaluateIndexActivity")
                .target(EvaluateIndexActivity.class);

        Router.getInstance().build("/yyt_public/function/QuareDorIndexActivity")
                .target(QuareDorIndexActivity.class);

        Router.getInstance().build("/yyt_public/function/LeaderSchoolActivity")
                .target(LeaderSchoolActivity.class);

        Router.getInstance().build("/yyt_public/function/MedicineDetailsActivity")
                .target(MedicineDetailsActivity.class);

        Router.getInstance().build("/yyt_public/function/MedicineManagerListActivity")
                .target(MedicineManagerListActivity.class);

        Router.getInstance().build("/yyt_public/function/MedicineManagerTeacherActivity")
                .target(MedicineManagerTeacherActivity.class);

        Router.getInstance().build("/yyt_public/function/MemoListActivity")
                .target(MemoListActivity.class);

        Router.getInstance().build("/yyt_public/function/MelsaBexFamilyActivity")
                .target(MelsaBexFamilyActivity.class);

        Router.getInstance().build("/yyt_public/function/MelsaBexTeacherActivity")
                .target(MelsaBexTeacherActivity.class);

        Router.getInstance().build("/yyt_public/function/NewWorkDiskIndexActivity")
                .target(NewWorkDiskIndexActivity.class);

        Router.getInstance().build("/yyt_public/function/PerformanceDetailsActivity")
                .target(PerformanceDetailsActivity.class);

        Router.getInstance().build("/yyt_public/function/RefundTeacherListActivity")
                .target(RefundTeacherListActivity.class);

        Router.getInstance().build("/yyt_public/function/SemesterActivity")
                .target(SemesterActivity.class);

        Router.getInstance().build("/yyt_public/function/SmallWebActivity")
                .target(SmallWebActivity.class);

        Router.getInstance().build("/yyt_public/function/StudentPerformanceClassListActivity")
                .target(StudentPerformanceClassListActivity.class);

        // Path segments here do not follow the package layout. "test" prefixes CommunityActivity,
        // which comes from the circle package, and QRActivity alike.
        Router.getInstance().build("/yyt_public/function/test/CommunityActivity")
                .target(CommunityActivity.class);

        Router.getInstance().build("/yyt_public/function/test/QRActivity")
                .target(QRActivity.class);

        // This is the only route in this method outside "function", yet it still belongs to the
        // "yyt_public" key and is built with the other 26.
        Router.getInstance().build("/yyt_public/resource/ResourceActivity")
                .target(ResourceActivity.class);

    }

    /**
     * put replaces any loader already stored under the same key. The five keys here are distinct,
     * so their order has no effect. Because this method is private, load() is the only way this
     * class fills the map.
     */
    private void registerLoaders(Map<String, RouteLoader> routes) {
        routes.put("yyt_public", new RouteLoader() {
            @Override
            public void load() {
                // ModuleYytPublic$$Route.this hands the enclosing root to the static helper, whose
                // parameter type is this class, not RouteLoader.
                loadYytPublicRoutes(ModuleYytPublic$$Route.this);
            }
        });
        routes.put("teacher", new RouteLoader() {
            @Override
            public void load() {
                loadTeacherRoutes(ModuleYytPublic$$Route.this);
            }
        });
        routes.put("webs", new RouteLoader() {
            @Override
            public void load() {
                loadWebsRoutes(ModuleYytPublic$$Route.this);
            }
        });
        routes.put("email", new RouteLoader() {
            @Override
            public void load() {
                loadEmailRoutes(ModuleYytPublic$$Route.this);
            }
        });
        routes.put("refund", new RouteLoader() {
            @Override
            public void load() {
                loadRefundRoutes(ModuleYytPublic$$Route.this);
            }
        });
    }

    /**
     * A repeated call creates five new loaders and puts them under the same keys, replacing the
     * earlier ones.
     */
    @Override
    public void load() {
        registerLoaders(RouteStore.getRoutes());
    }
}
