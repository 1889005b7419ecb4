package com.pelverio.hutao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.base.framwork.http.DataCallback;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.UserLoginModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;

/** Runs the app under Robolectric against the backend replacement on the port its resources name. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Idles the main looper, where loopj delivers its replies, until the condition holds. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends a request through an api method and returns its Reply once the request has ended. */
    public static Reply send(java.util.function.Consumer<Reply> request) {
        Reply reply = new Reply();
        request.accept(reply);
        reply.await();
        return reply;
    }

    /** Starts the screen that from started last, as the system would, and lets its replies arrive. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        T started = (T) Robolectric.buildActivity(AppHost.classOf(intent), intent).setup().get();
        AppHost.settle();
        return started;
    }

    /**
     * The banner page whose picture URL ends in end, made current at index without scrolling. The
     * banner turns itself every 5 s from its own thread, so the page is looked for right after it is
     * made current, with no idling between.
     */
    public static android.view.View slide(android.support.v4.view.ViewPager slides, int index, String end) {
        android.view.View[] page = new android.view.View[1];
        idleUntil(() -> {
            slides.setCurrentItem(index, false);
            for (int i = 0; i < slides.getChildCount(); i++) {
                if (String.valueOf(slides.getChildAt(i).getTag(R.id.textDisplay)).endsWith(end)) {
                    page[0] = slides.getChildAt(i);
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Logs in with a password and keeps the token, as the login screen does. */
    public static UserLoginModel loginAs(String mobile, String password) {
        Reply login = new Reply();
        UserApi.getInstance().login(login, mobile, password, "");
        UserLoginModel model = login.await();
        if (!model.isResult()) {
            throw new AssertionError(model.getMsg());
        }
        keepLogin(model);
        return model;
    }

    /** Keeps the token of a login reply, as the login screen does. */
    public static void keepLogin(UserLoginModel login) {
        UserPrefs.getInstance().setUid(login.getUid());
        UserPrefs.getInstance().setOauthToken(login.getOauth_token());
        UserPrefs.getInstance().setOauthTokenSecret(login.getOauth_token_secret());
    }

    /** Whether the app told the pull layout that nothing more can be loaded. */
    public static boolean noMore(android.view.ViewGroup pull) {
        try {
            java.lang.reflect.Field f = pull.getClass().getSuperclass().getDeclaredField("noMoreItem");
            f.setAccessible(true);
            return f.getBoolean(pull);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a view tree shows, in tree order. */
    public static java.util.List<String> shownTexts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view.getVisibility() == android.view.View.VISIBLE) {
            if (view instanceof android.widget.TextView) {
                texts.add(((android.widget.TextView) view).getText().toString());
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(shownTexts(((android.view.ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** Answers the picker the activity started last with a gallery picture whose file is given. */
    public static void pickPicture(Activity activity, java.io.File file) {
        Gallery.path = file.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/1")));
    }

    /** The gallery behind pickPicture: every content://media Uri is the one picture. */
    public static class Gallery extends android.content.ContentProvider {
        static String path;

        public boolean onCreate() {
            return true;
        }

        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection,
                String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A DataCallback that keeps what reached it. */
    public static class Reply implements DataCallback {
        public Serializable data;
        public Object extra;
        public Exception failure;
        public boolean finished;

        public void onRequestStart() {
        }

        public void onFailure(Exception e) {
            failure = e;
        }

        public void onSuccess(Serializable obj, int allCount, boolean hasNext, Object extraResult) {
            data = obj;
            extra = extraResult;
        }

        public void onFinish() {
            finished = true;
        }

        /** Waits for the request to end and returns the model it parsed. */
        @SuppressWarnings("unchecked")
        public <T> T await() {
            idleUntil(() -> finished);
            return (T) data;
        }
    }
}
