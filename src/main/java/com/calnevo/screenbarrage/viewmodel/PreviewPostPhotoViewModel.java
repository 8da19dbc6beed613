/*
 * Adds nothing to BaseViewModel; its constructor only passes the context up.
 */
package com.calnevo.screenbarrage.viewmodel;

import android.content.Context;

public class PreviewPostPhotoViewModel extends BaseViewModel{

    public PreviewPostPhotoViewModel(Context ctx) {
        super(ctx);
    }
}
