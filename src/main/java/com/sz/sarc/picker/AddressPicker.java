/*
 * Builds a row of four NumberPicker wheels for the province, city, county and street levels of a
 * Province tree and fills them from the top down. Each level's entries come from the item selected
 * one level up, read live from the wheels, so refilling one wheel refills every wheel below it.
 * The setters take effect only if called before show(), because makeContentView reads the hide
 * flags and starting names only then. On 确定 the same wheel reads supply the values for
 * OnAddressPickListener.
 */
package com.sz.sarc.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.sz.sarc.entity.userinfo.City;
import com.sz.sarc.entity.userinfo.County;
import com.sz.sarc.entity.userinfo.ItemBean;
import com.sz.sarc.entity.userinfo.Province;
import com.sz.sarc.entity.userinfo.Street;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address on up to four wheels: province, city, county and street (the fourth level),
 * from the tree read from assets/city.json. Turning a wheel refills the wheels below it. A hidden
 * county or street level is not shown and is handed to the listener as null.
 */
public class AddressPicker extends WheelDialog {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county, Street street);
    }

    private final ArrayList<Province> provinces;
    /**
     * Hides only the province wheel; its starting selection is still read and passed on in
     * onSubmit.
     */
    private boolean hideProvince;
    private boolean hideCounty;
    private boolean hideFourth;
    /**
     * Matched against getAreaName() when the wheels are built; a name that is not found, or null,
     * starts on the first entry.
     */
    private String selectedProvince;
    private String selectedCity;
    private OnAddressPickListener onAddressPickListener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;
    private NumberPicker streetWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
        this.titleText = "选择地区";
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setHidefourth(boolean hideFourth) {
        this.hideFourth = hideFourth;
    }

    /** The province and city the wheels start on, by name. */
    public void setSelectedItem(String provinceName, String cityName) {
        this.selectedProvince = provinceName;
        this.selectedCity = cityName;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    /**
     * Bounds-checked get: null for a null list or an index outside it, such as the value of a
     * wheel showing the single blank entry of an empty level.
     */
    private static <T extends ItemBean> T at(List<T> items, int index) {
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    private static int indexOf(List<? extends ItemBean> items, String name) {
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).getAreaName() != null && items.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        // No match falls back to 0 rather than -1, so the result can go straight into setEntries.
        return 0;
    }

    private static String[] names(List<? extends ItemBean> items) {
        // A null list gives an empty array, which setEntries turns into one blank entry.
        String[] names = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getAreaName();
        }
        return names;
    }

    /**
     * Each level lookup reads the live wheel values down the chain, so a null at any level gives
     * null for every level below it.
     */
    private Province province() {
        return at(provinces, provinceWheel.getValue());
    }

    private City city() {
        Province province = province();
        return province == null ? null : at(province.getCities(), cityWheel.getValue());
    }

    private County county() {
        City city = city();
        return city == null ? null : at(city.getCounties(), countyWheel.getValue());
    }

    private Street street() {
        County county = county();
        return county == null ? null : at(county.getTwon(), streetWheel.getValue());
    }

    private void fillCities(int selected) {
        Province province = province();
        // The city wheel must be refilled before fillCounties runs, because city() reads the city
        // wheel's new value.
        setEntries(cityWheel, names(province == null ? null : province.getCities()), selected);
        fillCounties();
    }

    private void fillCounties() {
        City city = city();
        // Lower levels always restart on their first entry; only the city wheel can start
        // somewhere else.
        setEntries(countyWheel, names(city == null ? null : city.getCounties()), 0);
        fillStreets();
    }

    private void fillStreets() {
        County county = county();
        setEntries(streetWheel, names(county == null ? null : county.getTwon()), 0);
    }

    /**
     * Width 0 with weight 1 splits the row evenly among the visible wheels; a GONE wheel takes no
     * share.
     */
    private NumberPicker addWheel(LinearLayout row, boolean hidden) {
        NumberPicker wheel = newWheel();
        wheel.setVisibility(hidden ? View.GONE : View.VISIBLE);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    @Override
    protected View makeContentView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // All four wheels must exist before any filling, since the lookups dereference each wheel
        // field.
        provinceWheel = addWheel(row, hideProvince);
        cityWheel = addWheel(row, false);
        countyWheel = addWheel(row, hideCounty);
        // The street level hangs off a county, so hiding counties also hides streets.
        streetWheel = addWheel(row, hideCounty || hideFourth);
        int provinceIndex = indexOf(provinces, selectedProvince);
        setEntries(provinceWheel, names(provinces), provinceIndex);
        Province province = at(provinces, provinceIndex);
        // Example: if selectedCity matches the third city of the starting province, fillCities(2)
        // sets the city wheel to 2 and its county and street wheels to their first entries.
        fillCities(indexOf(province == null ? null : province.getCities(), selectedCity));
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province always restarts its city wheel at the first city.
                fillCities(0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties();
            }
        });
        countyWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillStreets();
            }
        });
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener != null) {
            // Hidden levels are sent as null even though their wheels were filled; province and
            // city are always read from the wheels.
            onAddressPickListener.onAddressPicked(province(), city(),
                    hideCounty ? null : county(), hideCounty || hideFourth ? null : street());
        }
    }
}
