// Stand-in for com.liaoinstan.springview.container.DefaultHeader (SpringView, not served): the pull-down header.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultHeader extends TextDragHander {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "松开刷新", "正在刷新");
    }
}
