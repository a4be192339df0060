// Stands in for PictureSelector 2.x's picker screen: a list of the image files in one folder
// (system property picture.dir, else the phone's Pictures directory); tick rows, then "确定".
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private final List<CheckBox> mBoxes = new ArrayList<>();
    private final List<File> mFiles = new ArrayList<>();
    private int mMaxSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mMaxSelectNum = intent.getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 9);
        final int minSelectNum = intent.getIntExtra(PictureConfig.EXTRA_MIN_SELECT_NUM, 0);
        final boolean compress = intent.getBooleanExtra(PictureConfig.EXTRA_COMPRESS, false);
        List<String> selectedPaths = intent.getStringArrayListExtra(PictureConfig.EXTRA_SELECTED_PATHS);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(this);
        ok.setText("确定");
        root.addView(ok);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll);

        File dir = folder();
        // Only the top level of this one folder is listed, with no subfolders, whereas the library
        // gathers images across all albums from the device's media store.
        File[] found = dir.listFiles();
        if (found != null) {
            Arrays.sort(found);
            for (File file : found) {
                // Images are recognised by file extension alone, unlike the library, which reads
                // each file's MIME type from the media store.
                if (file.isFile() && isImage(file.getName())) {
                    mFiles.add(file);
                }
            }
        }
        if (mFiles.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片: " + dir.getPath());
            list.addView(empty);
        }
        for (File file : mFiles) {
            final CheckBox box = new CheckBox(this);
            box.setText(file.getName());
            box.setChecked(selectedPaths != null && selectedPaths.contains(file.getPath()));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        limit(box);
                    }
                }
            });
            mBoxes.add(box);
            list.addView(box);
        }

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<LocalMedia> result = new ArrayList<>();
                for (int i = 0; i < mBoxes.size(); i++) {
                    if (mBoxes.get(i).isChecked()) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(mFiles.get(i).getPath());
                        // Compression keeps the file as it is; callers upload compressPath.
                        media.setCompressed(compress);
                        media.setCompressPath(compress ? mFiles.get(i).getPath() : null);
                        result.add(media);
                    }
                }
                if (result.size() < minSelectNum) {
                    Toast.makeText(PictureSelectorActivity.this, "至少选择" + minSelectNum + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
                finish();
            }
        });
        setContentView(root);
    }

    // A single pick replaces the previous one; a multiple pick stops at the maximum.
    private void limit(CheckBox checked) {
        int count = 0;
        for (CheckBox box : mBoxes) {
            if (box.isChecked()) {
                count++;
            }
        }
        if (count <= mMaxSelectNum) {
            return;
        }
        if (mMaxSelectNum == 1) {
            for (CheckBox box : mBoxes) {
                if (box != checked) {
                    box.setChecked(false);
                }
            }
        } else {
            checked.setChecked(false);
            Toast.makeText(this, "最多选择" + mMaxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
        }
    }

    private static File folder() {
        String dir = System.getProperty("picture.dir");
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }
}
