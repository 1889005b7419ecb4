/*
 * Shows the signed-in user's profile screen. onCreateView binds the header views and the menu
 * entries and sends every click to onClick. onResume chooses between the logged-in and logged-out
 * header each time the fragment resumes. When UserPrefs holds an OAuth token, onResume requests
 * the personal info and the unread letter count with this fragment as callback, and onSuccess
 * copies those replies into UserPrefs and the views. Without a token the header is reset, and
 * every entry except the about link opens login. All view fields are set in onCreateView, so
 * onSuccess and onResume rely on it having run first.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.InsideReadCountModel;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.PersonalInfoModel.DataEntity;
import com.pelverio.hutao.model.PersonalInfoModel.GroupEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;

public class MyInfoNewFragment extends BaseHutaoFragment implements
		View.OnClickListener{
	/**
	 * Handles the replies to the two requests made in onResume, telling them apart by their
	 * HttpConfig type; a reply of any other type only reaches the base class.
	 */
	@Override
	public void onSuccess(Serializable data, int type, boolean offline, Object tag) {
		super.onSuccess(data, type, offline, tag);
		if (type == HttpConfig.letterCount.getType()) {
			InsideReadCountModel likeProducts = (InsideReadCountModel) data;
			// An unread count of 1 or more shows the badge. A count of 0, a negative count or a
			// null reply hides it with INVISIBLE, which keeps its layout space.
			if (likeProducts != null && likeProducts.getData() >= 1) {
				msgCountView.setVisibility(View.VISIBLE);
			}else {
				msgCountView.setVisibility(View.INVISIBLE);
			}
		}
		if (type == HttpConfig.userInfor.getType()) {
			PersonalInfoModel info = (PersonalInfoModel) data;
			if (info != null && info.getData() != null) {
				DataEntity entity = info.getData();
				// The balance, head icon URL and username are stored in UserPrefs on every reply,
				// not only shown on screen.
				UserPrefs.getInstance().setBalance(entity.getBalance());
				UserPrefs.getInstance().setImagLocal(entity.getHead_ico());
				UserPrefs.getInstance().setUsername(entity.getUsername());
				usernameText.setText(entity.getUsername());
				// Only the exact value "男" selects the male icon, and any other non-empty value
				// gets the female icon. An empty or null sex leaves whatever icon the name already
				// had.
				if (!TextUtils.isEmpty(entity.getSex())) {
					if (entity.getSex().equals("男")) {
						Drawable drawable = getResources().getDrawable(
								R.drawable.male);
						// setCompoundDrawables draws with the drawable's own bounds, so the bounds
						// are set to its minimum size first; with empty bounds the icon would not
						// appear.
						drawable.setBounds(0, 0, drawable.getMinimumWidth(),
								drawable.getMinimumHeight());
						usernameText.setCompoundDrawables(null, null, drawable, null);
					}else {
						Drawable drawable = getResources().getDrawable(
								R.drawable.female);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(),
								drawable.getMinimumHeight());
						usernameText.setCompoundDrawables(null, null, drawable, null);
					}
				}
				GroupEntity groupEntity=entity.getGroup_info();
				if (groupEntity!=null) {
					// The level is shown with a VIP prefix, so level 3 becomes VIP3. Without group
					// info the previous text stays.
					levelText.setText("VIP"+groupEntity.getLevel());
				}
				// Each count is overwritten only when the reply carries a non-empty string. A
				// missing value keeps the previous text, such as the 0 written by onResume while
				// logged out.
				if (!TextUtils.isEmpty(entity.getFollow_number())) {
					followCountText.setText(entity.getFollow_number());
				}
				if (!TextUtils.isEmpty(entity.getFans_number())) {
					fansCountText.setText(entity.getFans_number());
				}
				if (!TextUtils.isEmpty(entity.getNote_quantity())) {
					noteCountText.setText(entity.getNote_quantity());
				}
        		// The login background drawable is shown while loading and on an empty URL or a
        		// failed load; the image is cached both in memory and on disk.
        		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.backgroud_login)
				.showImageOnFail(R.drawable.backgroud_login)
				.showImageOnLoading(R.drawable.backgroud_login).cacheInMemory(true)
				.cacheOnDisk(true).build();
				// Loads the head icon URL into iconImage asynchronously, with a listener that is
				// given this fragment.
				ImageLoader.getInstance().displayImage(entity.getHead_ico(), iconImage, options,
						new BlurBackgroundImageListener(MyInfoNewFragment.this));
			}
		}
	}
	/**
	 * These view fields are assigned in onCreateView and read later by onSuccess, onClick and
	 * onResume.
	 */
	private Button loginButton;
	private ImageButton settingButton,msgButton;
	private TextView usernameText,levelText,followCountText,fansCountText,noteCountText;
	/**
	 * settingLayout is only touched in onResume, where its background is reset when no user is
	 * logged in.
	 */
	LinearLayout settingLayout;
	private LinearLayout loginLayout,followsLayout,fansLayout,homeLayout;
	private TextView waitPaymentText,waitDeliveryText,waitReceiptText,waitCommentText,afterSaleText,allOrderText,couponText,integralText,likeText,msgText,addressText,accountBalanceText,rebateText,vipText,customerText,aboutText;
	private CircleImageView iconImage;
	/**
	 * The unread badge: onSuccess toggles it from the letter count reply, and onResume hides it
	 * when logged out.
	 */
	private View msgCountView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup paramViewGroup,
			Bundle paramBundle) {
		// Each clickable entry uses this fragment as its listener, so onClick can dispatch on the
		// view id.
		View view = inflater.inflate(R.layout.fragment_my_info_new2, null);
		settingLayout=(LinearLayout) findViewInView(view, R.id.fragment_myinfo_new_setting_c);
		iconImage=(CircleImageView) findViewInView(view, R.id.fragment_myinfo_new_icon_img);
		msgCountView=findViewInView(view, R.id.fragment_myinfo_new_msg_count);
		
		loginButton=(Button) findViewInView(view, R.id.fragment_myinfo_new_loginorrestraget);
		loginButton.setOnClickListener(this);
		settingButton=(ImageButton) findViewInView(view, R.id.fragment_myinfo_new_setting);
		settingButton.setOnClickListener(this);
		msgButton=(ImageButton) findViewInView(view, R.id.fragment_myinfo_new_msg);
		msgButton.setOnClickListener(this);
		loginLayout=(LinearLayout) findViewInView(view, R.id.fragment_myinfo_new_login_c);
		usernameText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_username);
		levelText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_level);
		followsLayout=(LinearLayout) findViewInView(view, R.id.fragment_myinfo_new_follows_c);
		followsLayout.setOnClickListener(this);
		fansLayout=(LinearLayout) findViewInView(view, R.id.fragment_myinfo_new_fennis_c);
		fansLayout.setOnClickListener(this);
		homeLayout=(LinearLayout) findViewInView(view, R.id.fragment_myinfo_new_home);
		homeLayout.setOnClickListener(this);
		fansCountText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_fennis_count);
		noteCountText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_tragetcount);
		followCountText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_likes_count);
		waitPaymentText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_waitpayment);
		waitPaymentText.setOnClickListener(this);
		waitDeliveryText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_waitdelivery);
		waitDeliveryText.setOnClickListener(this);
		waitReceiptText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_waitreceipt);
		waitReceiptText.setOnClickListener(this);
		waitCommentText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_waitcomment);
		waitCommentText.setOnClickListener(this);
		afterSaleText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_waitafterline);
		afterSaleText.setOnClickListener(this);
		allOrderText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_allorder);
		allOrderText.setOnClickListener(this);
		
		integralText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_jifen);
		integralText.setOnClickListener(this);
		likeText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_like);
		likeText.setOnClickListener(this);
		msgText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_msg2);
		msgText.setOnClickListener(this);
		addressText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_address);
		addressText.setOnClickListener(this);
		
		rebateText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_rebate);
		rebateText.setOnClickListener(this);
		vipText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_vip);
		vipText.setOnClickListener(this);
		customerText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_customer);
		customerText.setOnClickListener(this);
		aboutText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_abouthutao);
		aboutText.setOnClickListener(this);

		couponText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_coupon);
		couponText.setOnClickListener(this);
		accountBalanceText=(TextView) findViewInView(view, R.id.fragment_myinfo_new_accountbalance);
		accountBalanceText.setOnClickListener(this);
		return view;
	}
	
	/**
	 * && binds tighter than ||, so the test reads as (token present and at least one character
	 * long) or (view is the about entry). With no token, the about entry still opens, and every
	 * other id, settings included, opens login instead.
	 */
	@Override
	public void onClick(View v) {
		if (UserPrefs.getInstance().getOauthToken()!=null&&UserPrefs.getInstance().getOauthToken().length()>=1
				||v.getId()==R.id.fragment_myinfo_new_abouthutao) {
			switch (v.getId()) {
			case R.id.fragment_myinfo_new_setting:
				ActivityNavigator.openSetting(getActivity());
				break;

			case R.id.fragment_myinfo_new_msg:
				ActivityNavigator.openInsideLetters(getActivity());
				break;
			case R.id.fragment_myinfo_new_home:
				ActivityNavigator.openUserHomePage(getActivity(), UserPrefs.getInstance().getUid());
				break;
			// The fans and follows entries open the same screen and differ only in the second
			// argument: 0 for fans, 1 for follows.
			case R.id.fragment_myinfo_new_fennis_c:
				ActivityNavigator.openFansAndFocus(getActivity(), 0,1,"");
				break;
			case R.id.fragment_myinfo_new_follows_c:
				ActivityNavigator.openFansAndFocus(getActivity(), 1,1,"");
				break;
			case R.id.fragment_myinfo_new_allorder:
				// The order entries pass 0 for all orders. Waiting payment, delivery, receipt,
				// comment and after-sale pass 1 to 5 in that order.
				ActivityNavigator.openOrder(getActivity(),0);
				break;
			case R.id.fragment_myinfo_new_waitpayment:
				ActivityNavigator.openOrder(getActivity(),1);
				break;
			case R.id.fragment_myinfo_new_waitdelivery:
				ActivityNavigator.openOrder(getActivity(),2);
				break;
			case R.id.fragment_myinfo_new_waitreceipt:
				ActivityNavigator.openOrder(getActivity(),3);
				break;
			case R.id.fragment_myinfo_new_waitcomment:
				ActivityNavigator.openOrder(getActivity(),4);
				break;
			case R.id.fragment_myinfo_new_waitafterline:
				ActivityNavigator.openOrder(getActivity(),5);
				break;
			case R.id.fragment_myinfo_new_jifen:
				ActivityNavigator.openIntegral(getActivity());
				break;	
			case R.id.fragment_myinfo_new_like:
				ActivityNavigator.openLike(getActivity());
				break;
			// The header message button and this menu entry both open the inside letters screen.
			case R.id.fragment_myinfo_new_msg2:
				ActivityNavigator.openInsideLetters(getActivity());
				break;
			case R.id.fragment_myinfo_new_address:
				ActivityNavigator.openAddressList(getActivity());
				break;
			case R.id.fragment_myinfo_new_coupon:
				ActivityNavigator.openCoupons(getActivity());
				break;
			case R.id.fragment_myinfo_new_rebate:
				ActivityNavigator.openRebate(getActivity());
				break;
			case R.id.fragment_myinfo_new_vip:
				ActivityNavigator.openVip(getActivity());
				break;
			case R.id.fragment_myinfo_new_customer:
				ActivityNavigator.openCustomerService(getActivity());
				break;
			case R.id.fragment_myinfo_new_abouthutao:
				ActivityNavigator.openAboutHutao(getActivity());
				break;
			case R.id.fragment_myinfo_new_accountbalance:
				ActivityNavigator.openAccountBalance(getActivity());
				break;
			default:
				break;
			}
		}else {
			ActivityNavigator.openLogin(getActivity());
		}
	}
	/**
	 * Rechecks the token on every resume, so coming back from login or logout updates the header
	 * without recreating the view. Here the token must be longer than one character, while onClick
	 * accepts one character. A one-character token therefore shows the logged-out header but still
	 * lets the entries open.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (UserPrefs.getInstance().getOauthToken()!=null&&UserPrefs.getInstance().getOauthToken().length()>1) {
			// Both replies arrive later through onSuccess; the layouts switch at once, before
			// either reply comes back.
			UserApi.getInstance().getPersonalInfo(this);
			UserApi.getInstance().getLetterCount(this);
			loginButton.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
		}else {
			loginButton.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);

			// Logged out, the header falls back to defaults: default icon, setting background,
			// hidden badge and all three counts set to 0. The username and level text are left as
			// they were.
			iconImage.setImageResource(R.drawable.backgroud_login);
			settingLayout.setBackgroundResource(R.drawable.bg_my_setting);
			msgCountView.setVisibility(View.INVISIBLE);
			fansCountText.setText("0");
			followCountText.setText("0");
			noteCountText.setText("0");

		}
	}
}
