/*
 * Hosts the five-tab main screen: five fragments declared in the act_mainpager layout are switched
 * by five NavigationButtons, and selectTab keeps exactly one fragment shown and one button
 * selected at the same index. onCreate builds the views and, when an OAuth token is stored, asks
 * VersionApi for the latest version. That response comes back through the DataCallback onSuccess,
 * which may open an update dialog. onResume refreshes the cart badge from preferences, initView
 * registers two broadcast receivers, and two back presses within 2000 ms exit the app.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.framwork.http.DataCallback;
import com.base.framwork.data.prefs.PreferenceStore;
import com.base.platform.android.application.BaseApplication;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.application.HuTaoApplication;
import com.pelverio.hutao.android.broadcast.MyCounpReceive;
import com.pelverio.hutao.android.ui.activity.user.LoginActivity;
import com.pelverio.hutao.android.ui.fragment.ShoppingCartFragment;
import com.pelverio.hutao.android.ui.views.widget.NavigationButton;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.api.LetterRequest;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.api.VersionApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.VersonModel;
import com.pelverio.hutao.utiils.android.AppVersionUtil;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

public class MainPagerActivity extends AppCompatActivity implements DataCallback {

    /**
     * Indexed 0..4 in the order home, mytravel, message, shoppingcart, myhutao; fragments[i] pairs
     * with navButtons[i].
     */
    private Fragment[] fragments;
    private NavigationButton[] navButtons;
    private RelativeLayout guideLayout;

    /**
     * Created and registered in registerPushReceiver; it opens the notification screen for push
     * broadcasts.
     */
    PushNotificationReceiver pushReceiver;

    /**
     * True between a first back press and ExitResetTask firing 2000 ms later; while it is true,
     * the next back press exits.
     */
    boolean backPressed = false;
    /**
     * Static, so one value is shared by every instance; ExitResetTask sets it to true.
     */
    static Boolean exitTipShown = false;
    /**
     * One Timer serves every back press; each press schedules a fresh task on it.
     */
    Timer exitTimer = new Timer();
    TimerTask exitTask = new ExitResetTask(this);

    @Override
    public void onRequestStart() {

    }

    /**
     * Called by the tab listeners and onNewIntent; index must be 0..4, or the array access throws.
     */
    public void selectTab(int index) {

        showFragment(index);

    }


    @Override
    public void onFailure(Exception ex) {

    }

    /**
     * Hides all five fragments and shows the chosen one in a single transaction, then clears every
     * button's selection and marks the matching one. Example: index 2 shows fragment_message and
     * selects nav_btn_message.
     */
    private void showFragment(int index) {

        getSupportFragmentManager().beginTransaction().hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]).hide(fragments[4]).show(fragments[index]).commit();

        navButtons[0].setSelectedButton(false);
        navButtons[1].setSelectedButton(false);
        navButtons[2].setSelectedButton(false);
        navButtons[3].setSelectedButton(false);
        navButtons[4].setSelectedButton(false);
        navButtons[index].setSelectedButton(true);

        // The cart tab reloads its contents each time it is shown; the cast needs
        // fragment_shoppingcart to be a ShoppingCartFragment.
        if (index == 3) {
            ((ShoppingCartFragment) fragments[3]).refreshCart();
        }

    }

    /**
     * Looks up the five buttons, so it needs setContentView first. Each button gets a title, its
     * own index, selected and unselected images, and a listener that calls selectTab with that
     * same index.
     */
    private void initNavButtons() {
        navButtons = new NavigationButton[5];
        navButtons[0] = (NavigationButton) findViewById(R.id.nav_btn_home);
        navButtons[1] = (NavigationButton) findViewById(R.id.nav_btn_mytravel);
        navButtons[2] = (NavigationButton) findViewById(R.id.nav_btn_message);
        navButtons[3] = (NavigationButton) findViewById(R.id.nav_btn_shopping);
        navButtons[4] = (NavigationButton) findViewById(R.id.nav_btn_person);

        navButtons[0].setTitle(getString(R.string.home));
        navButtons[0].setIndex(0);
        navButtons[0].setSelectedImage(getResources().getDrawable(R.drawable.nav_btn_bg_home));
        navButtons[0].setUnselectedImage(getResources().getDrawable(R.drawable.nav_btn_bg));
        navButtons[0].setOnClickListener(new MainPagerTab0ClickListener(this));

        navButtons[1].setTitle(getString(R.string.mytravel));
        navButtons[1].setIndex(1);
        navButtons[1].setSelectedImage(getResources().getDrawable(R.drawable.nav_btn_bg_mytravel));
        navButtons[1].setUnselectedImage(getResources().getDrawable(R.drawable.nav_btn_bg_mytravel_n));
        navButtons[1].setOnClickListener(new MainPagerTab1ClickListener(this));

        navButtons[2].setTitle(getString(R.string.message));
        navButtons[2].setIndex(2);
        navButtons[2].setSelectedImage(getResources().getDrawable(R.drawable.nav_btn_bg_message));
        navButtons[2].setUnselectedImage(getResources().getDrawable(R.drawable.nav_btn_bg_message_n));
        navButtons[2].setOnClickListener(new MainPagerTab2ClickListener(this));

        navButtons[3].setTitle(getString(R.string.shopping_travel));
        navButtons[3].setIndex(3);
        navButtons[3].setSelectedImage(getResources().getDrawable(R.drawable.nav_btn_bg_shopping));
        navButtons[3].setUnselectedImage(getResources().getDrawable(R.drawable.nav_btn_bg_shopping_n));
        navButtons[3].setOnClickListener(new MainPagerTab3ClickListener(this));

        navButtons[4].setTitle(getString(R.string.myhutao));
        navButtons[4].setIndex(4);
        navButtons[4].setSelectedImage(getResources().getDrawable(R.drawable.nav_btn_bg_myhutao));
        navButtons[4].setUnselectedImage(getResources().getDrawable(R.drawable.nav_btn_bg_myhutao_n));
        navButtons[4].setOnClickListener(new MainPagerTab4ClickListener(this));
    }

    /**
     * The fragments are declared in the layout and fetched by id, so this also needs
     * setContentView first and must run before any selectTab call.
     */
    private void initFragments() {

        fragments = new Fragment[5];
        fragments[0] = getSupportFragmentManager().findFragmentById(R.id.fragment_home);
        fragments[1] = getSupportFragmentManager().findFragmentById(R.id.fragment_mytravels);
        fragments[2] = getSupportFragmentManager().findFragmentById(R.id.fragment_message);
        fragments[3] = getSupportFragmentManager().findFragmentById(R.id.fragment_shoppingcart);
        fragments[4] = getSupportFragmentManager().findFragmentById(R.id.fragment_myhutao);

    }

    /**
     * Only the action below is received; the receiver acts only when the broadcast carries a
     * pushOpenModel extra.
     */
    private void registerPushReceiver() {

        pushReceiver = new PushNotificationReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pelverio.hutao.notification.receiver");
        registerReceiver(pushReceiver, filter);

    }

    /**
     * Sets or hides the count on navButtons[3], the shopping tab. "5" shows 5, while "0" and blank
     * values hide it. A value that is not a decimal integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    public void showUnreadBadge(String unreadSum) {

        if (!StringUtils.isBlank(unreadSum) && !unreadSum.equals("0") && unreadSum.length() > 0) {

            navButtons[3].setUnReadMessageNumber(Integer.valueOf(unreadSum));

        } else {

            navButtons[3].hideUnreadNumber();

        }

    }

    public NavigationButton[] getNavButtons() {

        return navButtons;

    }

    @Override
    public void onFinish() {

    }

    /**
     * Order matters: layout, then buttons and fragments, then selectTab(0) so the home tab starts
     * shown, then the guide check. The first receiver is given navButtons[4], the myhutao tab, and
     * listens for the com.pelverio.hutao action.
     */
    protected void initView() {

        setContentView(R.layout.act_mainpager);

        initNavButtons();
        initFragments();

        selectTab(0);
        updateGuideVisibility();

        IntentFilter myfilter = new IntentFilter();
        myfilter.addAction("com.pelverio.hutao");
        MyCounpReceive receiver = new MyCounpReceive(navButtons[4]);
        registerReceiver(receiver, myfilter);

        registerPushReceiver();
    }

    /**
     * Depends on guideLayout, which is assigned only in updateGuideVisibility.
     */
    public void closeguid(View v) {

        guideLayout.setVisibility(View.GONE);

    }

    /**
     * Looks up rb_guide and keeps it for closeguid and nowzhuce; the guide stays visible only
     * while no OAuth token is stored.
     */
    public void updateGuideVisibility() {

        guideLayout = (RelativeLayout) findViewById(R.id.rb_guide);
        String authToken = UserPrefs.getInstance().getOauthToken();
        if (!StringUtils.isBlank(authToken)) {
            guideLayout.setVisibility(View.GONE);

        } else {
            guideLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Skips the check when the OAuth token is blank; otherwise the result arrives in onSuccess
     * with the HttpConfig.checkVersion request id.
     */
    protected void checkVersionUpdate() {

        String authToken = UserPrefs.getInstance().getOauthToken();

        if (!StringUtils.isBlank(authToken)) {
            VersionApi.getInstance().check(this);
        }

    }

    /**
     * Opens LoginActivity and hides the guide at once, without waiting for a login result.
     */
    public void nowzhuce(View v) {

        Intent intent1 = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent1);
        guideLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The activity is handed to BaseApplication before its views are built.
        BaseApplication.getInstance().addActivity(this);

        initView();
        checkVersionUpdate();

    }

    /**
     * The first back press shows twice_click_to_exit and arms the 2000 ms reset. A second press
     * before the reset fires calls exitApp, finishes the activity and ends the process. Returns
     * false for every key, reporting the event as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        /*再按一次返回键退出应用*/
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!backPressed) {

                backPressed = true;
                ToastUtils.showResource(R.string.twice_click_to_exit);

                // A TimerTask can be scheduled only once, so each press creates a new
                // ExitResetTask instead of rescheduling the old one.
                exitTask = new ExitResetTask(this);
                exitTimer.schedule(exitTask, 2000);

            } else {
                HuTaoApplication.getInstance().exitApp();
                finish();
                System.exit(0);
            }
        }

        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        // The caller picks the tab with the int extra indicator; without it the home tab, index 0,
        // is shown. setIntent above keeps getIntent in step with this intent.
        int index = intent.getIntExtra("indicator", 0);
        selectTab(index);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Passes this activity in as the callback; onSuccess acts only on checkVersion responses.
        LetterRequest.getInstance().loadLetterCount(this);

        /*读取保存的购物车数量*/
        String unReadShoppingCar = PreferenceStore.getInstance().getString("unReadShoppingCar");

        // The saved unReadShoppingCar string is read again on every resume, so the badge follows
        // whatever was stored last.
        showUnreadBadge(unReadShoppingCar);

    }


    @Override
    public void onSuccess(Serializable entity, int requestId, boolean isCacheData, Object cacheKey) {

        /*检查版本升级*/
        if (requestId == HttpConfig.checkVersion.getType()) {

            VersonModel dto = (VersonModel) entity;

            // The dialog opens only when AppVersionUtil reports the server's app version as newer.
            // Its negative button's listener does nothing, and its positive one starts
            // UpdateService.
            if (AppVersionUtil.isNewerVersion(dto.getAppVersion())) {

                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_updata_layout, null);
                ActionSheetDialog2 versionUpdateDialog = new ActionSheetDialog2(this).build()
                        .addView(contentView)
                        .setNegativeButton("暂不更新", new UpdateCancelListener(this))
                        .setPositiveButton("下载新版", new UpdateStartListener(this));

                versionUpdateDialog.show();
            }

        }

    }

}
