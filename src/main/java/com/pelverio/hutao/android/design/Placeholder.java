/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelverio.hutao.android.design;

class Placeholder {
}
