package com.dalderen.app;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import schoolserver.SchoolServer;

/**
 * Starts the program under Robolectric: {@code mvn -B test -Dtest=LaunchApp}. Starts the stand-in school
 * server, points the app at it, builds the launcher Activity through the real Application and manifest,
 * prints the screen's text and writes target/screens/*.png.
 * Properties: -Daccount=teacher|parent logs in through the login screen; -Droute=zxjy://... opens a
 * Compose route after that; -Dpath=/yyt_teacher/... opens a Router path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Rule public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    @Test
    public void start() throws Exception {
        SchoolServer server = AppRunner.startServer();
        try {
            Context app = ApplicationProvider.getApplicationContext();
            Activity main = AppRunner.launch(app);
            AppRunner.show(main, compose, "start");
            String account = System.getProperty("account", "");
            if (!account.isEmpty()) {
                AppRunner.logIn(compose, account);
                AppRunner.show(main, compose, "login-" + account);
            }
            String route = System.getProperty("route", "");
            if (!route.isEmpty()) {
                AppRunner.openRoute(route);
                AppRunner.show(main, compose, "route");
            }
            String path = System.getProperty("path", "");
            if (!path.isEmpty()) {
                Activity opened = AppRunner.openPath(main, path);
                AppRunner.show(opened == null ? main : opened, compose, "path");
            }
        } finally {
            server.stop();
        }
    }
}
