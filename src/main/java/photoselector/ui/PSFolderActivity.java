/*
 * Shows the device's photo or video folders in a list and returns the one the user taps.
 * SELECT_TYPE 2 means videos and sets the video title; any other value means photos. A support
 * LoaderManager runs a FolderLoader built on a FolderQuery for that type and fills the adapter
 * when the load finishes. The folder passed in as CURRENT_FOLDER is marked as selected. A tap sets
 * the result with KEY_FOLDER_OBJECT and closes the screen. onCreate must read the intent before
 * initViews, and run initViews before initLoader, because the adapter and title need selectType
 * and the load callback needs the adapter.
 */
package photoselector.ui;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.calnevo.screenbarrage.R;

import java.util.List;

import photoselector.adapter.FolderAdapter;
import photoselector.base.PSBaseActivity;
import photoselector.data.FolderLoader;
import photoselector.data.FolderQuery;
import photoselector.model.PhotoFolder;
import photoselector.view.FolderItemView;

public class PSFolderActivity extends PSBaseActivity {

    private PhotoFolder currentFolder;
    private int selectType;
    private FolderLoader loader;
    private FolderAdapter adapter;
    private ListView listView;

    private void readIntent() {
        currentFolder = (PhotoFolder) getIntent().getSerializableExtra("CURRENT_FOLDER");
        // Defaults to 1 (photos) when the caller sends no type.
        selectType = getIntent().getIntExtra("SELECT_TYPE", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_folder;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // 隐藏右上角按钮
        completeButton.setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.list_folder);
        adapter = new FolderAdapter(this, selectType, new FolderClickListener());
        listView.setAdapter(adapter);

        // 设置标题
        titleView.setText(selectType == 2 ?
                getResources().getString(R.string.select_video) : getResources().getString(R.string.select_photo));
    }


    // 文件夹点击事件
    private class FolderClickListener implements FolderItemView.FolderClickListener {

        @Override
        public void onItemClick(PhotoFolder folder, int currentPosition) {
            adapter.setSelectedFolder(folder);
            adapter.notifyDataSetChanged();
            setResult(RESULT_OK, getIntent().putExtra("KEY_FOLDER_OBJECT", folder));
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        initViews();
        // Loader id 1. The callbacks use the raw interface type, so onLoadFinished casts the data
        // itself.
        getSupportLoaderManager().initLoader(1, null, new FolderLoaderCallbacks());
    }

    // 实现加载文件夹项目接口
    private class FolderLoaderCallbacks implements LoaderManager.LoaderCallbacks {

        public void onFoldersLoaded(Loader<List<PhotoFolder>> loader, List<PhotoFolder> folders) {
            adapter.setData(folders);
            // The incoming selection is set again after each load, once the adapter holds the new
            // list.
            if (currentFolder != null)
                adapter.setSelectedFolder(currentFolder);
            adapter.notifyDataSetChanged();
        }

        @Override
        public Loader<List<PhotoFolder>> onCreateLoader(int id, Bundle args) {
            loader = new FolderLoader(PSFolderActivity.this, new FolderQuery(PSFolderActivity.this, selectType));
            return loader;
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            onFoldersLoaded(loader, (List<PhotoFolder>) data);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }
    }
}
