/*
 * Fills the route-loader map with five loaders, keyed "bus", "buss", "but", "other" and
 * "uisalary", without building any path itself. When a loader's load() runs, it calls a static
 * loadXRoutes helper with this instance, and that helper calls the matching registerXRoutes
 * method. That method builds each path whose first segment equals the key and binds it to an
 * Activity class. load() has to run first, since this class builds none of a key's paths until
 * that key's loader is invoked.
 */
package com.dalrarix.router.module.route;

import com.dalderen.qltbus.ui.DialogWringActivity;
import com.dalderen.qltbus.ui.card.apply.apply.ApprovalCardActivity;
import com.dalderen.qltbus.ui.card.apply.apply.ApprovalReturnCardActivity;
import com.dalderen.qltbus.ui.index.SchoolBusIndexActivity;
import com.dalderen.qltbus.ui.other.Batchcollection.FaceBatchCollectionActivity;
import com.dalderen.qltbus.ui.other.bills.BillsListActivity;
import com.dalderen.qltbus.ui.other.face.FaceGatherActivity;
import com.dalderen.qltbus.ui.other.face.FaceShowDetailsActivity;
import com.dalderen.qltbus.ui.other.order.OrderListActivity;
import com.dalderen.qltbus.ui.parantBus.BusNumberPatentActivity;
import com.dalderen.qltbus.ui.salary.SalaryActivity;
import com.dalderen.qltbus.ui.salary.SalaryCalendarActivity;
import com.dalderen.qltbus.ui.salary.SalaryKjwActivity;
import com.dalderen.qltbus.ui.salary.SalaryYYtBabyCalendarActivity;
import com.dalderen.qltbus.ui.tissue.TissueIndexActivity;

import app.task.Router;

import java.util.Map;

import template.RouteRoot;
import template.RouteLoader;
import store.RouteStore;

/**
 * Registers this module's routes lazily, one loader per first path segment.
 */
public class ModuleQltbus$$Route implements RouteRoot {

    /**
     * Each static helper in this class is called from the matching anonymous loader in
     * registerLoaders and forwards to one instance method.
     */
    public static void loadBusRoutes(ModuleQltbus$$Route root) {
        root.registerBusRoutes();
    }

    public static void loadBussRoutes(ModuleQltbus$$Route root) {
        root.registerBussRoutes();
    }

    public static void loadButRoutes(ModuleQltbus$$Route root) {
        root.registerButRoutes();
    }

    public static void loadOtherRoutes(ModuleQltbus$$Route root) {
        root.registerOtherRoutes();
    }

    public static void loadUiSalaryRoutes(ModuleQltbus$$Route root) {
        root.registerUiSalaryRoutes();
    }


    /**
     * Builds the nine paths whose first segment is "bus", including deeper ones such as
     * "/bus/apply/..." and "/bus/index/...", because a loader key covers only the first segment.
     */
    public final void registerBusRoutes() {
        Router.getInstance().build("/bus/FaceBatchCollectionActivity")
                .target(FaceBatchCollectionActivity.class);

        Router.getInstance().build("/bus/SalaryCalendarActivity")
                .target(SalaryCalendarActivity.class);

        Router.getInstance().build("/bus/SalaryYYtBabyCalendarActivity")
                .target(SalaryYYtBabyCalendarActivity.class);

        // Declares one parameter, "title"; the TissueIndexActivity route below declares "title"
        // and "type", and no other route in this class declares any.
        Router.getInstance().build("/bus/apply/ApprovalCardActivity")
                .param("title")
                .target(ApprovalCardActivity.class);

        Router.getInstance().build("/bus/apply/ApprovalReturnCardActivity")
                .target(ApprovalReturnCardActivity.class);

        Router.getInstance().build("/bus/bills/BillsListActivity")
                .target(BillsListActivity.class);

        Router.getInstance().build("/bus/index/TissueIndexActivity")
                .param("title")
                .param("type")
                .target(TissueIndexActivity.class);

        Router.getInstance().build("/bus/order/OrderListActivity")
                .target(OrderListActivity.class);

        // The last path segment and the class name differ here: "BusNumberActivity" is bound to
        // BusNumberPatentActivity.
        Router.getInstance().build("/bus/parentHome/BusNumberActivity")
                .target(BusNumberPatentActivity.class);

    }

    /**
     * "buss" is a separate map key from "bus", so this route is built through the "buss" loader,
     * not when the "/bus/..." paths are built.
     */
    public final void registerBussRoutes() {
        Router.getInstance().build("/buss/DialogWringActivity")
                .target(DialogWringActivity.class);

    }

    public final void registerButRoutes() {
        Router.getInstance().build("/but/index/SchoolBusIndexActivity")
                .target(SchoolBusIndexActivity.class);

    }

    public final void registerOtherRoutes() {
        Router.getInstance().build("/other/face/FaceGatherActivity")
                .target(FaceGatherActivity.class);

        Router.getInstance().build("/other/face/FaceShowDetailsActivity")
                .target(FaceShowDetailsActivity.class);

    }

    public final void registerUiSalaryRoutes() {
        Router.getInstance().build("/uisalary/SalaryActivity")
                .target(SalaryActivity.class);

        Router.getInstance().build("/uisalary/SalaryKjwActivity")
                .target(SalaryKjwActivity.class);

    }

    /**
     * The five keys are distinct, so the order of the puts does not change the result; if the map
     * already holds one of these keys, put replaces that loader.
     */
    public final void registerLoaders(Map<String, RouteLoader> routes) {
        routes.put("but", new RouteLoader() {
            @Override
            public void load() {
                // ModuleQltbus$$Route.this passes the enclosing root, not the anonymous loader,
                // which is what the helper's parameter type requires.
                loadButRoutes(ModuleQltbus$$Route.this);
            }
        });
        routes.put("uisalary", new RouteLoader() {
            @Override
            public void load() {
                loadUiSalaryRoutes(ModuleQltbus$$Route.this);
            }
        });
        routes.put("bus", new RouteLoader() {
            @Override
            public void load() {
                loadBusRoutes(ModuleQltbus$$Route.this);
            }
        });
        routes.put("other", new RouteLoader() {
            @Override
            public void load() {
                loadOtherRoutes(ModuleQltbus$$Route.this);
            }
        });
        routes.put("buss", new RouteLoader() {
            @Override
            public void load() {
                loadBussRoutes(ModuleQltbus$$Route.this);
            }
        });
    }

    /**
     * A repeated call puts new loader objects under the same five keys, replacing the earlier
     * ones.
     */
    @Override
    public void load() {
        registerLoaders(RouteStore.getRoutes());
    }
}
