/*
 * Lets the user pick one reason from a list fetched from the server and hands it back to the
 * calling screen. initData starts the request, onSuccess fills the list with the strings from the
 * response's "msg" array, and a tap returns the chosen string under the "item" extra with
 * RESULT_OK and closes the screen.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.StringAdapter;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ProductApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProduceReasonActivity extends BaseHutaoActivity implements AdapterView.OnItemClickListener {

    ListView reasonListView;
    StringAdapter reasonAdapter;

    /**
     * Reads the raw JSON in caseObj rather than result. A missing "msg" array or malformed JSON is
     * caught, and the list stays as it was.
     */
    @Override
    public void onSuccess(Serializable result, int type, boolean status, Object caseObj) {
        if (type == HttpConfig.getReason.getType()) {
            Logger.logError("ooo" + caseObj.toString());
            Logger.logError("resulrrrrr" + result);
            try {
                JSONObject jsonObject = new JSONObject(caseObj.toString());
                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                Logger.logError(jsonArray.toString());
                List<String> reasonList = new ArrayList<String>();
                // Each array entry is read as a string, so a non-string entry is converted to its
                // string form.
                for (int i = 0; i < jsonArray.length(); ++i) {
                    reasonList.add(jsonArray.getString(i));
                    Logger.logError("333" + jsonArray.getString(i));
                }
                reasonAdapter.replaceAll(reasonList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_produce_reason);
        reasonListView = findView(R.id.reasonListView);
        reasonAdapter = new StringAdapter(this);
        reasonListView.setAdapter(reasonAdapter);
        reasonListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        ProductApi.getInstance().setGetReason(this);
    }

    /**
     * Returns the tapped reason to the caller, which receives it under the "item" key in its
     * result intent.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Logger.logError("intentresult");
        intent.putExtra("item", reasonAdapter.getItem(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
