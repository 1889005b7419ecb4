/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelverio.hutao.android.ui.activity.other;

class PlaceholderClass {}
