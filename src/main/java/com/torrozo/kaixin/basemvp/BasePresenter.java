package com.torrozo.kaixin.basemvp;

/**
 * Presenter role of an MVP screen; start() begins its work.
 */
public interface BasePresenter {
    /**
     * Takes no arguments, so a presenter must hold what it needs before start.
     */
    void start();
}
