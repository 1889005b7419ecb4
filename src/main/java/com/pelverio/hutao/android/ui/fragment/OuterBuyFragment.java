/*
 * Shows the overseas-shopping page: a slide banner, a theme image list and a two-tab pager. It is
 * filled by ProductApi requests that all report back to this fragment's onSuccess or onFailure.
 * onActivityCreated runs after onCreateView in the Android lifecycle, so the views that onSuccess
 * writes into already exist when the slide and theme requests go out. Each response is sorted by
 * serviceId and then schedules a delayed ScrollToTopRunnable on the shared handler. Clicks and
 * page changes go to helper listener objects that are given this fragment, and selectTab is its
 * package-level way to restyle the tabs, request regiment data and load products into a pager
 * child.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.CollectionUtils;
import com.base.view.util.ViewUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.android.ui.views.adapter.GroupBuyPagerAdapter;
import com.pelverio.hutao.android.ui.views.adapter.StringImageAdapter;
import com.pelverio.hutao.android.ui.views.widget.ImagePagerView;
import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.SlideProduceModel;
import com.pelverio.hutao.model.ThemeProdectModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 
 * @description :海淘
 */
public class OuterBuyFragment extends BaseHutaoFragment implements AdapterView.OnItemClickListener, DataCallback, PullRefreshListener
{

	/** 滚动图片 **/
	ImagePagerView slideView;
	/** 滚动数据 **/
	List<SlideProduceModel> slideModels;
	/** 主题图 **/
	List<ThemeProdectModel> themeModels;

	/** 主题 **/
	StringImageAdapter themeAdapter;
	/** 滚动控制 **/
	ScrollView scrollView;
	/**立即购买**/
	TextView nowTab;
	/**预抢购买**/
	TextView futureTab;
	/**当前子标签指示**/
	View nowIndicator;
	/**第二子标签指示**/
	View futureIndicator;
	/**立即抢购轮播**/
	GroupBuyPagerAdapter pagerAdapter;
	/**底部布局**/
	ViewPager viewPager;
	/**占位符**/
	View placeholderView;
	/**主题声明**/
	View themeLayout;
	/**主题图列表**/
	ListView themeListView;
	/**第一个子标签**/
    final int NOW_TAB = 0;
    /**第二个子标签**/
    final int FUTURE_TAB = 1;
    
