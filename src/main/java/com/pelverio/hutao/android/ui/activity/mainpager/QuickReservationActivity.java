/*
 * Builds a two-list reservation screen inside a ScrollView: the pick_dates list offers ten
 * destinations, and the pick_cities list shows the entries chosen from it. Both sides share the
 * selectedItems ArrayList. ReservationItemAdapter adds a picked entry to that list and pushes it
 * back into cityAdapter, whose data is the same list. After each change, a message to
 * scrollHandler brings the ScrollView back to the top 100 ms later. initView must run first, since
 * loadSampleData fills the adapters it creates.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.view.util.ViewUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.QuickDeleteAdapter;
import com.pelverio.hutao.android.ui.views.adapter.QuickReservationAdapter;
import com.pelverio.hutao.model.QuickDeleteItem;
import com.pelverio.hutao.model.QuickReservationModel;

import java.io.Serializable;
import java.util.ArrayList;

public class QuickReservationActivity extends BaseHutaoActivity {

    private ListView reservationListView;
    private ListView cityListView;
    private QuickReservationAdapter reservationAdapter;
    QuickDeleteAdapter cityAdapter;
    /**
     * The single list of chosen entries; ReservationItemAdapter keeps at most one entry equal to
     * any picked item.
     */
    ArrayList<QuickDeleteItem> selectedItems;
    TextView headerText;
    /**
     * Created with the activity, so its messages run on the thread that built the activity; any
     * message scrolls scrollView to the top.
     */
    Handler scrollHandler = new ScrollToTopHandler(this);
    ScrollView scrollView;

    @Override
    public void onSuccess(Serializable entity, int requestId, boolean isCacheData, Object cacheKey) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_quick_reservation);

        cityListView = (ListView) findViewById(R.id.pick_cities);
        reservationListView = (ListView) findViewById(R.id.pick_dates);
        scrollView = (ScrollView) findView(R.id.scrollview);

        selectedItems = new ArrayList<QuickDeleteItem>();
        headerText = (TextView) findViewById(R.id.text_tips);

        cityAdapter = new QuickDeleteAdapter(this);
        cityAdapter.data = selectedItems; // the list shows the chosen entries, and its 删除 removes them from it
        // Passing this activity lets the adapter reach selectedItems, cityAdapter and
        // scrollHandler.
        reservationAdapter = new ReservationItemAdapter(this, this);

        cityListView.setAdapter(cityAdapter);
        reservationListView.setAdapter(reservationAdapter);

        // Both lists get their heights set before the delayed scroll is queued.
        ViewUtils.setListViewHeight(cityListView);
        ViewUtils.setListViewHeight(reservationListView);
        scrollHandler.sendEmptyMessageDelayed(0, 100);
        initListeners();

    }

    /**
     * Only loads the fixed entries below; no listeners are attached here.
     */
    protected void initListeners() {

        loadSampleData();

    }

    private void loadSampleData() {

        QuickDeleteItem deleteItem = new QuickDeleteItem();
        deleteItem.setCity("美国");
        deleteItem.setData("2015-4-04至2015-4-14");

        QuickDeleteItem deleteItem1 = new QuickDeleteItem();
        deleteItem1.setCity("新加坡");
        deleteItem1.setData("2015-4-04至2015-4-14");

        // Hands cityAdapter the current selectedItems, which is still empty at this point.
        cityAdapter.replaceAll(selectedItems);

        // Ten destination models with only their city set become the rows of the pick list, in the
        // order they are added.
        ArrayList<QuickReservationModel> quickReservationModels = new ArrayList<>();
        QuickReservationModel quickReservationModel = new QuickReservationModel();
        QuickReservationModel quickReservationModel1 = new QuickReservationModel();
        QuickReservationModel quickReservationModel2 = new QuickReservationModel();
        QuickReservationModel quickReservationModel3 = new QuickReservationModel();
        QuickReservationModel quickReservationModel4 = new QuickReservationModel();
        QuickReservationModel quickReservationModel5 = new QuickReservationModel();
        QuickReservationModel quickReservationModel6 = new QuickReservationModel();
        QuickReservationModel quickReservationModel7 = new QuickReservationModel();
        QuickReservationModel quickReservationModel8 = new QuickReservationModel();
        QuickReservationModel quickReservationModel9 = new QuickReservationModel();

        quickReservationModel.setCity("美国");
        quickReservationModel1.setCity("新加坡");
        quickReservationModel2.setCity("台湾");
        quickReservationModel3.setCity("法国");
        quickReservationModel4.setCity("俄罗斯");
        quickReservationModel5.setCity("马尔代夫");
        quickReservationModel6.setCity("拉斯维加斯");
        quickReservationModel7.setCity("日本");
        quickReservationModel8.setCity("韩国");
        quickReservationModel9.setCity("英国");

        quickReservationModels.add(quickReservationModel);
        quickReservationModels.add(quickReservationModel1);
        quickReservationModels.add(quickReservationModel2);
        quickReservationModels.add(quickReservationModel3);
        quickReservationModels.add(quickReservationModel4);
        quickReservationModels.add(quickReservationModel5);
        quickReservationModels.add(quickReservationModel6);
        quickReservationModels.add(quickReservationModel7);
        quickReservationModels.add(quickReservationModel8);
        quickReservationModels.add(quickReservationModel9);

        reservationAdapter.replaceAll(quickReservationModels);
        // The adapter is set on the list again after it has been refilled.
        reservationListView.setAdapter(reservationAdapter);


    }

    public void onCommit(View v) {


    }

}
