/*
 * Image viewer that pages through a list of image URLs. onCreate builds one ImageView and one
 * ImageLoadHelper per URL, in the same order, so index i in views, helpers and imageUrls refers to
 * the same image. It starts every load at once and hands the pages to ImagePagerAdapter. The
 * options menu adds three items with ids 0 to 2, which onOptionsItemSelected passes to
 * ImageMenuListener. saveImage and shareImage each take an image's URL together with its local
 * file.
 */
package com.bellabex.xyz.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images in the extra image_urls, starting at the index in "current"; the menu
 * saves, shares or reloads the image shown.
 */
public class ImageViewActivity extends BaseNavActivity {
    String[] imageUrls;
    ViewPager viewPager;
    List<View> views = new ArrayList<View>();
    List<ImageLoadHelper> helpers = new ArrayList<ImageLoadHelper>();
    private ImageMenuListener menuListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrls = getIntent().getStringArrayExtra("image_urls");
        // Every image starts loading here, not when its page comes into view.
        for (String imageUrl : imageUrls) {
            ImageView imageView = new ImageView(this);
            ImageLoadHelper helper = new ImageLoadHelper(imageView, imageUrl);
            views.add(imageView);
            helpers.add(helper);
            helper.load();
        }
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new ImagePagerAdapter(this));
        // Without a current extra the viewer opens at the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("current", 0));
        setContentView(viewPager);
        menuListener = new ImageMenuListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0, 1 and 2 are the ones ImageMenuListener handles.
        menu.add(Menu.NONE, 0, 0, R.string.activitys_save_image);
        menu.add(Menu.NONE, 1, 1, R.string.activitys_share_image);
        menu.add(Menu.NONE, 2, 2, R.string.activitys_reload_image);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids 0 to 2 are this screen's own items. The home item has a far larger id, so it and any
        // others fall through to the base class, which turns home into Back.
        if (item.getItemId() <= 2) {
            // The listener gets no view, only the item id.
            menuListener.onMenuItemClick(null, item.getItemId());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the cached file of the image into the app's picture folder.
     */
    void saveImage(String imageUrl, File file) {
        // The saved file is named after the URL's last path segment. Saving two images with the
        // same segment overwrites the first copy, since FileOutputStream truncates.
        File target = new File(FileUtils.getStorageDir("AppImages/"), Uri.parse(imageUrl).getLastPathSegment());
        try {
            // The picture folder is created first, in case it does not exist yet.
            target.getParentFile().mkdirs();
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(target);
            // The copy runs in 8 KB chunks until read returns -1 at the end of the file.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.close();
            Toast.makeText(this, getString(R.string.activitys_image_saved, target.getAbsolutePath()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.activitys_image_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the cached file of the image to an app the user picks.
     */
    void shareImage(String imageUrl, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The image is shared as a file URI to the cached copy, with its URL as the text.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.putExtra(Intent.EXTRA_TEXT, imageUrl);
        startActivity(Intent.createChooser(intent, getString(R.string.activitys_share_image)));
    }
}
