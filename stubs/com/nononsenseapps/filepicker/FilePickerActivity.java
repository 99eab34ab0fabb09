// Stand-in for NoNonsense-FilePicker (com.nononsenseapps:filepicker), whose served build extends the
// old support library's AppCompatActivity (not served next to androidx here): a simple chooser that
// lists a directory (starting at external storage); a tap on a folder opens it, and the chosen file
// (MODE_FILE) or folder (MODE_DIR, first row) comes back as the result's data, a file:// Uri.
// Making folders (ALLOW_CREATE_DIR) is not offered.
// The app's manifest must declare this activity.
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerActivity extends Activity {
    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    public static final String EXTRA_MODE = "nononsense.intent.MODE";
    public static final int MODE_FILE = 0;
    public static final int MODE_DIR = 1;

    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private File directory;
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the mode and start path extras are read; any mode but MODE_DIR acts as MODE_FILE,
        // unlike the library, which also has file-and-folder and new-file modes.
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_FILE);
        String startPath = getIntent().getStringExtra(EXTRA_START_PATH);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onEntryClicked(position));
        setContentView(list);
        show(startPath != null ? new File(startPath) : Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        directory = dir;
        entries.clear();
        adapter.clear();
        if (mode == MODE_DIR) {
            entries.add(dir);
            adapter.add("[Choose " + dir.getAbsolutePath() + "]");
        }
        if (dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            adapter.add("..");
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (mode == MODE_DIR && !child.isDirectory()) continue;
                entries.add(child);
                adapter.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
    }

    private void onEntryClicked(int position) {
        File entry = entries.get(position);
        boolean choosesThisFolder = mode == MODE_DIR && entry.equals(directory);
        if (entry.isDirectory() && !choosesThisFolder) {
            show(entry);
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(entry)));
        finish();
    }
}
