/*
 * Process-wide holder for the parsed content configuration. Launcher_Activity stores the "data"
 * object of menus.json here, and the list and reader screens read the menus, the title and the
 * asset file paths from it. When a key is missing, each getter returns a fallback instead of
 * throwing.
 */
package com.pritetia.blogandmoney;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class AppData {
    public String baseUrl = "file:///android_asset/";
    public JSONObject data = new JSONObject();
    public JSONArray menuArray = new JSONArray();

    private AppData(){

    }

    private static final AppData instance = new AppData();


    static AppData getInstance() {
        return instance;
    }

    public String getFileUrl(int position)
    {
        try {
            return baseUrl + data.getJSONArray("files").getString(position);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public String getTitle(int position)
    {

        try {

            return data.getString("topic_title");
        } catch (Exception ex) {
            ex.printStackTrace();
            // The position is used only for this fallback title, so position 0 gives "0".
            return position+"";
        }
    }
    public ArrayList<String> getMenus()
    {

        ArrayList<String> menus = new ArrayList<>();
        JSONArray items = new JSONArray();
        try {
            items = data.getJSONArray("menus");

            for (int i = 0; i < items.length(); i++) {
                menus.add(items.getString(i));
            }

            return menus;
        } catch (Exception ex) {
            ex.printStackTrace();
            return menus;
        }
    }
}
