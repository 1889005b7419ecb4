/*
 * Shows the letter list a page at a time, lets the user pull up to append more pages, and offers
 * an edit mode for picking letters and deleting them in one batch after a confirmation dialog.
 * Requests go out through LetterRequest. Every reply comes back to onSuccess, which handles it
 * according to its task id. The state these steps share is the page counters, refreshMode, the
 * adapter and toDeleteList. A broadcast receiver is registered in initView and must be
 * unregistered in onDestroy.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.InsideLetterAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommonInsideLetterModels;
import com.pelverio.hutao.model.InsideLetterModel;
import com.pelverio.hutao.api.LetterRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InsideLettersActivity extends BaseHutaoActivity implements View.OnClickListener, PullNewLayoutListener {
    
    Button selectAllButton;
    private Button deleteButton, cancelButton;
    
    private TextView            editButton;
    private PullToRefreshNewLayout refreshLayout;
    private LinearLayout        selectAllLayout, emptyLayout;
    private ListView            listView;
    private RelativeLayout      bottomBar;
    
    private View emptyView;
    
    private LetterUpdateReceiver updateReceiver;
    
    private boolean             allSelected;
    boolean loadingMore;
    
    /**
     * pageIndex is the page last requested and starts at 1. pageSize is only compared with the
     * size of a returned page to decide whether more pages may exist. refreshMode is -1 for the
     * first load and becomes 1 once onPullUp runs; nothing in this class sets it back.
     */
    private int                 pageIndex = 1, pageSize = 20, refreshMode = -1;
    
    InsideLetterAdapter    letterAdapter;
    InsideLetterModel      selectedLetter;
    List<InsideLetterModel> toDeleteList = new ArrayList<InsideLetterModel>();
    
    private AdapterView.OnItemClickListener normalItemListener = new LetterItemClickListener(this);
    
    private AdapterView.OnItemClickListener editItemListener = new LetterCheckClickListener(this);
    
    @Override
    public void onSuccess(Serializable response, int taskId, boolean showLoading, Object object) {
        // The three task checks are independent ifs, so each reply is matched against every task
        // id.
        if (taskId == HttpConfig.letterList.getType()) {
            CommonInsideLetterModels model = (CommonInsideLetterModels)response;
            if (model != null && model.isResult()) {
                List<InsideLetterModel> list = model.getData();
                if (!CollectionUtils.isEmpty(list)) {
                    emptyLayout.setVisibility(View.GONE);
                    // A full page means another may follow. For example, 20 items returned enables
                    // loading more, while 13 items marks the end of the list.
                    if (list != null && list.size() == pageSize) {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreItem(false);
                    } else {
                        refreshLayout.setNoMoreItem(true);
                    }
                    // After a pull-up the page is appended to the existing adapter. Otherwise a
                    // new adapter replaces the list and gets the delete callback. Any load after
                    // the first pull-up appends, because refreshMode stays 1.
                    if (refreshMode == 1) {
                        refreshLayout.refreshFinish(0);
                        letterAdapter.addAll(list);
                    } else {
                        letterAdapter = new InsideLetterAdapter(this, list);
                        letterAdapter.setListener(new DeleteLetterCallback(this));
                        listView.setAdapter(letterAdapter);
                    }
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    // An empty page undoes the increment from onPullUp, so the next pull-up asks
                    // for the same page again. For example, if page 3 comes back empty, pageIndex
                    // drops to 2 and the next request is for page 3.
                    if (pageIndex > 1)
                        pageIndex--;
                    if (refreshMode == 1)
                        refreshLayout.loadMoreFinish(0);
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                if (pageIndex > 1)
                    pageIndex--;
                // A failed or unsuccessful reply passes 1 to loadMoreFinish, where an empty but
                // successful page passes 0.
                if (refreshMode == 1)
                    refreshLayout.loadMoreFinish(1);
            }
        }
        
        if (taskId == HttpConfig.letterOperate.getType()) {
            BaseModel model = (BaseModel)response;
            if (model.isResult()) {
                // Removes whatever letter selectedLetter holds when this reply arrives. The field
                // is not assigned in this class.
                letterAdapter.getData().remove(selectedLetter);
                letterAdapter.notifyDataSetChanged();
            }
        }
        if (taskId == HttpConfig.delMessage.getType()) {
            BaseModel model = (BaseModel)response;
            // The server message is shown whether or not the delete succeeded.
            ToastUtils.show2(model.getMsg());
            if (model.isResult()) {
                editButton.setText("删除");
                // Removes exactly the letters collected by the last delete click, which is why
                // that click builds a fresh toDeleteList.
                letterAdapter.getData().removeAll(toDeleteList);
                letterAdapter.setEditMode(false);
                letterAdapter.notifyDataSetChanged();
                bottomBar.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    protected void initView() {
        setContentView(R.layout.activity_inside_letters);
        refreshLayout = (PullToRefreshNewLayout)findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // Pull-down refresh is disabled, which is why onPullDown is empty. Loading more stays off
        // until the first reply shows a full page.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);
        emptyView = findView(R.id.empty_view);
        // Kept invisible until a full page arrives.
        emptyView.setVisibility(View.INVISIBLE);
        findView(R.id.back).setOnClickListener(this);
        editButton = (TextView)findView(R.id.edit);
        editButton.setOnClickListener(this);
        selectAllButton = (Button)findView(R.id.select_all);
        deleteButton = (Button)findView(R.id.delete);
        deleteButton.setOnClickListener(this);
        cancelButton = (Button)findView(R.id.cancel);
        cancelButton.setOnClickListener(this);
        bottomBar = (RelativeLayout)findView(R.id.bottom_bar);
        selectAllLayout = (LinearLayout)findView(R.id.select_all_layout);
        selectAllLayout.setOnClickListener(this);
        emptyLayout = (LinearLayout)findView(R.id.empty);
        listView = (ListView)findView(R.id.listView);
        listView.setOnItemClickListener(normalItemListener);
        updateReceiver = new LetterUpdateReceiver(this);
        IntentFilter filter = new IntentFilter("com.hengtong.hutao.action.update.letters");
        // This registration must be matched by the unregisterReceiver call in onDestroy.
        registerReceiver(updateReceiver, filter);
    }
    
    @Override
    protected void initData() {
        // Requests the first page, because pageIndex is still 1 here.
        LetterRequest.getInstance().loadLetterList(this, pageIndex);
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back:
            finish();
            break;
        case R.id.edit:
            // The toggle does nothing until a non-empty list is loaded. Switching the item click
            // listener makes taps check letters in edit mode instead of acting on them.
            if (letterAdapter != null && !CollectionUtils.isEmpty(letterAdapter.getData())) {
                if (letterAdapter.isEditMode()) {
                    editButton.setText("删除");
                    letterAdapter.setEditMode(false);
                    letterAdapter.notifyDataSetChanged();
                    bottomBar.setVisibility(View.GONE);
                    listView.setOnItemClickListener(normalItemListener);
                } else {
                    editButton.setText("完成");
                    letterAdapter.setEditMode(true);
                    letterAdapter.notifyDataSetChanged();
                    bottomBar.setVisibility(View.VISIBLE);
                    listView.setOnItemClickListener(editItemListener);
                }
            }
            break;
        case R.id.select_all_layout:
            // This branch uses letterAdapter without a null check, so it depends on a list having
            // been loaded first.
            if (allSelected) {
                selectAllButton.setSelected(false);
                letterAdapter.markAll(false);
                letterAdapter.notifyDataSetChanged();
                allSelected = false;
            } else {
                selectAllButton.setSelected(true);
                letterAdapter.markAll(true);
                letterAdapter.notifyDataSetChanged();
                allSelected = true;
            }
            break;
        case R.id.delete:
            List<InsideLetterModel> allLetters = letterAdapter.getData();
            toDeleteList = new ArrayList<InsideLetterModel>();
            // The checked states are keyed by list position. For example, the states {0:true,
            // 2:false, 5:true} collect the letters at positions 0 and 5.
            for (Map.Entry<Integer, Boolean> entry : letterAdapter.getCheckedStates().entrySet()) {
                if (entry.getValue()) {
                    toDeleteList.add(allLetters.get(entry.getKey()));
                }
            }
            // With nothing checked, the user sees a toast and no dialog opens.
            if (CollectionUtils.isEmpty(toDeleteList)) {
                ToastUtils.show2("请选择要删除的站內信");
                break;
            }
            // The delete request is only sent if the positive button is pressed, through
            // DeleteSelectedListener.
            new ActionSheetDialog2(this).build().setTitle("提示").setMessage("确定要删除所选的站内信吗？")
                .setPositiveButton("确定", new DeleteSelectedListener(this))
                .setNegativeButton("取消", new EmptyClickListener(this))
                .show();
            break;
        case R.id.cancel:
            // Leaves edit mode the same way the edit toggle does, and restores the normal item
            // listener.
            editButton.setText("删除");
            letterAdapter.setEditMode(false);
            letterAdapter.notifyDataSetChanged();
            bottomBar.setVisibility(View.GONE);
            listView.setOnItemClickListener(normalItemListener);
            break;
        }
    }
    
    @Override
    public void onPullDown(PullToRefreshNewLayout layout) {
        
    }
    
    @Override
    public void onPullUp(PullToRefreshNewLayout layout) {
        // Setting refreshMode to 1 makes the reply append, and incrementing pageIndex asks for the
        // next page. onSuccess undoes the increment if the page comes back empty or fails.
        refreshMode = 1;
        pageIndex++;
        LetterRequest.getInstance().loadLetterList(this, pageIndex);
    }
    
    @Override
    protected void onDestroy() {
        // Unregisters the receiver that initView registered, before the base class tears down the
        // activity.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
}
