/*
 * Base of the presenters: subclasses read view, which is null before attachView and after
 * detachView, so calls on it belong between them.
 */
package com.ralrovio.android.presenter;

/**
 * A presenter holds its view between attachView and detachView, and acts when the view resumes.
 */
public abstract class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public abstract void onResume();
}
