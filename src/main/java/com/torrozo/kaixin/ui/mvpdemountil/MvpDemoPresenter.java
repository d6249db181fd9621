/*
 * Holds the demo model, view and context, with model and view cast down to MvpDemoModel and
 * MvpDemoActivity. The public list, adapter and layout manager fields start null, and start does
 * nothing.
 */
package com.torrozo.kaixin.ui.mvpdemountil;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.torrozo.kaixin.adapter.recycleradapter.RecyclerCommonAdapter;
import com.torrozo.kaixin.basemvp.BaseModel;
import com.torrozo.kaixin.basemvp.BaseView;

import java.util.List;

public class MvpDemoPresenter implements MvpDemoContract.Presenter {

    private final MvpDemoModel mBaseModel;
    private final MvpDemoActivity mBaseView;
    private final Context mContext;

    public List<String> mCourseList;
    public RecyclerCommonAdapter adaptercourse;
    public LinearLayoutManager mLLcourse;

    public MvpDemoPresenter(Context context, BaseModel model, BaseView view) {

        mContext = context;
        // These casts throw a ClassCastException if any other model or view type is passed.
        mBaseModel = (MvpDemoModel) model;
        mBaseView = (MvpDemoActivity) view;
    }

    @Override
    public void start() {

    }
}
