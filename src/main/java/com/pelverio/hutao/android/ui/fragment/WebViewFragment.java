/*
 * Displays the page named by the "url" argument in a WebView with JavaScript on, no automatic
 * pop-up windows, wide-viewport overview layout and zoom off. Navigation goes through one
 * FragmentWebViewClient created with the fragment.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;

/**
 * 网页展示
 */
public class WebViewFragment extends Fragment {

	private WebViewClient client = new FragmentWebViewClient(this); 

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.web_fragment, null);
		final WebView webView = (WebView) v.findViewById(R.id.web);
		WebSettings settings = webView.getSettings();
		
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(client);

        settings.setSupportZoom(false);
        // The fragment needs arguments carrying a "url" string; without arguments, getArguments()
        // returns null and this line throws.
        Logger.logError("url=" + getArguments().getString("url"));

		 webView.loadUrl(getArguments().getString("url"));
		
		return v;
	}
}
