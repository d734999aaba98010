/*
 * Base for tab fragments that need a typed host activity and a refresh that depends on
 * connectivity. onCreate casts the host to the type parameter and stores it, so subclasses can use
 * activity from onViewCreated on. refreshIfConnected uses NetworkUtils to choose between
 * loadContent and showOffline.
 */
package com.peltator.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peltator.activities.BaseActivity;
import com.peltator.components.utils.NetworkUtils;

public abstract class NetworkAwareFragment<Activity extends BaseActivity> extends Fragment {
    protected Activity activity;

    public abstract void loadContent();

    public abstract void showOffline();

    // Loads content when a connection is available, otherwise shows the offline state.
    void refreshIfConnected() {
        if (NetworkUtils.isNetworkAvailable(getContext()))
            loadContent();
        else showOffline();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (Activity) getActivity();
    }


    @Override
    public void onResume() {
        super.onResume();


    }

}
