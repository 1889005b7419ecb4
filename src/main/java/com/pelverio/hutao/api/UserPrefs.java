/*
 * Reads and writes the user's stored values through one shared instance, with one PreferenceStore
 * key per property. Every getter and setter goes straight to PreferenceStore.getInstance() with a
 * fixed key string, so nothing is cached here. Changing a key string leaves values saved under the
 * old key unreadable through this class.
 */
package com.pelverio.hutao.api;

import com.base.framwork.data.prefs.PreferenceStore;

public class UserPrefs {

	private UserPrefs() {
	}

	private static UserPrefs instance;

	public static UserPrefs getInstance() {
		if (instance == null) {
			instance = new UserPrefs();
		}
		return instance;
	}

	public String getBalance() {
		return PreferenceStore.getInstance().getString("balance");
	}
	
	public void clear() {
		// Delegates to the store's own clear rather than removing keys one by one, so its reach is
		// whatever that store holds, not only the keys listed here.
		PreferenceStore.getInstance().clear();
	}

	public void setBalance(String balance) {
		PreferenceStore.getInstance().putString("balance", balance);
	}

	/**
	 * 路径
	 */
	public String getImagLocal() {
		return PreferenceStore.getInstance().getString("imagLocal");
	}

	public void setImagLocal(String imagLocal) {
		PreferenceStore.getInstance().putString("imagLocal", imagLocal);
	}

	/**
	 * 用户名
	 */
	public String getUsername() {
		return PreferenceStore.getInstance().getString("username");
	}

	public void setUsername(String username) {
		PreferenceStore.getInstance().putString("username", username);
	}

	/**
	 * 令牌
	 */
	public String getOauthToken() {
		return PreferenceStore.getInstance().getString("oauth_token");
	}

	public void setOauthToken(String value) {
		PreferenceStore.getInstance().putString("oauth_token", value);
	}

	/**
	 * 令牌密钥
	 */
	public String getOauthTokenSecret() {
		return PreferenceStore.getInstance().getString("oauth_token_secret");
	}

	/**
	 * 用户ID
	 */
	public String getUid() {
		return PreferenceStore.getInstance().getString("uid");
	}

	public void setUid(String uid) {
		PreferenceStore.getInstance().putString("uid", uid);
	}

	public void setOauthTokenSecret(String value) {
		PreferenceStore.getInstance().putString("oauth_token_secret", value);
	}

}
