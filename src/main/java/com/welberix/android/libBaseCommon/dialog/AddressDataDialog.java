/*
 * Shows three linked wheels over a region tree loaded from assets/base_region.json. Changing the
 * province refills the city and county wheels, changing the city refills the county wheel, and
 * each refill resets to the first entry. On confirm the chosen path is read by the three wheel
 * indexes and passed to both onSelected overloads in turn; cancel goes to onCancel.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Picks a province, a city and a county from the bundled assets/base_region.json.
 */
public class AddressDataDialog {

    public interface OnListener {
        /** Called first on confirm, with the names and their region ids. */
        void onSelected(BaseDialog dialog, String province, String city, String county, int provinceId, int cityId, int areaId);

        /** Called second on confirm, with the names only. */
        void onSelected(BaseDialog dialog, String province, String city, String county);

        void onCancel(BaseDialog dialog);
    }

    /** One province, city or county of the region file. */
    private static class Region {
        int id;
        String name;
        /**
         * Every province and city must have at least one child, since the wheels read
         * children.get(0) when filling.
         */
        List<Region> children;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private OnListener listener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            List<Region> provinces = load();
            BaseDialog dialog = create();
            NumberPicker province = dialog.addWheel(0, 0, 0);
            NumberPicker city = dialog.addWheel(0, 0, 0);
            NumberPicker county = dialog.addWheel(0, 0, 0);
            fill(province, provinces);
            fill(city, provinces.get(0).children);
            fill(county, provinces.get(0).children.get(0).children);
            // newValue is the province index; the county wheel takes the first city's counties
            // because the city wheel was just reset to 0.
            province.setOnValueChangedListener((picker, oldValue, newValue) -> {
                fill(city, provinces.get(newValue).children);
                fill(county, provinces.get(newValue).children.get(0).children);
            });
            // The province is read from its wheel here, since only the city's new index arrives in
            // the callback.
            city.setOnValueChangedListener((picker, oldValue, newValue) ->
                    fill(county, provinces.get(province.getValue()).children.get(newValue).children));
            dialog.setActions(() -> {
                // Wheel values are list indexes, e.g. values 2, 0 and 1 pick the third province,
                // its first city and that city's second county.
                Region p = provinces.get(province.getValue());
                Region c = p.children.get(city.getValue());
                Region a = c.children.get(county.getValue());
                listener.onSelected(dialog, p.name, c.name, a.name, p.id, c.id, a.id);
                listener.onSelected(dialog, p.name, c.name, a.name);
            }, () -> listener.onCancel(dialog));
            dialog.show();
        }

        private List<Region> load() {
            try (Reader reader = new InputStreamReader(context.getAssets().open("base_region.json"), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, new TypeToken<List<Region>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Shows the names of regions on the wheel and selects the first. */
        private static void fill(NumberPicker wheel, List<Region> regions) {
            String[] names = new String[regions.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = regions.get(i).name;
            }
            // The old names are cleared before the range changes, so the picker never indexes a
            // names array sized for the previous range; value 0 is set before the maximum shrinks,
            // so the first entry ends up selected.
            wheel.setDisplayedValues(null);
            wheel.setValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
        }
    }
}
