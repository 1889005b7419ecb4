/*
 * Signs the user in by one of two routes, chosen by currentTab. Tab 0 sends phone, password and
 * the SMS sessionId through UserApi.quickLogin, and tab 1 sends phone and SMS code through
 * UserApi.login. Every server reply reaches onSuccess, which tells login, SMS and captcha
 * responses apart by HttpConfig action type. A successful login then starts a second login on
 * EMChatManager with the Huanxin credentials it carries. Third-party sign-in starts with
 * ShareHelper.authorize; handleMessage takes a Message carrying the authorized Platform and
 * forwards its user id to ThirdLoginApi. initData loads a captcha at start, and a failed SMS
 * request loads a fresh one.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.easemob.chat.EMChatManager;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.ClearEditText;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.SmsModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.model.ValidateImageModel;
import com.pelverio.hutao.api.CaptchaApi;
import com.pelverio.hutao.api.ThirdLoginApi;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.sharesdklib.auth.ShareHelper;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.android.BitmapUtil;
import com.pelverio.hutao.utiils.android.DeviceIdUtil;
import com.pelverio.hutao.utiils.android.VerifyCodeTimer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;

public class LoginActivity extends BaseHutaoActivity implements
		Handler.Callback, View.OnClickListener, IWXAPIEventHandler {
	/**
	 * Created in initData, so the third-party buttons in onClick and handleMessage both need
	 * initData to have run first.
	 */
	private ShareHelper shareHelper;
	/**
	 * Holds the token that arrived with the last decoded captcha image; it is replaced only when
	 * an authCode response carries an image.
	 */
	String captchaToken;
	/**
	 * Built in initView with 30000, 1000 and the send-code button. It is started only when an SMS
	 * response reports success.
	 */
	VerifyCodeTimer countDownTimer;
	/**
	 * userId and userName are overwritten from the platform's stored account on every
	 * handleMessage call.
	 */
	String userId;
	String userName;
	private IWXAPI wxApi;
	/**
	 * Decides which panel's fields onClik reads and which register screen the register link opens;
	 * only 0 and 1 are ever assigned.
	 */
	private int currentTab = 0; // 0: 快速登录, 1: 注册

	private LinearLayout loginPanel, registerPanel;

	ClearEditText phoneInput, passwordInput, smsCodeInput, registerPhoneInput,
			registerCodeInput;

	TextView forgotPasswordView, registerLink;
	private Button loginTab, registerTab, sendCodeButton;
	private ImageButton wechatButton, weiboButton, qqButton;
	private ImageView captchaImage;

	private String oauthId;

	/**
	 * Created in initData; handleMessage puts the platform ids and user name into it on every
	 * message, replacing earlier values under the same keys.
	 */
	private HashMap<String, Object> loginParams;
	/**
	 * Null until an SMS response succeeds; quickLogin receives whatever value is held at submit
	 * time.
	 */
	private String sessionId;

	/**
	 * msg.obj must be a Platform or the cast fails. arg2 goes to shareHelper.actionName and arg1
	 * picks the outcome. Returning false lets the Handler run its own handleMessage as well.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		Platform platform = (Platform) msg.obj;
		int status = msg.arg2;
		shareHelper.actionName(status);
		userId = platform.getDb().getUserId();
		oauthId = String.valueOf(platform.getId());
		userName = platform.getDb().getUserName();
		// 登录
		loginParams.put("oauth_user_id", userId);
		loginParams.put("oauth_id", oauthId);
		loginParams.put("user_name", platform.getDb().getUserName());
		// An arg1 other than 1, 2 or 3 matches no case, so only the fields and loginParams filled
		// above change.
		switch (msg.arg1) {
		case 1: {
			/**
			 * 成功
			 */
			HashMap<String, String> thirdPartyMap = new HashMap<>();

			// The oauth_id sent here is this fixed value, not the platform id held in oauthId.
			thirdPartyMap.put("oauth_id", "3");
			thirdPartyMap.put("oauth_user_id", platform.getDb().getUserId());
			/**
			 * 把第三方登录信息发送给服务器
			 */
			ThirdLoginApi.getInstance().thirdLoginSaveInfo(
					new ThirdLoginCallback(this), thirdPartyMap);
		}
			break;
		case 2: {
			/**
			 * 失败
			 */
			ToastUtils.show2(platform.getName() + " caught error");
		}
			break;
		case 3: {
			/**
			 * 撤销
			 */
			ToastUtils.show2(platform.getName() + " authorization canceled");
		}
			break;
		}
		return false;
	}

	/**
	 * Several requests share this callback, so each branch first matches action against an
	 * HttpConfig type and casts obj only after that; an action matching none of them does nothing.
	 */
	@Override
	public void onSuccess(Serializable obj, int action,
			boolean hasNext, Object extraResult) {
		if (action == HttpConfig.login.getType()) {
			UserLoginModel loginModel = (UserLoginModel) obj;
			if (loginModel != null && loginModel.isResult()) {
				final String username = loginModel.getHuanxin_username();
				final String password = loginModel.getHuanxin_password();
				// The chat login starts only when the server reports success and both Huanxin
				// credentials are non-empty; otherwise this screen does nothing further with the
				// reply.
				if (!TextUtils.isEmpty(username)
						&& !TextUtils.isEmpty(password)) {

					EMChatManager.getInstance().login(username, password,
							new HuanxinLoginCallback(this, loginModel));
				}

			}

		}
		if (action == HttpConfig.sendSms.getType()) {
			SmsModel model = (SmsModel) obj;
			if (model != null && model.isResult()) {
				// Kept so that the next quick-login submit in onClik can send it.
				sessionId = model.getSessionid();
				Logger.logError("sessionId---------->"+sessionId);
				countDownTimer.start();
			} else {
				if (model != null) {
					ToastUtils.show2(model.getMsg());
				}
				// A failed SMS request replaces the captcha with a new one, so the user has to
				// read a fresh image.
				CaptchaApi.getInstance().loadAuthCode(this);
			}
		}
		if (action == HttpConfig.authCode.getType()) {
			ValidateImageModel imageModel = (ValidateImageModel) obj;
			if (imageModel != null && imageModel.isResult()) {
				ValidateImageModel.ValidateImageEntity imageEntity = imageModel
						.getData();
				if (imageEntity != null
						&& !TextUtils.isEmpty(imageEntity.getImg())) {
					// The image text may start with a prefix ending in a comma:
					// data:image/png;base64,AAAA leaves AAAA to decode. With no comma, indexOf
					// gives -1, the start becomes 0 and the whole string is decoded.
					Bitmap bitmap = BitmapUtil.decodeBase64(imageEntity
							.getImg().substring(
									imageEntity.getImg().indexOf(",") + 1));
					if (bitmap != null) {
						captchaImage.setImageBitmap(bitmap);
					} else {
						// If decoding yields no bitmap, the launcher icon shows instead, but the
						// token below is still replaced.
						captchaImage.setImageResource(R.drawable.ic_launcher);
					}
					captchaToken = imageEntity.getToken();
				}
			}
		}
	}

	/**
	 * Checks in order and stops at the first failure with a toast. First a non-blank resolveText
	 * result for the phone fails, then one for the password, then a phone length other than
	 * exactly 11. A 10-character number passes the first two checks and fails only the last.
	 */
	private boolean validateLogin(String phone, String password) {
		String phoneValidError = resolveText(phone, R.string.hint_phone_number);
		if (!StringUtils.isBlank(phoneValidError)) {
			ToastUtils.show2(phoneValidError);
			return false;
		}
		String passwordValidError = resolveText(password, R.string.hint_password);
		if (!StringUtils.isBlank(passwordValidError)) {
			ToastUtils.show2(passwordValidError);
			return false;
		}
		if (phone.length() != 11) {
			ToastUtils.showResource(R.string.phone_length);
			return false;
		}
		return true;
	}

	/**
	 * Same order as validateLogin, with the SMS code checked where the password would be.
	 */
	private boolean validateRegister(String phone, String smsCode) {
		String phoneValidError = resolveText(phone, R.string.hint_phone_number);
		if (!StringUtils.isBlank(phoneValidError)) {
			ToastUtils.show2(phoneValidError);
			return false;
		}
		String smsCodeValidError = resolveText(smsCode, R.string.hint_verification_code);
		if (!StringUtils.isBlank(smsCodeValidError)) {
			ToastUtils.show2(smsCodeValidError);
			return false;
		}
		if (phone.length() != 11) {
			ToastUtils.showResource(R.string.phone_length);
			return false;
		}
		return true;
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_login);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// Handing the launching intent to wxApi lets a WeChat result delivered with it reach onReq
		// or onResp.
		wxApi.handleIntent(getIntent(), this);

		phoneInput = (ClearEditText) findView(R.id.input_phoneNumber);
		registerPhoneInput = (ClearEditText) findView(R.id.register_input_phoneNumber);
		registerCodeInput = (ClearEditText) findView(R.id.register_code);
		captchaImage = (ImageView) findView(R.id.img_captha);
		captchaImage.setOnClickListener(new LoginThirdPartyListener(this));
		smsCodeInput = (ClearEditText) findView(R.id.input_verification);

		forgotPasswordView = (TextView) findView(R.id.text_forget);
		registerLink = (TextView) findView(R.id.text_register);
		forgotPasswordView.setOnClickListener(this);
		registerLink.setOnClickListener(this);

		wechatButton = (ImageButton) findView(R.id.wechat);
		wechatButton.setOnClickListener(this);
		// The Weibo button is the view with id weixin; onClick maps that id to SinaWeibo.
		weiboButton = (ImageButton) findView(R.id.weixin);
		weiboButton.setOnClickListener(this);
		qqButton = (ImageButton) findView(R.id.qq);
		qqButton.setOnClickListener(this);

		loginTab = (Button) findView(R.id.btn_login_fast); // 快速登录
		registerTab = (Button) findView(R.id.btn_register); // 注册
		loginTab.setOnClickListener(this);
		registerTab.setOnClickListener(this);
		loginPanel = (LinearLayout) findView(R.id.panel_login);
		registerPanel = (LinearLayout) findView(R.id.panel_register);

		passwordInput = (ClearEditText) findView(R.id.input_password);
		sendCodeButton = (Button) findView(R.id.btn_send_code);
		// The countdown is bound to the send-code button here, but it only starts from onSuccess.
		countDownTimer = new VerifyCodeTimer(this, 30000, 1000, sendCodeButton);
		sendCodeButton.setOnClickListener(new LoginSubmitListener(this));
	}

	@Override
	protected void initData() {
		shareHelper = new ShareHelper();
		shareHelper.setContext(this);
		loginParams = new HashMap<>();
		CaptchaApi.getInstance().loadAuthCode(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_forget: {
			ActivityNavigator.openForgetPassword(this);
		}
			break;
		case R.id.text_register: {
			// The same register link opens a different screen depending on the tab selected.
			if (currentTab == 0) {
				ActivityNavigator.openUserRegisterQuick(this);
			} else if (currentTab == 1) {
				ActivityNavigator.openUserRegister(this);
			}
		}
			break;
		case R.id.btn_login_fast: { // 快速登录
			loginTab.setTextColor(getResources().getColor(R.color.bt_back));
			Drawable top1 = getResources().getDrawable(R.drawable.ic_rectt);
			// setCompoundDrawables draws nothing for a drawable without bounds, so each icon first
			// gets its minimum size as bounds.
			top1.setBounds(0, 0, top1.getMinimumWidth(),
					top1.getMinimumHeight());
			loginTab.setCompoundDrawables(top1, null, null, null);

			registerTab.setTextColor(getResources()
					.getColor(R.color.text_color));
			Drawable top2 = getResources().getDrawable(R.drawable.ic_registers);
			top2.setBounds(0, 0, top2.getMinimumWidth(),
					top2.getMinimumHeight());
			registerTab.setCompoundDrawables(top2, null, null, null);
			loginPanel.setVisibility(View.VISIBLE);
			registerPanel.setVisibility(View.GONE);
			// The forgot-password link is hidden on tab 0 and shown on tab 1.
			forgotPasswordView.setVisibility(View.GONE);

			currentTab = 0;
		}
			break;
		case R.id.btn_register: { // 注册
			loginTab.setTextColor(getResources().getColor(R.color.text_color));
			Drawable top1 = getResources().getDrawable(R.drawable.ic_rects);
			top1.setBounds(0, 0, top1.getMinimumWidth(),
					top1.getMinimumHeight());
			loginTab.setCompoundDrawables(top1, null, null, null);

			registerTab
					.setTextColor(getResources().getColor(R.color.bt_back));
			Drawable top2 = getResources()
					.getDrawable(R.drawable.ic_register_t);
			top2.setBounds(0, 0, top2.getMinimumWidth(),
					top2.getMinimumHeight());
			registerTab.setCompoundDrawables(top2, null, null, null);

			loginPanel.setVisibility(View.GONE);
			registerPanel.setVisibility(View.VISIBLE);
			forgotPasswordView.setVisibility(View.VISIBLE);

			currentTab = 1;
		}
			break;
		case R.id.qq: { // QQ
			shareHelper.authorize(QQ.NAME);
		}
			break;
		case R.id.wechat: {
			shareHelper.authorize(Wechat.NAME);
		}
			break;
		// The id weixin belongs to the Weibo button, so this case authorizes SinaWeibo.
		case R.id.weixin: {
			shareHelper.authorize(SinaWeibo.NAME);
		}
			break;
		}
	}

	/**
	 * Reads only the fields of the panel that currentTab selects. A failed validation returns
	 * before any request is sent. This activity is passed as the callback, so replies return
	 * through onSuccess.
	 */
	public void onClik(View v) {
		if (currentTab == 0) {
			String phone = phoneInput.getText().toString();
			String password = passwordInput.getText().toString();
			if (!validateLogin(phone, password)) {
				return;
			}

			// 发送登录请求
			UserApi.getInstance().quickLogin(this, phone, password, sessionId,
					DeviceIdUtil.getDeviceId2(this));
		} else if (currentTab == 1) {
			String phone = registerPhoneInput.getText().toString();
			String smsCode = registerCodeInput.getText().toString();
			if (!validateRegister(phone, smsCode)) {
				return;
			}
			UserApi.getInstance().login(this, phone, smsCode,
					DeviceIdUtil.getDeviceId2(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK opens the main pager; this screen then finishes, so
		// pressing back does not return to it.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			ActivityNavigator.openMainPager(this);
			Logger.logError("注册成功");
			this.finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent, and wxApi then gets the chance
		// to read a WeChat result from it.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Every WeChat response only shows this fixed toast, whatever its type or error code.
		ToastUtils.show2("--------");
	}
}
