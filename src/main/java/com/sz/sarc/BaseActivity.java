package com.sz.sarc;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens: a FragmentActivity (getSupportFragmentManager, fragment results).
 * The tabs build screens with new XxxActivity() only to read their class, so the constructor
 * does nothing.
 */
public class BaseActivity extends FragmentActivity {
}
