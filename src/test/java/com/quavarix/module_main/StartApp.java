package com.quavarix.module_main;

import android.app.Activity;
import android.content.Intent;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_main.activity.SplashActivity;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app under Robolectric, its host, from the launcher screen (SplashActivity), follows every screen the
 * app opens, then prints the screen reached with its text and saves a picture of it as target/start-screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * As a returning user, add -Dstart.account=10000001 -Dstart.password=123456 (a seed account): that login is
 * stored first, as the app stores a login, so the start signs in again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        if (System.getProperty("start.account") != null) {
            UserSeed.signIn(System.getProperty("start.account"), System.getProperty("start.password"));
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("START " + screen.getClass().getName());
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            System.out.println("  -> " + next.getComponent().getClassName());
            try {
                screen = AppHost.open(next);
            } catch (ClassNotFoundException e) {
                System.out.println("     (not in the build yet)");
                break;
            }
        }
        System.out.println("SCREEN " + screen.getClass().getName() + (screen.isFinishing() ? " (finished)" : ""));
        for (String text : AppHost.visibleText(screen)) {
            System.out.println("  | " + text);
        }
        File picture = new File("target/start-screen.png");
        AppHost.screenshot(screen, picture);
        System.out.println("PICTURE " + picture.getAbsolutePath());
    }
}
