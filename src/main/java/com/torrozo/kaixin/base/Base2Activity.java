package com.torrozo.kaixin.base;

/**
 * The same base under another name.
 */
public abstract class Base2Activity extends BaseActivity {
}
