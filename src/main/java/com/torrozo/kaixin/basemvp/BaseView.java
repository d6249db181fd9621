package com.torrozo.kaixin.basemvp;

/**
 * View role of an MVP screen, typed by its presenter.
 */
public interface BaseView<T> {
}
