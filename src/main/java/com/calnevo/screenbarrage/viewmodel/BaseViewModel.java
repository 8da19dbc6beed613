/*
 * Shared base for the screen view models: it keeps the hosting context, a progress dialog built on
 * it, the logged-in user read from the application once at construction, and the list adapter that
 * subclasses refresh after data changes.
 */
package com.calnevo.screenbarrage.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.model.UserBmob;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

public class BaseViewModel {

    protected Context mContext;
    protected ProgressDialog mProgressDialog;
    protected UserBmob mUserBmob;
    protected HeaderViewAdapter mAdapterWithHF;

    public BaseViewModel(Context context) {
        this.mContext = context;
        mProgressDialog = new ProgressDialog(mContext);
        mUserBmob = HWApplication.getInstance().getLoginUser();
    }


    public void setAdapterWithHF(HeaderViewAdapter adapterWithHF) {
        mAdapterWithHF = adapterWithHF;
    }
}
