package com.calnevo.screenbarrage.util;

/**
 * The older name of StringUtils.
 */
public class HWStringUtil extends StringUtils {
}
