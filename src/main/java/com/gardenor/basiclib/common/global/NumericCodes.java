package com.gardenor.basiclib.common.global;

/**
 * @Description: 公共常量
 */
public class NumericCodes {

    /**
     * 数字8
     */
    public final static int codeEight = 8;
    /**
     * 数字9
     */
    public final static int codeNine = 9;
    /**
     * 数字10
     */
    public final static int codeTen = 10;
}
