/*
 * createPresenter runs in onCreate after super.onCreate, so a subclass may use its context there,
 * but not the presenter field, which is still null.
 */
package com.ralrovio.android.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ralrovio.android.presenter.BasePresenter;

/**
 * An activity that is the view of its presenter: attached in onCreate, detached in onDestroy, and
 * the presenter acts in onResume.
 */
public abstract class BaseActivity<P extends BasePresenter> extends Activity {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getViewTag(), "onCreate");
        presenter = createPresenter();
        // The raw P lets attachView take this whatever its type, so the subclass must implement
        // the presenter's view interface or the presenter's first view call fails with a cast
        // error.
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter's view is null from here on.
        presenter.detachView();
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected abstract String getViewTag();
}
