// Stand-in for SpringView's default header and footer (not served): a text saying what releasing will do
// and a spinner while working; DefaultHeader and DefaultFooter differ only in their texts.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

abstract class TextDragHander implements SpringView.DragHander {

    private final Context context;
    private TextView textView;
    private ProgressBar progressBar;
    private final String idle, release, working;

    TextDragHander(Context context, String idle, String release, String working) {
        this.context = context;
        this.idle = idle;
        this.release = release;
        this.working = working;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * density)));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar);
        textView = new TextView(context);
        textView.setPadding((int) (8 * density), 0, 0, 0);
        textView.setText(idle);
        layout.addView(textView);
        return layout;
    }

    @Override
    public int getDragLimitHeight(View rootView) {
        return rootView.getMeasuredHeight();
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        textView.setText(upORdown ? release : idle);
    }

    @Override
    public void onStartAnim() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(working);
    }

    @Override
    public void onFinishAnim() {
        progressBar.setVisibility(View.GONE);
        textView.setText(idle);
    }
}
