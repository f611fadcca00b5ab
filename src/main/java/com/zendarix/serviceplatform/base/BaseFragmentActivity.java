/*
 * Activity base that shows one fragment from a fixed array in a container and switches among them
 * by hiding and showing. initView clears any fragments the manager restored, asks the subclass for
 * a fresh array, and adds the remembered fragment or the first one. chooseFragment then switches,
 * and onSaveInstanceState stores the index for the next initView.
 */
package com.zendarix.serviceplatform.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public abstract class BaseFragmentActivity extends BaseActivity {



    public Fragment[] fragments;
    /**
     * -1 means nothing is shown yet, as when isShowNow returns false; otherwise it is an index
     * into fragments.
     */
    public int currentSelect = -1;


    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        // The new array holds fresh instances, so the restored copies are removed to leave only
        // those in the container.
        if (list.size() != 0) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : list) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
        fragments = getFragments();
        if(isShowNow()) {
            currentSelect = 0;
            if (savedInstanceState != null) {
                // Restores the index saved by onSaveInstanceState, e.g. 2 if the third fragment
                // was showing.
                currentSelect = savedInstanceState.getInt("position", 0);
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(replaceLayout(), fragments[currentSelect]);
            fragmentTransaction.commitAllowingStateLoss();
        }else{
            currentSelect = -1;
        }

    }

    public abstract Fragment[] getFragments();

    public abstract int replaceLayout();

    public boolean isShowNow() {
        return true;
    }

    public boolean chooseFragment(int id) {
        // Returns false when id is already current, so callers can tell a real switch from a
        // repeat tap.
        if (id == currentSelect) {
            return false;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if(currentSelect>=0)
            fragmentTransaction.hide(fragments[currentSelect]);
        // A fragment is added the first time it is chosen and only shown after that, so each keeps
        // its state while hidden.
        if (!getSupportFragmentManager().getFragments().contains(fragments[id])) {
            fragmentTransaction.add(replaceLayout(), fragments[id]);
        } else {
            fragmentTransaction.show(fragments[id]);
        }
        fragmentTransaction.commitAllowingStateLoss();
        currentSelect = id;
        return true;
    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", currentSelect);
    }


}
