/*
 * Builds the community screen: a banner of header images, four shortcut entries that each open
 * another screen, and a tabbed pager with one ListingFragment per hot tag. onCreateView finds and
 * wires the views, then asks ForumApi for the header pictures and the hot tags, passing this
 * fragment as the callback. Both replies arrive in onSuccess, which tells them apart by the
 * request type code. The requests are sent only after headerBanner, viewPager and tabLayout are
 * assigned, because onSuccess writes into those fields.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.FragmentTabAdapter;
import com.pelverio.hutao.android.ui.views.widget.ImagePagerView1;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.HeaderContentModel;
import com.pelverio.hutao.model.HotTagModel;
import com.pelverio.hutao.model.HotTagModel.TagEntity;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityNewFragment extends BaseHutaoFragment implements View.OnClickListener{

    private ImagePagerView1 headerBanner;
    /**
     * Last list of header entries received; its order matches the banner image list built from it.
     */
    List<HeaderContentModel> headerContents;
    private FragmentTabAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView entryA;//明星达人
    private TextView entryB;//标签大全
    private TextView entryC;//晒单大咖
    private TextView entryD;//大家说话题
    
    @Override
    public void onSuccess(Serializable serializable, int talk, boolean isMore, Object msgTip) {
        // talk is the request type code, compared against the HttpConfig types. The two checks are
        // separate ifs, so a reply matching neither type is ignored.
        if (talk == HttpConfig.getHeaderPicture.getType()) {
            List<String> urlStrs = new ArrayList<String>();
            headerContents = (List<HeaderContentModel>) serializable;
            // If the list is empty, the banner keeps whatever images it already had.
            if (!CollectionUtils.isEmpty(headerContents)) {
                for (HeaderContentModel headerContent : headerContents) {
                    urlStrs.add(headerContent.getContent());
                }
                headerBanner.setImageList(urlStrs);
            }
        }
        if (talk == HttpConfig.getHotTag.getType()) {
            HotTagModel mode =(HotTagModel) serializable;
            // When the server marks the result as failed, only its message is shown in a toast and
            // the existing tabs stay as they were.
            if(mode.isResult()){
                List<TagEntity> datas =mode.getData();
                if(!CollectionUtils.isEmpty(datas)){
                  // titles and fragmentList are filled in the same loop, so index i of each refers
                  // to the same tag. For example, three tags give three titles and three
                  // ListingFragments at positions 0 to 2.
                  String[]titles=new String[datas.size()];
                 List<Fragment> fragmentList = new ArrayList<Fragment>();
                  for(int i=0;i<datas.size();i++){
                      TagEntity data=datas.get(i);
                      titles[i]=data.getTitle();

                      Bundle bundle = new Bundle();
                      // Each ListingFragment receives its tag id through its arguments bundle,
                      // under the key tagId.
                      bundle.putString("tagId", data.getId());
                      ListingFragment fragment = new ListingFragment();
                      fragment.setArguments(bundle);
                      fragmentList.add(fragment);
                  }
                  // getChildFragmentManager ties the page fragments to this fragment rather than
                  // to the activity.
                  pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragmentList, titles);
                  viewPager.setAdapter(pagerAdapter);
                  // setupWithViewPager builds the tabs from the adapter. The loop below then sets
                  // each tab's text explicitly from titles, which relies on there being one tab
                  // per title.
                  tabLayout.setupWithViewPager(viewPager);
                  if(titles!=null&&titles.length>0){
                      for(int i=0;i<titles.length;i++){
                          tabLayout.getTabAt(i).setText(titles[i]);    
                      }
                  }
                }
            }else {
                ToastUtils.show2(mode.getMsg());
            }
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root is not attached to container here; the fragment
        // framework adds the returned view itself.
        View rootView = inflater.inflate(2130903366, null);
        headerBanner = (ImagePagerView1) findViewInView(rootView, R.id.viewPager);
        entryA = (TextView) findViewInView(rootView, R.id.entryA);
        entryB = (TextView) findViewInView(rootView, R.id.entryB);
        entryC = (TextView) findViewInView(rootView, R.id.entryC);
        entryD = (TextView) findViewInView(rootView, R.id.entryD);
        entryA.setOnClickListener(this);
        entryB.setOnClickListener(this);
        entryC.setOnClickListener(this);
        entryD.setOnClickListener(this);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        // The banner click handler is constructed with this fragment.
        headerBanner.setOnItemClickLisener(new CommunityBannerClickListener(this));
        // Both requests are sent each time the view is created. onSuccess handles each reply on
        // its own, so neither result depends on the other.
        ForumApi.getInstance().loadHeaderPicture(this);
        ForumApi.getInstance().loadHotTags(this);
        return rootView;
    }
    
    @Override
    public void onClick(View v) {
        // Each entry id maps to one ActivityNavigator destination; a click from any other view
        // does nothing.
        switch (v.getId()) {
            case R.id.entryD:
                ActivityNavigator.openTopic(getActivity());
                break;
            case R.id.entryC:
                ActivityNavigator.openListing(getActivity());
                break;
            case R.id.entryB:
                ActivityNavigator.openLabel(getActivity());
                break;
            case R.id.entryA:
                ActivityNavigator.openMasterRanking(getActivity());
                break;
        }
    }
        }
