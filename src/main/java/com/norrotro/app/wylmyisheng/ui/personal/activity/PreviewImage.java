/*
 * Shows a list of images full screen in a ViewPager built in code, with an inline PagerAdapter
 * that creates and removes one ImageView per page. The image list is read from the Intent once in
 * onCreate and shared by all the adapter's methods. After the pager is set as the content view, it
 * jumps to the requested start page if that index fits the list.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrotro.app.wylmyisheng.model.ImageInfo;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a record's images ("data", a list of ImageInfo), opened at "index"; swipe
 * to page, tap to close.
 */
public class PreviewImage extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value that is not an ArrayList, including a missing extra, gives an empty list, and
        // the pager then shows no pages.
        final List<ImageInfo> images = getIntent().getSerializableExtra("data") instanceof ArrayList
                ? (ArrayList<ImageInfo>) getIntent().getSerializableExtra("data") : new ArrayList<ImageInfo>();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so matching by
                // identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewImage.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageInfo info = images.get(position);
                // hdurl is used whenever it is not null. If only url is set, url is loaded.
                ImageLoadUtil.loadImage(PreviewImage.this, info.hdurl != null ? info.hdurl : info.url, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        int index = getIntent().getIntExtra("index", 0);
        // An out-of-range index is ignored and the pager stays on page 0; for example, index 3
        // with three images shows the first image.
        if (index >= 0 && index < images.size()) {
            pager.setCurrentItem(index);
        }
    }
}
