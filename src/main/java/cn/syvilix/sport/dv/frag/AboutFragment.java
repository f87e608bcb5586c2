/*
 * Builds a settings screen of three tappable rows, each opening its own activity: app settings,
 * feedback or about. The inflated view is cached in mView, so a repeated onCreateView returns the
 * same tree. onDestroyView drops that cache, so the next creation inflates a fresh one.
 */
package cn.syvilix.sport.dv.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.activity.APPSettingsActivity;
import cn.syvilix.sport.dv.activity.AboutActivity;
import cn.syvilix.sport.dv.activity.FeedbackActivity;

/**
 * 设置Fragment
 */
public class AboutFragment extends Fragment {
    /**
     * Cached root view, non-null only between the first onCreateView and onDestroyView.
     */
    View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first creation inflates the layout and wires the rows; a later call reuses the tree
        // with its listeners already attached.
        if(mView == null){

            mView = inflater.inflate(R.layout.fun_frag_about,container,false);

            mView.findViewById(R.id.app_settings_views).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity() returns null once the fragment is detached, so a late tap on
                    // any of the three rows starts nothing rather than building an intent without
                    // a context.
                    FragmentActivity context = getActivity();
                    if (context != null) {
                        Intent i = new Intent(context, APPSettingsActivity.class);
                        startActivity(i);
                    }
                }
            });

            mView.findViewById(R.id.feedback_views).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity context = getActivity();
                    if (context != null) {
                        Intent i = new Intent(context, FeedbackActivity.class);
                        startActivity(i);
                    }
                }
            });

            mView.findViewById(R.id.about_views).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity context = getActivity();
                    if (context != null) {
                        Intent i = new Intent(context, AboutActivity.class);
                        startActivity(i);
                    }
                }
            });

        }else{
            // A view can have only one parent, so the cached tree is taken out of its old
            // container before it is returned to be attached again.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if(parent != null){
                parent.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes the next onCreateView inflate a new tree instead of reusing one
        // tied to the destroyed view hierarchy.
        mView = null;
    }
}
