/*
 * Parses the header units from "list" through the ResParser hook. Each unit gets an id and the
 * unitName, plus UnitItem entries built from its "unitData" array. Each item copies its unit's id,
 * so an item alone still tells which unit it came from. A missing or empty array at either level
 * leaves that list null, never empty.
 */
package com.gardenor.account.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * Description: 头部item Bean
 */

public class UnitItemBean implements ResParser {

    /**
     * Stays null after parsing when obj is null or "list" is missing or empty.
     */
    public List<UnitItemInfo> items; //头部列表

    @Override
    public void parseRes(JSONObject obj) throws JSONException {

        // A null input is accepted and leaves items untouched.
        if(obj == null){
            return;
        }

        JSONArray jsonArray = obj.optJSONArray("list");
        // An empty array is treated like a missing one, so items is not created for it, unlike
        // ServiceCenterBean, which creates an empty list.
        if(jsonArray != null && jsonArray.length() > 0){
            items = new ArrayList<>();
            for(int i = 0 ; i < jsonArray.length() ; i++){
                JSONObject temp = jsonArray.optJSONObject(i);
                if(temp != null){
                    UnitItemInfo info = new UnitItemInfo();
                    info.id = temp.optString("id","");
                    info.name = temp.optString("unitName","");
                    JSONArray subJson = temp.optJSONArray("unitData");
                    // info.items stays null for a unit that has no unitData entries.
                    if(subJson != null && subJson.length() > 0){
                        info.items = new ArrayList<>();
                        for(int j = 0 ; j < subJson.length() ; j++){
                            JSONObject obj2 =  subJson.optJSONObject(j);
                            if(obj2 != null){
                                UnitItem unitItem = new UnitItem();
                                // The item takes the parent unit's id rather than an id of its own
                                // from the JSON.
                                unitItem.id = info.id;
                                unitItem.name = obj2.optString("name","");
                                unitItem.value = obj2.optString("value","");
                                // Missing type and videoType default to -1, so an absent value can
                                // be told apart from a real code such as 0.
                                unitItem.type = obj2.optInt("type",-1);
                                unitItem.videoType = obj2.optInt("videoType",-1);
                                // The JSON key is "video_url", in snake case, while the other keys
                                // here are camel case.
                                unitItem.videoUrl = obj2.optString("video_url","");

                                info.items.add(unitItem);
                            }
                        }
                    }

                    items.add(info);
                }
            }
        }
    }
}
