// Stands in for PictureSelector 2.x's RxPermissions: the phone grants what is asked.
package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPermissions {
    public RxPermissions(Activity activity) {
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.just(true);
    }
}
