/*
 * Shows a user's collected notes in a load-more list, fetched one page at a time through
 * ForumApi.loadCollectedNotes. onSuccess handles two request types. A page result either builds a
 * new CategoryNotesAdapter or appends to the current one, depending on loadType. A delete result
 * drops the selected items and leaves edit mode. Edit mode shows the bottom bar and swaps the
 * list's item listener from normalItemClick to editItemClick. In edit mode the delete button
 * gathers the checked rows and asks for confirmation in a dialog.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Intent;
import android.text.TextUtils;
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
import com.pelverio.hutao.android.ui.views.adapter.CategoryNotesAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CategoryNotesModel;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc 收藏
 */
public class CollectCategoryActivity extends BaseHutaoActivity implements View.OnClickListener, PullNewLayoutListener {
	private ListView listView;
	private PullToRefreshNewLayout refreshLayout;
	private LinearLayout emptyLayout;
	private TextView editText;
	Button selectButton;
	private Button deleteButton, cancelButton;
	private RelativeLayout bottomBar;
	private LinearLayout editLayout;
	
	/**
	 * -1 until the first pull-up. After that it is 1, and results are passed to addAll
	 * instead of a new adapter being built.
	 */
	private int loadType = -1;
	private View emptyView;
	CategoryNotesAdapter categoryAdapter;
	/**
	 * Whether select-all is on; the select layout flips it and a successful delete resets it.
	 */
	private boolean allSelected;
	/**
	 * Rebuilt on each delete tap from the adapter's checked states; a successful delete removes
	 * these items from the adapter data.
	 */
	List<CategoryNotesModel.CategoryEntity> selectedItems = new ArrayList<>();
	/**
	 * 1-based number of the page last requested. onPullUp advances it, and onSuccess steps it back
	 * after an empty or failed page, never below 1.
	 */
	private int page = 1;
	/**
	 * A page of exactly this size is taken to mean more pages may follow.
	 */
	private int pageSize = 20;
	/**
	 * Comes from the intent's "userId" extra; it is sent with every page request and compared with
	 * the logged-in uid to decide whether editing is offered.
	 */
	String userId;
	boolean hasMore;
	
	private AdapterView.OnItemClickListener normalItemClick;
	private AdapterView.OnItemClickListener editItemClick;
	
	/**
	 * Both listeners are built here, before initView runs, so normalItemClick is ready to be
	 * attached there.
	 */
	public CollectCategoryActivity(){
		normalItemClick = new CollectCategoryItemClickListener(this);
		editItemClick = new CollectCategoryCheckItemClickListener(this);
	}

	@Override
	protected void initData() {

		// getExtras() is dereferenced directly, so the launching intent must carry extras.
		this.userId = getIntent().getExtras().getString("userId");
		if (!TextUtils.isEmpty(this.userId)) {
			// The edit button is shown only when the collection belongs to the logged-in user.
			if (this.userId.equals(UserPrefs.getInstance().getUid())) {
				editText.setVisibility(View.VISIBLE);

			}
		}
		// First page request; loadType is still -1, so its result builds a fresh adapter.
		ForumApi.getInstance().loadCollectedNotes(this, this.userId, this.page);

	}

	@Override
	public void onSuccess(Serializable response, int requestType, boolean isCache, Object extraParams) {

		if (requestType == HttpConfig.collectedNotes.getType()) {
			CategoryNotesModel categoryModel = (CategoryNotesModel) response;
			if ((categoryModel != null) && categoryModel.isResult()) {
				List<CategoryNotesModel.CategoryEntity> list = categoryModel.getData();
				if (!CollectionUtils.isEmpty(list)) {
					emptyLayout.setVisibility(View.GONE);
					// Example: 20 items shows emptyView and allows another pull-up; 13 items marks
					// the list as having no more.
					if ((list != null) && (list.size() == this.pageSize)) {
						emptyView.setVisibility(View.VISIBLE);
						refreshLayout.setNoMoreItem(false);

					} else {
						refreshLayout.setNoMoreItem(true);
					}
					// After a pull-up, the page is appended to the existing adapter and the
					// load-more state is closed through loadMoreFinish.
					if (this.loadType == 1) {
						refreshLayout.loadMoreFinish(0);
						categoryAdapter.addAll(list);
					} else {
						categoryAdapter = new CategoryNotesAdapter(this, list);
						listView.setAdapter(categoryAdapter);
					}

				} else {
					// After a pull-up, an empty page keeps the list already shown; on the first
					// load it shows the empty layout instead.
					if (this.loadType == 1) {
						refreshLayout.loadMoreFinish(0);
					} else {
						emptyLayout.setVisibility(View.VISIBLE);
					}
					// Example: a pull-up moved page from 2 to 3 and page 3 was empty, so page
					// returns to 2 and the next pull-up asks for 3 again.
					if (this.page > 1) {
						this.page--;
					}
				}
			} else {
				// A null model or a false result is handled the same way as an empty page.
				if (this.loadType == 1) {
					refreshLayout.loadMoreFinish(0);
				} else {
					emptyLayout.setVisibility(View.VISIBLE);
				}
				if (this.page > 1) {
					this.page--;
				}
			}
		}
		if (requestType == HttpConfig.deleteFavouriteCollect.getType()) {
			final BaseModel baseModel = (BaseModel) response;
			ToastUtils.show2(baseModel.getMsg());
			// The server message is toasted whether or not the delete succeeded; only success
			// leaves edit mode and updates the list.
			if (baseModel.isResult()) {

				editText.setText(getResources().getString(R.string.edit));
				categoryAdapter.getData().removeAll(selectedItems);
				categoryAdapter.setEditMode(false);
				categoryAdapter.notifyDataSetChanged();
				bottomBar.setVisibility(View.GONE);
				listView.setOnItemClickListener(normalItemClick);
				this.allSelected = false;
				selectButton.setSelected(false);
				sendDeleteBroadcast();

				// If the delete emptied the list, the empty layout is shown.
				if (CollectionUtils.isEmpty(categoryAdapter.getData())) {
					emptyLayout.setVisibility(View.VISIBLE);
				}
			}

		}
	}

