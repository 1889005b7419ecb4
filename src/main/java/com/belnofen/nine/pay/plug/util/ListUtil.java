package com.belnofen.nine.pay.plug.util;

import com.belnofen.nine.pay.plug.beans.BankInfo;
import com.belnofen.nine.pay.plug.beans.BindCardInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListUtil {

	/** 复制为ArrayList（WithBindActivity按ArrayList取用） */
	public static ArrayList<BindCardInfo> copyList(List<BindCardInfo> list) {
		return new ArrayList<BindCardInfo>(list);
	}

	/** 按银行的显示顺序（showIndex）排序；不是数字的排在最后 */
	public static List<BankInfo> sortList(List<BankInfo> banks) {
		List<BankInfo> sorted = new ArrayList<BankInfo>(banks);
		Collections.sort(sorted, new Comparator<BankInfo>() {
			@Override
			public int compare(BankInfo a, BankInfo b) {
				return Integer.compare(showIndex(a), showIndex(b));
			}
		});
		return sorted;
	}

	private static int showIndex(BankInfo bank) {
		String index = bank.getBankIndex();
		return index != null && index.matches("\\d{1,9}") ? Integer.parseInt(index) : Integer.MAX_VALUE;
	}
}
