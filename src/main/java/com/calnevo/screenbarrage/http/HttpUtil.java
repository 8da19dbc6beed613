/*
 * Keeps service endpoint strings and a Gson instance. The static URL fields are public and not
 * final, so any code can replace them at run time.
 */
package com.calnevo.screenbarrage.http;

import com.google.gson.Gson;

public class HttpUtil {
    public static String VIDEO_BASE_url = "https://api.dongqiudi.com/app/tabs/android/100043.json?mark=gif&version=154";
    public static String ARTICLE_BASE_url = "https://api.dongqiudi.com/app/tabs/android/114.json?mark=gif&version=153";
    /**
     * Holds one %s for String.format and ends in page=, so a page number is appended after
     * formatting.
     */
    public static String COLUMN_BASE_url = "https://api.dongqiudi.com/old/columns/%s?page=";
    public static String WORLD_CAP_SCHEDULE_URL = "http://sport-data.dongqiudi.com/soccer/biz/data/schedule?season_id=1800&app=dqd&version=153&platform=android";
    public static String AdViewUrl = "https://open.adview.cn/agent/openRequest.do";
    private String DISTRICT_URL="http://restapi.amap.com/v3/config/district";
    Gson mGson = new Gson();
}
