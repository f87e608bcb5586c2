/*
 * Builds the app's main screen, a three-page ViewPager with a bottom bar of three tabs that
 * highlight the page in view, and starts shared app services. onCreate must run in order: view
 * lookup, then the fragment list, then the adapter, then pager setup, because each step reads what
 * the one before it built. Tab clicks and pager swipes both end in updateBottomLinearLayoutSelect,
 * which keeps the bar matched to the page. Static DVApplication flags are set here on create and
 * cleared on destroy, and onResume refreshes the China-locale flag each time the screen returns.
 */
package cn.syvilix.sport.dv.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.adapter.ViewPagerFragmentAdapter;
import cn.syvilix.sport.dv.databinding.FunActivityMainBinding;
import cn.syvilix.sport.dv.frag.AboutFragment;
import cn.syvilix.sport.dv.frag.AlbumFragment;
import cn.syvilix.sport.dv.frag.DeviceFragment;
import cn.syvilix.sport.dv.http.HttpRequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity.TAG";
    List<Fragment> mFragmentList = new ArrayList<Fragment>();
    ViewPager mViewPager;
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    FragmentManager mFragmentManager;
    public  RelativeLayout firstLinearLayout;
    public  RelativeLayout secondLinearLayout;
    public  RelativeLayout thirdLinearLayout;
    FunActivityMainBinding binding;

    //wifi name
    public static String mCurrentSSID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FunActivityMainBinding.inflate(getLayoutInflater());
        // A window feature has to be requested before setContentView, which is why this comes
        // first even though the binding is already inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mFragmentManager = getSupportFragmentManager();
        setContentView(binding.getRoot());
        initView();
        // These static flags are shared app-wide, and onDestroy sets them back to false when this
        // screen goes away.
        DVApplication.mHttpRequestManagerRunning = true;
        DVApplication.hasRequestAdInfo = false;
        initFragmentList();
        // The adapter takes the list, so it must be built after initFragmentList has added the
        // three pages.
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager,mFragmentList);
        initViewPager();
        requsetPermission();
        HttpRequestManager.getInstance().initHttpRequestQueueManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a locale change made while the app was in the background
        // updates mLocalChina. For example, a device set to a US locale returns "US" and sets the
        // flag false.
        String country = Locale.getDefault().getCountry();
        Log.d(">>>lucas",country);
        if("CN".equals(country) || "cn".equals(country))  {
            DVApplication.mLocalChina = true;
        } else{
            DVApplication.mLocalChina = false;
        }
    }

    public void initViewPager() {
        mViewPager.addOnPageChangeListener(new ViewPagetOnPagerChangedLisenter());
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(0);
        // The highlight is set directly so the Devices tab is marked from the start without
        // depending on the page listener.
        updateBottomLinearLayoutSelect(true,false,false);
    }

    public void initFragmentList() {
        mFragmentList.add(new DeviceFragment());
        mFragmentList.add(new AlbumFragment());
        mFragmentList.add(new AboutFragment());
    }

    /**
     * Each tab click moves the pager to a fixed index (0 Devices, 1 Album, 2 About) and highlights
     * the matching tab, so these indexes must follow the order used in initFragmentList.
     */
    public void initView() {
        mViewPager = findViewById(R.id.ViewPagerLayout);
        firstLinearLayout = findViewById(R.id.tab_devices);
        firstLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(0);
                updateBottomLinearLayoutSelect(true, false, false);
            }
        });
        secondLinearLayout = findViewById(R.id.tab_album);
        secondLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(1);
                updateBottomLinearLayoutSelect(false, true, false);
            }
        });
        thirdLinearLayout = findViewById(R.id.tab_user_center);
        thirdLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(2);
                updateBottomLinearLayoutSelect(false, false, true);
            }
        });
    }

    /**
     * Each flag drives one tab's selected state, label colour and icon. For example, (false, true,
     * false) marks only Album, gives it the select colour and the _sel icon, and greys out the
     * other two.
     */
    private void updateBottomLinearLayoutSelect(boolean device, boolean album, boolean about){
        firstLinearLayout.setSelected(device);
        secondLinearLayout.setSelected(album);
        thirdLinearLayout.setSelected(about);

        binding.tabViews.tvDevice.setTextColor(device ? getResources().getColor(R.color.nav_select_color) : getResources().getColor(R.color.nav_unselect_color));
        binding.tabViews.tvAlbum.setTextColor(album ? getResources().getColor(R.color.nav_select_color) : getResources().getColor(R.color.nav_unselect_color));
        binding.tabViews.tvUserCenter.setTextColor(about ? getResources().getColor(R.color.nav_select_color) : getResources().getColor(R.color.nav_unselect_color));

        binding.tabViews.imgBtnDevice.setImageResource(device ? R.mipmap.tabbar_devices_sel : R.mipmap.tabbar_devices);
        binding.tabViews.imgBtnAlbum.setImageResource(album ? R.mipmap.tabbar_album_sel : R.mipmap.tabbar_album);
        binding.tabViews.imgBtnUserCenter.setImageResource(about ? R.mipmap.tabbar_about_sel : R.mipmap.tabbar_about);
    }

    class ViewPagetOnPagerChangedLisenter implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG,"onPageSelected");
            // position comes from a three-page adapter. A fourth page would throw
            // ArrayIndexOutOfBoundsException here unless the array and this method grow with it.
            boolean[] tabs = new boolean[3];
            tabs[position] = true;
            // Example: a swipe to position 1 gives {false, true, false}, so only the Album tab is
            // highlighted.
            updateBottomLinearLayoutSelect(tabs[0],tabs[1],tabs[2]);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(TAG, "onPageScrollStateChanged");
        }
    }

    public void requsetPermission() {
        String[] requstWritePermissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // The request code 17 here is the value that onRequestPermissionsResult checks below.
        ActivityCompat.requestPermissions(this,requstWritePermissions,17);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 17:
                // Only grantResults[0] decides which message is logged, and that is the result for
                // the first permission in the request, WRITE_EXTERNAL_STORAGE. An empty result
                // array takes the denied branch.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Log.d(TAG,"写存贮授权通过");
                }else{
                    Log.d(TAG,"写存贮授权拒绝");
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DVApplication.hasRequestAdInfo = false;
        DVApplication.mHttpRequestManagerRunning = false;
    }
}