	/**
	 * Sends a broadcast that carries only the action, with no extras naming the removed notes.
	 */
	private void sendDeleteBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.hengtong.hutao.action.delete.notes");
		sendBroadcast(intent);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_collect_category);
		refreshLayout = findView(R.id.refresh_layout);
		refreshLayout.setOnRefreshListener(this);
		// Pull-down refresh is off and no-more is set until a full first page arrives, so
		// load-more is the only pull action.
		refreshLayout.setCanRefresh(false);
		refreshLayout.setNoMoreItem(true);
		emptyView = findView(R.id.view_list_empty);
		emptyView.setVisibility(View.INVISIBLE);
		findView(R.id.collect_category_back_btn).setOnClickListener(this);
		editText = (TextView) findView(R.id.post_edit_txt);
		editText.setOnClickListener(this);
		selectButton = (Button) findView(R.id.select_btn);
		deleteButton = (Button) findView(R.id.delete_btn);
		deleteButton.setOnClickListener(this);
		cancelButton = (Button) findView(R.id.cancel_btn);
		cancelButton.setOnClickListener(this);
		bottomBar = (RelativeLayout) findView(R.id.bottom_bar_layout);
		editLayout = (LinearLayout) findView(R.id.select_layout);
		editLayout.setOnClickListener(this);
		emptyLayout = (LinearLayout) findView(R.id.ll_empty);

		listView = findView(R.id.grid_list);
		listView.setOnItemClickListener(this.normalItemClick);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.collect_category_back_btn:
			finish();

			break;
		case R.id.post_edit_txt:
			// Edit mode can be toggled only once an adapter with data exists.
			if ((categoryAdapter != null) && !CollectionUtils.isEmpty(categoryAdapter.getData())) {
				if (categoryAdapter.isEditMode()) {

					editText.setText(getResources().getString(R.string.post_edit_txt));
					categoryAdapter.setEditMode(false);
					categoryAdapter.notifyDataSetChanged();
					bottomBar.setVisibility(View.GONE);
					listView.setOnItemClickListener(normalItemClick);
				} else {

					editText.setText(getResources().getString(R.string.post_edit_over_txt));
					categoryAdapter.setEditMode(true);
					categoryAdapter.notifyDataSetChanged();
					bottomBar.setVisibility(View.VISIBLE);
					listView.setOnItemClickListener(editItemClick);
				}
			}

			break;
		case R.id.select_layout:
			if (!this.allSelected) {
				selectButton.setSelected(true);
				categoryAdapter.setAllChecked(true);
				categoryAdapter.notifyDataSetChanged();
				this.allSelected = true;
			} else {
				selectButton.setSelected(false);
				categoryAdapter.setAllChecked(false);
				categoryAdapter.notifyDataSetChanged();
				this.allSelected = false;
			}
			break;
		case R.id.delete_btn:
			final List<CategoryNotesModel.CategoryEntity> list = categoryAdapter.getData();
			selectedItems = new ArrayList<>();
			// Checked-state keys are row positions in the adapter data. Example: {0=true, 2=false,
			// 5=true} selects the items at positions 0 and 5.
			for (Map.Entry<Integer, Boolean> entry : categoryAdapter.getCheckedStates().entrySet()) {
				if (!entry.getValue()) {
					continue;
				}
				final int index = entry.getKey();
				selectedItems.add(list.get(index));
			}
			// With nothing checked, a toast is shown and no dialog opens.
			if (CollectionUtils.isEmpty(selectedItems)) {
				ToastUtils.show2(getResources().getString(R.string.no_data));
			} else {
				// The positive button gets a CollectCategoryConfirmListener and the negative one a
				// CollectCategoryClickListener, and both hold this activity.
				new ActionSheetDialog2(this).build().setTitle(getResources().getString(R.string.delete_fav))
						.setMessage(getResources().getString(R.string.confirm_delete_delete))
						.setPositiveButton(getResources().getString(R.string.confirm),
								new CollectCategoryConfirmListener(CollectCategoryActivity.this))
						.setNegativeButton(getResources().getString(R.string.cancel),
								new CollectCategoryClickListener(CollectCategoryActivity.this)).show();

			}

			break;

		case R.id.cancel_btn:

			editText.setText(getResources().getString(R.string.post_edit_txt));
			categoryAdapter.setEditMode(false);
			categoryAdapter.notifyDataSetChanged();
			bottomBar.setVisibility(View.GONE);
			listView.setOnItemClickListener(normalItemClick);
			break;

		default:
			break;
		}

	}

	/**
	 * Nothing to do here, because pull-down refresh is disabled in initView.
	 */
	@Override
	public void onPullDown(PullToRefreshNewLayout view) {

	}

	@Override
	public void onPullUp(PullToRefreshNewLayout view) {
		// The page is advanced before the request. If the result comes back empty or failed,
		// onSuccess moves it back.
		this.loadType = 1;
		this.page++;
		/**
		 * 方法名 : loadCollectedNotes, 方法描述 : 查询收藏的圈子, 细节描述:
		 *
		 */
		ForumApi.getInstance().loadCollectedNotes(this, this.userId, this.page);

	}

}
