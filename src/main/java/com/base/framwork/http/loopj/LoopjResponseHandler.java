package com.base.framwork.http.loopj;

import com.base.framwork.exc.BadSeverExcetion;
import com.base.framwork.exc.NoConnectExctption;
import com.base.framwork.exc.TimeOutException;
import com.base.framwork.http.ResponseCallback;
import com.base.platform.util.SystemUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;

/**
 * <p>Hands loopj's replies on to the framework's callback; failures become the framework's
 * exceptions.
 * </p>
 */
class LoopjResponseHandler extends AsyncHttpResponseHandler {
	final LoopjHttpClient client;
	final ResponseCallback callback;

	LoopjResponseHandler(LoopjHttpClient client, ResponseCallback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void onStart() {
		callback.onStart();
	}

	@Override
	public void onFinish() {
		callback.onFinish();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		callback.onSuccess(body == null ? "" : new String(body, StandardCharsets.UTF_8));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		callback.onFailure(toException(statusCode, error));
	}

	/** No network or an unknown host, a time-out, or else a server error. */
	static Exception toException(int statusCode, Throwable error) {
		String message = error == null ? "HTTP " + statusCode : String.valueOf(error.getMessage());
		if (error instanceof UnknownHostException || !SystemUtils.isNetworkConnected()) {
			return new NoConnectExctption(message);
		}
		if (error instanceof InterruptedIOException) {
			return new TimeOutException(message);
		}
		return new BadSeverExcetion(message);
	}
}
