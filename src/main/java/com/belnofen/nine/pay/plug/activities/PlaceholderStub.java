package com.belnofen.nine.pay.plug.activities;

/**
 * Empty package-private class with no fields, constructors or methods.
 */
class PlaceholderStub {
}
