/*
 * Common state for the presenters: the context, a progress dialog built on it, the adapter they
 * refresh, and the logged-in user as read from the application when the presenter is built.
 */
package com.calnevo.screenbarrage.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.model.UserBmob;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

public class BasePresenter {
    protected Context context;
    protected ProgressDialog progressDialog;
    protected  HeaderViewAdapter adapter;
    protected UserBmob currentUser;


    public BasePresenter(Context context) {
        this.context = context;

        progressDialog = new ProgressDialog(this.context);

        // This is read only once, so a user who logs in after construction is not seen through
        // this field.
        currentUser = HWApplication.getInstance().getLoginUser();
    }



    public void setAdapter(HeaderViewAdapter adapter) {
        this.adapter = adapter;
    }
}
