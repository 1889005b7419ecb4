package com.pelverio.hutao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.pelverio.hutao.android.ui.activity.other.LoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's host here: starts the backend replacement, then the app under Robolectric from its
 * launcher, LoadActivity, on to MainPagerActivity, and prints what the screen shows; demo starts
 * the plug-in's demo, PayDemo1, and prints its screen.
 * Run with: mvn -q test -Dtest=AppHost#run (or AppHost#demo) -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() {
        BackendServer server = BackendServer.start(BackendServer.DEFAULT_PORT);
        try {
            Activity main = start();
            System.out.println("== " + main.getClass().getSimpleName());
            print(main.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }

    @Test
    public void demo() {
        Activity demo = Robolectric.buildActivity(com.bellerio.paybank.PayDemo1.class).setup().get();
        System.out.println("== " + demo.getClass().getSimpleName());
        print(demo.getWindow().getDecorView(), "");
    }

    /** LoadActivity until its animation opens the next screen, then that screen with its replies. */
    public static Activity start() {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(load).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(classOf(next), next)
                .setup().get();
        settle();
        return main;
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets 3 s of the app's clock pass, and goes on while a request to the backend is under way, so
     * that the replies arrive and are shown.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        for (int i = 0; i < 30 || requestUnderWay() && System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a thread runs a loopj request now; each posts its reply to the main looper before it ends. */
    static boolean requestUnderWay() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("com.loopj.android.http.AsyncHttpRequest")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The visible text of the view tree, one line a view. */
    public static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + "[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + " ");
            }
        }
    }
}
