/*
 * Presenter holding a context, a model and a view; start calls the model's getData, which handles
 * the reply itself, so no result passes back through this class.
 */
package com.torrozo.kaixin.ui.baseuntil2;

import android.content.Context;

public class MvpBasePresenter2 implements MvpBaseContract2.Presenter {
    private final Context mContext;
    private final MvpBaseContract2.View mBaseView;
    private final MvpBaseModel2 mBaseModel;

    public MvpBasePresenter2(Context context, MvpBaseModel2 basemodel, MvpBaseContract2.View baseview) {
        this.mContext =context;
        this.mBaseModel=basemodel;
        this.mBaseView=baseview;
    }

    @Override
    public void start() {
        mBaseModel.getData();
    }
}
