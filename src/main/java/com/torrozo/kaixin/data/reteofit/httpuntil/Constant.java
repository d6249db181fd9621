/*
 * Integer status codes; BaseResult and BaseJsonResult test their ret field against SUCCESS, EMPTY
 * and NOMORE.
 */
package com.torrozo.kaixin.data.reteofit.httpuntil;

public class Constant {

    // 0 成功
    public static final int SUCCESS = 0;

    public static final int EMPTY = -3;

    public static final int NOMORE = -4;


    public static final int NETERROR = -1000;

    public static final int UNKONWERROR = -1001;

}
