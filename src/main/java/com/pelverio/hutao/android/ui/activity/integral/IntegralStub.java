/*
 * Package-private class with no members; no code in this document refers to it.
 */
package com.pelverio.hutao.android.ui.activity.integral;

class IntegralStub {
}
