package com.pelverio.hutao.android.config;

import android.os.Environment;

import java.io.File;

/**
 * 存储目录; 每个目录都以分隔符结尾, 可直接拼接文件名
 */
public class StoragePaths {

	public static final String storageDir = Environment.getExternalStorageDirectory().getPath()
			+ File.separator + "com.pelverio.hutao" + File.separator;

	public static final String imageDir = storageDir + "image" + File.separator;

	public static final String videoDir = storageDir + "video" + File.separator;

	public static final String photoDir = storageDir + "photo" + File.separator;
}
