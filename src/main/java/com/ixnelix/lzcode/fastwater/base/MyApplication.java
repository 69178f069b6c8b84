/*
 * Application class whose static user field holds the current User, read and replaced by the
 * screens.
 */
package com.ixnelix.lzcode.fastwater.base;

import android.app.Application;

import com.ixnelix.lzcode.fastwater.bean.User;

public class MyApplication extends Application {

    public static User user ;
    @Override
    public void onCreate() {
        super.onCreate();

    }
}
