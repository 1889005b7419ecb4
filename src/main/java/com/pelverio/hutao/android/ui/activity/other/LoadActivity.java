/*
 * Splash screen that inflates the loading layout, plays a fade animation on it and attaches
 * LoadAnimationListener. checkLaunchCount opens the main pager, finishes this activity and raises
 * a launch counter kept in the count preferences file.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

public class LoadActivity extends BaseHutaoActivity{

	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	
	@Override
	public void onSuccess(Serializable response, int taskId,
			boolean showLoading, Object object) {
		
	}

	@Override
	protected void initView() {
		View view=View.inflate(this, R.layout.activity_loading, null);
		
		setContentView(R.layout.activity_loading);
		// The inflated view replaces the layout set just above, and the animation runs on this
		// view.
		setContentView(view);
		Animation animation=AnimationUtils.loadAnimation(this, R.anim.loading_alpha);
		view.startAnimation(animation);
		 animation.setAnimationListener(new LoadAnimationListener(this));
	}

	@Override
	protected void initData() {
	}

	/**
	 * The counter reads as 0 when absent and is written back one higher on every call, after
	 * navigation has already started.
	 */
	public void checkLaunchCount()		
	    {
	        preferences = getSharedPreferences("count",MODE_WORLD_READABLE);
	        int launchCount = preferences.getInt("count", 0);
	        if(launchCount==0){
	        	ActivityNavigator.openMainPager((Context) this);
            	finish();
	        }
	        else{
	        	ActivityNavigator.openMainPager((Context) this);
            	finish();
	        }
	        // commit writes the preferences synchronously before this method returns.
	        editor = preferences.edit();
	        editor.putInt("count", ++launchCount);
	        //提交所有存入的数据
	        editor.commit();

	    }




}
