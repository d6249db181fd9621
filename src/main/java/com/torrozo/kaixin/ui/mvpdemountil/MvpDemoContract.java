/*
 * Declares empty View, Presenter and Model roles for the demo, with the view generically typed to
 * its presenter.
 */
package com.torrozo.kaixin.ui.mvpdemountil;

import com.torrozo.kaixin.basemvp.BaseModel;
import com.torrozo.kaixin.basemvp.BasePresenter;
import com.torrozo.kaixin.basemvp.BaseView;

public interface MvpDemoContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }

    interface Model extends BaseModel {

    }
}
