package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Static helpers that show a Toast at once. The int overloads take a string resource id; the
 * String overloads show the text as given.
 */
public class ToastUtil {
	
	/**
	 * 显示通知，时长为Toast.LENGTH_SHORT
	 * @param context
	 * @param id
	 */
	public static void showShort(Context context, int id){
		Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 显示通知，时长为Toast.LENGTH_SHORT
	 * @param context
	 * @param text
	 */
	public static void showShort(Context context, String text){
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 显示通知，时长为Toast.LENGTH_LONG
	 * @param context
	 * @param id
	 */
	public static void showLong(Context context, int id){
		Toast.makeText(context, id, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 显示通知，时长为Toast.LENGTH_LONG
	 * @param context
	 * @param text
	 */
	public static void showLong(Context context, String text){
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
