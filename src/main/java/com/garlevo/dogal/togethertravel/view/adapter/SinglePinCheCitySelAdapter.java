package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;

/**
 * Car-use city names of one province, one name a row as ShaiXuanAddressAdapter2 shows them; a tap picks that city.
 */
public class SinglePinCheCitySelAdapter extends ShaiXuanAddressAdapter2 {

    public SinglePinCheCitySelAdapter(Context context) {
        super(context);
    }
}
