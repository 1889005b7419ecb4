/*
 * Creates or edits one delivery address. Edit mode is chosen by whether the caller passed an
 * "adress" extra, and the screen fills its inputs from that model. The area row opens
 * CityActivity, and the ID button opens an ID screen through SubmitClickListener. Both come back
 * through onActivityResult, which stores area ids or the ID record on the shared address and
 * idCard fields. Submitting validates, copies the inputs into address, and calls saveAddress. A
 * true save reply returns the model to the caller, and a delete reply closes the screen.
 */
package com.pelverio.hutao.android.ui.activity.adress;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.base.framwork.json.JsonUtils;
import com.base.platform.util.JsonFields;
import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.ScrollListener;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.api.AddressApi;
import com.pelverio.hutao.api.IdCardApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.AdressModel;
import com.pelverio.hutao.model.AreaModel;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.IdsModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

import org.json.JSONObject;

public class EditeAdressActivity extends BaseHutaoActivity implements
		View.OnClickListener, ScrollListener {

	EditText nameInput;

	EditText mobileInput;

	EditText emailInput;

	EditText idNumberInput;

	ImageView idFrontImage;

	ImageView idBackImage;

	TextView submitButton;

	TextView areaText;

	EditText streetInput;

	MainTitleView titleView;

	/**
	 * initData sets this model. The area result and onClick fill it, and buildResultIntent returns
	 * it.
	 */
	AdressModel address;

	/**
	 * Stays null until an ID record is known. validateInput refuses to submit while it is null,
	 * and onClick reads its id.
	 */
	IdsModel idCard;

	boolean isEditMode;

	/**
	 * Request code for the ID screen. onActivityResult treats any other OK result as the area
	 * picker's.
	 */
	int photoRequestCode = 1001;

	/**
	 * Copies the current inputs into address again, then returns the model under "adress", the
	 * same key initData reads.
	 */
	private Intent buildResultIntent() {
		address.setConsignee(nameInput.getText().toString());
		address.setMobile(mobileInput.getText().toString());
		address.setEmail(emailInput.getText().toString());
		address.setIdNumber(idNumberInput.getText().toString());
		address.setStreet(streetInput.getText().toString());
		Intent data = new Intent();
		data.putExtra("adress", address);
		return data;
	}

	private void uploadImage(String str) {
		IdCardApi.getInstance().loadIdDetail(this, str);
	}

	/**
	 * Checks the fields in order and toasts only the first failure, so each tap shows one message.
	 * The area check passes only once all three area ids are set on address.
	 */
	private boolean validateInput() {
		boolean result = false;
		if (StringUtils.isBlank(nameInput.getText().toString())) {
			ToastUtils.show2(getString(R.string.account_zfb_info_hint6));

		} else if (StringUtils.isBlank(mobileInput.getText().toString())) {
			ToastUtils.show2(getString(R.string.account_zfb_info_hint7));

		} else if (StringUtils.isBlank(emailInput.getText().toString())) {
			ToastUtils.show2(getString(R.string.account_zfb_info_hint4));
		} else if (StringUtils.isBlank(idNumberInput.getText().toString())) {
			ToastUtils.show2(getString(R.string.account_zfb_info_hint5));
		} else if (idCard == null) {
			ToastUtils.show2("身份证信息不能为空");
		}else if(StringUtils.isBlank(address.getProvinceId()) || StringUtils.isBlank(address.getCityId()) || StringUtils.isBlank(address.getAreaId())){
			ToastUtils.show2("地址信息不能为空");
		}else {
			result = true;

		}
		return result;
	}

	/**
	 * Drops the ID record and restores the placeholder images, so validateInput blocks submission
	 * until a new record arrives.
	 */
	private void clearIdCard() {
		idCard = null;
		idFrontImage.setImageResource(R.mipmap.zfb_adrz);
		idBackImage.setImageResource(R.mipmap.zfb_bdrz);
	}

	@Override
	public void onSuccess(Serializable response, int requestCode,
			boolean isSuccess, Object paramObject) {

		// The ID reply is read from paramObject as raw JSON rather than from response. A blank
		// reply, a false result, missing data or a null parse each reset the ID through
		// clearIdCard. A JsonSyntaxException is only printed, and the views stay as they were.
		if (requestCode == HttpConfig.idDetail.getType()) {
			try {
				if (!StringUtils.isBlank(paramObject.toString())) {
					if (JsonFields.getBoolean2(paramObject.toString(),
							"result")) {
						JSONObject data = JsonFields.getJsonObject(
								paramObject.toString(), "data");
						if (data != null) {
							idCard = JsonUtils.fromJson2(data.toString(),
									IdsModel.class);
							if (idCard != null) {
								Glide.with(this)
								.load(idCard.getIDimg()).centerCrop().into(idFrontImage);
								Glide.with(this)
										.load(idCard.getIDimg_opposite()).centerCrop()
										.into(idBackImage);

							} else {
								clearIdCard();
							}
						} else {
							clearIdCard();
						}
					} else {
						clearIdCard();
					}
				} else {
					clearIdCard();
				}

			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}

		}
		// Only a true save result returns the edited model. A false result keeps the screen open.
		if (requestCode == HttpConfig.newAdress.getType()) {
			if (((BaseModel) response).isResult()) {
				setResult(RESULT_OK, buildResultIntent());
				finish();
			}
		}
		// The screen finishes without calling setResult, so the caller does not get RESULT_OK for
		// a delete.
		if (requestCode == HttpConfig.deleAdress.getType()) {
			finish();
		}

	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_edit_address);
		// initData reads this flag to choose between prefilling and starting a fresh model.
		isEditMode = getIntent().getSerializableExtra("adress") != null;
		titleView = (MainTitleView) findView(R.id.title_view);
		streetInput = (EditText) findView(R.id.streetText);
		submitButton = (TextView) findView(R.id.submitButton);
		areaText = (TextView) findView(R.id.adressText);
		submitButton.setOnClickListener(this);
		titleView
				.setCenter(isEditMode ? getResources().getString(
						R.string.title_edit) : getResources().getString(
						R.string.title_add));
		nameInput = (EditText) findView(R.id.nameInput);
		idFrontImage = (ImageView) findView(R.id.idFrontImage);
		idBackImage = (ImageView) findView(R.id.idBackImage);
		mobileInput = (EditText) findView(R.id.mobileInput);
		emailInput = (EditText) findView(R.id.emailInput);
		idNumberInput = (EditText) findView(R.id.idNumberInput);
		idNumberInput.addTextChangedListener(new IdNumberWatcher(this));
		findView(R.id.area_layout).setOnClickListener(this);
		// tv_retouch goes through SubmitClickListener, which checks the name and ID number before
		// it opens the ID screen or asks whether to replace the photos.
		findView(R.id.tv_retouch).setOnClickListener(new SubmitClickListener(this));

	}

	@Override
	protected void initData() {
		if (isEditMode) {
			// When the ID card is present, its number overwrites the ID number set a few lines
			// below.
			address = (AdressModel) getIntent().getSerializableExtra("adress");
			nameInput.setText(address.getConsignee());
			mobileInput.setText(address.getMobile());
			emailInput.setText(address.getEmail());
			idNumberInput.setText(address.getIdNumber());
			// Province, city and area names are joined with no separator.
			areaText.setText("");
			areaText.append(StringUtils.trimOrEmpty(address.getProvince()));
			areaText.append(StringUtils.trimOrEmpty(address.getCity()));
			areaText.append(StringUtils.trimOrEmpty(address.getArea()));
			streetInput.setText(StringUtils.trimOrEmpty(address.getStreet()));
			// The delete button and the title listener are set up only here, so onScrollStarted
			// can fire only for an existing address.
			titleView.setRightIext("删除");
			titleView.setOnTitleClickLisener(this);
			idCard = address.getId_card();
			if (idCard != null) {
				Glide.with(this)
						.load(idCard.getIDimg()).centerCrop()
						.into(idFrontImage);
				Glide.with(this)
						.load(idCard.getIDimg_opposite()).centerCrop()
				        .into(idBackImage);
				idNumberInput.setText(idCard.getIDcard());
			}
		} else {
			address = new AdressModel();
		}

	}

	// Right title button: delete this address
	@Override
	public void onScrollStarted() {
		AddressApi.getInstance().deleteAddress(this, address.getId());
	}

	@Override
	public void onScrollStopped() {

	}

	/**
	 * Asks before replacing the ID photos. Yes opens the ID screen through
	 * ForceSubmitClickListener, and no runs NoopClickListener.
	 */
	public void showIdPhotoDialog() {
		new ActionSheetDialog2(this).build().setTitle("是否更换身份证照片")
				.setPositiveButton("是", new ForceSubmitClickListener(this))
				.setNegativeButton("否", new NoopClickListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result other than OK, such as a cancelled picker, leaves the fields and the model
		// unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == photoRequestCode) {
				// The ID screen returns its record under "model", and its accepted name overwrites
				// the name input.
				idCard = (IdsModel) data.getSerializableExtra("model");
				nameInput.setText(idCard.getAccept_name());
				Logger.logError(idCard.getIDimg()+idCard.getIDimg_opposite());
				Glide.with(this).load(idCard.getIDimg()).centerCrop()
						.into(idFrontImage);
				Glide.with(this)
						.load(idCard.getIDimg_opposite()).centerCrop()
						.into(idBackImage);
			} else {
				// Any other OK result is taken as CityActivity's p, c and a extras. Storing all
				// three ids here lets validateInput pass its address check.
				AreaModel province = (AreaModel) data.getSerializableExtra("p");
				AreaModel city = (AreaModel) data.getSerializableExtra("c");
				AreaModel area = (AreaModel) data.getSerializableExtra("a");
				areaText.setText("");
				areaText.append(province.getArea_name());
				areaText.append(city.getArea_name());
				areaText.append(area.getArea_name());
				address.setProvinceId(province.getArea_id());
				address.setProvince(province.getArea_name());
				address.setCityId(city.getArea_id());
				address.setCity(city.getArea_name());
				address.setArea(area.getArea_name());
				address.setAreaId(area.getArea_id());

			}
		}

	}

	@Override
	public void onClick(View view) {
		// area_layout and submitButton are the only views using this listener, so every other
		// click is a submit.
		if (view.getId() == R.id.area_layout) {
			ActivityNavigator.openCityForResult(this, 100);
		} else {
			if (validateInput()) {
				address.setConsignee(nameInput.getText().toString());
				address.setMobile(mobileInput.getText().toString());
				address.setEmail(emailInput.getText().toString());
				address.setIdNumber(idNumberInput.getText().toString());
				address.setStreet(streetInput.getText().toString());
				// idCard is non-null here because validateInput has just checked it.
				address.setIDcard_id(idCard.getId());
				AddressApi.getInstance().saveAddress(this,address);
			}
		}
	}

}
