/*
 * Callback taking a chosen country's name and its id as a string.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

public interface CountrySelectListener
{

    public abstract void countrySelected(String s, String s1);
}
