/*
 * Removes trailing zeros from a decimal string, and the dot as well if nothing is left after it.
 */
package com.pelverio.hutao.utiils.format;

/**
 * 修剪费用
 */
public class MoneyFormatter {

    public static String trimZeros(String str) {
        // Only strings with a dot after the first character are trimmed: "12.500" becomes "12.5"
        // and "3.00" becomes "3", while "100" and ".50" come back unchanged.
        if (str.indexOf(".")  > 0) {
            str = str.replaceAll("0+?$", "");// 去掉多余的0
            str = str.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return str;
    }

}
