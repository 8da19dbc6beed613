/*
 * Shows a swipeable full-screen gallery of image URLs passed in the Intent, starting at a given
 * position, with a current/total counter and a button that saves the shown image to the gallery.
 * initData reads the list, initViews finds the views, and initListeners builds the pager and wires
 * up the counter and download button, so it depends on both earlier steps. onPageSelected keeps
 * currentIndex in step with the pager, and both the counter and the download button read that
 * index. Each page loads its image with Glide and hides its own progress bar when loading ends.
 */
package com.calnevo.screenbarrage.activity;

import android.graphics.drawable.Drawable;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.ToastUtil;
import com.calnevo.screenbarrage.widget.CustomViewPager;
import photoselector.image.StorageUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImageBrowserActivity extends HWBaseActivity implements ViewPager.OnPageChangeListener {
    private CustomViewPager viewPager;
    //显示图片的适配器
    private PagerImageAdapter pagerAdapter;
    //当前显示的图片下标
    private int currentIndex;
    //用于显示图片的url
    List<String> imageUrls;
    private TextView indexText;
    private TextView totalText;
    private ImageView downloadButton;

    /**
     * Both storage permissions are requested together, under request code 22, when a save is tried
     * without them.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public void onPageScrollStateChanged(int state) {

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Displays the index one-based, so position 0 shows as "1".
     */
    public void onPageSelected(int position) {
        this.currentIndex = position;
        indexText.setText(String.format("%d", currentIndex + 1));
    }

    /**
     * Saves the image on a background thread through StorageUtils with the application context,
     * then shows a toast on the main thread only when the save reports success; a failure stays
     * silent.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveImage(final String path) {

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return StorageUtils.saveImageToGallery(HWApplication.getInstance(), path);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    ToastUtil.showShort(ImageBrowserActivity.this, "图片已保存至xia_image");
                }
            }

        }.execute();

    }

    private void setupToolbar() {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
    }

    @Override
    public void onPreInit() {
        super.onPreInit();
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the URL list and the start position; a missing position defaults to 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUrls = extras.getStringArrayList("pre_image");
            currentIndex = extras.getInt("pre_image_position", 0);
        }
        // finish() does not stop the remaining setup, so an empty list is assigned to keep
        // getCount and the total label working without a null list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        viewPager = (CustomViewPager) findViewById(R.id.pagerview);

        indexText = (TextView) findViewById(R.id.txt_cur_index);
        totalText = (TextView) findViewById(R.id.txt_total);
        downloadButton = (ImageView) findViewById(R.id.btn_download);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Relies on imageUrls and currentIndex from initData and on viewPager and indexText from
        // initViews.
        pagerAdapter = new PagerImageAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex, false);//设置当前显示哪一张图片
        viewPager.setOnPageChangeListener(this);//设置页面变化监听器
        viewPager.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        indexText.setText(String.format("%d", currentIndex + 1));
        totalText.setText(String.format("%d", imageUrls.size()));

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permission, saves the URL at currentIndex; any exception from the lookup or
                // the save call is caught and printed. Without permission, a dialog offers to
                // request both storage permissions under code 22.
                if (hasPermissions()) {
                    try {
                        saveImage(imageUrls.get(currentIndex));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    new android.support.v7.app.AlertDialog.Builder(ImageBrowserActivity.this)
                            .setTitle("没有权限")
                            .setMessage("保存图片需要存储权限")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(ImageBrowserActivity.this, permissions,
                                            22);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is set before init() so that later findViewById calls can find the
        // pager and the labels.
        setContentView(R.layout.activity_showpicture);
        setupToolbar();
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pager adapter over imageUrls. Each page object is the View itself, so isViewFromObject
     * compares by identity and destroyItem removes that same View.
     */
    private class PagerImageAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        public PagerImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Inflates one page, shows its progress bar and starts an asynchronous Glide load of the
         * URL at position into the PhotoView. Both listener callbacks hide the bar and return
         * false, so Glide still applies its normal result or failure handling; a failure also
         * shows a toast.
         */
        public View instantiateView(ViewGroup container, int position) {
            final View view = inflater.inflate(R.layout.item_pre_view_picture, container, false);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview);
            final ProgressBar loadingBar = (ProgressBar) view.findViewById(R.id.img_loading);
            String url = imageUrls.get(position);
            loadingBar.setVisibility(View.VISIBLE);
            Glide.with(ImageBrowserActivity.this)
                    .load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadingBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ToastUtil.showShort(ImageBrowserActivity.this, "图片加载失败");
                    loadingBar.setVisibility(View.GONE);
                    return false;
                }
            })
                    .into(photoView);
            // The page is added to the container here, because PagerAdapter expects
            // instantiateItem to add its view.
            container.addView(view, 0);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            View itemView = (View) object;
            container.removeView(itemView);

        }

        public int getCount() {
            // Returns zero when imageUrls is null, so the pager shows no pages instead of failing.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiateView(container, position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
