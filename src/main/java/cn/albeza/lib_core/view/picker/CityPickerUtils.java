/*
 * Holds a process-wide static copy of the three parallel province/city/district lists and answers
 * lookups on them by wheel index. The lists are filled in one of two ways. The first
 * getOptionsNItems call loads them from the asset city.json through CityLookup, or initData(lists)
 * replaces them wholesale. Every lookup reads whatever was set last. The lookups return display
 * text, "a-b-c" area strings or Cityinfo objects, and treat an empty district list as "no
 * district". The lookups do not load data themselves, so they throw NullPointerException if no
 * initData path has run.
 */
package cn.albeza.lib_core.view.picker;

import android.content.Context;

import app.util.CityLookup;
import app.util.FileUtils;

import cn.albeza.lib_core.bean.Cityinfo;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

public class CityPickerUtils {

    /**
     * Static, so every CityPickerTools instance shares one data set.
     */
    private static ArrayList<Cityinfo> options1Items;
    private static ArrayList<ArrayList<Cityinfo>> options2Items;
    private static ArrayList<ArrayList<ArrayList<Cityinfo>>> options3Items;

    private static OptionsPickerView pvOptions;

    /**
     * 获取地址(省)
     *
     * @param context 上下文
     */
    public static ArrayList<Cityinfo> getOptions1Items(Context context) {
        // initData is guarded, so only the first call reads the asset; the same applies to the two
        // getters below.
        initData(context);
        return options1Items;
    }

    /**
     * 获取地址(市)
     *
     * @param context 上下文
     */
    public static ArrayList<ArrayList<Cityinfo>> getOptions2Items(Context context) {
        initData(context);
        return options2Items;
    }

    /**
     * 获取地址(区)
     *
     * @param context 上下文
     */
    public static ArrayList<ArrayList<ArrayList<Cityinfo>>> getOptions3Items(Context context) {
        initData(context);
        return options3Items;
    }

    /**
     * 获取地址(省)
     *
     * @param options1 地址下标
     */
    public static String getProvince(int options1) {
        // Returns the province's display text whatever its length; an out-of-range index throws
        // IndexOutOfBoundsException.
        String province = options1Items.get(options1).getPickerViewText();
        if (province.length() > 1) {
            return province;
        } else {
            return options1Items.get(options1).getPickerViewText();
        }
    }

    /**
     * 获取地址(市)
     *
     * @param options1 省下标
     * @param options2 地址下标
     */
    public static String getCity(int options1, int options2) {
        // A city text of zero or one character falls back to the province text; for example, a
        // city "" under province "P" returns "P".
        String cityStr = options2Items.get(options1).get(options2).getPickerViewText();
        if (cityStr.length() > 1) {// 非空字符时
            return cityStr;
        } else {
            return options1Items.get(options1).getPickerViewText();
        }
    }

    /**
     * 获取地址(区)
     *
     * @param options1 省下标
     * @param options2 市下标
     * @param options3 地址下标
     */
    public static String getDistrict(int options1, int options2, int options3) {
        // An empty district list, or a district text of one character or less, gives "".
        if (options3Items.get(options1).get(options2).size() > 0) {
            String tz = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
            if (tz.length() > 1) {// 非空字符时
                return tz;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 根据选项获取对应的地址
     *
     * @param options1 第一个选项（省）的下标
     * @param options2 第二个选项（市）的下标
     */
    public static String getArea(int options1, int options2) {
        // Example: province "P" and city "C" give "P-C".
        StringBuffer sb = new StringBuffer();
        String context1 = options1Items.get(options1).getPickerViewText();
        String context2 = options2Items.get(options1).get(options2).getPickerViewText();
        sb.append(context1).append("-").append(context2);
        return sb.toString();
    }

    /**
     * 根据选项获取对应的地址
     *
     * @param options1 第一个选项（省）的下标
     * @param options2 第二个选项（市）的下标
     * @param options3 第三个选项（区）的下标
     */
    public static String getArea(int options1, int options2, int options3) {
        StringBuffer sb = new StringBuffer();
        String context1 = options1Items.get(options1).getPickerViewText();

        // A city with no districts gives only two parts and ignores options3, so a stale district
        // index does no harm there.
        if (options3Items.get(options1).get(options2).size() == 0) {
            String context2 = options2Items.get(options1).get(options2).getPickerViewText();
            sb.append(context1).append("-").append(context2);
        } else {
            String context2 = options2Items.get(options1).get(options2).getPickerViewText();
            String context3 = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
            sb.append(context1).append("-").append(context2).append("-").append(context3);
        }
        return sb.toString();
    }

    /**
     * Returns a placeholder Cityinfo("", "") when the province has no cities; a non-empty list
     * still needs options2 in range.
     */
    public static Cityinfo getCityInfo(int options1, int options2) {
        if (options2Items.get(options1).size() > 0) {
            return options2Items.get(options1).get(options2);
        } else {
            return new Cityinfo("", "");
        }
    }

    /**
     * Returns a placeholder when the city has no districts; otherwise the stored Cityinfo itself
     * is returned.
     */
    public static Cityinfo getDistrictInfo(int options1, int options2, int options3) {
        if (options3Items.get(options1).get(options2).size() > 0) {
            String district = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
            return options3Items.get(options1).get(options2).get(options3);
        } else {
            return new Cityinfo("", "");
        }
    }

    public static void initData(Context context) {
        // Reloads only while a list is null. After initData(lists) has stored non-null lists, the
        // asset is never read.
        if (options1Items == null || options2Items == null || options3Items == null) {
            String str = FileUtils.readAssetAsString(context, "city.json");
            CityLookup lookup = new CityLookup();
            options1Items = lookup.loadProvinces(str, "area0");
            options2Items = lookup.loadCities(str, "area1", options1Items);
            options3Items = lookup.loadDistricts(str, "area2", options2Items);
        }
    }

    public static void initData(ArrayList<Cityinfo> optionItems, ArrayList<ArrayList<Cityinfo>> options2Items, ArrayList<ArrayList<ArrayList<Cityinfo>>> options3Items) {
        // Stores the given references as they are, so later changes to those lists are seen by
        // every lookup.
        CityPickerUtils.options1Items = optionItems;
        CityPickerUtils.options2Items = options2Items;
        CityPickerUtils.options3Items = options3Items;
    }

}
