/*
 * Signals absent data and passes its message straight to BaseException.
 */
package com.pelverio.hutao.exception;

import com.base.framwork.exc.BaseException;

public class NullDataException extends BaseException {

    public NullDataException(String msg) {
        super(msg);
    }
}
