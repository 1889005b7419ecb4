package com.pelverio.hutao.android.ui.activity.order;

import android.os.AsyncTask;

import com.base.platform.util.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 查询所选配送方式的运费: GETs the built url and shows the "price" of its JSON reply. */
class DeliveryAsyncTask extends AsyncTask<String, Void, String> {
    final ConfirmOrderActivity activity;

    DeliveryAsyncTask(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            conn.disconnect();
            return out.toString("UTF-8");
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            return;
        }
        try {
            activity.deliveryPriceText.setText("￥" + new JSONObject(result).optString("price"));
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }
}
