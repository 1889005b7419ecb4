// Stands in for the danmaku library's item type, under the name the app calls (com.opendanmaku.c); the library is not served.
package com.opendanmaku;

/** One danmaku item. */
public interface c {
}
