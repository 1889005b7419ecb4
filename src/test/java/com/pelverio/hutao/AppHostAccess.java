package com.pelverio.hutao;
public class AppHostAccess { public static void print(android.view.View v) { AppHost.print(v, ""); }
 public static android.app.Activity start() { return AppHost.start(); }
 public static void settle() { AppHost.settle(); } }
