/*
 * Shows one image full screen, with its title and path taken from the "name" and "path" intent
 * extras. Glide loads the image, and a progress dialog stays up until the load either succeeds or
 * fails.
 */
package cn.syvilix.sport.dv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.databinding.ActivityPlayImgBinding;
import cn.syvilix.sport.dv.http.UrlConfigManager;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class PlayImageActivity extends AppCompatActivity {

    ActivityPlayImgBinding binding;
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        binding = ActivityPlayImgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String name = getIntent().getStringExtra("name");
        binding.activityTitle.setText(name);
        String imagePatch = getIntent().getStringExtra("path");
        RequestOptions options = new RequestOptions();
        // The dialog is shown before loading starts, and it is closed only by the listener
        // callbacks below.
        ProgressDialog.showProgressDialog(this,R.string.progress_ing);
        if(!TextUtils.isEmpty(imagePatch)){
            // A path without "http" is treated as relative to the device root. For example,
            // "/DCIM/a.jpg" becomes UrlConfigManager.ROOT + "/DCIM/a.jpg". A null or empty path is
            // left unchanged and passed to Glide as it is.
            if(!imagePatch.contains("http")){
                imagePatch = UrlConfigManager.ROOT + imagePatch;
            }
        }

        Glide.with(this).addDefaultRequestListener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // The dialog is closed on the UI thread, and returning false lets Glide go on to
                // handle the target itself.
                runOnUiThread(() -> {
                    ProgressDialog.closeProgressDialog();
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                runOnUiThread(() -> {
                    ProgressDialog.closeProgressDialog();
                });
                return false;
            }
        }).load(imagePatch).apply(options).into(binding.imageView);
    }

    /**
     * set full screen
     * @param fullScreen
     */
    private void setFullScreen(boolean fullScreen) {
        // Only the FLAG_FULLSCREEN bit is set or cleared, so the other window flags keep their
        // values.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setAttributes(attrs);
    }
}
