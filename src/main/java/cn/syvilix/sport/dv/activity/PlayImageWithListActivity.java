/*
 * Shows a list of images as swipeable ViewPager2 pages above a horizontal thumbnail strip, and
 * keeps the two in step. The list, the start index and the local/remote mode come from intent
 * extras, and the screen closes at once if the list is missing or empty. Picking a thumbnail moves
 * the pager, and a page change scrolls the strip. Both paths end in updateThumbListSelected, which
 * marks the chosen MediaInfo and hands the list to the thumbnail adapter.
 */
package cn.syvilix.sport.dv.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvilix.sport.dv.adapter.ImagePagerAdapter;
import cn.syvilix.sport.dv.adapter.ThumbnailAdapter;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.databinding.ActivityPlayImgWithListBinding;

import java.util.ArrayList;

public class PlayImageWithListActivity extends BaseActivity{

    ActivityPlayImgWithListBinding binding;
    private ArrayList<MediaInfo> mediaInfos;

    private int mCurrentPos = 0;

    ThumbnailAdapter thumbnailAdapter;
    Boolean isFirstScrollTo = true;

    //if local picture?
    private boolean isLocal = true;
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayImgWithListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCurrentPos = getIntent().getIntExtra("pos", 0);
        mediaInfos = getIntent().getParcelableArrayListExtra("mediaInfos");
        // With no "isLocal" extra the default is true, and the same value goes to both adapters so
        // pages and thumbnails load from the same kind of source.
        isLocal = getIntent().getBooleanExtra("isLocal", true);
        if (mediaInfos == null || mediaInfos.isEmpty()) {
            finish();
            return;
        }
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(mediaInfos, this,isLocal);
        binding.viewPager.setAdapter(imagePagerAdapter);

        thumbnailAdapter = new ThumbnailAdapter((position) -> {
            // Passing false jumps straight to the page without an animated scroll through the
            // pages in between.
            binding.viewPager.setCurrentItem(position, false);
            updateThumbListSelected(position);
        }, isLocal);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(thumbnailAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The first page shown jumps the strip to its position; later pages scroll it
                // smoothly.
                if(isFirstScrollTo){
                    binding.recyclerView.scrollToPosition(position);
                    isFirstScrollTo = false;
                } else {
                    binding.recyclerView.smoothScrollToPosition(position);
                }
                updateThumbListSelected(position);
            }
        });
        // The start index defaults to 0, and the selection is marked right away so the highlighted
        // thumbnail matches the opening page.
        binding.viewPager.setCurrentItem(mCurrentPos);
        updateThumbListSelected(mCurrentPos);
    }

    /**
     * Exactly one item gets the selected value 1 and all others get 0. For example, position 2 in
     * a list of four gives 0, 0, 1, 0.
     */
    private void updateThumbListSelected(int position) {
        for(int i=0;i<mediaInfos.size(); i++){
            mediaInfos.get(i).setCurrentSelected(position == i ? 1 : 0);
        }
        // The adapter is pushed the list only after it has been created.
        if(thumbnailAdapter != null){
            thumbnailAdapter.setMediaInfos(mediaInfos);
        }
    }

    /**
     * set full screen
     * @param fullScreen
     */
    private void setFullScreen(boolean fullScreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setAttributes(attrs);
    }
}
