/*
 * Groups three empty View, Presenter and Model interfaces; the View is bound to this Presenter
 * type through BaseView's type parameter.
 */
package com.torrozo.kaixin.ui.baseuntil2;

import com.torrozo.kaixin.basemvp.BaseModel;
import com.torrozo.kaixin.basemvp.BasePresenter;
import com.torrozo.kaixin.basemvp.BaseView;

public interface MvpBaseContract2 {
    interface View extends BaseView<Presenter> {

    }
    interface Presenter extends BasePresenter {

    }
    interface Model extends BaseModel {

    }
}
