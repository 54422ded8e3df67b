package com.zaldetec.whitelabelandroid.view.ui.main;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class MainScreenActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {

    public MainScreenActivity_ViewBinding(MainScreenActivity target, View source) {
        super(target, source);

        target.bnvMainNavigation = Utils.findRequiredViewAsType(source, R.id.bnvMainNavigation, "field 'bnvMainNavigation'", BottomNavigationView.class);
    }
}
