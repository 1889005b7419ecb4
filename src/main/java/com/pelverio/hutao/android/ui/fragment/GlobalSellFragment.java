/*
 * Shows a side menu of seven items next to a content pane. Choosing one of the first six items
 * highlights it and puts a new GlobalSellNextFragment into right_fragment, passing the selected
 * index as a string argument; the seventh item opens an all-countries category list instead.
 * selectedIndex is static, so the last selection is shared by every instance and shown again when
 * the views are rebuilt. onCreateView inflates the root, then initViews looks up all views,
 * applies the selection through updateSelection and installs a content fragment. The data-callback
 * and refresh methods have empty bodies, except onFailure.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.framwork.http.DataCallback;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

public class GlobalSellFragment extends BaseHutaoFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        DataCallback, PullRefreshListener {

    /**
     * Index 0 to 6 of the highlighted menu item. It starts at 2, the third item, and as a static
     * field it keeps its value across fragment instances.
     */
    public static int selectedIndex = 2;
    View itemOne;
    ImageView iconOne;
    TextView labelOne;
    /**
     * Current content pane; a new instance replaces it on each selection change.
     */
    GlobalSellNextFragment contentFragment;

    View itemTwo;
    ImageView iconTwo;
    TextView labelTwo;

    View itemThree;
    ImageView iconThree;
    TextView labelThree;

    View itemFour;
    ImageView iconFour;
    TextView labelFour;

    View itemFive;
    ImageView iconFive;
    TextView labelFive;

    View itemSix;
    ImageView iconSix;
    TextView labelSix;

    View itemSeven;
    ImageView iconSeven;
    TextView labelSeven;
    /**
     * Root view from onCreateView. initViews and updateSelection read every child view through it,
     * so it must be set before either runs.
     */
    View rootView;

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(Serializable serializable, int talk, boolean isMore, Object msgTip) {

    }

    /**
     * The only callback that delegates to the base class.
     */
    @Override
    public void onFailure(Exception ex) {
        super.onFailure(ex);

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRefresh() {
    }

    /**
     * Must run after rootView is assigned, which onCreateView does just before calling it.
     */
    public void initViews() {

        itemOne = rootView.findViewById(R.id.item_one);
        itemTwo = rootView.findViewById(R.id.item_two);
        itemThree = rootView.findViewById(R.id.item_three);
        itemFour = rootView.findViewById(R.id.item_four);
        itemFive = rootView.findViewById(R.id.item_five);
        itemSix = rootView.findViewById(R.id.item_six);
        itemSeven = rootView.findViewById(R.id.item_seven);

        labelOne = (TextView) rootView.findViewById(R.id.label_one);
        labelTwo = (TextView) rootView.findViewById(R.id.label_two);
        labelThree = (TextView) rootView.findViewById(R.id.label_three);
        labelFour = (TextView) rootView.findViewById(R.id.label_four);
        labelFive = (TextView) rootView.findViewById(R.id.label_five);
        labelSix = (TextView) rootView.findViewById(R.id.label_six);
        labelSeven = (TextView) rootView.findViewById(R.id.label_seven);

        iconOne = (ImageView) rootView.findViewById(R.id.icon_one);
        iconTwo = (ImageView) rootView.findViewById(R.id.icon_two);
        iconThree = (ImageView) rootView.findViewById(R.id.icon_three);
        iconFour = (ImageView) rootView.findViewById(R.id.icon_four);
        iconFive = (ImageView) rootView.findViewById(R.id.icon_five);
        iconSix = (ImageView) rootView.findViewById(R.id.icon_six);
        iconSeven = (ImageView) rootView.findViewById(R.id.icon_seven);

        // Applies the stored selectedIndex, so a selection made in an earlier instance is
        // highlighted again.
        updateSelection();

        itemOne.setOnClickListener(this);
        itemTwo.setOnClickListener(this);
        itemThree.setOnClickListener(this);
        itemFour.setOnClickListener(this);
        itemFive.setOnClickListener(this);
        itemSix.setOnClickListener(this);
        itemSeven.setOnClickListener(this);

        // The content fragment is managed by the activity's fragment manager rather than by this
        // fragment's child manager.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        contentFragment = new GlobalSellNextFragment();
        contentFragment.setContext(getActivity());
        transaction.replace(R.id.right_fragment, contentFragment);
        Bundle args = new Bundle();
        // The index is stored as a string under the key MyFragment; for example, selectedIndex 2
        // gives "2".
        args.putString("MyFragment", "" + selectedIndex);
        contentFragment.setArguments(args);
        transaction.commit();

    }

    /**
     * First resets all seven items to their unselected icon, background and text color, then gives
     * the item at selectedIndex its selected set. As a result, exactly one item looks selected, or
     * none for an index outside 0 to 6. The same two resource numbers swap roles between the
     * states: one is the unselected background and the selected text color, the other the reverse.
     */
    public void updateSelection() {

        iconOne.setImageDrawable(getResources().getDrawable(2130837604));
        itemOne.setBackground(getResources().getDrawable(2131493011));
        labelOne.setTextColor(getResources().getColor(2131493171));

        iconTwo.setImageDrawable(getResources().getDrawable(2130838145));
        itemTwo.setBackground(getResources().getDrawable(2131493011));
        labelTwo.setTextColor(getResources().getColor(2131493171));

        iconThree.setImageDrawable(getResources().getDrawable(2130838012));
        itemThree.setBackground(getResources().getDrawable(2131493011));
        labelThree.setTextColor(getResources().getColor(2131493171));

        iconFour.setImageDrawable(getResources().getDrawable(2130838009));
        itemFour.setBackground(getResources().getDrawable(2131493011));
        labelFour.setTextColor(getResources().getColor(2131493171));

        iconFive.setImageDrawable(getResources().getDrawable(2130837625));
        itemFive.setBackground(getResources().getDrawable(2131493011));
        labelFive.setTextColor(getResources().getColor(2131493171));

        iconSix.setImageDrawable(getResources().getDrawable(2130837606));
        itemSix.setBackground(getResources().getDrawable(2131493011));
        labelSix.setTextColor(getResources().getColor(2131493171));

        iconSeven.setImageDrawable(getResources().getDrawable(2130837601));
        itemSeven.setBackground(getResources().getDrawable(2131493011));
        labelSeven.setTextColor(getResources().getColor(2131493171));

        // Example: selectedIndex 3 gives item four its selected icon and swapped background and
        // text colors, while the other six keep the reset state.
        if (selectedIndex == 0) {
            labelOne.setTextColor(getResources().getColor(2131493011));
            iconOne.setImageDrawable(getResources().getDrawable(2130837603));
            itemOne.setBackground(getResources().getDrawable(2131493171));
        } else if (selectedIndex == 1) {
            labelTwo.setTextColor(getResources().getColor(2131493011));
            iconTwo.setImageDrawable(getResources().getDrawable(2130838144));
            itemTwo.setBackground(getResources().getDrawable(2131493171));
        } else if (selectedIndex == 2) {
            labelThree.setTextColor(getResources().getColor(2131493011));
            iconThree.setImageDrawable(getResources().getDrawable(2130838011));
            itemThree.setBackground(getResources().getDrawable(2131493171));
        } else if (selectedIndex == 3) {
            labelFour.setTextColor(getResources().getColor(2131493011));
            iconFour.setImageDrawable(getResources().getDrawable(2130838008));
            itemFour.setBackground(getResources().getDrawable(2131493171));
        } else if (selectedIndex == 4) {
            labelFive.setTextColor(getResources().getColor(2131493011));
            iconFive.setImageDrawable(getResources().getDrawable(2130837624));
            itemFive.setBackground(getResources().getDrawable(2131493171));
        } else if (selectedIndex == 5) {
            labelSix.setTextColor(getResources().getColor(2131493011));
            iconSix.setImageDrawable(getResources().getDrawable(2130837605));
            itemSix.setBackground(getResources().getDrawable(2131493171));
        } else if (selectedIndex == 6) {
            labelSeven.setTextColor(getResources().getColor(2131493011));
            iconSeven.setImageDrawable(getResources().getDrawable(2130837600));
            itemSeven.setBackground(getResources().getDrawable(2131493171));
        }
        // Each call builds a fresh content fragment, so its arguments always carry the current
        // selectedIndex.
        contentFragment = new GlobalSellNextFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.right_fragment, contentFragment);
        Bundle args = new Bundle();
        args.putString("MyFragment", "" + selectedIndex);
        contentFragment.setArguments(args);
        // commit schedules the replace; it runs on a later pass of the main thread, not before
        // this method returns.
        transaction.commit();

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        // Items one to six store their index 0 to 5, then refresh the highlight and the content.
        // Item seven leaves selectedIndex unchanged and opens the all-countries category list.
        switch (v.getId()) {
            case R.id.item_one:
                selectedIndex = 0;
                updateSelection();
                break;
            case R.id.item_two:
                selectedIndex = 1;
                updateSelection();
                break;
            case R.id.item_three:
                selectedIndex = 2;
                updateSelection();
                break;
            case R.id.item_four:
                selectedIndex = 3;
                updateSelection();
                break;
            case R.id.item_five:
                selectedIndex = 4;
                updateSelection();
                break;
            case R.id.item_six:
                selectedIndex = 5;
                updateSelection();
                break;
            case R.id.item_seven:
                ActivityNavigator.openCategoryDetailList(getActivity(),  "allcountry", "全部商品","0", "全部国家");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The back button gets its own listener object rather than this fragment's onClick.
        // initViews must come after rootView is set, because it reads every child view through
        // that field.
        rootView = inflater.inflate(2130903364, null);
        rootView.findViewById(R.id.back).setOnClickListener(new GlobalSellClickListener(this));
        initViews();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
