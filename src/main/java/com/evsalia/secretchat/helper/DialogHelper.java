/*
 * Shows the app's three dialog kinds: a single non-cancelable loading dialog kept in a static
 * field, confirm dialogs, and list dialogs that close before passing on the tapped row. Confirm
 * and list dialogs are reached through the shared instance, while the loading calls, the VIP tip
 * and the place picker are static. The place picker chains two list dialogs: the row picked in the
 * first selects which city list the second one shows. The loading dialog must be closed through
 * dismissDialog, because it cannot be cancelled by the user.
 */
package com.evsalia.secretchat.helper;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.other.ProvinceBean;

import java.util.List;

/**
 * The loading dialog (one at a time) and the confirm and list dialogs.
 */
public class DialogHelper {
    /**
     * Eagerly created shared instance; the static helpers below reach the instance methods through
     * it.
     */
    private static final DialogHelper INSTANCE = new DialogHelper();
    /**
     * Holds at most one loading dialog; it is null whenever none has been opened since the last
     * dismissDialog.
     */
    private static Dialog loading;

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public static void showLoading(Activity activity, CharSequence message) {
        // Closes any earlier loading dialog first, so a second call replaces the first instead of
        // stacking two.
        dismissDialog();
        loading = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show();
    }

    /**
     * Closes the loading dialog, if one is showing.
     */
    public static void dismissDialog() {
        // Also tolerates a dialog that was already closed; the field is cleared in either case so
        // that a later call starts clean.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    /**
     * Two-button variant without a cancel button: it passes a null cancelText, so only the confirm
     * button appears.
     */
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
        // The positive listener is null here and replaced below, because getButton only returns
        // the button once the dialog has been shown.
        AlertDialog dialog = builder.setPositiveButton(confirmText, null).show();
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // A listener set directly on the button replaces the dialog's automatic dismiss, so the
        // dialog is dismissed explicitly before the callback runs.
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
        // The dialog closes before the listener runs, so the listener can safely open another
        // dialog; the place picker depends on this. The listener must not be null.
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
    }

    /**
     * Tells the user that the action needs VIP.
     */
    public static void showVipTip(Activity activity) {
        // No cancel text and a null onConfirm, so the dialog shows a single button that only
        // closes it.
        getInstance().showConfirm(activity, activity.getString(R.string.hint), activity.getString(R.string.hint_vip_comment),
                activity.getString(R.string.confirm), null);
    }

    /**
     * The three option positions plus the tapped view. The place picker fills only the first two
     * and always passes 0 as the third.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * The place picker: a province list, then the cities of the picked province; the listener
     * gets both positions.
     */
    public static void showPlacePicker(Activity activity, String title, List<ProvinceBean> provinces,
                                       List<List<String>> cities, OnOptionsSelectListener listener) {
        // Builds the province labels in list order, so each label's index equals its index in
        // provinces and in cities.
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getPickerViewText();
        }
        // Example: tapping province 2, then city 5 in the second dialog, calls onOptionsSelect(2,
        // 5, 0, view). The second dialog is titled with the province name, and cities must contain
        // an entry at every province index.
        INSTANCE.showListDialog(activity, title, names, (parent, view, province, id) ->
                INSTANCE.showListDialog(activity, names[province], cities.get(province).toArray(new String[0]),
                        (parent2, view2, city, id2) -> listener.onOptionsSelect(province, city, 0, view2)));
    }
}
