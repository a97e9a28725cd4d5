package com.hs.shohuww;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$module_flavors;
import com.alibaba.android.arouter.routes.ARouter$$Group$$module_king;
import com.alibaba.android.arouter.routes.ARouter$$Group$$module_mine;
import com.alibaba.android.arouter.routes.ARouter$$Group$$module_pure;
import com.mm.pp.vv.ui.utils.AppHolder;

/**
 * The app's Application. ARouter's class scan finds no route index here, so every route group,
 * arouter-api's own (which serves inject) included, is added by hand.
 */
public class ShwwApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.application = this;
        ARouter.init(this);
        ARouter router = ARouter.getInstance();
        router.addRouteGroup(new ARouter$$Group$$arouter());
        router.addRouteGroup(new ARouter$$Group$$main());
        router.addRouteGroup(new ARouter$$Group$$module_flavors());
        router.addRouteGroup(new ARouter$$Group$$module_mine());
        router.addRouteGroup(new ARouter$$Group$$module_pure());
        router.addRouteGroup(new ARouter$$Group$$module_king());
    }
}
