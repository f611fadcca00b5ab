/*
 * Fragment base that hosts a fixed array of child fragments in one container and switches among
 * them by hiding and showing, through the child fragment manager. init, called from
 * BaseFragment.onCreateView, removes any existing children, adds the first fragment of a fresh
 * array, and then calls initView. chooseFragment switches by index.
 */
package com.zendarix.serviceplatform.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.util.List;

public abstract class BaseMoreFragment extends BaseFragment {
        public  int currentSelect ;
        Fragment[] fragments;
        @Override
        protected void init(View root, Bundle savedInstanceState) {
            // init runs on every onCreateView, so existing children, including those from an
            // earlier call, are removed before the new array is added.
            List<Fragment> list = getChildFragmentManager().getFragments();
            if (list.size() != 0) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                for (Fragment fragment : list) {
                    fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
            fragments = getFragments();
            // Always starts at index 0; no position is saved or restored here.
            currentSelect=0;
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(replaceLayout(), fragments[0]);
            fragmentTransaction.commitAllowingStateLoss();
            initView(root);
        }

        public abstract Fragment[] getFragments();

        public abstract int replaceLayout();
        public abstract void initView(View root);

        /**
         * Returns false for the current index. Otherwise it hides the current fragment, and adds
         * the chosen one the first time or shows it after that.
         */
        public boolean chooseFragment(int id) {
            if (id == currentSelect) {
                return false;
            }
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.hide(fragments[currentSelect]);
            if (!getChildFragmentManager().getFragments().contains(fragments[id])) {
                fragmentTransaction.add(replaceLayout(), fragments[id]);
            } else {
                fragmentTransaction.show(fragments[id]);
            }
            fragmentTransaction.commitAllowingStateLoss();
            currentSelect = id;
            return true;
        }



}
