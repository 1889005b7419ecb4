/*
 * Declares an empty package-private class with no members.
 */
package com.pelverio.hutao.android.ui.views.widget;

class PlaceholderStub {
}
