/*
 * Alert dialog that lists countries and reports the one tapped. The constructor only stores the
 * context, list and listener; the view, adapter and row listener are set up in onCreate, so the
 * list appears when the dialog is first created.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.pelverio.hutao.android.ui.views.adapter.CountryAdapter;
import com.pelverio.hutao.model.CountryModels;

import java.util.List;

public class CountryPickerDialog extends AlertDialog
{

    public CountryPickerDialog(Context context1, int i, List<CountryModels> list, CountrySelectListener countryselectlistener)
    {
        super(context1, i);
        context = context1;
        countries = list;
        listener = countryselectlistener;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(0x7f030190);
        listView = (ListView)findViewById(0x7f0d0110);
        adapter = new CountryAdapter(context);
        listView.setAdapter(adapter);
        // The adapter is attached first and then filled with the stored list.
        adapter.replaceAll(countries);
        listView.setOnItemClickListener(new CountryItemClickListener(this));
    }

    /**
     * Package-visible so CountryItemClickListener can read rows and call the listener.
     */
    CountryAdapter adapter;
    Context context;
    List<CountryModels> countries;
    ListView listView;
    CountrySelectListener listener;
}
