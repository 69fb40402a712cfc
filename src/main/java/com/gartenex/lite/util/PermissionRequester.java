/*
 * Requests a single runtime permission through RxPermissions for a FragmentActivity and hands the
 * outcome to the given consumer.
 */
package com.gartenex.lite.util;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 申请一项运行时权限，结果交给 consumer。
 */
public class PermissionRequester {

    public static void request(FragmentActivity activity, String permission, Consumer<Permission> consumer) {
        // requestEach emits one Permission per requested name, so the consumer is called once
        // here.
        new RxPermissions(activity).requestEach(permission).subscribe(consumer);
    }
}
