/*
 * Turns region JSON into nested lists for a three-level picker. loadProvinces reads an object of
 * id-to-name pairs, loadCities uses each province id to look up an array of [id, name] pairs, and
 * loadDistricts does the same with each city id. The calls must run in that order, since each
 * takes the previous result, and index i of every returned outer list lines up with index i of its
 * input list. Province ids and city names also pile up in two public lists that this class never
 * clears, so repeated calls on one instance append duplicates.
 */
package app.util;

import cn.albeza.lib_core.bean.Cityinfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public  class CityLookup {

    /**
     * Province ids in the order loadProvinces read them, appended on every call.
     */
    public ArrayList<String> province_list_code = new ArrayList<>();
    /**
     * Every city name added by loadCities, flattened across all provinces, with no marker of which
     * province each came from.
     */
    public ArrayList<String> mCities  = new ArrayList<>();

    /**
     * 从地区数据 JSON 中提取省份列表。
     * 解析 provincesJson，并提取名为 listKey 的对象中的项。
     * 每项包含省份名称和 ID，并添加到 province_list_code 以供后续参考。
     *
     * @param provincesJson {@link String} JSON 格式的地区数据
     * @param listKey {@link String} 省份项对象的 JSON 键名
     * @return {@link ArrayList<Cityinfo>} 包含省份名称和 ID 的列表
     */
    public ArrayList<Cityinfo> loadProvinces(String provincesJson, String listKey){
        ArrayList<Cityinfo> province_list = new ArrayList<>();

        // If listKey is absent, getAsJsonObject returns null and entrySet throws
        // NullPointerException. Each value must be a JSON primitive, or getAsString below fails.
        Set<Map.Entry<String, JsonElement>> provinces = JsonParser
                .parseString(provincesJson)//转成json对象
                .getAsJsonObject()
                .getAsJsonObject(listKey)//get以下面的键（listKey）取得key(code)和value(info)
                .entrySet();//返回对象集合

        Iterator<Map.Entry<String, JsonElement>> provinceItera = provinces.iterator();

        while (provinceItera.hasNext()) {
            Cityinfo item = new Cityinfo();

            Map.Entry<String, JsonElement> entry = provinceItera.next();

            // Example: {"list":{"11":"A"}} with listKey "list" gives one item with id "11" and
            // name "A".
            item.setCity_name(entry.getValue().getAsString());
            item.setId(entry.getKey());
            province_list_code.add(entry.getKey());

            province_list.add(item);
        }

        Logger.d("province_list_code = " + province_list_code);

        return province_list;
    }

    /**
     * 加载给定省份的城市列表。
     * 解析 jsonString，并提取名为 listKey 的对象中每个省份对应的项。
     * mCities 用于存储所有城市名称，以供后续参考。
     *
     * @param jsonString {@link String} JSON 格式的地区数据
     * @param listKey {@link String} 城市项对象的 JSON 键名
     * @param province_list {@link ArrayList<Cityinfo>} 从上一步获取的省份列表
     * @return {@link ArrayList<ArrayList<Cityinfo>>} 包含每个省份的城市列表
     */
    public ArrayList<ArrayList<Cityinfo>> loadCities(String jsonString, String listKey, ArrayList<Cityinfo> province_list) {
        // One inner list per province, in province_list order.
        ArrayList<ArrayList<Cityinfo>> cityInfoLists = new ArrayList<>();

        JsonObject jsonObj = JsonParser
                .parseString(jsonString)//转成json对象
                .getAsJsonObject()
                .getAsJsonObject(listKey);//get以下面的键（listKey）取得key(code)和value(city-info)

        for (Cityinfo province_info : province_list) {
            ArrayList<Cityinfo> cityInfoList = new ArrayList<>();

            // A province id with no key in the JSON yields null here.
            JsonArray cityArray = jsonObj.getAsJsonArray(province_info.getId());

            // A missing province gets a count of zero, so an empty list is still added below and
            // the outer index keeps matching province_list.
            int cityCount = cityArray == null ? 0 : cityArray.size();

            for (int c_index = 0; c_index < cityCount; c_index++) {
                Cityinfo cityinfo = new Cityinfo();
                // Each city entry is an array whose element 0 is the id and element 1 is the name;
                // for ["1101","X"] the item gets id "1101" and name "X".
                cityinfo.setCity_name(
                        cityArray.get(c_index).getAsJsonArray().get(1).getAsString());
                cityinfo.setId(
                        cityArray.get(c_index).getAsJsonArray().get(0).getAsString());
                // The same name as the item above, also kept in the shared flat list.
                mCities.add(cityArray.get(c_index).getAsJsonArray().get(1).getAsString());
                cityInfoList.add(cityinfo);
            }

            cityInfoLists.add(cityInfoList);
        }

        return cityInfoLists;
    }

    /**
     * 加载给定城市的地区列表。
     * 解析 jsonString，并提取名为 listKey 的对象中每个城市对应的项。
     *
     * @param jsonString {@link String} JSON 格式的地区数据
     * @param listKey {@link String} 地区项对象的 JSON 键名
     * @param city_list {@link ArrayList<ArrayList<Cityinfo>>} 从上一步获取的各省的城市列表
     * @return {@link ArrayList<ArrayList<ArrayList<Cityinfo>>>} 包含每个市的地区列表
     */
    public ArrayList<ArrayList<ArrayList<Cityinfo>>> loadDistricts(String jsonString, String listKey, ArrayList<ArrayList<Cityinfo>> city_list) {
        JsonObject jsonObj = JsonParser
                .parseString(jsonString)//转成json对象
                .getAsJsonObject()
                .getAsJsonObject(listKey);//get以下面的键（listKey）取得key(code)和value(district-info)

        ArrayList<ArrayList<ArrayList<Cityinfo>>> districtInfoLists = new ArrayList<>();

        //遍历省份
        int provinceCount = city_list.size();
        // Walks city_list by index so the result is shaped province, then city, then district.
        for (int p_index = 0; p_index < provinceCount; p_index++) {
            ArrayList<ArrayList<Cityinfo>> districtLists = new ArrayList<>();

            int cityCount = city_list.get(p_index).size();

            for (int c_index = 0; c_index < cityCount; c_index++) {
                ArrayList<Cityinfo> districtInfoList = new ArrayList<>();

                // Looked up by city id in one flat object, so a city id that repeats across
                // provinces gets the same districts each time.
                JsonArray districtArray = jsonObj
                        .getAsJsonArray(city_list.get(p_index).get(c_index).getId());

                // As in loadCities, a city missing from the JSON still gets an empty district
                // list, so indices stay aligned.
                int districtCount = districtArray == null ? 0 : districtArray.size();

                for (int d_index = 0; d_index < districtCount; d_index++) {
                    Cityinfo districtInfo = new Cityinfo();

                    // Uses the same [id, name] layout as city entries.
                    districtInfo.setCity_name(districtArray.get(d_index).getAsJsonArray().get(1).getAsString());
                    districtInfo.setId(districtArray.get(d_index).getAsJsonArray().get(0).getAsString());
                    districtInfoList.add(districtInfo);
                }

                districtLists.add(districtInfoList);
            }

            districtInfoLists.add(districtLists);
        }

        return districtInfoLists;
    }

}
