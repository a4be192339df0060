/*
 * Holds one province for an address picker: the province's name, its cities, and each city's area
 * names as plain strings. The province is a picker item through getPickerViewText; CityBean
 * implements no picker interface, so it supplies no picker text of its own.
 */
package com.garlevo.dogal.togethertravel.bean.seladdress;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the asset file province.json (a JSON array of these).
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * The text the province picker shows.
     */
    @Override
    public String getPickerViewText() {
        // Returns name as is, so a null name gives a null label.
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
