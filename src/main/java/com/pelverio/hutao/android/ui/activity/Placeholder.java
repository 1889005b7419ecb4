package com.pelverio.hutao.android.ui.activity;

class Placeholder {

}