    private PullToRefreshLayout refreshLayout;
    private Handler handler = new Handler();
    /**
     * postRefresh posts this with a 500 ms delay after each successful response; Handler does not
     * merge repeated posts, so two responses make it run twice.
     */
    private Runnable refreshRunnable = new ScrollToTopRunnable(this);
    /**
     * Starts at 0, is set to 1 by onRefresh, and is passed as the third argument to
     * updateRefreshState on both success and failure.
     */
    private byte refreshState = 0;
   	
	

	

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// Both requests pass this fragment as the callback, so their results arrive in onSuccess,
		// where serviceId tells slide data from theme data.
		super.onActivityCreated(savedInstanceState);
		//海淘轮播
		ProductApi.getInstance().getSlideProduce(this);
		//主题内容
		ProductApi.getInstance().setThemeProduce(this);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_outer_buy, null);
		slideView = (ImagePagerView) findViewInView(view, R.id.slideView);
		viewPager = (ViewPager) findViewInView(view, R.id.viewPager);
		refreshLayout = (PullToRefreshLayout) findViewInView(view,R.id.pullToRefreshLayout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setRefreshMode(true,false);
		
		// The adapter's fragments list is indexed by NOW_TAB and FUTURE_TAB in selectTab, so its
		// order must match those constants.
		pagerAdapter = new GroupBuyPagerAdapter(getFragmentManager(),viewPager);
		viewPager.setAdapter(pagerAdapter);
		
		//立即抢购
		view.findViewById(R.id.rl_search).setOnClickListener(new OuterBuyClickListener(this));
		nowTab = (TextView) view.findViewById(R.id.tv_now);
		scrollView = (ScrollView) view.findViewById(R.id.sv_activity_outer_buy);
		themeLayout = view.findViewById(R.id.theme_layout);
		nowTab.setOnClickListener(new OuterBuyFirstTabClickListener(this));
		
		//预抢购买
		futureTab = (TextView) view.findViewById(R.id.tv_future);
		placeholderView = view.findViewById(R.id.refresh_layout);
		themeListView = (ListView) view.findViewById(R.id.pull_refresh_list);
		futureTab.setOnClickListener(new OuterBuySecondTabClickListener(this));
		
		nowIndicator =  view.findViewById(R.id.iv_tab_now_indicator);
		futureIndicator = view.findViewById(R.id.iv_tab_future_indicator);
		
		// Starting look matches NOW_TAB, but unlike selectTab it sends no getRegiment
		// request.
		nowTab.setTextColor(getResources().getColor(R.color.orange_FF9D49));
		nowIndicator.setVisibility(View.VISIBLE);
		
		themeAdapter = new StringImageAdapter(getActivity());
		themeListView.setAdapter(themeAdapter);
		
		viewPager.setOnPageChangeListener(new OuterBuyPageChangeListener(this));
		
		//滚动图片
		slideView.setOnItemClickLisener(new SlideBannerClickListener(this));
		themeListView.setOnItemClickListener(this);
		
		viewPager.setCurrentItem(0);
		
		return view;
	}
	
	
    /**
     * switch between tabs "now"  "future" 
     * @param index
     */
    final void selectTab(int index){
    	
    	// Both tabs are reset to gray with hidden indicators first, so an index other than NOW_TAB
    	// or FUTURE_TAB leaves neither tab highlighted and the pager and products untouched.
    	nowTab.setTextColor(getResources().getColor(R.color.gray_8B8886));
		futureTab.setTextColor(getResources().getColor(R.color.gray_8B8886));
		nowIndicator.setVisibility(View.GONE);
		futureIndicator.setVisibility(View.GONE);
    	
    	switch (index) {
			case NOW_TAB:
				//切换为橙色
				nowTab.setTextColor(getResources().getColor(R.color.orange_FF9D49));
				futureTab.setTextColor(getResources().getColor(R.color.gray_8B8886));
				nowIndicator.setVisibility(View.VISIBLE);
				futureIndicator.setVisibility(View.GONE);
				
				// onSuccess branches only on the slide and theme service ids, so beyond those this
				// response just updates the refresh state and posts another scroll-to-top.
				ProductApi.getInstance().getRegiment(this, "now");
				
				viewPager.setCurrentItem(0);
				
				// The NOW_TAB child is asked for products with argument 0, and the FUTURE_TAB
				// branch below uses index and argument 1.
				pagerAdapter.fragments.get(NOW_TAB).loadProducts(0);
				break;
	
			case FUTURE_TAB:
				
				nowTab.setTextColor(getResources().getColor(R.color.gray_8B8886));
				futureTab.setTextColor(getResources().getColor(R.color.orange_FF9D49));
				nowIndicator.setVisibility(View.GONE);
				futureIndicator.setVisibility(View.VISIBLE);

				ProductApi.getInstance().getRegiment(this,"future");
				
				viewPager.setCurrentItem(1);
				
				pagerAdapter.fragments.get(FUTURE_TAB).loadProducts(1);
				break;
			default:
				break;
		}
    }
    
    private void postRefresh(){
    	handler.postDelayed(refreshRunnable, 500);
    }
    
    @Override
	public void onSuccess(Serializable result, int serviceId, boolean resultSuccess, Object exParam)
	{
    	// Runs for every service id, including responses this method does not otherwise handle,
    	// with success state 0 and the current refreshState.
    	updateRefreshState(0, refreshLayout, refreshState);
    	Logger.logError("-result-"+result);
	
		//获取滚动图片
		if (serviceId == HttpConfig.slideProduce.getType())
		{
			List<String> images = new ArrayList<String>();
			// The unchecked cast relies on the slide service returning SlideProduceModel items; an
			// empty list leaves the banner showing its previous images, though slideModels is
			// still replaced.
			slideModels = (List<SlideProduceModel>) result;
			if (!CollectionUtils.isEmpty(slideModels))
			{
				for (SlideProduceModel slideProduceModel : slideModels)
				{
					images.add(slideProduceModel.getContent());
				}
				slideView.setImageList(images);
			}
		}
		
		//主题内容
		if (serviceId == HttpConfig.produceThreme.getType())
		{
			// themeModels keeps the same order as the URLs handed to the adapter, which lets
			// onItemClick map a row position straight back to its model.
			themeModels = (List<ThemeProdectModel>) result;
			if (!CollectionUtils.isEmpty(themeModels))
			{
				themeLayout.setVisibility(View.VISIBLE);
				List<String> imagesUrl = new ArrayList<String>();
				for (ThemeProdectModel themeProdectModel : themeModels)
				{
					imagesUrl.add(themeProdectModel.getContent());
				}
				themeAdapter.replaceAll(imagesUrl);
				ViewUtils.setListViewHeight(themeListView);
			}
			else
			{
				// An empty theme list hides the whole theme section instead of showing an empty
				// list.
				themeLayout.setVisibility(View.GONE);
			}
		}
		
		// Each successful response, whatever its service id, schedules one scroll-to-top run; the
		// two requests from onActivityCreated give two runs.
		postRefresh();
	}
    
    @Override
    public void onFailure(Exception exception) {
    	super.onFailure(exception);
    	// A failure reports state 1 but, unlike onSuccess, posts no scroll-to-top.
    	updateRefreshState(1, refreshLayout, refreshState);
    }

    /**
     * 主题图适配器点击事件
     */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position comes from themeListView, whose adapter was filled from themeModels in the same
		// order; a null entry is ignored.
		ThemeProdectModel model = themeModels.get(position);
		if(model ==  null){
			return;
		}
    	String actionParam=model.getAction_param();
    	String actionId=model.getAction_id();
    	String link=model.getLink();
    	// With no action_param the row is a plain link: a non-empty link opens in a web view, and
    	// otherwise the tap does nothing.
    	if(TextUtils.isEmpty(actionParam)) 
    	{
			if(!TextUtils.isEmpty(link))
			{
				ActivityNavigator.openWebView(getActivity(), link);
			}
    	} 
    	else 
    	{
			// Each action_param value picks a screen and uses actionId as the target id, and an
			// unrecognised value matches no branch so nothing opens; goods_list, for example,
			// passes actionId as both of its first two ids plus the model's name.
			if(actionParam.equals("goods_detail"))
			{//商品详情
				ActivityNavigator.openProduceDetailById(getActivity(), actionId);
			} else if(actionParam.equals("goods_list")) 
			{//商品列表
				ActivityNavigator.openSearchCategory(getActivity(),actionId, actionId, model.getName());
			} else if(actionParam.equals("menu_detail")) 
			{//菜谱详情
				ActivityNavigator.openListingDetail(getActivity(), actionId);
			}else if(actionParam.equals("topic_detail")) 
			{//显享详情
				ActivityNavigator.openTopicDetail(getActivity(), actionId, model.getVideo_url(), model.getContent(), model.getName());
			} else if(actionParam.equals("notes_detail")) 
			{//笔记详情
				ActivityNavigator.openNotesDetail(getActivity(), actionId);
			} else if(actionParam.equals("search")) 
			{//搜索
				ActivityNavigator.openSearch(getActivity());
			}
    	}
		
	}

	@Override
	public void onRefresh()
	{
		refreshState = 1;
		// A pull refresh requests only the theme content again; the slide banner is not fetched
		// again.
		ProductApi.getInstance().setThemeProduce(this);
		
		
	}

	@Override
	public void onLoadMore(){
		
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}
	
}
