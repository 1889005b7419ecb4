package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

/**
 * The refund reasons: msg is a list here, which the screen reads from the reply's text.
 */
public class Stringmodels implements Serializable {
    boolean result;
    List<String> msg;
}
