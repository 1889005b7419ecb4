/*
 * Forwards a tapped row of the country list to the picker's CountrySelectListener as a name and an
 * id string.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.base.platform.util.Logger;

final class CountryItemClickListener
    implements AdapterView.OnItemClickListener
{

    CountryItemClickListener(CountryPickerDialog countrypickerdialog)
    {
        dialog = countrypickerdialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Logger.logError((new StringBuilder("countrytextsss")).append(dialog.adapter.getItem(i).getCountry_name()).toString());
        // The row position indexes the adapter directly, and the id becomes a string through
        // StringBuilder; the picker is not dismissed here.
        dialog.listener.countrySelected(dialog.adapter.getItem(i).getCountry_name(), (new StringBuilder()).append(dialog.adapter.getItem(i).getCountry_id()).toString());
    }

    final CountryPickerDialog dialog;
}
