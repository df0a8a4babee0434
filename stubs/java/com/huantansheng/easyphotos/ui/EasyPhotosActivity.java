// Stand-in for EasyPhotos' album screen: lists the image files under the device's Pictures and DCIM
// folders; the user ticks up to Setting.count of them and confirms.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    private final ArrayList<String> images = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWithSelection());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /**
     * Lists only image files found by extension under Pictures and DCIM, whereas EasyPhotos
     * queries the device's MediaStore for its images.
     */
    private void scan(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f);
            } else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)$")) {
                images.add(f.getAbsolutePath());
            }
        }
    }

    private void finishWithSelection() {
        ArrayList<String> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < images.size(); i++) {
            if (checked.get(i)) {
                picked.add(images.get(i));
            }
        }
        // Ticks over the limit are refused only on confirm, whereas EasyPhotos blocks them when
        // tapped.
        if (picked.isEmpty() || picked.size() > Setting.count) {
            Toast.makeText(this, picked.isEmpty() ? "请选择图片" : "最多选择" + Setting.count + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only RESULT_PATHS is returned, without the library's RESULT_PHOTOS.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, picked));
        finish();
    }
}
