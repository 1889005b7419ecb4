/*
 * Declares an empty package-private class with no fields, methods or constructors of its own.
 */
package com.pelverio.hutao.android.ui.activity.account;

class AccountPlaceholder {
}
