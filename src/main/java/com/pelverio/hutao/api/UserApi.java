/*
 * Wraps the app's account HTTP calls behind one shared instance. Each public method builds a
 * ParamMap of form fields and passes it to HttpRequester.request, along with an HttpConfig
 * endpoint, the caller's DataCallback and a model class for reading the reply. Registration and
 * login each come in two forms. Each pair shares one endpoint and differs only in the fields sent,
 * such as login_method. Methods return nothing, so results reach the caller only through the
 * callback. An exception thrown while issuing a request is logged and not rethrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.InsideReadCountModel;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

import java.util.HashMap;
import java.util.Map;

public class UserApi {

	private UserApi() {
	}

	private static UserApi instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static UserApi getInstance() {
		if (instance == null) {
			instance = new UserApi();
		}
		return instance;
	}

	/**
	 * 获取个人资料
	 * 
	 * @param dataCallback
	 */
	public void getPersonalInfo(DataCallback dataCallback) {
		try {
			// An empty ParamMap means the profile request adds no fields of its own; the reply is
			// read as PersonalInfoModel.
			HttpRequester.request(HttpConfig.userInfor,
					new ParamMap<Object>().getMap(), dataCallback,
					PersonalInfoModel.class);
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * 快速注册
	 * 
	 * @param dataCallback
	 * @param mobile
	 * @param clientId
	 */
	public void quickRegister(DataCallback dataCallback, String mobile,
			String clientId) {
		try {
			// Shares HttpConfig.regist with registerWithPassword; login_method quick_reg and the
			// missing password set this call apart, and clientId travels as device_token.
			HttpRequester.request(
					HttpConfig.regist,
					new ParamMap<Object>().put("mobile", mobile)
							.put("login_method", "quick_reg")
							.put("device_type", "android")
							.put("device_token", clientId).getMap(),
					dataCallback, UserLoginModel.class);
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * 登录
	 * 
	 * @param dataCallback
	 * @param mobile
	 * @param pass
	 * @param clientId
	 */
	public void login(DataCallback dataCallback, String mobile, String pass,
			String clientId) {
		try {
			// The mobile number goes under the key name and the password under pw, unlike
			// registration, which uses mobile.
			HttpRequester.request(HttpConfig.login, new ParamMap<Object>().put(
					"name", mobile).put("pw", pass).put("device_type", "android").put("device_token",
							clientId)
					.getMap(), dataCallback, UserLoginModel.class);
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * 快速登录
	 * @param dataCallback
	 * @param mobile
	 * @param messageCode
	 * @param sessionId
	 * @param clientId
	 */
	public void quickLogin(DataCallback dataCallback, String mobile,
			String messageCode, String sessionId, String clientId) {
		try {
			// Same endpoint as login, but sends login_method quick_login, the code as mobileCode
			// and sessionid in place of a password.
			HttpRequester.request(
					HttpConfig.login,
					new ParamMap<Object>().put("name", mobile)
							.put("mobileCode", messageCode)
							.put("login_method", "quick_login")
							.put("sessionid", sessionId)
							.put("device_type", "android")
							.put("device_token", clientId)
							.getMap(), dataCallback, UserLoginModel.class);
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * 修改个人资料
	 * @param callback
	 * @param map
	 */
	public void updatePersonalInfo(DataCallback callback,
			HashMap<String, String> map) {
		try {
			ParamMap<Object> paramMap = new ParamMap<Object>();
			// Every entry is copied as-is, so the caller picks the field names. An empty map sends
			// no fields, and a null map throws NullPointerException on entrySet, which the catch
			// below logs.
			for (Map.Entry<String, String> entry : map.entrySet()) {
				paramMap.put(entry.getKey(), entry.getValue());
			}
			HttpRequester.request(HttpConfig.updatePersonalInfo,
					paramMap.getMap(), callback, BaseModel.class);
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}
	
	public void getLetterCount(DataCallback dataCallback) {
		try {
			HttpRequester.request(HttpConfig.letterCount,
					new ParamMap<Object>().getMap(), dataCallback,
					InsideReadCountModel.class);
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}
	
	//注册
	public void registerWithPassword(DataCallback callback, String mobile, String pwd, String clientId) {
		try {
			HttpRequester.request(HttpConfig.regist,
					new ParamMap<Object>().put("mobile",mobile).put("password", pwd)
					.put("device_type", "android").put("device_token", clientId)
					.getMap(), callback,
					UserLoginModel.class);
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}
	
	//忘记密码：通过验证码设置新密码
	public void resetPassword(DataCallback callback, String mobile, String msgCode, String newPwd, String sessionId) {
		try {
			// Sends the new password as newPass with login_method quick_edit; the reply is read
			// only as a BaseModel.
			HttpRequester.request(HttpConfig.ediPw,
					new ParamMap<Object>().put("mobile",mobile).put("mobileCode", msgCode)
					.put("newPass", newPwd).put("login_method","quick_edit").put("sessionid", sessionId)
					.getMap(), callback,
					BaseModel.class);
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}
	
	//忘记密码：重置密码
		public void resetPasswordByMap(DataCallback callback, HashMap<String, String> map) {
			try {
				ParamMap<Object> paramMap = new ParamMap<Object>();
				// Copies the caller's keys unchanged, as updatePersonalInfo does, but posts to
				// HttpConfig.forgetResetPassWord.
				for (Map.Entry<String, String> entry : map.entrySet()) {
					paramMap.put(entry.getKey(), entry.getValue());
				}
				HttpRequester.request(HttpConfig.forgetResetPassWord,
						paramMap.getMap(), callback,
						BaseModel.class);
			} catch (Exception e) {
				Logger.error(e.getLocalizedMessage(), e);
			}
		}
	
}
