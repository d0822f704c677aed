/*
 * Plain holder of a code and a display name. getPickerViewText returns city_name, so the picker
 * shows the name. With the no-arg constructor, both fields are null until their setters are
 * called.
 */
package cn.albeza.lib_core.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One province, city or district of the area picker: its code and its name.
 */
public class Cityinfo implements IPickerViewData {
    private String id;
    private String city_name;

    public Cityinfo() {
    }

    public Cityinfo(String id, String city_name) {
        this.id = id;
        this.city_name = city_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public String getPickerViewText() {
        return city_name;
    }
}
