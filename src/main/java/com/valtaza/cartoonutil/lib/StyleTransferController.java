package com.valtaza.cartoonutil.lib;

import android.content.Context;

/**
 * The style-transfer controller of a CartoonView; the screen only creates and releases it.
 */
public class StyleTransferController extends BaseController {

    public StyleTransferController(Context context, CartoonView view) {
        super(context, view);
    }
}
