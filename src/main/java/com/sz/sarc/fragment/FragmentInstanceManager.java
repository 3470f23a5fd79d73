/*
 * Hands out one cached Fragment per class from a single eagerly created instance, keyed by the
 * class's simple name. The first request for a class creates the fragment by reflection, and later
 * requests return that same object.
 */
package com.sz.sarc.fragment;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentInstanceManager {

    private static FragmentInstanceManager sInstance = new FragmentInstanceManager();

    private Map<String, Fragment> mFragments;

    private FragmentInstanceManager(){mFragments = new HashMap<>();}

    public static FragmentInstanceManager getInstance(){return sInstance;}

    public Fragment getFragment(Class<? extends Fragment> clazz){
        Fragment fragment = null;
        String clazzName = clazz.getSimpleName();
        fragment = mFragments.get(clazzName);
        if(fragment == null){
            synchronized (FragmentInstanceManager.class){
                if(fragment == null){
                    try{
                        // This needs an accessible no-argument constructor. If creation fails, the
                        // stack trace is printed, nothing is stored, and a RuntimeException
                        // carrying only the message is thrown.
                        fragment = clazz.newInstance();
                        mFragments.put(clazzName, fragment);
                    }catch (Exception e){
                        e.printStackTrace();
                        throw new RuntimeException(e.getMessage());
                    }
                }
            }
        }
        return fragment;
    }
}
