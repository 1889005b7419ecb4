package com.pelverio.hutao.android.ui.activity.community;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ListView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.ArticleListModel;
import com.pelverio.hutao.model.LabelModel;

import org.junit.Test;

/** The community tab's listing of official notes and its labels, whose notes and experts include the child labels'. */
public class ListingLabelActivityTest extends AppTest {

    static int rows(FragmentActivity a, int fragment) {
        return ((ListView) a.getSupportFragmentManager().getFragments().get(fragment).getView()
                .findViewById(R.id.listview)).getAdapter().getCount();
    }

    @Test
    public void theListingOpensOfficialNotesAndATopLabelShowsItsChildLabelsNotesAndExperts() {
        FragmentActivity main = (FragmentActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_mytravel).performClick();
        main.findViewById(R.id.entryC).performClick();
        ListingActivity listing = next(main);
        ListView official = listing.findViewById(R.id.listing_list_view);
        assertEquals(1, official.getAdapter().getCount());
        assertEquals("官方：春季护肤指南", ((ArticleListModel) official.getAdapter().getItem(0)).getTitle());
        official.performItemClick(null, 0, 0);
        ListingDetailActivity note = next(listing);
        assertEquals("7", note.getIntent().getStringExtra("notesId"));

        main.findViewById(R.id.entryB).performClick();
        LabelActivity labels = next(main);
        GridView grid = labels.findViewById(R.id.tag_grid_view);
        assertEquals("美妆", ((LabelModel.LabelEntity) grid.getAdapter().getItem(0)).getTitle());
        grid.performItemClick(null, 0, 0);
        FragmentActivity beauty = next(labels);
        assertEquals(1, rows(beauty, 0)); // the official note among those tagged 护肤心得, 口红试色 or 防晒
        assertEquals(2, rows(beauty, 1)); // the two authors of those notes
    }
}
