package com.base.platform.util2;

import java.util.Collection;

/**
 * <p>集合工具类
 * </p>
 */
public class CollectionUtils {

	/** null counts as empty. */
	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
