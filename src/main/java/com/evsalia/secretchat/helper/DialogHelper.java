package com.evsalia.secretchat.helper;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.other.ProvinceBean;

import java.util.List;

/**
 * The loading dialog (one at a time) and the confirm and list dialogs.
 */
public class DialogHelper {
    private static final DialogHelper INSTANCE = new DialogHelper();
    private static Dialog loading;

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public static void showLoading(Activity activity, CharSequence message) {
        dismissDialog();
        loading = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show();
    }

    /**
     * Closes the loading dialog, if one is showing.
     */
    public static void dismissDialog() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public void showConfirm(Activity activity, String title, String message, String confirmText, View.OnClickListener onConfirm) {
        showConfirm(activity, title, message, null, confirmText, onConfirm);
    }

    /**
     * A null cancelText shows no cancel button; a null onConfirm only closes the dialog.
     */
    public void showConfirm(Activity activity, String title, String message, String cancelText, String confirmText, View.OnClickListener onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        AlertDialog dialog = builder.setPositiveButton(confirmText, null).show();
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.onClick(v);
            }
        });
    }

    public void showListDialog(Activity activity, String title, String[] items, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(list).show();
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Picks a province and one of its cities (cities.get(province)); the listener gets both
     * positions.
     */
    public static void showPlacePicker(Activity activity, String title, List<ProvinceBean> provinces,
                                       List<List<String>> cities, OnOptionsSelectListener listener) {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getPickerViewText();
        }
        NumberPicker province = new NumberPicker(activity);
        NumberPicker city = new NumberPicker(activity);
        province.setMaxValue(names.length - 1);
        province.setDisplayedValues(names);
        showCities(city, cities.get(0));
        province.setOnValueChangedListener((picker, old, now) -> showCities(city, cities.get(now)));
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(province, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(city, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(activity).setTitle(title).setView(layout)
                .setPositiveButton(R.string.confirm, (d, which) -> listener.onOptionsSelect(province.getValue(), city.getValue(), 0, layout))
                .show();
    }

    private static void showCities(NumberPicker picker, List<String> names) {
        picker.setDisplayedValues(null);
        picker.setValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
    }
}
