/*
 * Empty package-private class declaring no fields, constructors or methods.
 */
package com.bellerio.paybank;

class PaymentStub {
}
